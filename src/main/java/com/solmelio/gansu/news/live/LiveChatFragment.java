/*
 * Shows the comments of a live broadcast in a recycler view, fetching pages through a presenter
 * that reports back to handleCommentList or handleError. initData reads the live item from the
 * arguments and loadFirstPage sets up a fresh request object. loadComments then sends either a
 * JSON-path request or a liveId/page/version request. Results are prepended with addFirst, so
 * further pages come through pull-to-refresh at the top while load-more stays disabled.
 * refreshComment or a comment-success event reloads from the item's comment JSON path; the
 * fragment registers on the EventBus in onStart and unregisters in onDestroyView.
 */
package com.solmelio.gansu.news.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.LiveCommentAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.events.CommentSuccessEvent;
import com.solmelio.gansu.dao.model.params.live.LiveCommentListParams;
import com.solmelio.gansu.dao.model.response.live.LiveCommentBean;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.presenter.news.LiveGetCommontPresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveGetCommentWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.common.widget.EmptyLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveChatFragment extends BaseRecyclerViewFragment implements LiveGetCommentWrapper.View {

    private LiveGetCommentWrapper.Presenter presenter;

    /**
     * Live item from the arguments; if it is null or its shield flag is non-zero, no comments are
     * requested.
     */
    private NewsLiveBean liveBean;

    /**
     * Next JSON path reported by the last JSON or first-page reply; onRefresh requests it, and
     * when it is empty loadComments falls back to the id-based request.
     */
    private String nextJsonUrl;
    /**
     * Version from the last first-page reply; when a later first page reports the same version,
     * the adapter is left untouched.
     */
    private String version;
    private String commentJson;
    private String liveId;
    private NestedScrollView commentScrollView;
    private LiveCommentListParams listParams;

    public static LiveChatFragment newInstance(NewsLiveBean liveBean) {
        LiveChatFragment chatFragment = new LiveChatFragment();
        Bundle args = new Bundle();
        args.putParcelable("liveBean", liveBean);
        chatFragment.setArguments(args);
        return chatFragment;
    }

    @Override
    protected void loadFirstPage() {
        // A page size of 20 is also the threshold for advancing page and for enabling
        // pull-to-refresh in the non-JSON path.
        pageSize = 20;
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_f6_1d1d1e));
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        commentScrollView.setVisibility(View.VISIBLE);
        if (presenter == null) {
            presenter = new LiveGetCommontPresenter(context, this);
        }
        // Load-more stays off; further pages come only from pull-to-refresh, whose onRefresh
        // requests nextJsonUrl.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.setLoadMoreEnabled(false);
        listParams = new LiveCommentListParams();
        loadComments(commentJson);
    }

    @Override
    public void itemClick(int position, Object item) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_live_chat;
    }

    private void loadComments(String commentUrl) {
        // Skips the request until the fragment is attached and the base data is initialized, so
        // early calls such as an event before setup do nothing.
        if (!isAdded() || !isDataInitialized) {
            return;
        }
        if (liveBean == null || liveBean.getIsShield() != 0) {
            emptyLayout.setErrorMessage(10, getString(R.string.string_no_comment));
            commentScrollView.setVisibility(View.VISIBLE);
            return;
        }
        if (listParams == null || presenter == null) {
            return;
        }
        // With no JSON path the request is built from liveId, pageSize and version; with a path
        // only requestJson and the path are set, and the other fields keep whatever an earlier
        // request left on the reused object.
        if (TextUtils.isEmpty(commentUrl)) {
            listParams.setLiveId(liveId);
            listParams.setPageSize(pageSize);
            listParams.setVersion(version);
            listParams.setRequestJson(false);
        } else {
            listParams.setRequestJson(true);
            listParams.setJsonPath(commentUrl);
        }
        listParams.setPageNum(page);
        presenter.requestCommentList(listParams);

    }

    @Override
    public void onRefresh() {
        loadComments(nextJsonUrl);
    }

    @Override
    protected void loadMoreData() {

    }

    /**
     * 评论列表返回
     */
    @Override
    public void handleCommentList(LiveCommentListResult commentListResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        commentScrollView.setVisibility(View.GONE);
        recyclerView.refreshComplete(pageSize);
        // page follows the reply's page number and is advanced only when a full page came back;
        // for example, a reply for page 1 with 20 items leaves page at 2, and one with 12 items
        // leaves it at 1.
        page = commentListResult.getPageNum();
        // JSON replies and first-page replies carry their items in getData, which are copied into
        // the list before handling; the size check below then reads that list.
        if(listParams.isRequestJson() || page == 1){
            commentListResult.setList(commentListResult.getData());
            nextJsonUrl = commentListResult.getNextJsonUrl();
            handleCommentListJson(commentListResult);
        }else {
            handleCommentData(commentListResult);
        }
        if (commentListResult.getList() != null && commentListResult.getList().size() >= pageSize)
            page++;
    }

    /**
     * 处理从json返过来的评论列表
     */
    private void handleCommentListJson(LiveCommentListResult commentListResult) {
        if (commentListResult.getList() == null || commentListResult.getList().size() <= 0) {
            if (adapter.getItemCount() > 0) {
                recyclerView.refreshComplete(0);
            } else {
                emptyLayout.setErrorMessage(10, getString(R.string.string_no_comment));
                commentScrollView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // On the first page the adapter is rebuilt only when no version is stored or the version
        // changed, so an unchanged reply keeps the current list and scroll position.
        if (page == 1) {
            if (TextUtils.isEmpty(version) || !version.equals(commentListResult.getVersion())) {
                adapter.clearData();
                // Adding each item at the front reverses the reply's order, and scrolling to
                // getItemCount moves to the end of the list.
                for (LiveCommentBean liveCommetBean : commentListResult.getList()) {
                    adapter.addFirst(liveCommetBean);
                }
                recyclerView.scrollToPosition(adapter.getItemCount());
                recyclerView.setPullRefreshEnabled(commentListResult.getHasNext());
            }
            version = commentListResult.getVersion();
        } else {
            // Items whose id is already shown are skipped, so overlapping pages add no duplicates.
            int pagePosition = adapter.getItemCount();
            Map<String, Integer> idMap = new HashMap<>();
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                idMap.put(((LiveCommentBean) adapter.getDataList().get(i)).getId(), i);
            }
            for (LiveCommentBean liveCommetBean : commentListResult.getList()) {
                if (!idMap.containsKey(liveCommetBean.getId())) {
                    adapter.addFirst(liveCommetBean);
                }
            }
            recyclerView.setPullRefreshEnabled(commentListResult.getHasNext());
            // The condition holds when more than one item was shown before; for example, 20 items
            // before and 35 after scrolls to position 16, near where the previously first item now
            // sits.
            if (adapter.getItemCount() - pagePosition + 1 < adapter.getItemCount())
                recyclerView.scrollToPosition(adapter.getItemCount() - pagePosition + 1);
        }
    }

    /**
     * 处理正常列表
     */
    private void handleCommentData(LiveCommentListResult liveCommentListResult) {
        if (liveCommentListResult.getList() == null || liveCommentListResult.getList().size() <= 0) {
            if (adapter.getItemCount() > 0) {
                recyclerView.refreshComplete(0);
            } else {
                emptyLayout.setErrorMessage(10, getString(R.string.string_no_comment));
                commentScrollView.setVisibility(View.VISIBLE);
            }
            return;
        }
        int pagePosition = adapter.getItemCount();
        Map<String, Integer> idMap = new HashMap<>();
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            idMap.put(((LiveCommentBean) adapter.getDataList().get(i)).getId(), i);
        }
        for (LiveCommentBean listBean : liveCommentListResult.getList()) {
            if (!idMap.containsKey(listBean.getId())) {
                adapter.addFirst(listBean);
            }
        }
        // Pull-to-refresh stays on only when this page was exactly pageSize long, for example 20
        // of 20.
        recyclerView.setPullRefreshEnabled(liveCommentListResult.getList().size() == pageSize);
        if (adapter.getItemCount() - pagePosition + 1 < adapter.getItemCount())
            recyclerView.scrollToPosition(adapter.getItemCount() - pagePosition + 1);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // An error while comments are already shown keeps them and just ends the refresh; with no
        // comments it shows the no-data state.
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            commentScrollView.setVisibility(View.GONE);
            recyclerView.refreshComplete(0);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            commentScrollView.setVisibility(View.VISIBLE);
        }
    }

    public void refreshComment() {
        loadComments(commentJson);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerComment(CommentSuccessEvent commentSuccessEvent) {
        loadComments(commentJson);
    }

    @Override
    protected void initData() {
        // These fields are filled before super.initData() runs, so anything it starts sees the
        // live item, its comment path and its id.
        liveBean = (NewsLiveBean) getArguments().getParcelable("liveBean");
        commentScrollView = rootView.findViewById(R.id.nestedScrollView);
        if (liveBean != null) {
            commentJson = liveBean.getLiveCommentJson();
            liveId = liveBean.getId();
        }

        super.initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new LiveCommentAdapter(context);
    }

    @Override
    public void setPresenter(LiveGetCommentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
