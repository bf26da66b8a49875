/*
 * Plays a video item full screen inside a dialog, lists its comments beneath it, and offers
 * praise, collect and comment actions through a bottom bar. onCreateView moves the caller's player
 * view into the dialog, wires both comment lists and the bottom bar, then requests the content
 * detail. handleContentDetail stores the MediaBean, fills the bottom bar and asks for the first
 * comment page. handleMComments splits that page into hot and ordinary lists and advances pageNum.
 * Presenter results arrive through the listener methods here, which share mediaBean, commentTotal,
 * pageNum and isReplyingChild, and on dismiss the player is detached and handed back through
 * DismissCallback.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.ListDividerDecoration;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter;
import com.solmelio.gansu.core.widget.comment.CommentInputDialog;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget 评论详情
 */
public class VideoCommentDialog extends DialogFragment
        implements MediaContentDetailWrapper.View, CommentPresenter.CommentActionListener,
        CommentPresenter.CommentDataListener, CommentPresenter.ChildCommentCallback, OnRefreshLoadMoreListener {
    /**
     * Ordinary, non-hot comment list; it pages through its own load-more listener, which calls
     * loadComments with the current pageNum.
     */
    private LRecyclerView commentRecycler;
    private CommentAdapter commentAdapter;
    private TextView noCommentView;
    /**
     * Wraps commentAdapter for LRecyclerView; praise updates notify through it so that the
     * wrapper's own item offset is applied.
     */
    private LRecyclerViewAdapter commentAdapterWrapper;
    /**
     * Created at the end of initCommentLists and used for querying, posting and praising comments,
     * with results delivered back to this dialog; released and set to null in onDestroy.
     */
    private CommentPresenter commentInputHelper;
    /**
     * Created and started in onCreateView; handles the content detail, article praise and collect
     * requests, and is stopped in onDestroy.
     */
    private MediaContentDetailPresenter presenter;
    private BottomBar bottomBar;
    private FrameLayout container;
    private TextView dismissButton;
    private DismissCallback dismissCallback;
    /**
     * Supplied by the constructor; its ids drive the detail request, and when it is null
     * onCreateView closes the dialog instead of building a view.
     */
    private NewsItemBean newsItem;
    /**
     * Read by sendComment to choose between a child reply and a first-level comment; list reply
     * icons set it to true and every bottom bar comment entry sets it to false.
     */
    private boolean isReplyingChild;
    /**
     * Borrowed from the caller; it is reparented into container while the dialog is shown and
     * detached again in onDismiss when a callback is set.
     */
    private PdmiVideoPlayer player;
    /**
     * Null until handleContentDetail runs; click handlers, praise and collect code read it without
     * a null check.
     */
    private MediaBean mediaBean;
    /**
     * Most recently shown input sheet, so closePop can dismiss it.
     */
    private CommentInputDialog commentSheet;
    private LRecyclerView hotRecycler;
    private CommentAdapter hotCommentAdapter;
    private LRecyclerViewAdapter hotCommentAdapterWrapper;
    private View hotCommentTitle;
    private View hotDivider;
    private SmartRefreshLayout refreshLayout;
    private View commentListView;
    /**
     * Caller's list position, returned unchanged through DismissCallback.
     */
    private int position;
    /**
     * 当前评论总数（由父评论和改组件下的所有子评论组成）
     */
    private int commentTotal;
    /**
     * Next page to request, starting at 1; handleMComments increments it after every response, and
     * the value 1 marks the first page, which replaces list data and extracts hot comments.
     */
    protected int pageNum = 1;
    /**
     * Used both as the request page size and as the count passed to refreshComplete.
     */
    protected int pageSize = 10;
    private String contentId;

    /** For the system's recreation after a rotation or restore: the player and item are not kept, so a dialog made so closes itself. */
    public VideoCommentDialog() {
    }

    /**
     * Only keeps the references; the player is moved into the dialog's layout later, in
     * onCreateView.
     */
    public VideoCommentDialog(PdmiVideoPlayer player, NewsItemBean newsBean, int position) {
        this.player = player;
        this.newsItem = newsBean;
        this.position = position;
    }

    /**
     * onDismiss detaches the player and reports back only when a callback has been set here.
     */
    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * The presenter is built directly in onCreateView, so nothing is stored from this call.
     */
    @Override
    public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {
    }


    /**
     * Description：关闭键盘事件
     */
    protected void toggleKeyboard(boolean show) {
        // For show: with a focused view the keyboard is requested for that view, otherwise it is
        // force-toggled. For hide: only acts when something has focus, and HIDE_NOT_ALWAYS leaves
        // a keyboard opened with SHOW_FORCED in place.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            if (getActivity().getCurrentFocus() == null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                inputMethodManager.showSoftInput(getActivity().getCurrentFocus(), 0);
            }
        } else {
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void handleContentDetail(MediaBean bean) {
        mediaBean = bean;
        // commentTotal starts from the server's count and is later incremented locally by child
        // replies.
        commentTotal = mediaBean.getCommentCount();
        bottomBar.setIsCollect(mediaBean.getIsCollect());
        bottomBar.setPraiseInfo(mediaBean.getPraiseCount(), mediaBean.getIsPraise());
        // The false argument and the shield and comment flags set the bottom bar's comment state;
        // the count is the same commentTotal value the list screens read.
        bottomBar.setCommentInfo(commentTotal, false, mediaBean.getIsShield(), mediaBean.getIsComment());
        bottomBar.setContentId(mediaBean.getId());
        // First comment request; loadComments needs mediaBean, so comments are never requested
        // before this point.
        loadComments();
    }

    @Override
    public void handleMComments(MNewsCommentListResponse commentResponse) {
        // Reply mode follows the item's isComment flag on both adapters; skipped if a page somehow
        // arrives before the detail.
        if (mediaBean != null) {
            commentAdapter.setReplyMode(mediaBean.getIsComment());
            hotCommentAdapter.setReplyMode(mediaBean.getIsComment());
        }

        // Both the refresh layout and the LRecyclerView are finished, since loading state is kept
        // on each of them.
        refreshLayout.finishLoadMore();
        commentRecycler.refreshComplete(pageSize);
        // When pageNum reaches the server's page count, load-more is turned off on both views; for
        // pages = 3 this happens while handling page 3, and pageNum then becomes 4.
        if (pageNum >= commentResponse.getPages()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setEnableLoadMore(false);
            commentRecycler.setNoMore(true);
        }
        if (commentResponse.getList() != null && commentResponse.getList().size() > 0) {
            noCommentView.setVisibility(View.GONE);
            // Only the first page feeds the hot list; later pages go straight to the ordinary
            // list.
            if (pageNum == 1){
                refreshLayout.finishRefresh();
                List<MNewsCommentResponse> hotCommentList = new ArrayList<>();
                // Scans in order and moves items with hotSort > 0 out of the page, stopping once
                // five are collected; after a remove, i-- revisits the slot the next item shifted
                // into. Example: [A hot, B, C hot] gives hot [A, C] and leaves [B]; a sixth hot
                // item would stay in the ordinary list.
                for (int i = 0; i < commentResponse.getList().size(); i++) {
                    if (hotCommentList.size() < 5) {
                        // 把热门评论从普通列表中移到热门列表
                        MNewsCommentResponse comment = commentResponse.getList().get(i);
                        if (comment.getHotSort() > 0) {
                            hotCommentList.add(comment);
                            commentResponse.getList().remove(comment);
                            i--;
                        }
                    } else {
                        break;
                    }
                }
                // The hot list is shown and replaced only when this page held hot items.
                if (hotCommentList.size() > 0) {
                    hotRecycler.setVisibility(View.VISIBLE);
                    hotCommentTitle.setVisibility(View.VISIBLE);
                    hotCommentAdapter.setData(true, hotCommentList);
                }
            }

            // Whatever remains is shown in the ordinary list, replacing it on page 1 and appending
            // on later pages.
            if (commentResponse.getList().size() > 0) {
                commentRecycler.setVisibility(View.VISIBLE);
                commentAdapter.setData(pageNum == 1, commentResponse.getList());
                commentListView.setVisibility(View.VISIBLE);
            }

            // The divider appears only when both lists hold data, and the empty label only when
            // neither does.
            if (commentAdapter.getDataList().size() > 0 && hotCommentAdapter.getDataList().size() > 0) {
                hotDivider.setVisibility(View.VISIBLE);
            }
            if (commentAdapter.getDataList().size() == 0 && hotCommentAdapter.getDataList().size() == 0) {
                noCommentView.setVisibility(View.VISIBLE);
            } else {
                noCommentView.setVisibility(View.GONE);
            }
        } else {
            // An empty page clears the screen only if nothing is loaded at all; an empty later
            // page keeps the lists already shown.
            if (commentAdapter.getDataList().size() == 0 && hotCommentAdapter.getDataList().size() == 0) {
                noCommentView.setVisibility(View.VISIBLE);
                hotRecycler.setVisibility(View.GONE);
                hotCommentTitle.setVisibility(View.GONE);
                hotDivider.setVisibility(View.GONE);
                commentListView.setVisibility(View.GONE);
                commentRecycler.setVisibility(View.GONE);
            } else {
                noCommentView.setVisibility(View.GONE);
            }
        }
        // Advanced on every response, including empty ones, so the next loadComments asks for the
        // following page.
        pageNum++;
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String parentCommentId) {
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse mResponse) {
    }

    @Override
    public void handleRelatedContent(NewsContentResult response) {
    }

    @Override
    public void handleDelMedia(CommonResponse response) {
    }

    @Override
    public void handleFollowMedia(CommonResponse response) {
    }

    @Override
    public void handleAddCollect(CommonResponse response) {
        // Collected state 1 is shown, and AddCollectionEvent is posted on the default EventBus.
        bottomBar.setIsCollect(1);
        ToastUtils2.show(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
    }

    @Override
    public void handleDelCollect(CommonResponse response) {
        bottomBar.setIsCollect(0);
        ToastUtils2.show(getString(R.string.coll_cancel));
        // CancelCollectionEvent carries the media id so receivers can match the item.
        EventBus.getDefault().post(new CancelCollectionEvent(mediaBean.getId()));
    }

    @Override
    public void praiseSuccess(int praiseCount, int level, String commentId) {
        // A comment may sit in either list, so both are searched by id; 1 is the praised state.
        updatePraiseState(commentId, praiseCount, 1, commentAdapter, commentAdapterWrapper);
        updatePraiseState(commentId, praiseCount, 1, hotCommentAdapter, hotCommentAdapterWrapper);
    }

    @Override
    public void handleAddPraise(NewsPraiseBean bean) {
        // Article-level praise: count goes up and state becomes 1.
        updatePraiseLocally(true, 1);
    }

    @Override
    public void handleDelPraise(NewsPraiseBean bean) {
        // Article-level withdrawal: count goes down and state becomes 0.
        updatePraiseLocally(false, 0);
    }

    @Override
    public void delPraiseSuccess(int praiseCount, int level, String commentId) {
        // Same search as praiseSuccess with state 0.
        updatePraiseState(commentId, praiseCount, 0, commentAdapter, commentAdapterWrapper);
        updatePraiseState(commentId, praiseCount, 0, hotCommentAdapter, hotCommentAdapterWrapper);
    }

    /**
     * 添加评论成功
     */
    @Override
    public void addMCommentSuccess(String comment, MNewsCommentResponse response) {
        // The message is always shown, but with isShield == 1 the new comment is not inserted into
        // the list.
        ToastUtils2.show(comment);
        if (mediaBean.getIsShield() == 1) {
            return;
        }
        if (commentAdapter.getDataList().isEmpty()) {
            commentRecycler.setVisibility(View.VISIBLE);
            noCommentView.setVisibility(View.GONE);

        }
        // Inserted at the top of the ordinary list with a full refresh; commentTotal and the
        // bottom bar count are not changed here.
        commentAdapter.add(0, response);
        commentAdapter.notifyDataSetChanged();

        toggleKeyboard(false);

    }

    @Override
    public void addMCommentSuccess(String comment) {
        // This variant carries no comment data, so only the message is shown.
        ToastUtils2.show(comment);
    }

    @Override
    public void addMChildCommentSuccess(String comment, String commentId, MNewsCommentResponse response) {
        ToastUtils2.show(comment);
        // Child replies raise commentTotal and the bottom bar count, and the reply is added under
        // its parent in whichever list holds it.
        commentTotal++;
        bottomBar.setCommentNum(commentTotal);
        addChildCommentToAdapter(commentId, response, commentAdapter);
        addChildCommentToAdapter(commentId, response, hotCommentAdapter);
    }

    @Override
    public void addMCommentFailure(int errorCode, String comment) {
        ToastUtils2.show(comment);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
    }

    @Override
    public void handleRequestError(String error, int type) {
        // Ends the list's loading state so another load-more can start, then applies the same
        // empty-screen rule as handleMComments.
        commentRecycler.refreshComplete(pageSize);
        ToastUtils2.show(error);
        if (commentAdapter.getDataList().size() == 0 && hotCommentAdapter.getDataList().size() == 0) {
            noCommentView.setVisibility(View.VISIBLE);
            hotRecycler.setVisibility(View.GONE);
            hotCommentTitle.setVisibility(View.GONE);
            hotDivider.setVisibility(View.GONE);
            commentListView.setVisibility(View.GONE);
            commentRecycler.setVisibility(View.GONE);
        } else {
            noCommentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void closePop() {
        // Closes the bottom bar's popup and, when one was opened, the latest input sheet.
        bottomBar.dismissCommentPopup();
        if (commentSheet != null) {
            commentSheet.dismiss();
        }
    }

    /**
     * 添加新评论的时候在子评论的adapter里面插入一条数据
     *
     * @param commentId 一级评论的ID
     */
    private void addChildCommentToAdapter(String commentId, MNewsCommentResponse response, CommentAdapter commentAdapter) {
        // Every item whose id matches the parent gets the reply at the front of its preview list.
        // When childNum is already 2 or more, index 1 is removed first, so a two-item preview
        // stays at two: childNum 3 with [X, Y] becomes [R, X] and childNum 4.
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse itemData = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(itemData.getId(), commentId)) {
                List<MNewsCommentResponse> list = itemData.getList();
                int childNum = itemData.getChildNum();
                if (childNum >= 2) {
                    list.remove(1);
                }
                ++childNum;
                list.add(0, response);
                itemData.setList(list);
                itemData.setChildNum(childNum);
                commentAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 点赞后更新item数据
     *
     * @param praiseCount 点赞的数量
     * @param isPraise    点赞的状态
     * @param commentId   评论的ID
     */
    private void updatePraiseState(String commentId, int praiseCount, int isPraise, CommentAdapter commentAdapter, LRecyclerViewAdapter commentAdapterWrapper) {
        // Every item whose id matches gets the new state and count; the index is translated
        // through getAdapterPosition so the wrapper's extra rows are counted, and the payload is
        // handed to the partial bind call.
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse itemData = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(itemData.getId(), commentId)) {
                itemData.setIsPraise(isPraise);
                itemData.setPraiseNum(praiseCount);
                commentAdapterWrapper.notifyItemChanged(commentAdapterWrapper.getAdapterPosition(false, i), CommentAdapter.PAYLOAD_PRAISE_M_COMMENT);
            }
        }
    }

    /**
     * 拉取评论数据
     */
    private void loadComments() {
        // Requests the page held in pageNum only when the detail is loaded and not shielded;
        // otherwise no request is made and only the empty label is shown.
        if (mediaBean != null && mediaBean.getIsShield() == 0) {
            MQueryCommentsParams params = new MQueryCommentsParams();
            params.setId(mediaBean.getId());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            commentInputHelper.queryComments(params);
        } else {
            noCommentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 拉取内容详情
     */
    private void loadContentDetail() {
        // newsItem.getId() goes to setContentId and newsItem.getContentId() to setCId; the answer
        // arrives in handleContentDetail.
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(newsItem.getId());
        params.setCId(newsItem.getContentId());
        presenter.requestContentDetail(params);
    }


    /**
     * 创建页面返回所需对象
     */
    private PageInfoBean buildPageInfo() {
        // Returns an empty bean when the detail has not loaded; used for statistics and for
        // opening the comment detail screen.
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (mediaBean != null) {
            pageInfoBean.setContentId(mediaBean.getId());
            pageInfoBean.setUrl(mediaBean.getUrl());
            pageInfoBean.setTitle(mediaBean.getTitle());
            pageInfoBean.setPubTime(mediaBean.getPublishTime());
            pageInfoBean.setMediaId(mediaBean.getMediaId());
            pageInfoBean.setContentType(mediaBean.getContentType());
        }
        return pageInfoBean;
    }

    /**
     * 初始化评论列表
     */
    private void initCommentLists() {
        // Both lists get the same adapter type, expanded mode, divider and wrapper; only the
        // ordinary list has a load-more listener. This must run before loadContentDetail, because
        // commentInputHelper is created at the end.
        commentAdapter = new CommentAdapter<>(getActivity());
        commentAdapter.setCommentType(CommentAdapter.TYPE_M_COMMENT);
        commentAdapter.setExpanded(true);
        commentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentRecycler.addItemDecoration(new ListDividerDecoration(getActivity(), R.drawable.shape_divider_black, R.color.color_313136, ""));
        commentAdapterWrapper = new LRecyclerViewAdapter(commentAdapter);
        commentAdapterWrapper.removeFooterView();
        commentRecycler.setAdapter(commentAdapterWrapper);
        commentRecycler.setLoadMoreEnabled(true);
        commentRecycler.setPullRefreshEnabled(false);
        commentRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadComments();
            }
        });
        // position indexes the adapter's data list. The reply icon opens input for a child reply,
        // the child comment area opens the detail screen with the current mediaBean and
        // commentTotal, and praise sends a praise when isPraise is 0 and a withdrawal otherwise.
        commentAdapter.setViewClickListener((listAdapter, view, position) -> {
            MNewsCommentResponse responseBean = (MNewsCommentResponse) (commentAdapter.getDataList().get(position));
            if (R.id.iv_comment_action == view.getId()) {
                // Routes the next send to addChildComment. The bottom bar's comment handlers reset
                // this to false for first-level comments.
                isReplyingChild = true;
                showCommentInput(responseBean.getUserName(), responseBean.getId(), responseBean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                CommentActionBean commentActionBean = new CommentActionBean();
                commentActionBean.setPosition(position);
                commentActionBean.setMediaBean(mediaBean);
                commentActionBean.setCommentTotal(commentTotal);
                commentActionBean.setMNewsCommentResponse(responseBean);
                AppRouter.openMediaCommentDetail(commentActionBean, getActivity(), buildPageInfo());
            } else if (R.id.tv_comment_praise == view.getId()) {
                // The comment's level is sent with its id, and praiseSuccess or delPraiseSuccess
                // later updates both lists by that id.
                MCommentPraiseParams params = new MCommentPraiseParams();
                params.setLevel(responseBean.getLevel());
                params.setId(responseBean.getId());
                commentInputHelper.praiseComment(responseBean.getIsPraise() == 0, params);
            }
        });

        hotCommentAdapter = new CommentAdapter<>(getActivity());
        hotCommentAdapter.setCommentType(CommentAdapter.TYPE_M_COMMENT);
        hotCommentAdapter.setExpanded(true);
        hotRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotRecycler.addItemDecoration(new ListDividerDecoration(getActivity(), R.drawable.shape_divider_black, R.color.color_313136, ""));
        hotCommentAdapterWrapper = new LRecyclerViewAdapter(hotCommentAdapter);

        hotRecycler.setAdapter(hotCommentAdapterWrapper);
        hotRecycler.setLoadMoreEnabled(true);
        hotRecycler.setPullRefreshEnabled(false);
        hotCommentAdapterWrapper.removeFooterView();

        // Same three click targets as the ordinary list, reading the hot adapter's data.
        hotCommentAdapter.setViewClickListener((listAdapter, view, position) -> {
            MNewsCommentResponse responseBean = (MNewsCommentResponse) (hotCommentAdapter.getDataList().get(position));
            if (R.id.iv_comment_action == view.getId()) {
                isReplyingChild = true;
                showCommentInput(responseBean.getUserName(), responseBean.getId(), responseBean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                CommentActionBean commentActionBean = new CommentActionBean();
                commentActionBean.setPosition(position);
                commentActionBean.setMediaBean(mediaBean);
                commentActionBean.setCommentTotal(commentTotal);
                commentActionBean.setMNewsCommentResponse(responseBean);
                AppRouter.openMediaCommentDetail(commentActionBean, getActivity(), buildPageInfo());
            } else if (R.id.tv_comment_praise == view.getId()) {
                MCommentPraiseParams params = new MCommentPraiseParams();
                params.setLevel(responseBean.getLevel());
                params.setId(responseBean.getId());
                commentInputHelper.praiseComment(responseBean.getIsPraise() == 0, params);
            }
        });

        // Registered for action, data and child-comment callbacks, all implemented by this dialog.
        commentInputHelper = new CommentPresenter(getActivity());
        commentInputHelper.setCommentActionListener(this);
        commentInputHelper.setCommentDataListener(this);
        commentInputHelper.setChildCommentCallback(this);
    }

    /**
     * 点赞后更新点赞数和点赞状态，并通知外部
     */
    private void updatePraiseLocally(boolean increment, int praiseState) {
        // increment is true for a praise and false for a withdrawal. praiseState is the resulting praise
        // state (1 or 0), shown in the bottom bar and posted to subscribers together with the new
        // count.
        mediaBean.addPraise(increment);
        // mediaBean.addPraise changes the count first, so the bottom bar and the StateEvent both
        // carry the updated number.
        mediaBean.setIsPraise(praiseState);
        bottomBar.setPraiseInfo(mediaBean.getPraiseCount(), praiseState);

        StateEvent stateEvent = new StateEvent();
        stateEvent.setPraiseCount(mediaBean.getPraiseCount());
        stateEvent.setId(mediaBean.getId());
        stateEvent.setPraiseState(praiseState);
        EventBus.getDefault().post(stateEvent);
    }

    /**
     * 显示评论输入框
     *
     * @param hint 输入框提示
     */
    private void showCommentInput(String hint, String parentUserId, String commentParentId) {
        // A new sheet is made each time and shown with the child fragment manager. The send
        // listener captures both ids; from the list handlers both are the clicked comment's id,
        // and from the bottom bar both are empty.
        commentSheet = CommentInputDialog.newInstance(hint);
        commentSheet.show(getChildFragmentManager(), VideoCommentDialog.class.getName());
        commentSheet.setOnSendListener((view, content) -> sendComment(parentUserId, content, commentParentId));

    }

    /**
     * 去点赞或取消点赞
     */
    private void submitPraise(int mode) {
        // mode 1 withdraws the praise; any other value adds it and also posts an AddIntegralEvent
        // with OPT_PRAISE. Tracking receives true for an add.
        AddPraiseParams params = new AddPraiseParams();
        params.setContentId(mediaBean.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        if (mode == 1) {
            presenter.mediaDelPraise(params);
        } else {
            presenter.mediaAddPraise(params);
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, AddIntegralEvent.OPT_PRAISE));
        }
        StatisticsUtils.trackPraise(mode != 1, buildPageInfo());
    }

    /**
     * 发表评论
     *
     * @param content 评论内容
     */
    private void sendComment(String parentUserId, String content, String commentParentId) {
        // Without a user id the one-key login opens; with an id but not logged in the bind phone
        // route opens; in both cases nothing is sent.
        if (!UserManager.getInstance().hasUserId()) {
            AppRouter.startOneKeyLogin();
            return;
        } else if (!UserManager.getInstance().isLoggedIn()) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
            return;
        }
        // Empty or null content only shows a prompt, without tracking or a request.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(getString(R.string.comment_empty_prompt));
        } else {
            /**
             * 回复子评论
             */
            if (isReplyingChild) {
                // The reply goes to the clicked comment: replyId takes parentUserId and
                // firstCommentId takes commentParentId, then addMChildCommentSuccess handles the
                // result.
                MAddChildCommentParams params = new MAddChildCommentParams();
                params.setContent(content);
                params.setContentId(mediaBean.getId());
                params.setReplyId(parentUserId);
                params.setFirstCommentId(commentParentId);  // 一级评论的ID
                commentInputHelper.addChildComment(params);
            } else {
                /**
                 * 发表一级评论
                 */
                MAddFirstCommentParams params = new MAddFirstCommentParams();
                params.setContent(content);
                params.setContentId(mediaBean.getId());
                commentInputHelper.addFirstComment(params);
            }
            // Tracked as soon as the request is issued, before its result is known.
            StatisticsUtils.trackComment(buildPageInfo());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A dialog recreated by the system has no item, so it dismisses itself and builds no view.
        if (newsItem == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_video_comment, null);
        // The presenter is created and started before the views are bound; its first request is
        // only sent at the end by loadContentDetail.
        presenter = new MediaContentDetailPresenter(getActivity(), this);
        contentId = newsItem.getId();
        presenter.start();

        this.container = view.findViewById(R.id.container);
        commentRecycler = view.findViewById(R.id.recyclerview_comment);
        noCommentView = view.findViewById(R.id.tv_no_comment);
        commentListView = view.findViewById(R.id.tv_comment_list);
        hotCommentTitle = view.findViewById(R.id.tv_comment_hot);
        hotRecycler = view.findViewById(R.id.hot_recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        hotDivider = view.findViewById(R.id.hot_divider);
        dismissButton = view.findViewById(R.id.diss_comment);
        dismissButton.setOnClickListener(v -> dismiss());
        bottomBar = view.findViewById(R.id.bb_bottom);
        bottomBar.applyBlackTheme();

        if (player != null) {
            // A view can have only one parent, so the player is removed from its current one
            // before being added to container.
            ViewParent parent = player.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(player);
            }
            this.container.addView(player);
        }
        // Looping is switched on while in the dialog and switched off again in onDismiss.
        player.setShowLoop(true);
        player.hideAllWidget();

        view.findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Must precede loadContentDetail so both adapters and commentInputHelper exist when the
        // detail and comment replies arrive.
        initCommentLists();

        bottomBar.setCommentShow(false);
        bottomBar.setBottomClickListener(new BottomBar.BottomClickListener() {
            @Override
            public void onCommentLayoutClick() {
                // Bottom bar entries always post first-level comments, so the child flag is reset.
                isReplyingChild = false;
                showCommentInput("", "", "");
            }

            @Override
            public void onReplySubmit(String commentContent) {
                isReplyingChild = false;
                sendComment("", commentContent, "");
            }

            @Override
            public void onCollectClick(int mode) {
                // mode 0 adds the collection and tracks it; any other value removes it.
                MediaAddCollectParams params = new MediaAddCollectParams();
                params.setUserId(UserManager.getInstance().getUserId());
                params.setContentId(mediaBean.getId());
                params.setMediaId(mediaBean.getMediaId());
                if (mode == 0) {
                    StatisticsUtils.trackCollect(buildPageInfo());
                    presenter.mediaAddCollect(params);
                } else {
                    presenter.mediaDelCollect(params);
                }
            }

            @Override
            public void onCommentDisabledClick() {

            }

            @Override
            public void share() {

            }

            @Override
            public void onCommentClick() {
                isReplyingChild = false;
                showCommentInput("", "", "");
            }

            @Override
            public void onPraiseClick(int mode) {
                submitPraise(mode);
            }
        });

        // Starts the chain handleContentDetail, then loadComments, then handleMComments.
        loadContentDetail();
        return view;
    }

    @Override
    public void onDestroy() {
        // Both presenters are released and cleared so later callbacks find null.
        if (commentInputHelper != null) {
            commentInputHelper.release();
            commentInputHelper = null;
        }
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Only with a callback: looping is turned off, the player is removed from the dialog's
        // container, and it is returned with position and mediaBean, which is null if the detail
        // never arrived.
        if (dismissCallback != null) {
            if (this.player != null) {
                this.player.setShowLoop(false);
                ViewParent parent = this.player.getParent();
                if (parent != null) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeView(this.player);
                }
            }
            this.dismissCallback.onCommentDismissed(player, position, mediaBean);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        // Transparent background and full-width, full-height layout are applied to the dialog
        // window each time it starts.
        Window window = getDialog().getWindow();
        //去除白色背景
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        //去除边框 设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        super.onStart();
    }

    /**
     * Receives the player back on dismiss, with the list position and the latest MediaBean, so the
     * caller can reattach it.
     */
    public interface DismissCallback {
        void onCommentDismissed(PdmiVideoPlayer player, int position, MediaBean bean);
    }
}
