/*
 * Shows a video item in a full-screen dialog with the article's comments. Opening moves the given
 * video player into this dialog's layout and loads the article detail. Once the detail arrives,
 * the bottom bar is filled in and comment pages are requested; the first page's hot comments are
 * split into their own list. Praise, collect and comment actions go through two presenters, whose
 * callbacks update the lists, the bottom bar and app-wide events. On dismiss, the player is taken
 * out and handed back through the dismiss listener with its position and the loaded detail.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.DividerDecoration;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter;
import com.solmelio.gansu.core.widget.comment.CommentInputDialog;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestCommentListLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.news.NewsDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.DetailWrapper;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentDialog2 extends DialogFragment implements DetailWrapper.View,
        CommentPresenter.CommentListCallback, CommentPresenter.CommentCallback, CommentPresenter.ChildCommentCallback {

    /**
     * Page number of the next comment page to request, starting at 1. It is raised only after a
     * page is handled, so a failed request repeats the same page.
     */
    protected int pageNum = 1;
    /**
     * Page size sent with each comment request; it is also the count handed to the list's
     * refreshComplete when the list request fails.
     */
    protected int pageSize = 10;
    /**
     * Player shared with the caller. It is reparented into this dialog's container while shown and
     * detached again on dismiss.
     */
    private PdmiVideoPlayer videoPlayer;
    private FrameLayout container;
    private TextView dissCommentView;
    private TextView noCommentView;
    private LRecyclerView commentList;
    private LRecyclerView hotList;
    private CommentAdapter commentAdapter;
    private CommentAdapter hotAdapter;
    private LRecyclerViewAdapter commentWrapper;
    private LRecyclerViewAdapter hotWrapper;
    private BottomBar bottomBar;
    private CommonDialogFragment confirmDialog;
    private CommentInputDialog commentDialog;
    private AddCollectParams collectParams;
    private CancelCollectParams cancelCollectParams;
    private NewsAddPraiseParams addPraiseParams;
    private SmartRefreshLayout refreshLayout;
    //已发布评论
    private AddCommentParams commentParams;
    private CommentPresenter commentPresenter;
    private NewsDetailPresenter newsDetailPresenter;
    /**
     * Stays null until the detail response arrives, so handlers that use it before then check for
     * null first.
     */
    private ArticleDetailResult articleDetail;
    private NewsItemBean newsItem;
    private String contentId;
    /**
     * Comment count shown in the bottom bar. It starts from the detail's count and is raised here
     * on each accepted comment, without a reload.
     */
    private int commentCount;
    /**
     * Not used for display; it is passed back unchanged through the dismiss listener.
     */
    private int position;
    private View commentListHeader;
    private View hotCommentTitle;
    private View hotDivider;


    /** For the system's recreation after a rotation or restore: the player and item are not kept, so a dialog made so closes itself. */
    public VideoCommentDialog2() {
    }

    /**
     * The player and item must both be non-null. onCreateView dismisses at once when the item is
     * null, and it uses the player without a null check.
     */
    public VideoCommentDialog2(PdmiVideoPlayer videoPlayer, NewsItemBean newsItem, int position) {
        this.videoPlayer = videoPlayer;
        this.newsItem = newsItem;
        this.position = position;
    }

    /**
     * Adds a reply under its parent by matching the parent's id with the reply's firstCommentId.
     * The adapter is scanned fully, so each match is updated and redrawn.
     */
    private void addChildComment(CommentBean commentBean, CommentAdapter adapter) {
        // 更新数据
        for (int index = 0; index < adapter.getDataList().size(); index++) {
            CommentBean data = (CommentBean) adapter.getDataList().get(index);
            if (TextUtils.equals(data.getId(), commentBean.getFirstCommentId())) {
                int childNum = data.getChildNum();
                // Keeps the inline reply preview at two entries. For example, with childNum 3 and
                // preview [a, b], b is removed and the reply goes in front, giving [reply, a] and
                // childNum 4.
                if (childNum >= 2) {
                    data.getList().remove(1);
                }
                data.getList().add(0, commentBean);
                data.setChildNum(++childNum);
                adapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Requests the page given by pageNum. It is called once after the detail loads and then on
     * each load-more. When the detail is missing or comments are shielded, no request is made and
     * the list is hidden.
     */
    private void requestFirstComments() {
        if (articleDetail != null && articleDetail.getIsShield() == 0) {
            GetFirstCommentListParams getFirstCommentListParams = new GetFirstCommentListParams();
            getFirstCommentListParams.setId(newsItem.getId());
            getFirstCommentListParams.setPageNum(pageNum);
            getFirstCommentListParams.setPageSize(pageSize);
            commentPresenter.requestFirstCommentList(getFirstCommentListParams);
        } else {
            commentList.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the article fields needed for statistics and routing. A null detail gives null.
     */
    private PageInfoBean buildPageInfo(ArticleDetailResult articleDetailResult) {
        PageInfoBean pageInfoBean = null;
        if (articleDetailResult != null) {
            pageInfoBean = new PageInfoBean();
            pageInfoBean.setChannelId(articleDetailResult.getChannelId());
            pageInfoBean.setContentId(articleDetailResult.getId());
            pageInfoBean.setTitle(articleDetailResult.getTitle());
            pageInfoBean.setUrl(articleDetailResult.getUrl());
            pageInfoBean.setPubTime(articleDetailResult.getPublishTime());
            pageInfoBean.setContentType(articleDetailResult.getContentType());
        }
        return pageInfoBean;
    }

    /**
     * Needs articleDetail to be non-null; it is called only from the detail callback. It also
     * starts the first comment request and hides the keyboard.
     */
    private void refreshDetailViews() {

        bottomBar.setIsCollect(articleDetail.getIsCollect());
        bottomBar.setCommentNum(commentCount);
        requestFirstComments();
        toggleKeyboard(false);
    }

    /**
     * Uses contentId, so it must run after onCreateView has set contentId from the news item. The
     * three params objects are built once and reused for every collect, uncollect and praise
     * request.
     */
    private void initParams() {
        collectParams = new AddCollectParams();
        collectParams.setContentId(contentId);
        cancelCollectParams = new CancelCollectParams();
        cancelCollectParams.setContentIds(contentId);
        addPraiseParams = new NewsAddPraiseParams();
        addPraiseParams.setId(contentId);
    }


    /**
     * Both lists get the same adapter setup and the same click handling. The shared
     * CommentPresenter is created at the end, so any comment request has to wait until this has
     * run.
     */
    private void initRecyclerViews() {
        commentAdapter = new CommentAdapter(getActivity());
        commentAdapter.setCommentType(CommentAdapter.TYPE_NEWS_COMMENT);
        commentAdapter.setExpanded(true);
        commentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentList.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.shape_divider_black, R.color.color_313136, ""));
        commentWrapper = new LRecyclerViewAdapter(commentAdapter);
        // Drops the wrapper's footer; paging is driven by the SmartRefreshLayout, not by the list.
        commentWrapper.removeFooterView();
        commentList.setAdapter(commentWrapper);
        // position indexes the adapter's data list. Replies use the comment's username as the
        // placeholder and its id as replyId.
        commentAdapter.setViewClickListener((listAdapter, view, position) -> {
            CommentBean commentBean = (CommentBean) commentAdapter.getDataList().get(position);
            //针对不同控件不同操作
            if (R.id.iv_comment_action == view.getId()) {
                //评论或者回复，id:评论或者回复等的唯一主键
                showCommentDialog(commentBean.getUsername(), commentBean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                // Tapping the reply area opens the comment detail page with the position, the
                // article, its total comment count and the tapped comment.
                CommentActionBean commentActionBean = new CommentActionBean();
                commentActionBean.setPosition(position);
                commentActionBean.setArticleDetailResult(articleDetail);
                commentActionBean.setCommentTotal(articleDetail.getCommentCount());
                commentActionBean.setCommentBean(commentBean);
                AppRouter.openNewsCommentDetail(commentActionBean, getActivity(), buildPageInfo(articleDetail));
            } else if (R.id.tv_comment_praise == view.getId()) {
                //点赞操作
                NormalCommentPraiseParams params = new NormalCommentPraiseParams();
                params.setCommentId(commentBean.getId());
                // isPraise 0 means not yet praised, so true asks to add a praise and false asks to
                // remove it. The result comes back through praiseSuccess or delPraiseSuccess.
                commentPresenter.praiseComment(commentBean.getIsPraise() == 0, params);
            }
        });


        // The hot list mirrors the main list's setup, so a reply or praise works the same from
        // either list.
        hotAdapter = new CommentAdapter(getActivity());
        hotAdapter.setCommentType(CommentAdapter.TYPE_NEWS_COMMENT);
        hotAdapter.setExpanded(true);
        hotList.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotList.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.shape_divider_black, R.color.color_313136, ""));
        hotWrapper = new LRecyclerViewAdapter(hotAdapter);
        hotList.setAdapter(hotWrapper);
        hotWrapper.removeFooterView();
        hotAdapter.setViewClickListener((listAdapter, view, position) -> {
            CommentBean commentBean = (CommentBean) hotAdapter.getDataList().get(position);
            //针对不同控件不同操作
            if (R.id.iv_comment_action == view.getId()) {
                //评论或者回复，id:评论或者回复等的唯一主键
                showCommentDialog(commentBean.getUsername(), commentBean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                CommentActionBean commentActionBean = new CommentActionBean();
                commentActionBean.setPosition(position);
                commentActionBean.setArticleDetailResult(articleDetail);
                commentActionBean.setCommentTotal(articleDetail.getCommentCount());
                commentActionBean.setCommentBean(commentBean);
                AppRouter.openNewsCommentDetail(commentActionBean, getActivity(), buildPageInfo(articleDetail));
            } else if (R.id.tv_comment_praise == view.getId()) {
                //点赞操作
                NormalCommentPraiseParams params = new NormalCommentPraiseParams();
                params.setCommentId(commentBean.getId());
                commentPresenter.praiseComment(commentBean.getIsPraise() == 0, params);
            }
        });

        // Registers this dialog for list, comment and child-comment callbacks before any request
        // is sent.
        commentPresenter = new CommentPresenter(getActivity());
        commentPresenter.setCommentListCallback(this);
        commentPresenter.setCommentCallback(this);
        commentPresenter.setChildCommentCallback(this);

        initParams();
    }

    /**
     * Updates the cached article's praise state and count, then redraws the bottom bar. A
     * StateEvent with the new count is posted so other screens showing the same article can
     * update.
     */
    private void updatePraiseState(int state, boolean praise) {
        articleDetail.addPraise(praise);
        articleDetail.setIsPraise(state);
        bottomBar.updatePraiseState(articleDetail.getOpenPraise(), articleDetail.getPraiseCount(), state);
        StateEvent stateEvent = new StateEvent();
        stateEvent.setPraiseCount(articleDetail.getPraiseCount());
        stateEvent.setId(articleDetail.getId());
        stateEvent.setPraiseState(state);
        EventBus.getDefault().post(stateEvent);
    }

    /**
     * Applies a comment praise result to every item with the matching id. It is called for both
     * lists, because the same comment can appear in either one.
     */
    private void updatePraiseInList(int praiseNum, String id, int praiseState, CommentAdapter adapter, LRecyclerViewAdapter wrapper) {
        for (int index = 0; index < adapter.getDataList().size(); index++) {
            CommentBean data = (CommentBean) adapter.getDataList().get(index);
            if (TextUtils.equals(id, data.getId())) {
                data.setPraiseNum(praiseNum);
                data.setIsPraise(praiseState);
                adapter.getDataList().set(index, data);
                // Asks the wrapper for the row position that matches the data index before
                // notifying it. The payload lets the adapter redraw only the praise part of the
                // row.
                wrapper.notifyItemChanged(wrapper.getAdapterPosition(false, index), CommentAdapter.PAYLOAD_PRAISE_NEWS);
            }
        }
    }

    /**
     * Result arrives in handleNewsDetailResult, or in handleError with the RequestNewsDetailLogic
     * tag.
     */
    private void requestDetail() {
        NewsDetailParams newsDetailParams = new NewsDetailParams();
        newsDetailParams.setId(newsItem.getId());
        newsDetailParams.setContentType(newsItem.getContentType());
        newsDetailPresenter.requestNewsDetailResult(newsDetailParams);
    }

    /**
     * An empty placeholder and replyId post a top-level comment. A non-empty replyId posts a reply
     * to that comment. Text sent before the detail has loaded is ignored.
     */
    private void showCommentDialog(String placeHolder, String replyId) {
        commentDialog = CommentInputDialog.newInstance(placeHolder);
        commentDialog.show(getChildFragmentManager(), VideoCommentDialog2.class.getName());
        commentDialog.setOnSendListener((commentView, commentText) -> {
            if (articleDetail != null) {
                sendComment(replyId, commentText, false);
            }
        });
    }


    /**
     * Shown when a post is rejected for sensitive words. Any dialog already open is dismissed
     * first, so only one is on screen.
     */
    private void showSensitiveWordDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_confirm_title)
                .setOutCancel(true).setShowCenter(true)
                .setConvertListener(view -> {
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setVisibility(View.GONE);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText("发言需谨慎，您的评论含有敏感词");
                    TextView tv_left = view.findViewById(R.id.tv_left);
                    tv_left.setText("发布");
                    tv_left.setOnClickListener(view2 -> {
                        // Resends the last attempted comment with force publish set, using the
                        // params saved by sendComment.
                        sendComment(commentParams.getReplyId(), commentParams.getTxt(), true);
                        confirmDialog.dismiss();
                    });
                    TextView tv_right = view.findViewById(R.id.tv_right);
                    tv_right.setText("修改");
                    tv_right.setOnClickListener(view2 -> confirmDialog.dismiss());
                })
                .show(getChildFragmentManager());
    }


    /**
     * state is the current praise state: 1 cancels the praise, anything else adds one. Only adding
     * posts the count and integral events, and the tracked flag is true only when adding.
     */
    private void togglePraise(int state) {
        if (state == 1) {
            newsDetailPresenter.cancelPraise(addPraiseParams);
        } else {
            newsDetailPresenter.addPraise(addPraiseParams);
            EventBus.getDefault().post(new AddCountEvent(contentId, 0, AddCountEvent.OPT_PRAISE));
            EventBus.getDefault().post(new AddIntegralEvent(contentId, 0, AddIntegralEvent.OPT_PRAISE));
        }
        if (articleDetail != null) {
            StatisticsUtils.trackPraise(state == 1 ? false : true, buildPageInfo(articleDetail));
        }
    }


    /**
     * A user with no id is sent to one-key login. A user with an id who is not logged in is sent
     * to bind a phone. Only a logged-in user with non-empty text reaches the presenter; empty text
     * shows a prompt.
     */
    private void sendComment(String replyId, String text, boolean isForce) {
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(text)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt));
                } else {
                    // Saved in a field so the sensitive-word dialog can resend the same text and
                    // replyId with force set.
                    commentParams = new AddCommentParams();
                    commentParams.setTxt(text);
                    commentParams.setContentId(articleDetail.getId());
                    commentParams.setReplyId(replyId);
                    commentParams.setForcePublish(isForce);
                    commentPresenter.addComment(commentParams);
                    StatisticsUtils.trackComment(buildPageInfo(articleDetail));
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppRouter.startOneKeyLogin();
        }
    }


    /**
     * Gets the player back after it has been detached from this dialog. The article detail passed
     * with it can be null when loading never finished.
     */
    public interface VideoDismissListener {
        void onVideoDismiss(PdmiVideoPlayer videoPlayer, int position, ArticleDetailResult articleDetailResult);
    }

    private VideoDismissListener dismissListener;

    public void setDismissListener(VideoDismissListener videoDismissListener) {
        this.dismissListener = videoDismissListener;
    }

    /**
     * 切换键盘显示
     */
    protected void toggleKeyboard(boolean show) {
        // Works on the activity's currently focused view, not on a view inside this dialog.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            if (getActivity().getCurrentFocus() == null) {
                // With nothing focused there is no view to show the keyboard for, so the input
                // method is toggled instead.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getActivity().getCurrentFocus(), 0);
            }
        } else {
            if (getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Code -10 marks a sensitive-word rejection. The input dialog stays open so the user can edit
     * or force the post. Any other code closes the input UI. The message is shown in both cases.
     */
    @Override
    public void addCommentFailure(int code, String msg) {
        if (code == -10) {
            showSensitiveWordDialog();
        } else {
            bottomBar.dismissCommentPopup();
            if (commentDialog != null) {
                commentDialog.dismiss();
                commentDialog = null;
            }
        }
        ToastUtils2.show(msg);
    }


    @Override
    public void addCommentSuccess(String msg, CommentBean commentBean, String replyId) {
        bottomBar.dismissCommentPopup();
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }
        ToastUtils2.show(msg);
        toggleKeyboard(false);
        //如果屏蔽评论，那么不刷新列表
        if (articleDetail != null && articleDetail.getIsShield() == 1) return;
        // For example, a count of 12 shows 13 after a successful post.
        commentCount = commentCount + 1;
        bottomBar.setCommentNum(commentCount);
        // An empty firstCommentId marks a top-level comment, which goes first in the main list
        // only. A reply is merged into its parent in both lists.
        if (TextUtils.isEmpty(commentBean.getFirstCommentId())) {
            // On an empty list the new top-level comment is inserted, the list is made visible
            // and the empty notice hidden.
            if (commentAdapter.getDataList().size() == 0) {
                commentAdapter.add(0, commentBean);
                commentAdapter.notifyDataSetChanged();
                commentList.setVisibility(View.VISIBLE);
                noCommentView.setVisibility(View.GONE);
            } else {
                commentAdapter.add(0, commentBean);
                commentAdapter.notifyDataSetChanged();
            }
        } else {
            // The hot list is updated too, because the parent may be shown there.
            addChildComment(commentBean, commentAdapter);
            addChildComment(commentBean, hotAdapter);
        }
    }

    @Override
    public void closePop() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int level, String id) {
        updatePraiseInList(praiseNum, id, 0, commentAdapter, commentWrapper);
        updatePraiseInList(praiseNum, id, 0, hotAdapter, hotWrapper);
    }

    @Override
    public void handleAddCollect(CommonResponse commonResponse) {
        bottomBar.setIsCollect(1);
        articleDetail.setIsCollect(1);
        ToastUtils2.show(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        updatePraiseState(1, true);
    }

    @Override
    public void handleCancelCollect(CommonResponse commonResponse) {
        bottomBar.setIsCollect(0);
        articleDetail.setIsCollect(0);
        ToastUtils2.show(getString(R.string.coll_cancel));
        EventBus.getDefault().post(new CancelCollectionEvent(contentId));
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        updatePraiseState(0, false);
    }

    @Override
    public void handleError(boolean isSuccess, String tag, int code, String errorMsg) {
        if (tag.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            noCommentView.setVisibility(View.VISIBLE);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(tag)
                || CancelCollectLogic.class.getName().equalsIgnoreCase(tag)
                || AddCommentLogic.class.getName().equalsIgnoreCase(tag)
                || tag.equalsIgnoreCase(NewsAddPraiseLogic.class.getName())
                || tag.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils2.show(errorMsg);
        } else if (tag.equalsIgnoreCase(RequestCommentListLogic.class.getName())) {
            commentList.refreshComplete(pageSize);
            if (commentAdapter.getItemCount() == 0) {
                noCommentView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleErrorMsg(int code, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        articleDetail = newsDetailResult.getArticleDetailResult();
        boolean isShield = newsDetailResult.getArticleDetailResult().getIsShield() == 1;
        // A shielded article gets no load-more, because requestFirstComments would not fetch
        // anything for it.
        refreshLayout.setEnableLoadMore(!isShield);
        commentCount = articleDetail.getCommentCount();
        bottomBar.setCommentInfo(commentCount, false,
                articleDetail.getIsShield(), articleDetail.getIsComment());
        bottomBar.updatePraiseState(articleDetail.getOpenPraise(),
                articleDetail.getPraiseCount(), articleDetail.getIsPraise());
        bottomBar.setContentId(articleDetail.getId());
        //评论请求
        refreshDetailViews();
    }

    @Override
    public void handleNormalComments(CommentListResult commentListResult) {
        if (articleDetail != null) {
            commentAdapter.setReplyMode(articleDetail.getIsComment());
            hotAdapter.setReplyMode(articleDetail.getIsComment());
        }
        refreshLayout.finishLoadMore();
        // For example, with 3 pages in total, the third response finds pageNum 3 >= 3 and turns
        // off load-more.
        if (pageNum >= commentListResult.getPages()) {
            //没有更多
            refreshLayout.setNoMoreData(true);
            refreshLayout.setEnableLoadMore(false);
        }
        if (commentListResult.getList() != null && commentListResult.getList().size() > 0) {
            noCommentView.setVisibility(View.GONE);
            // Hot comments are split out only on page 1. Later pages go to the main list
            // unchanged, even if they hold hot items.
            if (pageNum == 1) {
                List<CommentBean> tempList = new ArrayList<>();
                for (int i = 0; i < commentListResult.getList().size() && tempList.size() < 5; i++) {
                    if (commentListResult.getList().get(i).getHotSort() > 0) {
                        tempList.add(commentListResult.getList().get(i));
                        // Removing shifts the later items down one place, so i is lowered to read
                        // the item that moved into this slot. For example, hot items at indices 2
                        // and 3 are both taken.
                        commentListResult.getList().remove(commentListResult.getList().get(i));
                        i--;
                    }
                }
                if (tempList.size() > 0) {
                    hotList.setVisibility(View.VISIBLE);
                    hotCommentTitle.setVisibility(View.VISIBLE);
                    hotAdapter.setData(true, tempList);
                }
            }
            if (commentListResult.getList().size() > 0) {
                commentList.setVisibility(View.VISIBLE);
                commentListHeader.setVisibility(View.VISIBLE);
                // true replaces the data on page 1; later pages are added to the end.
                commentAdapter.setData(pageNum == 1, commentListResult.getList());
            }
            // The divider shows only when both lists have items.
            if (commentAdapter.getDataList().size() > 0 && hotAdapter.getDataList().size() > 0) {
                hotDivider.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty page clears the layout only when both lists are empty; otherwise the
            // comments already loaded stay on screen.
            if (commentAdapter.getDataList().isEmpty() && hotAdapter.getDataList().isEmpty()) {
                noCommentView.setVisibility(View.VISIBLE);
                hotList.setVisibility(View.GONE);
                hotDivider.setVisibility(View.GONE);
                hotCommentTitle.setVisibility(View.GONE);
                commentListHeader.setVisibility(View.GONE);
                commentList.setVisibility(View.GONE);
            } else {
                noCommentView.setVisibility(View.GONE);
            }
        }
        // Moving the page number forward here means only a handled response advances paging.
        pageNum++;
    }

    @Override
    public void handleRequestError(String msg, int code) {
        refreshLayout.finishLoadMore();
        ToastUtils2.show(msg);
    }

    @Override
    public void setPresenter(DetailWrapper.Presenter presenter) {

    }

    /**
     * Builds the layout, moves the player in, wires the lists and bottom bar, and then requests
     * the detail. The presenters and contentId are set before initRecyclerViews, which needs
     * contentId for its params.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A dialog recreated through the no-argument constructor has no item, so it closes itself
        // and creates no view.
        if (newsItem == null) {
            dismissAllowingStateLoss();
            return null;
        }
        // Inflated without a parent, so the root layout's own layout params are not applied.
        View view = inflater.inflate(R.layout.dialog_video_comment, null);
        newsDetailPresenter = new NewsDetailPresenter(getActivity(), this);
        contentId = newsItem.getId();
        newsDetailPresenter.start();
        newsDetailPresenter.setContentType(newsItem.getContentType());
        this.container = view.findViewById(R.id.container);
        commentList = view.findViewById(R.id.recyclerview_comment);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Load-more requests the page held in pageNum.
        refreshLayout.setOnLoadMoreListener(r -> requestFirstComments());
        hotList = view.findViewById(R.id.hot_recycler);
        noCommentView = view.findViewById(R.id.tv_no_comment);
        commentListHeader = view.findViewById(R.id.tv_comment_list);
        hotCommentTitle = view.findViewById(R.id.tv_comment_hot);
        hotDivider = view.findViewById(R.id.hot_divider);
        bottomBar = view.findViewById(R.id.bb_bottom);

        // A View can have only one parent, so the player is removed from its current parent before
        // being added here.
        if (videoPlayer != null) {
            ViewParent viewParent = videoPlayer.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(videoPlayer);
            }
            this.container.addView(videoPlayer);
        }

        videoPlayer.setShowLoop(true);
        videoPlayer.hideAllWidget();

        ImageView mBack = view.findViewById(R.id.ic_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Must run after commentList and hotList are found above, and before requestDetail, whose
        // callbacks use the presenter and adapters.
        initRecyclerViews();
        //页面逻辑绑定
        bottomBar.setCommentShow(false);
        // The collect, praise and reply handlers do nothing until the detail has loaded. The
        // comment taps open an empty-placeholder input for a top-level comment.
        bottomBar.setBottomClickListener(new BottomBar.BottomClickListener() {

            @Override
            public void onCollectClick(int isCollect) {
                if (articleDetail == null) {
                    return;
                }
                // isCollect is the current state: 0 adds a collect and tracks it, otherwise the
                // collect is cancelled.
                if (isCollect == 0) {
                    newsDetailPresenter.addCollect(collectParams);
                    StatisticsUtils.trackCollect(buildPageInfo(articleDetail));
                } else {
                    newsDetailPresenter.cancelCollect(cancelCollectParams);
                }
            }

            @Override
            public void onCommentDisabledClick() {
            }

            @Override
            public void onPraiseClick(int isPraise) {
                if (articleDetail == null) {
                    return;
                }
                togglePraise(isPraise);
            }

            @Override
            public void onCommentLayoutClick() {
                showCommentDialog("", "");
            }

            @Override
            public void onReplySubmit(String content) {
                if (articleDetail == null) {
                    return;
                }
                // An empty replyId makes this a top-level comment.
                sendComment("", content, false);
            }

            @Override
            public void onCommentClick() {
                showCommentDialog("", "");
            }

            @Override
            public void share() {

            }
        });


        // This view closes the dialog, the same as the back icon.
        dissCommentView = view.findViewById(R.id.diss_comment);
        dissCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //请求详情内容接口
        requestDetail();

        return view;
    }

    /**
     * Releases both presenters and clears the fields so no request is held after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (commentPresenter != null) {
            commentPresenter.destroy();
            commentPresenter = null;
        }
        if (newsDetailPresenter != null) {
            newsDetailPresenter.stop();
            newsDetailPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * The player is detached and handed back only when a dismiss listener is set. Loop display is
     * turned off before it goes back.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (dismissListener != null) {
            if (videoPlayer != null) {
                videoPlayer.setShowLoop(false);
                ViewParent viewParent = videoPlayer.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(videoPlayer);
                }
            }
            dismissListener.onVideoDismiss(videoPlayer, position, articleDetail);
        }
        super.onDismiss(dialog);
    }

    //透明背景，窗口铺满全屏
    @Override
    public void onStart() {
        // Makes the dialog window fill the screen with a transparent background. The window
        // attributes are set before super.onStart runs.
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        super.onStart();
    }

    /**
     * Uses state 1 and the server's new count for every matching comment in both lists.
     */
    @Override
    public void praiseSuccess(int praiseNum, int level, String id) {
        updatePraiseInList(praiseNum, id, 1, commentAdapter, commentWrapper);
        updatePraiseInList(praiseNum, id, 1, hotAdapter, hotWrapper);
    }

    /**
     * This overload only closes the input UI and shows the message; it does not change the lists
     * or the comment count.
     */
    @Override
    public void addCommentSuccess(String msg) {
        bottomBar.dismissCommentPopup();
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }
        ToastUtils2.show(msg);
    }

    //列表相关 start
    @Override
    public void handleNormalChildComments(CommentListResult commentListResult) {

    }
    //列表相关 end

    //以下方法不需要
    @Override
    public void handleRelatedContent(NewsContentResult newsContentResult) {

    }


}
