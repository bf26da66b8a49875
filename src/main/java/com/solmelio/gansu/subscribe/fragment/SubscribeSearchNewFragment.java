/*
 * Shows keyword search results in two stacked lists: up to three matching subscription accounts on
 * top and paged news items below, with subscribe toggling on both. The presenter is created in
 * onCreateView and drives the flow through callbacks. initData requests the account list,
 * handleMediaList fills the top list and then requests news, and handleSearchListResult loads
 * pages while the refresh layout's load-more asks for further ones. pageNum is the shared page
 * cursor, which each news result sets to the next page to request. A subscribe tap sends an add or
 * delete request, and the matching callback updates the account rows with that id.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.RequestKeywordListLogic;
import com.solmelio.gansu.dao.logic.subscribe.SearchMediaItemLogic;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaItemParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeSearchKeywordNewPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeSearchKeywordNewWrapper;
import com.solmelio.gansu.subscribe.adapter.SubscribeMoreAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/subscribeSearchNewFragment")
public class SubscribeSearchNewFragment extends BaseFragment implements SubscribeSearchKeywordNewWrapper.View {

    /**
     * Filled by ARouter injection in onCreateView and used as the keyword for both the account
     * request and the news request.
     */
    @Autowired(name = "searchKey")
    String searchKey;

    /**
     * Bound by ButterKnife in onCreateView and nulled by unbind in onDestroyView.
     */
    @BindView(com.solmelio.gansu.subscribe.R.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(com.solmelio.gansu.subscribe.R.id.rv_subs)
    LRecyclerView rv_subs;
    @BindView(com.solmelio.gansu.subscribe.R.id.empty_view)
    EmptyLayout emptyLayout;

    @BindView(com.solmelio.gansu.subscribe.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(com.solmelio.gansu.subscribe.R.id.rl_recommend_more)
    RelativeLayout rl_recommend_more;
    @BindView(com.solmelio.gansu.subscribe.R.id.recommend_more)
    TextView recommend_more;

    Unbinder unbinder;

    private SubscribeMoreAdapter subsAdapter;
    /**
     * Wraps subsAdapter for rv_subs; handleError checks its item count to decide whether to show
     * the empty state.
     */
    private LRecyclerViewAdapter subsWrapperAdapter;
    private NewsItemAdapter mediaAdapter;
    /**
     * The full account result is kept so the more button can pass every account to the results
     * screen, not only the three shown here.
     */
    private SubscribeRecommendListResult recommendResult;
    /**
     * Created in onCreateView if none has been given through setPresenter; every request goes
     * through it.
     */
    private SubscribeSearchKeywordNewWrapper.Presenter presenter;


    public SubscribeSearchNewFragment() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Requests one news page for searchKey at the current pageNum; with no presenter, nothing is
     * sent.
     */
    private void loadSearchList() {
        HotListParams params = new HotListParams();
        params.setKeyword(searchKey);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        if (presenter != null) {
            presenter.requestSearchList(params);
        }
    }

    /**
     * Walks every row of the account list and sets the flag to 1 or 0 on each row whose id equals
     * subId, refreshing only those rows; an empty or null list returns at once.
     */
    private void updateSubscribeState(String subId, boolean isSubscribe) {

        if (subsAdapter.getDataList() == null || subsAdapter.getDataList().isEmpty()) {
            return;
        }
        for (int i = 0; i < subsAdapter.getDataList().size(); i++) {
            SubscribeBean newsItemBean = subsAdapter.getDataList().get(i);
            if (subId.equals(newsItemBean.getId())) {
                newsItemBean.setIsSubscribe(isSubscribe ? 1 : 0);
                subsAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Sets up the news list under the accounts; its item taps open articles and its follow button
     * toggles the media subscription.
     */
    private void initMediaAdapter() {
        mediaAdapter = new NewsItemAdapter(getContext());
        recyclerView.setAdapter(new LRecyclerViewAdapter(mediaAdapter));
        DividerDecoration dividerDecoration =
                new DividerDecoration.Builder(getContext())
                        .setHeight(R.dimen.lrecyclerview_divider_height)
                        .setPadding(R.dimen.lrecyclerview_divider_padding)
                        .setColorResource(R.color.common_line)
                        .build();
        recyclerView.addItemDecoration(dividerDecoration);
        // The list's own paging and pull refresh are off because paging runs through
        // mRefreshLayout.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mediaAdapter.setViewClickListener(
                new BaseListAdapter.ItemViewClickListener() {
                    @Override
                    public void itemViewClick(BaseListAdapter adapter, View view, int position) {

                        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
                        // Only taps on the follow button are handled; other child views are
                        // ignored.
                        if (view.getId() == com.solmelio.gansu.subscribe.R.id.follow_btn) {

                            // A user who is not logged in is sent to one-key login instead.
                            if (UserManager.getInstance().hasUserId()) {
                                // The toggle runs only when item.isSubscribe() is true; otherwise
                                // the tap does nothing.
                                if (item.isSubscribe()) {
                                    MediaBean mediaBean = item.getMediaBean();
                                    // The current state picks the request: isSubScribe 1 sends a
                                    // delete, anything else an add; the statistics call gets the
                                    // state after the tap, so 1 records false.
                                    toggleSubscribe(
                                            mediaBean.getMediaId(), (mediaBean.getIsSubScribe() == 1));
                                    StatisticsUtils.trackSubscribe(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                                }
                            } else {
                                AppRouter.startOneKeyLogin();
                            }
                        }
                    }
                });
        mediaAdapter.setItemClickListener(
                new BaseListAdapter.ItemClickListener() {
                    @Override
                    public void itemClick(int position, Object item) {

                        NewsItemBean newsItem = (NewsItemBean) item;
                        AudioBean audioBean=null;
                        // Content types 5 and 15 open with an AudioBean, and fromType 0 is set
                        // when searchKey is non-empty; other types open with a null AudioBean.
                        if (newsItem.getContentType()==5||newsItem.getContentType()==15) {
                            audioBean=new AudioBean();
                            if(!TextUtils.isEmpty(searchKey)){
                                audioBean.setFromType(0);
                            }
                        }
                        AppRouter.openNewsItemWithAudio(newsItem,audioBean);
                    }
                });
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is switched off, so only load-more reaches this listener in normal use.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(getContext()));
        mRefreshLayout.setOnRefreshLoadMoreListener(
                new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // After a 500 ms delay, requests the page pageNum currently points to.
                        refreshLayout.getLayout().postDelayed(() -> {
                            loadSearchList();
                        }, 500);
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        refreshLayout
                                .getLayout()
                                .postDelayed(
                                        () -> {
                                            // Resetting pageNum to 1 first makes the news request
                                            // that follows the account result replace the list
                                            // instead of adding to it.
                                            pageNum = 1;
                                            loadMediaList();
                                            refreshLayout.finishRefresh();
                                            refreshLayout.resetNoMoreData();
                                        },
                                        1000);
                    }
                });
    }

    private void initSubsList() {
        // 设置线性布局
        rv_subs.setLayoutManager(new LinearLayoutManager(getContext()));
        subsAdapter = new SubscribeMoreAdapter(getContext(), 2);
        subsWrapperAdapter = new LRecyclerViewAdapter(subsAdapter);
        subsAdapter.setItemClickListener(
                (position, item) -> AppRouter.openSubscribe(subsAdapter.getDataList().get(position)));

        rv_subs.setAdapter(subsWrapperAdapter);
        rv_subs.setLoadMoreEnabled(false);
        rv_subs.setPullRefreshEnabled(false);
        subsAdapter.setViewClickListener(
                (adapter, view, position) -> {
                    SubscribeBean item = subsAdapter.getItem(position);
                    // Only the subscribe button is handled; logged-out users go to login.
                    if (view.getId() == com.solmelio.gansu.subscribe.R.id.btn_subs) {
                        if (UserManager.getInstance().hasUserId()) {
                            // Same rule as in the news list: a flag of 1 sends a delete, anything
                            // else an add.
                            toggleSubscribe(item.getId(), (item.getIsSubscribe() == 1));
                            StatisticsUtils.trackSubscribe(item.getIsSubscribe() != 1, 1, item.getId());
                        } else {
                            AppRouter.startOneKeyLogin();
                        }
                    }
                });
    }

    /**
     * Requests accounts matching searchKey; handleMediaList or handleError then goes on to the
     * first news request.
     */
    private void loadMediaList(){
        SearchMediaItemParams params=new SearchMediaItemParams();
        params.setKeyword(searchKey);
        presenter.requestMediaList(params);
    }

    private void initData() {
        initRefreshLayout();
        initSubsList();
        initMediaAdapter();
        loadMediaList();
        // Tapping the empty view restarts the whole chain from the account request.
        emptyLayout.setOnClickListener(v -> loadMediaList());
        recommend_more.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full account results, passing the saved result as the
                        // parcelable result.
                        ARouter.getInstance()
                                .build("/subscribe/SubsSearchResultActivity")
                                .withParcelable("result", recommendResult)
                                .navigation();
                    }
                });
    }

    /**
     * isSubscribe true means the media is already followed, so a delete is sent; the answer comes
     * back in handleDelSubscribe or handleAddSubscribe.
     */
    private void toggleSubscribe(String mediaId, boolean isSubscribe) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        if (isSubscribe) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
    }

    /**
     * Runs on the main thread for each follow event and updates matching rows in the news list
     * only; the account list is updated through the add and delete callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        NewsListUpdater.updateSubscribeState(
                event.getMediaId(), (event.getIsSubscribe() == 1), mediaAdapter);
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams params) {
        // Uses the media id from the request params, so every account row with that id is marked
        // subscribed.
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Errors are told apart by the logic class name. An account-list failure still goes on to
        // request news, so results can show without accounts.
        if (TextUtils.equals(requestLogic, SearchMediaItemLogic.class.getName())) {
            loadSearchList();
        } else if (TextUtils.equals(requestLogic, RequestKeywordListLogic.class.getName())) {
            // On a news-list failure the load-more spinner stops, and the empty layout is shown
            // only when both lists have no items.
            mRefreshLayout.finishLoadMore();
            if (subsWrapperAdapter.getItemCount() == 0 && mediaAdapter.getItemCount() == 0) {
                emptyLayout.setErrorType(17);
                emptyLayout.setFocusable(false);
                emptyLayout.setFocusableInTouchMode(false);
            }
        }
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult subscribeListResult){
        // The more row is hidden first and shown again only when there are more than three
        // accounts.
        rl_recommend_more.setVisibility(View.GONE);
        recommendResult= subscribeListResult;
        if (subscribeListResult!= null && subscribeListResult.getList() != null && subscribeListResult.getList().size() > 0) {
            // For example, 5 accounts show rows 0 to 2 plus the more row, while exactly 3 show all
            // three with the more row hidden.
            if (subscribeListResult.getList().size() > 3) {
                rl_recommend_more.setVisibility(View.VISIBLE);
                subsAdapter.setData(true, subscribeListResult.getList().subList(0, 3));
            } else {
                rl_recommend_more.setVisibility(View.GONE);
                subsAdapter.setData(true, subscribeListResult.getList());
            }
        } else {
            rl_recommend_more.setVisibility(View.GONE);
        }
        // News is requested whatever the account result was, so the bottom list loads even with no
        // accounts.
        loadSearchList();
    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult pdmiNewsContentResult) {
    }

    @Override
    public void handleSearchListResult(NewsContentResult pdmiNewsContentResult) {
        // The empty layout is hidden first and shown again below only if both lists are empty.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<NewsItemBean> list = pdmiNewsContentResult.getList();
        // The flag is true only for page 1; later pages pass false.
        mediaAdapter.setData(pageNum == 1, list);
        // The next page is the server's page plus one: a result for page 2 sets pageNum to 3.
        pageNum = pdmiNewsContentResult.getPageNum() + 1;
        if (mediaAdapter.getItemCount() == 0 && subsAdapter.getItemCount() == 0) {
            emptyLayout.setErrorType(17);
            emptyLayout.setFocusable(false);
            emptyLayout.setFocusableInTouchMode(false);
        }
        // Ends the load-more spinner on every result before checking whether more pages remain.
        mRefreshLayout.finishLoadMore();
        // Compares the next page number with the page count. With 3 pages, the branch runs once
        // page 3 has arrived.
        if (pageNum > pdmiNewsContentResult.getPages()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setPresenter(SubscribeSearchKeywordNewWrapper.Presenter presenter) {
        // Used in place of the presenter onCreateView would otherwise create, if called before it.
        this.presenter = presenter;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.solmelio.gansu.subscribe.R.layout.fragment_subscribe_new_search, container, false);
        if(presenter==null){
            presenter=new SubscribeSearchKeywordNewPresenter(getContext(),this);
        }
        unbinder = ButterKnife.bind(this, view);
        // Injection runs after binding and before initData, so searchKey is set when the first
        // request reads it.
        ARouter.getInstance().inject(this);
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; later callbacks that touch those views would meet null.
        unbinder.unbind();
    }

}
