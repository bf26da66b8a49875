/*
 * Shows comments on media content as a paged list. requestPage builds fresh params for each call
 * and sends them to CommentListPresenter.requestMediaCommentList. The page field is overwritten
 * from each successful response, and loadMoreData reads it to request the next page. Only
 * handleMediaCommentListResult fills the list; handleCommentListResult is left empty. initData
 * creates and starts the presenter, and onDestroyView stops it.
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
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;
import com.solmelio.gansu.dao.presenter.user.CommentListPresenter;
import com.solmelio.gansu.dao.wrapper.user.CommentListWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.MineCommentAdapter;

/**
 * 描述：服务号的评论
 */
@Route(path = "/me/activity/MediaCommentFragment")
public class MediaCommentFragment extends BaseRecyclerViewFragment implements
        CommentListWrapper.View {

    private CommentListPresenter presenter;

    /**
     * Builds new params on every call, so nothing carries over between requests except the page
     * number passed in and the base class's pageSize.
     */
    private void requestPage(int requestPage) {
        CommentListParams params = new CommentListParams();
        params.setPageNum(requestPage);
        params.setPageSize(pageSize);
        presenter.requestMediaCommentList(params);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        MineCommentAdapter newsCommentAdapter = new MineCommentAdapter(getActivity());
        // Sets view type 1 on the adapter before the base class uses it.
        newsCommentAdapter.setCurrentViewType(1);
        return newsCommentAdapter;
    }

    @Override
    protected void loadFirstPage() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Requests whatever page currently holds; onRefresh resets it to 1.
        requestPage(page);
    }

    @Override
    protected void loadMoreData() {
        // Leaves the field unchanged until a response arrives, so a failed load-more asks for the
        // same next page again.
        requestPage(page + 1);
    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        this.presenter = (CommentListPresenter) presenter;
    }

    @Override
    public void handleError(boolean isEmpty, String className, int errorType, String errorMsg) {
        // After the base class handles the error and a toast is shown, the empty layout is hidden
        // if rows are already shown and made visible if none are.
        super.handleError(errorType, errorMsg);
        ToastUtils2.show(errorMsg);
        recyclerView.refreshComplete(pageSize);
        if (adapter.getDataList().size() > 0)
            emptyLayout.setVisibility(View.GONE);
        else
            emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleCommentListResult(CommentListResult commentListResult) {

    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment myMediaComment) {
        // Responses whose status is not 200 change no UI state at all.
        if (myMediaComment.status == 200) {
            // The page number comes from the response: page 1 replaces the rows and later pages
            // append, and no more pages are offered once page reaches getPages, for example page 2
            // of 2.
            page = (myMediaComment.getPageNum());
            adapter.setData(page == 1, myMediaComment.getList());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize, myMediaComment.getPages());
            recyclerView.setNoMore(page >= myMediaComment.getPages());
            // The layout is hidden first and then switched to state 10 only if the adapter ends up
            // with no rows.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(10);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
        emptyLayout.setImgBg(R.drawable.ic_no_data);
        recyclerView.removeItemDecoration(itemDecoration);
        presenter = new CommentListPresenter(context, this);
        // Started right after construction; onDestroyView stops it.
        presenter.start();
    }


    @Override
    public void itemClick(int position, Object item) {
        // Reads the row from the adapter by position instead of using the item argument, and casts
        // it to MyMediaComment.
        MyMediaComment detailData = (MyMediaComment) adapter.getDataList().get(position);
        AppRouter.openNewsItem(detailData.getContentId(), detailData.getContentType(),
                detailData.getmListpattern(), detailData.getContentTitle());
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Resetting the field first means a load-more made before the page-1 response arrives asks
        // for page 2.
        page = 1;
        requestPage(1);
    }

}
