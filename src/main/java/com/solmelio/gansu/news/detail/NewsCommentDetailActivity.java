/*
 * Shows one comment together with its paged replies, and lets the user praise them and reply to
 * them; when the screen closes, the changed comment goes back to the caller. initData reads the
 * "comment_article" Parcelable, fills the header through initView and asks CommentPresenter for
 * page 1 of replies. The presenter callbacks fill the adapter, move pageNum forward and switch
 * load-more on or off. Replies go from the popup through sendComment to presenter.addComment.
 * Error code -10 opens a dialog that resends the stored addCommentParams with force-publish set.
 * finish() first calls saveResult, which puts the first two loaded replies back into the comment
 * and sets the result intent.
 */
package com.solmelio.gansu.news.detail;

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
import com.solmelio.gansu.common.util.ToastUtils2;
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
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.GetChildCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc :评论详情
 */
@Route(path = "/news/NewsCommentDetailActivity")
public class NewsCommentDetailActivity extends BaseActivity implements CommentPresenter.CommentCallback,
        BaseListAdapter.ItemViewClickListener, CommentPresenter.ChildCommentCallback,
        CommentPresenter.CommentListCallback, OnRefreshLoadMoreListener {

    /**
     * Filled by NewsCommentDetailActivity_ViewBinding by id lookup, and set back to null when
     * unbind() runs.
     */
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
    @BindView(R2.id.rlv_child)
    LRecyclerView mRecyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R2.id.left_btn)
    ImageButton leftButton;
    @BindView(R2.id.tv_comment_date)
    TextView tvCommentDate;
    @BindView(R2.id.rl_comment)
    LinearLayout rlComment;
    @BindView(R2.id.title_tv)
    TextView tvTitle;
    @BindView(R2.id.iv_comment_action)
    ImageView iv_comment_action;
    @BindView(R2.id.logo_border)
    View logo_border;

    /**
     * Holds the reply data. Indices into its getDataList() are data positions, and they can differ
     * from positions in wrapperAdapter.
     */
    private CommentAdapter commentAdapter;
    private CommentPresenter presenter;
    /**
     * Wraps commentAdapter for LRecyclerView, so item-change calls must turn data indices into
     * wrapper positions through getAdapterPosition.
     */
    private LRecyclerViewAdapter wrapperAdapter;

    /**
     * The top-level comment shown in the header. Its praise state, childNum and reply list change
     * here and are returned to the caller in saveResult.
     */
    private CommentBean comment;
    /**
     * Carries the content id, the isComment reply switch and the comment total that the caller
     * gets back.
     */
    private CommentActionBean commentArticle;
    private int position;
    private PageInfoBean pageInfo;
    /**
     * Kept after each send so the sensitive-word dialog can resend the same reply id and text.
     */
    private AddCommentParams addCommentParams;
    /**
     * At most one sensitive-word dialog is kept. showSensitiveWordDialog dismisses the old one
     * before it builds a new one.
     */
    private CommonDialogFragment confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    protected void initData() {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(this));
        leftButton.setVisibility(View.VISIBLE);
        commentAdapter = new CommentAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
        commentAdapter.setCommentType(13);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(context));
        mRecyclerView.setAdapter(wrapperAdapter);
        // Paging by LRecyclerView itself is turned off, so only mRefreshLayout's listener
        // (onRefresh/onLoadMore) starts loads.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        commentAdapter.setViewClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The loading state stays visible until handleNormalChildComments or an error handler
        // replaces it.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        presenter = new CommentPresenter(context);
        // With no intent, the no-comment error is shown and the callbacks are never registered, so
        // nothing loads.
        if (getIntent() == null) {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
            return;
        }
        commentArticle = getIntent().getParcelableExtra("comment_article");
        // isComment of 0 hides the reply entry points below and also blocks the reply popup in
        // click and itemViewClick.
        commentAdapter.setReplyMode(commentArticle.getIsComment());
        comment = commentArticle.getCommentBean();
        position = commentArticle.getPosition();
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        // Tapping the empty or error layout reloads from page 1. This is the retry path after
        // handleRequestError shows NETWORK_ERROR.
        mEmptyLayout.setOnLayoutClickListener((View v) -> {
            pageNum = 1;
            loadChildComments();
        });
        // Callbacks are registered before loadChildComments so the first response has a receiver.
        presenter.setCommentCallback(this);
        presenter.setChildCommentCallback(this);
        presenter.setCommentListCallback(this);
        rlComment.setVisibility(commentArticle.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        iv_comment_action.setVisibility(commentArticle.getIsComment() == 0 ? View.GONE : View.VISIBLE);
        initView();
        loadChildComments();
    }

    /**
     * The text is passed in already formatted, but the colour and icon come from
     * comment.getIsPraise(). Callers must therefore set isPraise before calling, as praiseSuccess
     * does.
     */
    private void updatePraiseView(String praiseNum) {
        tvPraiseNum.setText(praiseNum);
        Drawable drawable;
        if (comment.getIsPraise() == 0) {
            tvPraiseNum.setTextColor(ContextCompat.getColor(context, R.color.color_aa));
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_comment_un_praise);
        } else {
            tvPraiseNum.setTextColor(ContextCompat.getColor(context, ThemeUtils.getThemeColorResId()));
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_comment_praise);
        }
        tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvPraiseNum.setCompoundDrawablePadding(4);
    }

    /**
     * Requests the replies for the current pageNum. The content id goes in id and the top
     * comment's id goes in replyId. handleNormalChildComments raises pageNum after each success,
     * so repeated calls walk through the pages.
     */
    private void loadChildComments() {
        GetChildCommentListParams commentListParams = new GetChildCommentListParams();
        commentListParams.setId(commentArticle.getId());
        commentListParams.setPageNum(pageNum);
        commentListParams.setPageSize(pageSize);
        commentListParams.setReplyId(comment.getId());
        presenter.getChildCommentList(commentListParams);
    }

    /**
     * Returns at most two replies to the caller: with five loaded replies, only indices 0 and 1
     * are kept. Each kept reply takes hasExpand from the entry with the same id in the comment's
     * earlier list, so the caller keeps its expand state. The result uses code 10002 and the
     * "comment_article" extra.
     */
    private void saveResult() {
        if (null == commentArticle) {
            return;
        }

        List<CommentBean> list = new ArrayList<CommentBean>();
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            if (i < 2) {
                CommentBean _comment = (CommentBean) commentAdapter.getDataList().get(i);
                for (int j = 0; j < comment.getList().size(); j++) {
                    CommentBean expandComment = comment.getList().get(j);
                    if (TextUtils.equals(_comment.getId(), expandComment.getId())) {
                        _comment.setHasExpand(expandComment.isHasExpand());
                    }
                }
                list.add(_comment);
            }
        }
        comment.setList(list);
        commentArticle.setCommentBean(comment);
        Intent intent = new Intent();
        intent.putExtra("comment_article", commentArticle);
        setResult(10002, intent);
    }

    /**
     * saveResult runs before super.finish(), so the result intent is set on every path through
     * finish(), including the left button.
     */
    @Override
    public void finish() {
        saveResult();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }


    /**
     * Header actions. tv_comment and iv_comment_action both open a reply to the top comment, but
     * only when isComment is 1. Praise sends an add when isPraise is 0 and a removal otherwise.
     */
    @OnClick({R2.id.iv_comment_action, R2.id.tv_comment_praise, R2.id.left_btn, R2.id.tv_comment})
    public void click(View v) {
        if (R.id.iv_comment_action == v.getId() || R.id.tv_comment == v.getId()) {
            if (commentArticle.getIsComment() == 1) {
                showCommentPopup(comment.getUsername(), comment.getId());
            }
        } else if (R.id.tv_comment_praise == v.getId()) {
            doPraise(comment.getIsPraise() == 0, comment.getId());
        } else if (R.id.left_btn == v.getId()) {
            finish();
        }
    }

    /**
     * isPraise true adds a praise and false removes it. The presenter answers through
     * praiseSuccess or delPraiseSuccess, which find the target by commentId.
     */
    public void doPraise(boolean isPraise, String commentId) {
        NormalCommentPraiseParams praiseParams = new NormalCommentPraiseParams();
        praiseParams.setCommentId(commentId);
        presenter.praise(isPraise, praiseParams);
    }

    /**
     * 显示评论框
     */
    private void showCommentPopup(String userName, String replyId) {
        // A new popup is made on each call. The listener captures replyId, so the text goes to the
        // comment that was tapped, with isForce false.
        commentView = new CommentView(this, userName);
        commentView.setReplyListener((view, _txt) -> sendComment(replyId, _txt, false));
        commentView.showPopupWindow();
    }

    /**
     * The latest popup, kept so the presenter callbacks can dismiss it.
     */
    private CommentView commentView;

    /**
     * Checks in order: no user id starts one-key login; a user id that is not logged in goes to
     * /me/bindPhone; empty text shows a toast. Only then are the params built. firstCommentId is
     * always the top comment, and replyId is the target, which may be a reply.
     */
    private void sendComment(String replyId, String _txt, boolean isForce) {
        if (UserManager.getInstance().hasUserId()) {

            if (!UserManager.getInstance().isLoggedIn()) {
                ARouter.getInstance().build("/me/bindPhone").navigation();
                return;
            }

            if (TextUtils.isEmpty(_txt)) {
                ToastUtils2.show(getString(R.string.comment_empty_prompt));
                return;
            }
            addCommentParams = new AddCommentParams();
            addCommentParams.setContentId(commentArticle.getId());
            addCommentParams.setFirstCommentId(comment.getId());
            addCommentParams.setTxt(_txt);
            addCommentParams.setReplyId(replyId);
            addCommentParams.setForcePublish(isForce);
            presenter.addComment(addCommentParams);

            // Tracking runs as soon as the request is sent, not when it succeeds.
            if (null != pageInfo) {
                StatisticsUtils.trackComment(pageInfo);
            }
        } else {
            AppRouter.startOneKeyLogin();
        }
    }

    @Override
    public void closePop() {
        if (commentView != null) {
            commentView.dismiss();
        }
    }

    /**
     * For -10 the popup is left open so the text can be edited or forced through the dialog. Any
     * other failure closes the popup and shows the message.
     */
    @Override
    public void addCommentFailure(int errorCode, String msg) {
        if (errorCode == -10) {
            showSensitiveWordDialog();
        } else {
            if (commentView != null && commentView.isShowing()) {
                commentView.dismiss();
            }
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void addCommentSuccess(String msg) {
        if (commentView != null && commentView.isShowing()) {
            commentView.dismiss();
        }
        ToastUtils2.show(msg);
    }

    /**
     * The parameter comment is the new reply, while this.comment is the header comment. The method
     * raises the article's total and the header's childNum by one each, and puts the reply at
     * index 0.
     */
    @Override
    public void addCommentSuccess(String msg, CommentBean comment, String replyId) {
        if (commentView != null && commentView.isShowing()) {
            commentView.dismiss();
        }
        int currentCount = commentArticle.getCommentTotal();
        commentArticle.setCommentTotal(currentCount + 1);
        ToastUtils2.show(msg);

        // The new reply takes its reply-to name from the loaded reply whose id equals replyId.
        for (int i = 0; i < commentAdapter.getItemCount(); i++) {
            CommentBean _comment = (CommentBean) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(replyId, _comment.getId())) {
                comment.setReplyUsername(_comment.getUsername());
            }
        }
        commentAdapter.add(0, comment);
        commentAdapter.notifyDataSetChanged();
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        this.comment.setChildNum(this.comment.getChildNum() + 1);
    }

    /**
     * Fills the header from comment. The prize icon goes on the right of the name when
     * isWinningNotice is 1, and highFlag 1 turns on the highlight and the logo border.
     */
    private void initView() {
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, ivHead.getContext(), ivHead,
                comment.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tvUserName.setText(comment.getUsername());
        tvUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, comment.getIsWinningNotice()
                == 1 ? com.solmelio.gansu.core.R.drawable.ic_prize : 0, 0);
        tvCommentDate.setText(DateUtils2.formatTime(comment.getCreateTime(), true));
        updatePraiseView(NumberFormatUtils.formatCount(comment.getPraiseNum()));
        String txt = "";
        // txt is preferred, and content is used only when txt is empty.
        if (TextUtils.isEmpty(comment.getTxt())) {
            txt = comment.getContent();
        } else {
            txt = comment.getTxt();
        }
        tvCommentContent.setText(txt);
        tvCommentContent.setShowHeightLight(comment.getHighFlag() == 1);
        logo_border.setVisibility(comment.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
        final String closeText = txt;
        // The view width is known only after layout, so setLayoutWidth and setCloseText are posted
        // to run once the view has been measured.
        tvCommentContent.post(() -> {
            tvCommentContent.setLayoutWidth(tvCommentContent.getWidth());
            tvCommentContent.setCloseText(closeText);
        });

    }

    /**
     * Required by CommentListCallback. This screen only asks for replies, so nothing is done here.
     */
    @Override
    public void handleNormalComments(CommentListResult commentListResult) {
    }

    /**
     * total sets both childNum and the title, shown as the number followed by the reply-count
     * string. On page 1 the list is replaced; on later pages it is appended to. Load-more stays on
     * while pageNum < pages: with 3 pages, pages 1 and 2 leave it on and page 3 turns it off.
     */
    @Override
    public void handleNormalChildComments(CommentListResult commentListResult) {
        if (null != commentListResult) {
            comment.setChildNum(commentListResult.getTotal());//子类评论
            tvTitle.setText(String.format("%d%s", commentListResult.getTotal(),
                    getString(R.string.string_reply_count)));
            commentAdapter.setData(pageNum == 1, commentListResult.getList());
            mRefreshLayout.setEnableLoadMore(pageNum < commentListResult.getPages());
            if (pageNum == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
            pageNum++;
        }

        // Decided by the merged list size, so a later empty page does not hide replies already
        // shown.
        if (commentAdapter.getItemCount() > 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }

    /**
     * Both indicators are stopped because either kind of load may have failed. pageNum is not
     * changed, so a retry fetches the same page.
     */
    @Override
    public void handleRequestError(String error, int errorCode) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils2.show(error);
        if (commentAdapter.getDataList().isEmpty()) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * Same -10 handling as addCommentFailure, for errors reported by other requests.
     */
    @Override
    public void handleErrorMsg(int errorCode, String msg) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (errorCode == -10) {
            showSensitiveWordDialog();
        } else {
            if (commentView != null && commentView.isShowing()) {
                commentView.dismiss();
            }
            ToastUtils2.show(msg);
        }

    }

    /**
     * When the id matches the header comment, the header is updated. Otherwise the matching loaded
     * reply is changed and redrawn at its wrapper position.
     */
    @Override
    public void praiseSuccess(int praiseNum, int position, String commentId) {
        if (TextUtils.equals(commentId, comment.getId())) { //点赞评论
            comment.setIsPraise(1);
            comment.setPraiseNum(praiseNum);
            comment.setIsPraise(1);
            updatePraiseView(NumberFormatUtils.formatCount(praiseNum));
        } else { //点击其他人评论
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                CommentBean _comment = (CommentBean) commentAdapter.getDataList().get(i);
                if (TextUtils.equals(_comment.getId(), commentId)) {
                    _comment.setIsPraise(1);
                    _comment.setPraiseNum(praiseNum);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i),
                            1);
                }
            }
        }
    }

    /**
     * Mirror of praiseSuccess for a removed praise, setting isPraise to 0.
     */
    @Override
    public void delPraiseSuccess(int praiseNum, int position, String commentId) {
        if (TextUtils.equals(commentId, comment.getId())) {
            comment.setIsPraise(0);
            comment.setPraiseNum(praiseNum);
            updatePraiseView(NumberFormatUtils.formatCount(praiseNum));
        } else {
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                CommentBean _comment = (CommentBean) commentAdapter.getDataList().get(i);
                if (TextUtils.equals(_comment.getId(), commentId)) {
                    _comment.setIsPraise(0);
                    _comment.setPraiseNum(praiseNum);
                    wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i),
                            1);
                }
            }
        }

    }

    /**
     * position indexes commentAdapter's data. A reply from here targets this reply's id, while
     * firstCommentId stays the header comment.
     */
    @Override
    public void itemViewClick(BaseListAdapter adapter, View v, final int position) {
        CommentBean comment = (CommentBean) commentAdapter.getDataList().get(position);
        if (R.id.tv_comment_praise == v.getId()) {
            doPraise(comment.getIsPraise() == 0, comment.getId());
        } else if (R.id.iv_comment_action == v.getId()) {
            if (commentArticle.getIsComment() == 1) {
                showCommentPopup(comment.getUsername(), comment.getId());
            }
        }
    }

    /**
     * A pull-to-refresh starts again from page 1. onLoadMore reuses the pageNum that the last
     * success left behind.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        loadChildComments();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadChildComments();
    }

    /**
     * The publish button sends the stored reply id and text again with isForce true, through all
     * of sendComment's checks. The modify button only closes the dialog and leaves the reply popup
     * open with its text.
     */
    private void showSensitiveWordDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        confirmDialog = builder.setLayoutId(R.layout.pop_confirm_title)
                .setCancelableOutside(true)
                .setCancelable(true)
                .build(v -> {
                    TextView title = v.findViewById(R.id.tv_title);
                    title.setVisibility(View.GONE);
                    TextView sub_title = v.findViewById(R.id.tv_content);
                    sub_title.setText("发言需谨慎，您的评论含有敏感词");
                    TextView publish = v.findViewById(R.id.tv_left);
                    publish.setText("发布");
                    publish.setOnClickListener(v1 -> {
                        sendComment(addCommentParams.getReplyId(), addCommentParams.getTxt(), true);
                        confirmDialog.dismiss();
                    });
                    TextView modify = v.findViewById(R.id.tv_right);
                    modify.setText("修改");
                    modify.setOnClickListener(v2 -> {
                        confirmDialog.dismiss();
                    });
                });
        confirmDialog.show(getSupportFragmentManager());
    }

}
