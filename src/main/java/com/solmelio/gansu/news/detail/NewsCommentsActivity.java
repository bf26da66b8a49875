/*
 * Shows the comments on one article in two lists: up to five hot comments taken from the first
 * page, and the paged remaining comments, with refresh and load-more driven by the
 * SmartRefreshLayout. initData sets up both lists, reads the CommentActionBean and optional page
 * info from the intent, registers this activity for the presenter's callbacks and requests page
 * one. Results come back through handleNormalComments, the praise callbacks and the add-comment
 * callbacks, which patch the adapters' rows in place. commentArticle is shared state: its comment
 * total grows with each posted comment, can be raised by the detail screen's result, and is
 * returned to the caller with result code 10002 in finish. Posting needs a user id and a login,
 * and a failure code of -10 offers to republish with forcePublish set.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.ListDividerDecoration;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter;
import com.solmelio.gansu.core.widget.CommentView;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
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
 * description: 评论列表
 */
@Route(path = "/news/NewsCommentsActivity")
public class NewsCommentsActivity extends BaseActivity
        implements OnRefreshLoadMoreListener,
        CommentPresenter.CommentCallback,
        CommentPresenter.ChildCommentCallback,
        CommentPresenter.CommentListCallback {
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.tv_comment_praise)
    TextView tvPraiseNum;
    @BindView(R2.id.rlv_child)
    LRecyclerView mRecyclerView;
    @BindView(R2.id.rl_comment_title)
    RelativeLayout mRelativeLayout;
    @BindView(R2.id.rl_comment)
    LinearLayout rlComment;
    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R2.id.title_tv)
    TextView tvTitle;
    @BindView(R2.id.left_btn)
    ImageButton left_btn;
    @BindView(R2.id.tv_comment_hot)
    TextView tv_comment_hot;
    @BindView(R2.id.tv_comment_list)
    TextView tv_comment_list;
    @BindView(R2.id.hot_recycler)
    LRecyclerView hot_recycler;
    @BindView(R2.id.hot_divider)
    View hot_divider;
    /**
     * 评论分页Adapter
     */
    private CommentAdapter commentAdapter;
    /**
     * 热门评论列表
     */
    private CommentAdapter hotCommentAdapter;
    /**
     * LRecyclerView wrappers set as the adapters of the two lists; praise updates notify through
     * them, using getAdapterPosition to map a data index to a wrapper position.
     */
    private LRecyclerViewAdapter commentWrapperAdapter;
    private LRecyclerViewAdapter hotWrapperAdapter;
    /**
     * Article read from the "comment_article" extra; null until initData reads it. Its isShield
     * value gates loading and its isComment value gates the comment bar and reply mode.
     */
    private CommentActionBean commentArticle;
    private CommentPresenter commentPresenter;
    /**
     * Params of the last sent comment, kept so the sensitive-word dialog can resend the same reply
     * id, text and first-comment id with forcePublish true.
     */
    private AddCommentParams addCommentParams;
    /**
     * Optional "comment_pageinfo" extra; recorded through StatisticsUtils after each send and
     * passed on to the detail screen.
     */
    private PageInfoBean pageInfo;
    /**
     * Latest input popup; replaced on each showCommentView and dismissed on a successful send, on
     * a failure other than -10, or in closePop.
     */
    private CommentView commentView;
    private CommonDialogFragment confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    protected void initData() {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(this));
        left_btn.setVisibility(View.VISIBLE);
        //创建列表布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(context));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        commentAdapter = new CommentAdapter(context);
        commentWrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
        // The action icon opens the input popup as a reply, using the comment's own id as both
        // reply id and first-comment id. The child area stores the position and bean in
        // commentArticle and opens the detail screen. The praise text likes when isPraise is 0 and
        // unlikes otherwise.
        commentAdapter.setViewClickListener((adapter, view, position) -> {
            final CommentBean bean = (CommentBean) commentAdapter.getDataList().get(position);
            if (R.id.iv_comment_action == view.getId()) {
                showCommentView(bean.getUsername(), bean.getId(), bean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {//点击item进入详情页
                commentArticle.setPosition(position);
                commentArticle.setCommentBean(bean);
                AppRouter.openNewsCommentDetail(commentArticle, activity, pageInfo);
            } else if (R.id.tv_comment_praise == view.getId()) {//点赞
                NormalCommentPraiseParams params = new NormalCommentPraiseParams();
                params.setCommentId(bean.getId());
                commentPresenter.togglePraise(bean.getIsPraise() == 0, params);
            }

        });
        commentAdapter.setCommentType(11);
        mRecyclerView.setAdapter(commentWrapperAdapter);
        // LRecyclerView's own pull-refresh and load-more are turned off, so paging comes only from
        // the surrounding SmartRefreshLayout, which calls onRefresh and onLoadMore.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);

        mRelativeLayout.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The hot list is built before the extra is read, because setReplyMode below calls into
        // hotCommentAdapter.
        initHotComments();

        // The presenter is created before the early returns, so onDestroy can release it even when
        // no article was passed.
        commentPresenter = new CommentPresenter(context);

        // Without the extra, no callbacks are registered and no comments are requested, and
        // commentArticle stays null.
        if (getIntent() == null || getIntent().getParcelableExtra("comment_article") == null) {
            return;
        }
        commentArticle = getIntent().getParcelableExtra("comment_article");
        commentAdapter.setReplyMode(commentArticle.getIsComment());
        hotCommentAdapter.setReplyMode(commentArticle.getIsComment());
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        if (commentArticle == null) {
            return;
        }
        tvTitle.setText(R.string.news_comment);
        commentPresenter.setCommentListCallback(this);
        commentPresenter.setCommentCallback(this);
        commentPresenter.setChildCommentCallback(this);

        // Tapping the empty or error view retries page one, but only when comments are not
        // shielded (isShield 0).
        mEmptyLayout.setOnLayoutClickListener(view -> {
            if (commentArticle.getIsShield() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                onRefresh(mRefreshLayout);
            }
        });
        // The comment input bar is shown only when isComment is 1.
        rlComment.setVisibility(commentArticle.getIsComment() == 1 ? View.VISIBLE : View.GONE);
        loadComments();
    }

    /**
     * Without a user id this opens one-key login; with an id but no login it routes to
     * /me/bindPhone; empty content only shows a toast. Otherwise it builds params for the article
     * id, keeps them in addCommentParams and sends them. The outcome arrives in addCommentSuccess
     * or addCommentFailure. The bottom bar passes empty strings for both ids.
     */
    private void addComment(String replyId, String content, String firstCommentId, boolean forcePublish) {
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt));
                } else {
                    addCommentParams = new AddCommentParams();
                    addCommentParams.setReplyId(replyId);
                    addCommentParams.setTxt(content);
                    addCommentParams.setFirstCommentId(firstCommentId);
                    addCommentParams.setContentId(commentArticle.getId());
                    addCommentParams.setForcePublish(forcePublish);
                    commentPresenter.sendComment(addCommentParams);

                    if (pageInfo != null) {
                        StatisticsUtils.recordPageInfo(pageInfo);
                    }
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppRouter.startOneKeyLogin();
        }
    }

    /**
     * Scans one adapter for every row whose id equals commentId. It writes the passed count (named
     * isPraise) into praiseNum and isAdd (1 liked, 0 not) into isPraise, then refreshes that row
     * through the wrapper with payload 1. Both lists are scanned because the comment may be shown
     * in either.
     */
    private void updatePraiseState(int isPraise, String commentId, CommentAdapter adapter, int isAdd, LRecyclerViewAdapter wrapperAdapter) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            CommentBean commentBean = (CommentBean) adapter.getDataList().get(i);
            if (TextUtils.equals(commentId, commentBean.getId())) {
                commentBean.setPraiseNum(isPraise);
                commentBean.setIsPraise(isAdd);
                adapter.getDataList().set(i, commentBean);
                wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false,i), 1);
            }
        }
    }

    /**
     * Finds the parent row whose id equals the reply's firstCommentId. It puts the reply first in
     * the parent's preview list, drops the second preview when childNum was already 2 or more, and
     * adds one to childNum. Example: childNum 3 with previews [A, B] gives [new, A] and 4;
     * childNum 1 with [A] gives [new, A] and 2. The parent's list must be non-null and hold at
     * least two items when childNum is 2 or more.
     */
    private void addChildComment(CommentBean commentCard, CommentAdapter adapter) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            CommentBean comment = (CommentBean) adapter.getDataList().get(i);
            if (TextUtils.equals(comment.getId(), commentCard.getFirstCommentId())) {
                int childSize = comment.getChildNum();
                List<CommentBean> card = comment.getList();
                if (childSize >= 2) {
                    card.remove(1);
                }
                childSize += 1;
                card.add(0, commentCard);
                comment.setList(card);
                comment.setChildNum(childSize);
                adapter.getDataList().set(i, comment);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 初始化热门评论
     */
    private void initHotComments() {
        hot_recycler.setLayoutManager(new LinearLayoutManager(context));
        hot_recycler.addItemDecoration(new ListDividerDecoration(context));
        hot_recycler.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        hotCommentAdapter = new CommentAdapter(context);
        hotWrapperAdapter = new LRecyclerViewAdapter(hotCommentAdapter);
        // Same click handling as the main list, but positions index into the hot adapter's data.
        hotCommentAdapter.setViewClickListener((adapter, view, position) -> {
            final CommentBean bean = (CommentBean) hotCommentAdapter.getDataList().get(position);
            if (R.id.iv_comment_action == view.getId()) {
                showCommentView(bean.getUsername(), bean.getId(), bean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                commentArticle.setPosition(position);
                commentArticle.setCommentBean(bean);
                AppRouter.openNewsCommentDetail(commentArticle, activity, pageInfo);
            } else if (R.id.tv_comment_praise == view.getId()) {
                NormalCommentPraiseParams params = new NormalCommentPraiseParams();
                params.setCommentId(bean.getId());
                commentPresenter.togglePraise(bean.getIsPraise() == 0, params);
            }
        });
        hotCommentAdapter.setCommentType(11);
        hot_recycler.setAdapter(hotWrapperAdapter);
        hot_recycler.setPullRefreshEnabled(false);
        hot_recycler.setLoadMoreEnabled(false);
    }

    /**
     * Requests the page held in pageNum for the article; the presenter answers in
     * handleNormalComments or handleRequestError. When the article is shielded (isShield not 0) no
     * request is made and the no-comment state is shown.
     */
    private void loadComments() {
        if (commentArticle.getIsShield() == 0) {
            GetFirstCommentListParams params = new GetFirstCommentListParams();
            params.setId(commentArticle.getId());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            commentPresenter.loadFirstComments(params);
        } else {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }


    /**
     * A new popup is built on each call. Its send action calls addComment with forcePublish false
     * and the replyId and firstCommentId captured from this call.
     */
    private void showCommentView(String nickname, String replyId, String firstCommentId) {
        commentView = new CommentView(activity, nickname);
        commentView.setReplyListener((popupWindow, content) -> addComment(replyId, content, firstCommentId, false));
        commentView.showPopupWindow();
    }

    /**
     * Shown when sending fails with code -10. Any earlier dialog is dismissed first, so only one
     * is shown. The left button publishes anyway and the right button only closes, so the user can
     * edit.
     */
    private void showSensitiveWordDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_confirm_title)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnViewCreated(view -> {
                    TextView contentTV = view.findViewById(R.id.tv_title);
                    contentTV.setVisibility(View.GONE);
                    TextView content = view.findViewById(R.id.tv_content);
                    content.setText("发言需谨慎，您的评论含有敏感词");
                    TextView cancelTV = view.findViewById(R.id.tv_left);
                    cancelTV.setText("发布");
                    cancelTV.setOnClickListener(v -> {
                        // The resend goes through addComment again, so the login checks repeat and
                        // addCommentParams is replaced by the forced copy.
                        addComment(addCommentParams.getReplyId(), addCommentParams.getTxt(), addCommentParams.getFirstCommentId(), true);
                        confirmDialog.dismiss();
                    });
                    TextView confirm = view.findViewById(R.id.tv_right);
                    confirm.setText("修改");
                    confirm.setOnClickListener(v -> confirmDialog.dismiss());
                });
        confirmDialog.show(getSupportFragmentManager());

    }

    /**
     * The bottom bar opens the popup with empty ids, giving a top-level comment. Back goes through
     * the overridden finish, so the result is set.
     */
    @OnClick({R2.id.tv_comment, R2.id.left_btn})
    public void click(View view) {
        if (R.id.tv_comment == view.getId()) {
            showCommentView("", "", "");
        } else if (R.id.left_btn == view.getId()) {
            finish();
        }
    }

    /**
     * Resets to page one; handleNormalComments then replaces the normal list and refills the hot
     * list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新
        pageNum = 1;
        loadComments();
    }

    /**
     * pageNum was already advanced by the previous non-empty response, so this asks for the
     * following page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        loadComments();

    }

    /**
     * 获取最新评论列表
     */
    @Override
    public void handleNormalComments(CommentListResult resultBean) {
        /*处理加载更多和刷新相关*/
        if (pageNum == 1) {
            // The indicator stopped depends on pageNum, which still holds the page that was
            // requested.
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        if (resultBean.getList() != null) {
            if (resultBean.getList().size() > 0) {
                if (pageNum == 1) {
                    List<CommentBean> commentBeans = new ArrayList<>();
                    // Moves up to five comments with hotSort above 0 out of the result into the
                    // hot list. i steps back after each removal so the item that shifts into slot
                    // i is not skipped. Example: [a(hot), b, c(hot)] gives hot [a, c] and normal
                    // [b].
                    for (int i = 0; i < resultBean.getList().size() && commentBeans.size() < 5; i++) {
                        CommentBean commentBean = resultBean.getList().get(i);
                        if (commentBean.getHotSort() > 0) {
                            commentBeans.add(commentBean);
                            resultBean.getList().remove(commentBean);
                            i--;
                        }
                    }
                    if (commentBeans.size() > 0) {
                        hot_divider.setVisibility(View.VISIBLE);
                        tv_comment_hot.setVisibility(View.VISIBLE);
                        hot_recycler.setVisibility(View.VISIBLE);
                        hotCommentAdapter.setData(true, commentBeans);
                    }
                }
            }
        }
        // The first argument is true only on page one, where the list is replaced rather than
        // extended.
        commentAdapter.setData(pageNum == 1, resultBean.getList());


        /*是否有更多数据*/
        mRecyclerView.setVisibility(commentAdapter.getDataList().size() > 0 ? View.VISIBLE : View.GONE);
        tv_comment_list.setVisibility(commentAdapter.getDataList().size() > 0 ? View.VISIBLE : View.GONE);
        // Load-more stays enabled while pageNum is below the reported page count; for example,
        // pageNum 1 of 3 pages enables it.
        mRefreshLayout.setEnableLoadMore(pageNum < resultBean.getPages());
        // pageNum advances only when some row is shown. An empty first page keeps pageNum at 1 and
        // shows the no-comment state.
        if (commentAdapter.getDataList().size() > 0 || hotCommentAdapter.getDataList().size() > 0) {
            pageNum++;
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.showError(10, getString(R.string.error_no_comment));
        }
    }

    @Override
    public void handleRequestError(String msg, int type) {
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // When rows are already shown, the message is only a toast; otherwise the empty view shows
        // the network error state, which retries when tapped.
        if (commentAdapter.getDataList().size() > 0) {
            ToastUtils2.show(msg);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    }

    /**
     * Child comment lists are not shown on this screen, so this callback leaves everything
     * unchanged.
     */
    @Override
    public void handleNormalChildComments(CommentListResult listBean) {
        //子评论
    }

    @Override
    public void handleErrorMsg(int type, String msg) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils2.show(msg);

    }


    @Override
    public void closePop() {
        if (commentView != null) {
            commentView.dismiss();
        }
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean commentCard, String commentId) {
        if (commentView != null && commentView.isShowing()) {//点击发送之后关闭
            commentView.dismiss();
        }
        ToastUtils2.show(msg);

        if (commentArticle.getIsShield() != 0) {
            return;
        }
        commentArticle.setCommentTotal(commentArticle.getCommentTotal() + 1);

        if (TextUtils.isEmpty(commentCard.getFirstCommentId())) {
            commentAdapter.add(0, commentCard);
            commentAdapter.notifyDataSetChanged();
        } else {//回复评论
            addChildComment(commentCard, hotCommentAdapter);
            addChildComment(commentCard, commentAdapter);
        }
    }

    @Override
    public void addCommentFailure(int code, String msg) {
        // On -10 the input popup stays open behind the sensitive-word dialog; any other code
        // closes it and shows the message.
        if (code == -10) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10001 == requestCode && 10002 == resultCode && data != null) {
            CommentActionBean article = data.getParcelableExtra("comment_article");
            if (article == null) {
                return;
            }
            if (article.getCommentTotal() > commentArticle.getCommentTotal()) {
                commentArticle.setCommentTotal(article.getCommentTotal());
            }
            CommentBean commentBean = article.getCommentBean();
            if (commentBean == null) {
                return;
            }
            if (commentBean.getHotSort() > 0) {
                if (hotCommentAdapter != null && hotCommentAdapter.getDataList().size() > 0) {
                    for (int i = 0; i < hotCommentAdapter.getDataList().size(); i++) {
                        CommentBean comment = (CommentBean) hotCommentAdapter.getDataList().get(i);
                        if (TextUtils.equals(comment.getId(), commentBean.getId())
                                && (commentBean.getIsPraise() != comment.getIsPraise() || commentBean.getChildNum() != comment.getChildNum())) {
                            comment.setList(commentBean.getList());
                            comment.setChildNum(commentBean.getChildNum());
                            comment.setIsPraise(commentBean.getIsPraise());
                            comment.setPraiseNum(commentBean.getPraiseNum());
                            hotCommentAdapter.notifyItemChanged(i);
                        }
                    }
                }
            } else {
                if (commentAdapter != null && commentAdapter.getDataList().size() > 0) {
                    for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                        CommentBean comment = (CommentBean) commentAdapter.getDataList().get(i);
                        if (TextUtils.equals(comment.getId(), commentBean.getId())
                                && (commentBean.getIsPraise() != comment.getIsPraise() || commentBean.getChildNum() != comment.getChildNum())) {
                            comment.setList(commentBean.getList());
                            comment.setChildNum(commentBean.getChildNum());
                            comment.setIsPraise(commentBean.getIsPraise());
                            comment.setPraiseNum(commentBean.getPraiseNum());
                            commentAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("comment_article", commentArticle);
        setResult(10002, intent);
        super.finish();
    }

    @Override
    public void praiseSuccess(int isPraise, int position, String commentId) {
        updatePraiseState(isPraise, commentId, hotCommentAdapter, 1, hotWrapperAdapter);
        updatePraiseState(isPraise, commentId, commentAdapter, 1, commentWrapperAdapter);

    }

    @Override
    public void delPraiseSuccess(int isPraise, int position, String commentId) {
        updatePraiseState(isPraise, commentId, hotCommentAdapter, 0, hotWrapperAdapter);
        updatePraiseState(isPraise, commentId, commentAdapter, 0, commentWrapperAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released only if initData created it.
        if(commentPresenter != null){
            commentPresenter.release();
        }
    }
}
