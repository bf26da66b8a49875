/*
 * Shows the news for one leader: a header with photo, name, level and a folding introduction, then
 * a paged news list. initData injects leaderBean from the arguments before the header is built,
 * and bindLeaderHeader and loadLeaderNews both read it; each request sends the leader's code as
 * its keyword. handleLeaderNewsResponse stores the page, total pages and total count, fills the
 * adapter and decides whether more pages may load. Tapping the header or its unfold text opens the
 * leader's detail URL through the "/main/url" route.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.leader.LeaderNewsParams;
import com.solmelio.gansu.dao.model.response.leader.LeaderBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.presenter.leader.LeaderNewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.leader.LeaderNewsFragmentWrapper;
import com.solmelio.gansu.news.R;

/**
 * 领导人新闻
 */
@Route(path = "/news/LeaderNewsFragment")
public class LeaderNewsFragment extends BaseRecyclerViewFragment<NewsItemBean, CommonViewHolder> implements LeaderNewsFragmentWrapper.View {
    private LeaderNewsFragmentWrapper.Presenter newsPresenter;

    @Autowired
    public LeaderBean leaderBean;
    /**
     * totalPages and totalCount are written only by handleLeaderNewsResponse and decide when
     * paging stops.
     */
    private int totalPages;
    private int totalCount;
    private View leaderHeaderView;

    /**
     * 设置HeaderView数据
     */
    private void bindLeaderHeader() {
        // The header is built only while on the first page, and the null check below keeps it from
        // being added twice.
        if (page > 1) {
            return;
        }
        if (leaderHeaderView == null) {
            leaderHeaderView = View.inflate(getActivity(), R.layout.item_leader, null);
            ImageView ivHead = leaderHeaderView.findViewById(R.id.iv_leader_head);
            TextView tvName = leaderHeaderView.findViewById(R.id.tv_name);
            TextView tvTopDesc = leaderHeaderView.findViewById(R.id.tv_top_desc);
            tvTopDesc.setVisibility(View.VISIBLE);
            final FolderTextView tvDesc = leaderHeaderView.findViewById(R.id.tv_desc);
            // Unfolding the introduction opens the same detail page as tapping the whole header.
            tvDesc.setOnClickOpen(() -> ARouter.getInstance().build("/main/url")
                    .withParcelable("webBean", new WebBean(4, "详情", leaderBean.getDetailUrl()))
                    .navigation());
            tvDesc.setUnFoldText("详情");
            GlideImageLoader.displayImage(GlideImageLoader.MODE_ROUNDED, getActivity(), ivHead, leaderBean.getLeaderIcon(), R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
            tvName.setText(leaderBean.getLeaderName());
            leaderHeaderView.setOnClickListener(v -> ARouter.getInstance().build("/main/url")
                    .withParcelable("webBean", new WebBean(4, "详情", leaderBean.getDetailUrl()))
                    .navigation());

            wrapperAdapter.addHeaderView(leaderHeaderView);
            tvTopDesc.setText(leaderBean.getAdministrativeLevel());
            // The 100 ms delay gives the text view time to be laid out, so that getHeight returns
            // its measured height rather than 0.
            tvDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Integer division rounds down: a 130 px view with 40 px lines folds at 3
                    // lines. If the view still has height 0, the fold line becomes 0.
                    int lineCount = tvDesc.getHeight() / tvDesc.getLineHeight();
                    tvDesc.setFoldLine(lineCount);
                    // The fold line is set before the introduction text is supplied.
                    tvDesc.setText(leaderBean.getIntroduction());
                }
            }, 100);
        }
    }

    /**
     * 请求领导人新闻
     */
    private void loadLeaderNews(int page) {
        LeaderNewsParams params = new LeaderNewsParams();
        params.setPageNum(page);
        params.setPageSize(pageSize);
        // leaderBean must be injected before this runs, or getCode throws a NullPointerException.
        params.setKeyword(leaderBean.getCode());
        if (newsPresenter == null) {
            newsPresenter = new LeaderNewsFragmentPresenter(context, this);
        }
        newsPresenter.requestLeaderNews(params);
    }


    @Override
    protected void loadFirstPage() {
        // The loading state is shown only for the first load; onRefresh skips it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        page = 1;
        loadLeaderNews(page);
    }

    @Override
    protected void loadMoreData() {
        loadLeaderNews(page + 1);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        super.handleError(errorCode, errorMsg);
    }

    @Override
    public void handleLeaderNewsResponse(NewsContentResult data) {
        page = data.getPageNum();
        totalPages = data.getPages();
        totalCount = data.getTotal();
        // refreshComplete runs before the adapter is updated, and always with pageSize only,
        // unlike the list screen.
        recyclerView.refreshComplete(pageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // An empty response when the adapter is also empty leaves the list untouched. An empty
        // page 1 while rows already exist still reaches setItems with an empty list.
        if (data.getList().size() == 0 && adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            adapter.setItems(page == 1, data.getList());
        }
        // The count check stops paging once the adapter holds totalCount rows.
        if (adapter.getItemCount() >= totalCount) {
            recyclerView.setNoMore(true);
        }

        // With a non-zero page total, this result overrides the count check. Example: pageNum 2 of
        // 5 sets noMore to false even if the count check set it to true. With a total of 0, only
        // the count check applies.
        if (totalPages != 0) {
            recyclerView.setNoMore(page >= totalPages);
        }
    }


    @Override
    protected void initData() {
        // Injection comes first so leaderBean is set before bindLeaderHeader reads it.
        ARouter.getInstance().inject(this);
        super.initData();
        bindLeaderHeader();
    }


    @Override
    public void onRefresh() {
        page = 1;
        loadLeaderNews(page);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        if (adapter == null) {
            adapter = new NewsItemAdapter(context);
        }
        ((NewsItemAdapter) adapter).setHasMore(true);
        return adapter;
    }

    @Override
    public void itemClick(int position, NewsItemBean data) {
        AudioBean fromBean = new AudioBean();
        // Content types 5 and 15 get fromType 0; for other types the AudioBean keeps its defaults,
        // but it is always passed on.
        if (data.getContentType() == 5 || data.getContentType() == 15) {

            fromBean.setFromType(0);
        }
        AppRouter.openNewsItemWithAudio(data, fromBean);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(LeaderNewsFragmentWrapper.Presenter presenter) {
        newsPresenter = presenter;
    }
}
