/*
 * Shows one top-level comment passed in through the launching intent, pages through its replies,
 * and lets the user praise the parent or any reply and post new replies. initData reads the
 * CommentActionBean, points the presenter's three listener interfaces back at this activity, fills
 * the header through initView and requests page 1. The presenter answers asynchronously through
 * handleMChildComments, the praise callbacks and the add-comment callbacks, which all update the
 * shared parentComment, commentAction, replyCount and adapter list. pageNum moves forward only
 * after a page has arrived, so every fresh load sets it back to 1 first. On finish the first two
 * loaded replies are written back into parentComment and returned with result code 10002.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.ListDividerDecoration;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CommentView;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through the router path. The activity itself acts as the item click listener, the
 * refresh and load-more listener, and the presenter's data, child-comment and action listener.
 */
@Route(path = "/subscribe/MCommentsDetailActivity")
public class MCommentsDetailActivity extends BaseActivity
        implements BaseListAdapter.ItemViewClickListener, OnRefreshLoadMoreListener, CommentPresenter.CommentDataListener, CommentPresenter.ChildCommentCallback, CommentPresenter.CommentActionListener {

    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.tv_comment_content)
    ShrinkTextView tvCommentContent;
    @BindView(R2.id.tv_comment_praise)
    TextView tvPraiseNum;
    /**
     * The LRecyclerView's own pull-refresh and load-more are turned off in initData, so paging is
     * driven only by the SmartRefreshLayout around it.
     */
    @BindView(R2.id.rlv_child)
    LRecyclerView mRecyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R2.id.left_btn)
    ImageButton leftButton;
    @BindView(R2.id.tv_comment_date)
    TextView tvCommentDate;
    /**
     * Hidden together with iv_comment_action when the passed comment does not allow replies
     * (isComment is 0).
     */
    @BindView(R2.id.rl_comment)
    LinearLayout rlComment;

    @BindView(R2.id.title_tv)
    TextView tvTitle;

    @BindView(R2.id.iv_comment_action)
    ImageView iv_comment_action;

    @BindView(R2.id.logo_border)
    View logo_border;

    private CommentAdapter childAdapter;
    private LRecyclerViewAdapter recyclerAdapter;
    /**
     * The comment whose replies are listed. It is taken from commentAction and changed in place by
     * the praise and reply callbacks, then stored back into commentAction on finish.
     */
    private MNewsCommentResponse parentComment;
    /**
     * Intent payload. Its isComment flag (1 allows replying) gates every reply entry point, its id
     * becomes the content id of new replies, and its comment total grows by one for each posted
     * reply.
     */
    private CommentActionBean commentAction;
    private CommentPresenter commentPresenter;
    private CommonDialogFragment confirmDialog;
    /**
     * The last reply request that was sent. It is kept so the sensitive-word dialog can send
     * exactly the same reply again with forcePublish set.
     */
    private MAddChildCommentParams addChildParams;
    /**
     * The reply popup in use. showCommentPopup replaces it on each call.
     */
    private CommentView commentView;
    /**
     * Total reply count from the last page response. It is raised by one locally for each posted
     * reply and shown in the title.
     */
    private int replyCount;
    /**
     * Optional. When it is present, each reply that is sent also files a statistics report.
     */
    private PageInfoBean pageInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    protected void initData() {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(MCommentsDetailActivity.this));
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(this));
        leftButton.setVisibility(View.VISIBLE);
        childAdapter = new CommentAdapter<>(context);
        childAdapter.setCommentType(CommentAdapter.TYPE_M_DETAIL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(context));
        recyclerAdapter = new LRecyclerViewAdapter(childAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        // Only the outer SmartRefreshLayout should call onRefresh and onLoadMore, so the inner
        // list's own gestures stay off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        childAdapter.setViewClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The loading state stays visible until the first page or an error arrives.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        commentPresenter = new CommentPresenter(context);

        // With no intent the loading state is swapped for the no-comment message and nothing is
        // requested. The presenter listeners are not attached in this case either.
        if (null == getIntent()) {
            mEmptyLayout.setErrorMessage(10, getString(R.string.error_no_comment));
            return;
        }
        commentAction = (CommentActionBean) getIntent().getParcelableExtra("comment_article");
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        parentComment = commentAction.getMNewsCommentResponse();
        // Tapping the empty or error layout starts again from page 1.
        mEmptyLayout.setOnLayoutClickListener(view -> {
            pageNum = 1;
            loadChildComments();
        });
        commentPresenter.setCommentDataListener(this);
        commentPresenter.setChildCommentCallback(this);
        commentPresenter.setCommentActionListener(this);
        // When isComment is 0, both reply entry points are hidden and the adapter gets the same
        // flag.
        rlComment.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        iv_comment_action.setVisibility(commentAction.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        childAdapter.setReplyMode(commentAction.getIsComment());
        // initView reads parentComment, so it must run after parentComment is assigned above.
        initView();
        loadChildComments();
    }

    private void initView() {
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, ivHead.getContext(), ivHead
                , parentComment.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tvUserName.setText(parentComment.getUserName());
        tvCommentDate.setText(DateUtils2.formatTime(parentComment.getCreateTime(), true));
        updatePraiseView(NumberFormatUtils.formatNumber(parentComment.getPraiseNum()));
        tvCommentContent.setText(parentComment.getContent());
        tvCommentContent.setShowHeightLight(parentComment.getHighFlag() == 1);
        logo_border.setVisibility(parentComment.getHighFlag() == 1 ? View.VISIBLE : View.GONE);

        // The width is read in a posted runnable because a view reports 0 until it has been laid
        // out. The shrinkable text needs the real width before it can collapse the content.
        tvCommentContent.post(() -> {
            tvCommentContent.setLayoutWidth(tvCommentContent.getWidth());
            tvCommentContent.setCloseText(parentComment.getContent());
        });
    }

    /**
     * Builds the request from the inherited pageNum and pageSize and the parent's id. The result
     * arrives later in handleMChildComments or in one of the two error callbacks.
     */
    private void loadChildComments() {
        MQueryChildCommentsParams param = new MQueryChildCommentsParams();
        param.setPageSize(pageSize);
        param.setPageNum(pageNum);
        param.setId(parentComment.getId());
        commentPresenter.queryChildComments(param);
    }

    /**
     * isPraise true asks to add a praise and false asks to remove it. The comment's level is
     * passed through unchanged. The outcome arrives in praiseSuccess or delPraiseSuccess.
     */
    public void doPraise(boolean isPraise, String id, int l) {
        MCommentPraiseParams param = new MCommentPraiseParams();
        param.setId(id);
        param.setLevel(l);
        commentPresenter.praiseComment(isPraise, param);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Must be reset before loading, because handleMChildComments treats only pageNum 1 as a
        // fresh load.
        pageNum = 1;
        loadChildComments();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Uses the current pageNum, which already points one past the last page received.
        loadChildComments();
    }

    private void showReplyCount(int commentCount) {
        // For example, a count of 12 gives "12" followed directly by the reply-count string.
        String replyCount = String.format("%d%s", commentCount, getString(R.string.string_reply_count));
        tvTitle.setText(replyCount);
    }

    @OnClick({R2.id.iv_comment_action, R2.id.tv_comment_praise, R2.id.left_btn, R2.id.tv_comment})
    public void click(View view) {
        // Both the comment icon and the comment text reply to the parent itself. The parent's id
        // serves as the reply target and as the first comment id, and nothing happens unless
        // isComment is 1.
        if (R.id.iv_comment_action == view.getId() || R.id.tv_comment == view.getId()) {
            if (commentAction.getIsComment() == 1) {
                showCommentPopup(parentComment.getUserName(), parentComment.getId(), parentComment.getId());
            }
        } else if (R.id.tv_comment_praise == view.getId()) {
            // Toggles the praise: a parent with isPraise 0 gets praised, and any other value
            // removes the praise.
            doPraise(parentComment.getIsPraise() == 0, parentComment.getId(), parentComment.getLevel());
        } else if (R.id.left_btn == view.getId()) {
            // Goes through the overridden finish so the result is saved first.
            finish();
        }
    }

    @Override
    public void itemViewClick(BaseListAdapter adapter, View view, int position) {
        // Replying to a reply still passes the parent's id as firstCommentId, so the new reply
        // stays grouped under the same top-level comment.
        MNewsCommentResponse commentResp = (MNewsCommentResponse) childAdapter.getDataList().get(position);
        if (R.id.tv_comment_praise == view.getId()) {
            doPraise(commentResp.getIsPraise() == 0, commentResp.getId(), commentResp.getLevel());
        } else if (R.id.iv_comment_action == view.getId()) {
            if (commentAction.getIsComment() == 1) {
                showCommentPopup(commentResp.getUserName(), commentResp.getId(), parentComment.getId());
            }
        }
    }

    @Override
    public void handleMComments(MNewsCommentListResponse response) {
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String rootId) {
        // The server total replaces any count that was built up locally.
        replyCount = response.getTotal();
        showReplyCount(replyCount);
        // The flag is true only for page 1, so only the first page is treated as a fresh load.
        childAdapter.setData(pageNum == 1, response.getList());
        // Load-more stays on while pages remain. With 3 pages, after page 2 the check 2 < 3 keeps
        // it on, and after page 3 it turns off.
        mRefreshLayout.setEnableLoadMore(pageNum < response.getPages());

        parentComment.setChildNum(response.getTotal());

        if (pageNum == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Raised only after the checks above, which need the number of the page just handled. The
        // next onLoadMore then asks for the following page.
        pageNum++;
        if (childAdapter.getItemCount() > 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.setErrorMessage(10, getString(R.string.error_no_comment));
        }
    }

    /**
     * Both finish calls are made because this callback cannot tell a refresh from a load-more. The
     * empty layout is left unchanged here.
     */
    @Override
    public void handleErrorMsg(int code, String errorMsg) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void handleRequestError(String errorMsg, int errorCode) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.show(errorMsg);
        // The error layout appears only when no replies are shown. Otherwise the replies already
        // loaded stay visible.
        if (childAdapter.getDataList().isEmpty()) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * num arrives already formatted. The colour and icon follow parentComment's isPraise, so that
     * flag must be set before this is called.
     */
    private void updatePraiseView(String num) {
        tvPraiseNum.setText(num);
        Drawable drawable;
        if (parentComment.getIsPraise() == 0) {
            tvPraiseNum.setTextColor(ContextCompat.getColor(context, R.color.color_aa));
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_comment_un_praise);
        } else {
            tvPraiseNum.setTextColor(ContextCompat.getColor(context, ThemeUtils.getThemeColorResId()));
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_comment_praise);
        }
        tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvPraiseNum.setCompoundDrawablePadding(4);
    }

    @Override
    public void praiseSuccess(int praiseNum, int level, String id) {
        // The response is matched by id. The parent updates the header; otherwise every loaded
        // reply with that id is marked praised. Its data index is converted to the wrapping
        // adapter's position and rebound with the praise payload.
        if (TextUtils.equals(id, parentComment.getId())) {
            parentComment.setIsPraise(1);
            parentComment.setPraiseNum(praiseNum);
            updatePraiseView(NumberFormatUtils.formatNumber(praiseNum));
        } else {
            for (int i = 0; i < childAdapter.getDataList().size(); i++) {
                MNewsCommentResponse subResp = (MNewsCommentResponse) childAdapter.getDataList().get(i);
                if (TextUtils.equals(subResp.getId(), id)) {
                    subResp.setIsPraise(1);
                    subResp.setPraiseNum(praiseNum);
                    recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i)
                            , CommentAdapter.PAYLOAD_PRAISE_M_COMMENT);
                }
            }
        }
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int level, String id) {
        // Mirror of praiseSuccess that clears the praised flag instead of setting it.
        if (TextUtils.equals(id, parentComment.getId())) {
            parentComment.setIsPraise(0);
            parentComment.setPraiseNum(praiseNum);
            updatePraiseView(NumberFormatUtils.formatNumber(praiseNum));
        } else {
            for (int i = 0; i < childAdapter.getDataList().size(); i++) {
                MNewsCommentResponse subResp = (MNewsCommentResponse) childAdapter.getDataList().get(i);
                if (TextUtils.equals(subResp.getId(), id)) {
                    subResp.setIsPraise(0);
                    subResp.setPraiseNum(praiseNum);
                    recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i)
                            , CommentAdapter.PAYLOAD_PRAISE_M_COMMENT);
                }
            }
        }
    }

    @Override
    public void addMCommentSuccess(String commentId, MNewsCommentResponse commentResp) {
        if (null != commentView && commentView.isShowing()) {
            commentView.dismiss();
        }
    }


    /**
     * A user with no id is sent to one-key login, and a user with an id who is not logged in is
     * sent to phone binding. Empty content only shows a prompt. Otherwise the request is stored in
     * addChildParams before sending, so it can be resent later. The popup sends with forcePublish
     * false and the sensitive-word dialog with true.
     */
    private void sendComment(String replyId, String content, String firstCommentId, boolean forcePublish) {
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(getString(R.string.comment_empty_prompt));
                    return;
                }
                addChildParams = new MAddChildCommentParams();
                addChildParams.setContent(content);
                addChildParams.setContentId(commentAction.getId());
                addChildParams.setReplyId(replyId);
                addChildParams.setFirstCommentId(firstCommentId);
                addChildParams.setForcePublish(forcePublish);
                commentPresenter.addChildComment(addChildParams);
                if (null != pageInfo) {
                    StatisticsUtils.reportComment(pageInfo);
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppRouter.startOneKeyLogin();
        }
    }

    @Override
    public void addMCommentSuccess(String message) {
        if (null != commentView && commentView.isShowing()) {
            commentView.dismiss();
        }
        ToastUtils.show(message);
    }

    @Override
    public void addMChildCommentSuccess(String message, String replyId, MNewsCommentResponse commentResp) {
        if (null != commentView && commentView.isShowing()) {
            commentView.dismiss();
        }
        int commentNum = commentAction.getCommentTotal();
        for (int index = 0; index < childAdapter.getItemCount(); index++) {
            MNewsCommentResponse response = (MNewsCommentResponse) childAdapter.getDataList().get(index);
            if (TextUtils.equals(replyId, response.getId())) {
                commentResp.setBeCommentName(response.getUserName());
            }
        }
        // Counts the new reply in the article's comment total that is returned on finish.
        commentNum = commentNum + 1;
        commentAction.setCommentTotal(commentNum);

        ToastUtils.show(message);
        // The new reply is put at the top instead of reloading, and the empty layout is hidden
        // because the list now has at least one item.
        childAdapter.add(0, commentResp);
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // Counted locally rather than refetched. parentComment keeps the same number for the
        // result returned to the caller.
        replyCount = replyCount + 1;
        parentComment.setChildNum(replyCount);
        showReplyCount(replyCount);
    }

    @Override
    public void addMCommentFailure(int code, String errorMsg) {
        // Code -10 opens the sensitive-word dialog and leaves the reply popup open. Any other code
        // closes the popup and shows the error.
        if (code == -10) {
            showSensitiveWordDialog();
        } else {
            if (null != commentView && commentView.isShowing()) {
                commentView.dismiss();
            }
            ToastUtils.show(errorMsg);
        }
    }

    /**
     * Keeps at most the first two loaded replies as parentComment's list; with 5 loaded, only
     * indices 0 and 1 are kept. Each kept reply copies hasExpand from the entry with the same id
     * in parentComment's previous list. The updated commentAction is returned under
     * "comment_article" with result code 10002.
     */
    private void saveCommentResult() {
        if (null != commentAction) {
            List<MNewsCommentResponse> tempList = new ArrayList<>();
            for (int index = 0; index < childAdapter.getDataList().size(); index++) {
                if (index < 2) {
                    MNewsCommentResponse c = (MNewsCommentResponse) childAdapter.getDataList().get(index);
                    for (int j = 0; j < parentComment.getList().size(); j++) {
                        MNewsCommentResponse commentResponse = (MNewsCommentResponse) parentComment.getList().get(j);
                        if (TextUtils.equals(c.getId(), commentResponse.getId())) {
                            c.setHasExpand(commentResponse.isHasExpand());
                        }
                    }
                    tempList.add(c);
                }
            }
            parentComment.setList(tempList);
            commentAction.setMNewsCommentResponse(parentComment);
            Intent data = new Intent();
            data.putExtra("comment_article", commentAction);
            setResult(10002, data);
        }
    }


    /**
     * The result must be set before super.finish, or the caller does not receive it.
     */
    @Override
    public void finish() {
        saveCommentResult();
        super.finish();
    }

    @Override
    public void closePop() {
        if (null != commentView) {
            commentView.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != commentPresenter) {
            commentPresenter.release();
        }
    }


    /**
     * Each call builds a new popup. The lambda captures replyId and firstCommentId, so the text
     * sent later goes to the target chosen when the popup opened, with forcePublish false.
     */
    private void showCommentPopup(String userName, String replyId, String firstCommentId) {
        commentView = new CommentView(activity, userName);
        commentView.setReplyListener((view, content) -> {
                    sendComment(replyId, content, firstCommentId, false);
                }
        );
        commentView.showPopupWindow();
    }

    /**
     * Any earlier dialog is closed first so only one stays open. The left button resends the
     * stored addChildParams with forcePublish true. The right button only closes the dialog, and
     * the reply popup stays open behind it.
     */
    private void showSensitiveWordDialog() {
        if (null != confirmDialog) {
            confirmDialog.dismiss();
        }
        confirmDialog = new CommonDialogFragment.Builder()
                .setLayoutRes(R.layout.pop_confirm_title)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setBindListener(view -> {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setVisibility(View.GONE);
                        TextView tvContent = view.findViewById(R.id.tv_content);
                        tvContent.setText("\u53d1\u8a00\u9700\u8c28\u614e\uff0c\u60a8\u7684\u8bc4\u8bba\u542b\u6709\u654f\u611f\u8bcd");
                        TextView tvLeft = view.findViewById(R.id.tv_left);
                        tvLeft.setText("\u53d1\u5e03");
                        tvLeft.setOnClickListener(v -> {
                            sendComment(addChildParams.getReplyId(), addChildParams.getContent(), addChildParams.getFirstCommentId(), true);
                            confirmDialog.dismiss();
                        });
                        TextView tvContinue = view.findViewById(R.id.tv_right);
                        tvContinue.setText("\u4fee\u6539");
                        tvContinue.setOnClickListener(v -> {
                            confirmDialog.dismiss();
                        });
                });
        confirmDialog.show(getSupportFragmentManager());
    }
}
