/*
 * Shows the comment thread of one content item in a bottom sheet that is 60% of the screen high,
 * with paged first-level comments, reply pages that expand per parent, and an input bar. The sheet
 * reads its content id and flags from its arguments, then builds a CommentPresenter and registers
 * itself as that presenter's callbacks, so each request made here is answered by one of the handle
 * or success methods further down. pageNum and childClickBeans carry paging state from one request
 * to the next, and lastCommentParams keeps the last attempt for a forced resend. When the sheet is
 * dismissed or cancelled, the number of comments added while it was open goes to a
 * CommentCountListener.
 */
package com.solmelio.gansu.core.widget.comment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.holder.NewsCommentPopHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter.CommentCallback;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter.CommentListCallback;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter.ChildCommentCallback;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.GetChildCommentListParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.ChildCommentClickBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles clicks on the close button and the input bar, receives the presenter's callbacks, and
 * listens for item actions from the adapter's pop holder.
 */
public class CommentDialog extends BottomSheetDialogFragment implements View.OnClickListener, CommentCallback, CommentListCallback, NewsCommentPopHolder.ItemActionListener, ChildCommentCallback {

    private View rootView;
    private BottomSheetBehavior behavior;
    private LRecyclerView recyclerView;
    private ImageView closeButton;
    private RelativeLayout commentLayout;
    protected LRecyclerViewAdapter lRecyclerAdapter;
    private DividerDecoration dividerDecoration;
    private CommentAdapter commentAdapter;
    private EmptyLayout emptyLayout;
    /**
     * Argument keys that newInstance writes and readArguments reads back; both sides must use the
     * same key for each value.
     */
    public static String KEY_ID = "ID";
    public static String KEY_IS_SHIELD = "isShield";
    public static String KEY_IS_COMMENT = "isComment";
    public static String KEY_PAGE_INFO = "PageInfoBean";
    private String contentId;
    /**
     * A value of 1 shows the no-comment message without sending any request and keeps new comments
     * out of the list; other values load normally.
     */
    private int shieldFlag;
    private CommentPresenter presenter;
    /**
     * A value of 0 hides the input bar; the same value is also passed to the adapter as its reply
     * mode.
     */
    private int commentFlag;
    /**
     * Time at which the dialog was created; it is sent with every child-comment page request.
     */
    private long openTimeMillis;
    private PageInfoBean pageInfo;
    /**
     * Kept so the sensitive-word prompt can resend the same text, reply id and first-comment id
     * with force publish set.
     */
    private AddCommentParams lastCommentParams;
    private CommonDialogFragment confirmDialog;
    CommentInputDialog replyDialog;
    private CommentCountListener countListener;
    private final int PAGE_SIZE = 10;
    /**
     * Next first-level page to request, starting at 1; appendComments advances it after each
     * non-empty page.
     */
    private int pageNum = 1;
    /**
     * Holds one entry for each parent whose replies were expanded, with its next page number and
     * its last known list position.
     */
    private List<ChildCommentClickBean> childClickBeans = new ArrayList<>();
    /**
     * Counts comments added successfully while the sheet is open, including comments whose state
     * keeps them out of the list.
     */
    private int commentCount = 0;

