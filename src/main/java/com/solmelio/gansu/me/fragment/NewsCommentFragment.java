/*
 * Lists the user's own news comments page by page. initData creates and starts a
 * CommentListPresenter. loadFirstPage, onRefresh and loadMoreData all go through loadCommentPage,
 * which sends one page request; the presenter answers through handleCommentListResult or
 * handleError. The page field only moves when a successful result arrives, taking the page number
 * the server reports, so a failed load-more asks for the same next page again. Tapping a row opens
 * the commented article, and the presenter is stopped when the view is destroyed.
 */
package com.solmelio.gansu.me.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;
import com.solmelio.gansu.dao.presenter.user.CommentListPresenter;
import com.solmelio.gansu.dao.wrapper.user.CommentListWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.MineCommentAdapter;

/**
 * 我的新闻评论页
 */
@Route(path = "/me/activity/NewsCommentFragment")
public class NewsCommentFragment extends BaseRecyclerViewFragment
        implements CommentListWrapper.View {

    private CommentListPresenter presenter;

    public static NewsCommentFragment newInstance(){
        return new NewsCommentFragment();
    }

    @Override
    protected void loadFirstPage() {
        // The loading state stays until handleCommentListResult or handleError changes the empty
        // layout.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadCommentPage(page);
    }

    @Override
    protected void loadMoreData() {
        // Asks for the page after the last one received; page itself is only updated when the
        // answer comes back.
        loadCommentPage(page + 1);
    }

    private void loadCommentPage(int pageNo){
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageNo);
        params.setPageSize(pageSize);
        presenter.requestCommentList(params);
    }

    @Override
    public void onRefresh() {
        // Reset before the request so that a load-more issued before the answer arrives asks for
        // page 2.
        page = 1;
        loadCommentPage(1);
    }

    @Override
    protected void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
        emptyLayout.setImgBg(R.drawable.ic_no_data);
        // Drops the divider decoration the base list adds, so comment rows have no separators.
        recyclerView.removeItemDecoration(itemDecoration);
        // The presenter only exists from here on, so loadCommentPage must not run before initData
        // or it dereferences a null presenter.
        presenter = new CommentListPresenter(context, this);
        presenter.start();
    }


    @Override
    protected BaseListAdapter createAdapter() {
        return new MineCommentAdapter(getActivity());
    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        this.presenter = (CommentListPresenter) presenter;
    }

    @Override
    public void handleCommentListResult(CommentListResult result) {
        // Results with any other status are ignored: the list, the empty layout and the refresh
        // indicator stay as they were.
        if (result.status == 200){
            page = result.getPageNum();
            // The first argument is true only when the server reports page 1.
            adapter.setData(page == 1, result.getList());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize, result.getPages());
            // Example: with 3 pages in total, receiving page 3 turns load-more off, while page 2
            // leaves it on.
            recyclerView.setNoMore(page >= result.getPages() ? true : false);
            if (adapter.getItemCount() == 0){
                // When no rows remain, the layout hidden just above is shown again with error type
                // 10 and the image set in initData.
                emptyLayout.setErrorType(10);
            }
        }
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment result) {

    }

    @Override
    public void handleError(boolean isTag, String logicTag, int code, String msg) {
        super.handleError(code, msg);
        ToastUtils2.showToast(msg);
        recyclerView.refreshComplete(pageSize);
        // The empty layout stays hidden when rows are already loaded, so a failed load-more keeps
        // the current list on screen.
        if (adapter.getDataList().size() > 0){
            emptyLayout.setVisibility(View.GONE);
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void itemClick(int pos, Object entity) {
        // The row is read from the adapter's list by position; the entity argument is not used.
        CommentBean comment = (CommentBean) adapter.getDataList().get(pos);
        NewsItemBean newsItemBean = new NewsItemBean(comment.getContentId(), comment.getContentType());
        newsItemBean.setListpattern(comment.getmListpattern());
        newsItemBean.setTitle(comment.getOriginalTitle());
        AppRouter.openNewsItemWithAudio(newsItemBean, new AudioBean(1));
    }

    @Override
    public void onDestroyView() {
        // Guards the case where initData never created a presenter.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

}