    /**
     * Puts the content id, both flags and the page info into the fragment arguments, which are
     * kept when the fragment is re-created, instead of passing them to a constructor.
     */
    public static CommentDialog newInstance(String contentId, int commentFlag, int shieldFlag, PageInfoBean pageInfo) {
        CommentDialog dialog = new CommentDialog();
        Bundle args = new Bundle();
        args.putString(KEY_ID, contentId);
        args.putInt(KEY_IS_COMMENT, commentFlag);
        args.putInt(KEY_IS_SHIELD, shieldFlag);
        args.putParcelable(KEY_PAGE_INFO, pageInfo);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Sets up the list, the adapter and the presenter, then starts the first load; readArguments
     * must run first, because commentFlag, shieldFlag and contentId are read here.
     */
    private void initViews() {
        pageNum = 1;
        dividerDecoration = new DividerDecoration.Builder(getContext())
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.common_line)
                .build();
        recyclerView = rootView.findViewById(R.id.rlv_comment);
        commentLayout = rootView.findViewById(R.id.rl_comment);
        closeButton = rootView.findViewById(R.id.iv_close_pop);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        rootView.findViewById(R.id.tv_comment).setOnClickListener(this);
        // While the list is at its top, the parent may intercept touches, so the sheet itself can
        // be dragged; once the list can scroll up, the list keeps the gesture and scrolls.
        recyclerView.setOnTouchListener((view, motionEvent) -> {
            if (!recyclerView.canScrollVertically(-1)) {
                //可以下滑
                recyclerView.requestDisallowInterceptTouchEvent(false);
            } else {
                //不可以下滑
                recyclerView.requestDisallowInterceptTouchEvent(true);
            }
            // Returning false leaves the event to the list's own touch handling.
            return false;
        });
        recyclerView.addItemDecoration(dividerDecoration);
        commentAdapter = new CommentAdapter<CommentBean>(getContext());
        commentAdapter.setCommentType(CommentAdapter.TYPE_NEWS_POP);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        lRecyclerAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Each load-more request asks for page pageNum with PAGE_SIZE items.
        recyclerView.setOnLoadMoreListener(() -> loadMore());
        // Pull-to-refresh is off, so the list only grows through load more.
        recyclerView.setPullRefreshEnabled(false);
        closeButton.setOnClickListener(this);
        commentLayout.setVisibility(commentFlag == 0 ? View.GONE : View.VISIBLE);

        presenter = new CommentPresenter(getActivity());
        commentAdapter.setReplyMode(commentFlag);
        presenter.setCommentCallback(this);
        presenter.setCommentListCallback(this);
        presenter.setChildCommentCallback(this);

        // When shieldFlag is 1 no request is made, and the list stays empty behind the no-comment
        // message.
        if (shieldFlag == 1) {
            emptyLayout.setErrorType(10, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestComments("");
        }

    }

    /**
     * Snaps the sheet back to collapsed as soon as a drag starts.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * The close icon dismisses the sheet. The input bar opens a reply input with an empty hint,
     * reply id and first-comment id, which sendComment then sends as a first-level comment.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.iv_close_pop == id) {
            dismiss();
        } else if (R.id.tv_comment == id) {
            showReplyDialog("", "", "");
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded once per dialog, so every child-comment page requested during this showing
        // carries the same time.
        openTimeMillis = System.currentTimeMillis();
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        bottomSheetDialog.setContentView(rootView);
        Window window = bottomSheetDialog.getWindow();
        // design_bottom_sheet is the material container that wraps the content; clearing its
        // background leaves only the inflated layout's background visible.
        View bottomSheetInternal = window.findViewById(R.id.design_bottom_sheet);
        bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
        // Arguments are read before initViews, because the views and the first request depend on
        // the flags and the content id.
        readArguments();
        initViews();
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        // The behavior can only be found after setContentView, once rootView has been placed
        // inside the bottom sheet container.
        behavior = BottomSheetBehavior.from((View) rootView.getParent());
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        int height = getResources().getDisplayMetrics().heightPixels;
        // The sheet height is fixed at 60% of the screen height; for example, a 2000 px screen
        // gives 1200 px.
        layoutParams.height = (int) (height * 0.6);
        rootView.setLayoutParams(layoutParams);
        return bottomSheetDialog;
    }


    /**
     * Without arguments the fields keep their defaults: a null content id and both flags at 0, so
     * the input bar is hidden and comments are still requested.
     */
    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        contentId = getArguments().getString(KEY_ID);
        shieldFlag = getArguments().getInt(KEY_IS_SHIELD);
        commentFlag = getArguments().getInt(KEY_IS_COMMENT);
        pageInfo = getArguments().getParcelable(KEY_PAGE_INFO);
    }

    /**
     * Called by the list's load-more footer; the page number comes from pageNum, not from the
     * argument.
     */
    public void loadMore() {
        requestComments("");
    }

    /**
     * Builds a first-level page request for contentId at the current pageNum, with PAGE_SIZE items
     * per page.
     */
    public void requestComments(String cursor) {
        GetFirstCommentListParams params = new GetFirstCommentListParams();
        params.setId(contentId);
        params.setPageSize(PAGE_SIZE);
        params.setPageNum(pageNum);
        presenter.getFirstCommentList(params);
    }

    /**
     * Stops the presenter and removes the bus subscription made in onCreateDialog; the
     * isRegistered check skips unregistering when there is no registration.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPraiseClick(int position, CommentBean item) {
        NormalCommentPraiseParams params = new NormalCommentPraiseParams();
        params.setCommentId(item.getId());
        // An item with isPraise 0 gets a praise request, and any other value gets a removal
        // request; the row changes only when a success callback arrives.
        presenter.praiseComment(item.getIsPraise() == 0, params);
    }

    /**
     * Any CommentBean posted on the bus makes this dialog the item action listener of the
     * adapter's current pop holder, if one exists, so that holder's item actions reach this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(CommentBean event) {
        if (commentAdapter.getPopHolder() != null) {
            commentAdapter.getPopHolder().setItemActionListener(this);
        }
    }


    /**
     * 展开更多子评论
     */
    @Override
    public void onExpandMore(int position, String parentId) {
        // Finds the expansion state for parentId, or creates one at page 1 that remembers the
        // position, so repeated taps on the same parent request successive pages.
        ChildCommentClickBean clickBean = null;
        boolean containId = false;
        if (childClickBeans.size() > 0) {
            for (int i = 0; i < childClickBeans.size(); i++) {
                if (TextUtils.equals(childClickBeans.get(i).parentId, parentId)) {
                    containId = true;
                    clickBean = childClickBeans.get(i);
                    break;
                }
            }
            if (!containId) {
                clickBean = new ChildCommentClickBean(parentId, 1, position);
                childClickBeans.add(clickBean);
            }
        } else {
            clickBean = new ChildCommentClickBean(parentId, 1, position);
            childClickBeans.add(clickBean);
        }

        GetChildCommentListParams params = new GetChildCommentListParams();
        params.setId(contentId);
        params.setReplyId(parentId);
        // The dialog's opening time is sent with every child page request.
        params.setCurrentTimeMillis(openTimeMillis);
        params.setPageSize(clickBean.pageSize);
        params.setPageNum(clickBean.pageNo);
        presenter.getChildCommentList(params);
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, CommentDialog.class.getSimpleName());
    }

    /**
     * A page is appended when it has items or when the list already holds comments; only an empty
     * result on an empty list shows the no-comment message.
     */
    @Override
    public void handleNormalComments(CommentListResult result) {
        if ((result.getList() != null && !result.getList().isEmpty()) || !commentAdapter.getDataList().isEmpty()) {
            appendComments(result);
        } else {
            emptyLayout.setErrorType(10, getString(R.string.error_no_comment));
        }
    }

    /**
     * Puts the given list into the adapter with the first-page flag set. It then moves pageNum to
     * 2 when the total exceeds what is loaded (for example, a total of 25 with 10 loaded), or
     * otherwise turns load more off.
     */
    public void handleTotalComments(CommentListResult result) {
        commentAdapter.addData(true, result.getList());
        if (result.getTotal() > commentAdapter.getDataList().size()) {
            pageNum = 2;
        } else {
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void handleErrorMsg(int code, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void addCommentFailure(int code, String msg) {
        // Code -10 leaves the reply input open and asks whether to publish anyway. lastCommentParams
        // holds the text for that resend.
        if (code == -10) {
            showSensitiveWordDialog();
        } else {
            // Any failure other than the sensitive-word code closes the reply input before the
            // message is shown.
            if(replyDialog!=null){
                replyDialog.dismiss();
                replyDialog=null;
            }
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void addCommentSuccess(String msg) {
        if(replyDialog!=null){
            replyDialog.dismiss();
            replyDialog=null;
        }
        ToastUtils2.show(msg);
    }

    /**
     * Closes the input and, unless shieldFlag is 1, places the new comment into the loaded thread
     * without reloading.
     */
    @Override
    public void addCommentSuccess(String msg, CommentBean comment, String replyId) {
        if(replyDialog!=null){
            replyDialog.dismiss();
            replyDialog=null;
        }
        ToastUtils2.show(msg);
        if (shieldFlag == 1) {
            return;
        }
        // A missing author name or avatar is filled in from the logged-in user's profile, so the
        // row can be drawn.
        if (TextUtils.isEmpty(comment.getUsername())) {
            comment.setUsername(UserManager.getInstance().getUserInfo().getUsername());
        }
        if (TextUtils.isEmpty(comment.getHeadImg())) {
            comment.setHeadImg(UserManager.getInstance().getUserInfo().getHeadimg());
        }
        //添加评论成功
        commentCount++;
        // An empty first-comment id marks a first-level comment; otherwise the comment is a reply
        // and goes under its first-level parent.
        if (TextUtils.isEmpty(comment.getFirstCommentId())) {
            //第一级评论
            if (comment.getState() == 1) {
                // Only comments with state 1 are inserted; when this is the first comment in the
                // list, the empty view is hidden first.
                if (commentAdapter.getDataList().isEmpty()) {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                commentAdapter.getDataList().add(0, comment);
                commentAdapter.notifyItemInserted(0);
            }
        } else {
            // Searches the loaded first-level comments for the parent; if the parent is not
            // loaded, the reply is only counted.
            for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                CommentBean headItem = (CommentBean) commentAdapter.getDataList().get(i);
                if (TextUtils.equals(headItem.getId(), comment.getFirstCommentId())) {//找到目标评论
                    List<CommentBean> childList = headItem.getList();
                    for (int index = 0; index < childList.size(); index++) {
                        CommentBean childItem = childList.get(index);
                        // When the reply id equals the first-comment id, the reply answers the
                        // parent, so the parent's name is used; otherwise the name of the child
                        // with that id is used. The check runs inside the child loop, so if no
                        // children are loaded the reply name stays unset.
                        if (TextUtils.equals(comment.getReplyId(), comment.getFirstCommentId())) {
                            //直接回复一级评论
                            comment.setReplyUsername(headItem.getUsername());
                        } else if (TextUtils.equals(comment.getReplyId(), childItem.getId())) {
                            //回复二级评论
                            comment.setReplyUsername(childItem.getUsername());
                        }
                    }
                    // A visible reply goes to the front of the parent's child list and raises its
                    // child count by one, for example from 4 to 5.
                    if (comment.getState() == 1) {
                        int childNum = headItem.getChildNum() + 1;
                        childList.add(0, comment);
                        headItem.setChildList(childList);
                        headItem.setChildNum(childNum);
                        commentAdapter.getDataList().set(i, headItem);
                        commentAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void closePop() {
        if(replyDialog!=null){
            replyDialog.dismiss();
            replyDialog=null;
        }
    }

    @Override
    public void handleRequestError(String msg, int code) {
        ToastUtils2.show(msg);
        // Ends the list's loading state; the network-error view appears only when no comment is
        // loaded.
        recyclerView.refreshComplete(PAGE_SIZE);
        if (commentAdapter.getDataList().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void praiseSuccess(int praiseNum, int level, String itemId) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            CommentBean item = (CommentBean) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(item.getId(), itemId)) {
                item.setPraiseNum(praiseNum);
                item.setIsPraise(1);
                // Converts the data index into the position in the wrapping LRecyclerViewAdapter;
                // the praise payload lets the adapter rebind the row with that payload instead of
                // a full rebind.
                lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, i), CommentAdapter.PAYLOAD_PRAISE_NEWS);
            }
        }
    }

    /**
     * Merges a page of replies into its parent. The parent is found through the first reply's
     * first-comment id, which must match an entry in childClickBeans.
     */
    @Override
    public void handleNormalChildComments(CommentListResult result) {

        CommentBean firstChild = (CommentBean) result.getList().get(0);
        for (int i = 0; i < childClickBeans.size(); i++) {
            ChildCommentClickBean clickBean = childClickBeans.get(i);
            if (TextUtils.equals(clickBean.parentId, firstChild.getFirstCommentId())) {
                int position = clickBean.position;
                // The position is looked up again by id, because comments inserted at the top
                // shift the parent (for example, from 3 to 4); the stored position is used only
                // when the id is not found.
                for (int p = 0; p < commentAdapter.getDataList().size(); p++) {
                    if (TextUtils.equals(((CommentBean) commentAdapter.getDataList().get(p)).getId(), clickBean.parentId)) {
                        position = p;
                        break;
                    }
                }
                CommentBean item = (CommentBean) commentAdapter.getDataList().get(position);
                List<CommentBean> childList = item.getList();
                // On the first page, the first two replies are dropped before merging.
                if (clickBean.pageNo == 1) {
                    result.getList().remove(0);
                    result.getList().remove(0);
                }
                // New replies are inserted before the last entry of the child list, which stays at
                // the end. For example, with 3 entries, childNum 5 and a first page of 5 replies,
                // 5 − 2 = 3 replies are inserted at index 2, giving 6 entries.
                childList.addAll(childList.size() - 1, result.getList());
                // Once the entries before the last one reach childNum, the last entry is removed;
                // in the example, 6 − 1 = 5 ≥ 5, which leaves 5 entries.
                if (childList.size() - 1 >= item.getChildNum()) {
                    childList.remove(childList.size() - 1);
                }
                item.setList(childList);
                commentAdapter.getDataList().set(position, item);
                commentAdapter.notifyItemChanged(position);
                // The next expand tap on this parent requests the following page.
                clickBean.pageNo++;
            }
        }
    }

    /**
     * Works like praiseSuccess but marks the item as not praised.
     */
    @Override
    public void delPraiseSuccess(int praiseNum, int level, String itemId) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            CommentBean item = (CommentBean) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(item.getId(), itemId)) {
                item.setPraiseNum(praiseNum);
                item.setIsPraise(0);
                lRecyclerAdapter.notifyItemChanged(lRecyclerAdapter.getAdapterPosition(false, i), CommentAdapter.PAYLOAD_PRAISE_NEWS);
            }
        }
    }

    /**
     * A reply to a child is addressed to the child's author, with the child's parent as the
     * first-comment id.
     */
    @Override
    public void onChildItemClick(int parentPosition,int childPosition, CommentBean item) {
        CommentBean fatherItem = (CommentBean) commentAdapter.getDataList().get(parentPosition);
        showReplyDialog(item.getUsername(),item.getId(),fatherItem.getId());
    }

    /**
     * A reply to a first-level comment uses that comment's id as both reply id and first-comment
     * id, which addCommentSuccess recognises as a direct reply.
     */
    @Override
    public void onCommentActionClick(int position, CommentBean item) {
        showReplyDialog(item.getUsername(),item.getId(),item.getId());
    }

    private void appendComments(CommentListResult result) {
        recyclerView.refreshComplete(PAGE_SIZE);
        // Load more stays on while the server reports more pages than the one just received; with
        // 3 pages, pages 1 and 2 keep it on and page 3 turns it off.
        recyclerView.setLoadMoreEnabled(result.getPages() > pageNum);
        if (result.getList() != null && result.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // pageNum == 1 is passed as the first-page flag, and pageNum advances only on a
            // non-empty page, so after an empty answer the same number is requested again.
            commentAdapter.addData(pageNum == 1, result.getList());
            pageNum++;
        } else {
            if (commentAdapter.getDataList().size() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setErrorType(10, getString(R.string.error_no_comment));
            }
        }
    }

    //  输入回复
    private void showReplyDialog(String hint, String replyId, String firstCommentId) {
        // Only one reply input is kept; any open one is dismissed before a new one is shown.
        if (replyDialog != null) {
            replyDialog.dismiss();
            replyDialog = null;
        }
        replyDialog = CommentInputDialog.newInstance(hint);
        replyDialog.show(getChildFragmentManager(), CommentDialog.class.getName());
        // The send listener captures this reply's ids, and the first attempt never forces
        // publishing.
        replyDialog.setOnSendListener((view, content) -> sendComment(replyId, content, firstCommentId, false));
    }

    // 发送评论
    public void sendComment(String replyId, String content, String firstCommentId, boolean isForcePublish) {
        // A user with no id gets the one-key login; a user with an id who is not logged in gets
        // the bind-phone page. Only a logged-in user with non-empty text actually sends.
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.show(getContext().getString(R.string.comment_empty_prompt));
                } else {
                    // A new params object is stored before sending, so the sensitive-word prompt
                    // resends exactly this attempt.
                    lastCommentParams = new AddCommentParams();
                    lastCommentParams.setTxt(content);
                    lastCommentParams.setContentId(contentId);
                    lastCommentParams.setReplyId(replyId);
                    lastCommentParams.setFirstCommentId(firstCommentId);
                    lastCommentParams.setForcePublish(isForcePublish);
                    presenter.addComment(lastCommentParams);
                    // Tracking needs the page info, so it is skipped when none was passed.
                    if (pageInfo != null) {
                        StatisticsUtils.trackComment(pageInfo);
                    }
                }
            } else {
                ARouter.getInstance()
                        .build("/me/bindPhone")
                        .navigation();
            }
        } else {
            AppRouter.startOneKeyLogin();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Expansion state is dropped so that a later showing starts every thread at page 1, and
        // then the count of added comments is reported.
        if (!childClickBeans.isEmpty()) {
            childClickBeans.clear();
        }
        if (countListener != null) {
            countListener.onCommentCountChanged(commentCount);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back, outside tap and swipe cancel the dialog without calling dismiss().
        childClickBeans.clear();
        if (countListener != null) {
            countListener.onCommentCountChanged(commentCount);
        }
    }

    private void showSensitiveWordDialog() {
        // A prompt still open from an earlier failure is closed before the new one replaces it.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_confirm_title)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create(view -> {
                    TextView titleView = view.findViewById(R.id.tv_title);
                    titleView.setVisibility(View.GONE);
                    TextView contentView = view.findViewById(R.id.tv_content);
                    contentView.setText("发言需谨慎，您的评论含有敏感词");
                    TextView tvLeft = view.findViewById(R.id.tv_left);
                    tvLeft.setText("发布");
                    tvLeft.setOnClickListener(v -> {
                        // Publish resends the stored comment with force publish set, then closes
                        // the prompt.
                        sendComment(lastCommentParams.getReplyId(), lastCommentParams.getTxt(), lastCommentParams.getFirstCommentId(), true);
                        confirmDialog.dismiss();
                    });
                    TextView tvRight = view.findViewById(R.id.tv_right);
                    tvRight.setText("修改");
                    // Modify only closes the prompt; the reply input stays open for editing.
                    tvRight.setOnClickListener(v -> {
                        confirmDialog.dismiss();
                    });
                });
        confirmDialog.show(getChildFragmentManager());
    }

    /**
     * Must be set before the sheet closes for the count to be delivered.
     */
    public void setCommentCountListener(CommentCountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Receives commentCount when the sheet is dismissed or cancelled.
     */
    public interface CommentCountListener {
        void onCommentCountChanged(int count);
    }

}
