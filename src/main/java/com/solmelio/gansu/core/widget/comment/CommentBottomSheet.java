/*
 * Shows the comments for one content item in a bottom sheet dialog fragment sized to 60% of the
 * screen height, and lets the user post top-level comments, reply to comments, expand child
 * replies and toggle praise. onCreateDialog reads the arguments from newInstance, then builds the
 * list and a CommentPresenter. The presenter's results come back through the listener methods,
 * which change the adapter's data list in place and refresh the affected rows. pageNum pages the
 * top-level list, childClickList pages each parent's child replies, and isReplying decides whether
 * submitComment sends a child or a first-level comment. commentCount counts the comments added in
 * this session and is reported to CommentCountListener when the sheet is dismissed or cancelled.
 */
package com.solmelio.gansu.core.widget.comment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.solmelio.gansu.core.holder.NewsMCommentPopHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.response.subscribe.ChildCommentClickBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's data, action and child-comment listener and as the row holder's action
 * listener, so every callback lands on this one instance and shares its fields.
 */
public class CommentBottomSheet extends BottomSheetDialogFragment
        implements View.OnClickListener, CommentPresenter.CommentDataListener, CommentPresenter.CommentActionListener, NewsMCommentPopHolder.ItemActionListener, CommentPresenter.ChildCommentCallback {

    /**
     * Taken from the sheet container that wraps rootView, in onCreateDialog; only sheetCallback
     * reads it.
     */
    private BottomSheetBehavior sheetBehavior;
    private View rootView;
    private LRecyclerView recyclerView;
    private RelativeLayout commentLayout;
    private CommentAdapter adapter;
    private ImageView closeButton;
    private EmptyLayout emptyLayout;
    /**
     * Praise updates notify through this wrapper with mapped positions, while the other updates
     * call adapter.notifyItemChanged with the raw data index.
     */
    protected LRecyclerViewAdapter wrapperAdapter;
    protected DividerDecoration dividerDecoration;

    private CommentPresenter presenter;
    private MAddChildCommentParams childParams;
    private MAddFirstCommentParams firstParams;
    /**
     * Set when the dialog is built and sent with every child-comment query, so all child pages are
     * requested against the same moment.
     */
    private long openTime;
    /**
     * Next top-level page to request; starts at 1 and advances only when a page returns rows.
     */
    private int pageNum = 1;
    private final int PAGE_SIZE = 10;
    /**
     * True after a row click, a child click or a "more" click, and false after the bottom input
     * bar; submitComment and the sensitive-word dialog read it to choose childParams or
     * firstParams.
     */
    private boolean isReplying;
    /**
     * Comments added during this session only, starting at 0, not the server total.
     */
    private int commentCount;

    /**
     * Holds one entry per parent whose "more" was clicked, with that parent's next child page; it
     * is cleared on dismiss and cancel.
     */
    private List<ChildCommentClickBean> childClickList = new ArrayList<>();
    private CommonDialogFragment confirmDialog;
    CommentInputDialog replyDialog;

    public static String ARG_ID = "ID";
    public static String ARG_IS_COMMENT = "isComment";
    public static String ARG_TOTAL = "total";
    public static String ARG_PAGE_INFO = "PageInfoBean";
    public static String ARG_IS_SHIELD = "isShield";

    private String contentId;
    private int isComment;
    /**
     * A value of 1 stops the list from loading and stops new first-level comments from being
     * inserted locally.
     */
    private int isShield;
    private PageInfoBean pageInfo;

    @Override
    public void praiseSuccess(int praiseNum, int level, String commentId) {
        List<MNewsCommentResponse> list = adapter.getDataList();
        // The loop does not stop at the first match, so every row with that id is updated.
        for (int i = 0; i < list.size(); i++) {
            MNewsCommentResponse responseInfo = list.get(i);
            if (TextUtils.equals(responseInfo.getId(), commentId)) {
                responseInfo.setPraiseNum(praiseNum);
                // Marking the row praised makes the next onPraiseClick pass false, so the next tap
                // removes the praise.
                responseInfo.setIsPraise(1);
                // LRecyclerViewAdapter wraps the data with extra rows, so data index i is mapped
                // to the wrapper position before notifying. The praise payload requests a partial rebind.
                int adapterPosition = wrapperAdapter.getAdapterPosition(false, i);
                wrapperAdapter.notifyItemChanged(adapterPosition, CommentAdapter.PAYLOAD_PRAISE_M_COMMENT);
            }
        }
    }

    @Override
    public void handleErrorMsg(int code, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void handleMComments(MNewsCommentListResponse data) {
        // Ends the load-more footer state whether or not the page has rows.
        recyclerView.refreshComplete(PAGE_SIZE);
        // pageNum is still the page just requested here, so with 3 pages load-more stays on after
        // pages 1 and 2 and turns off after page 3.
        recyclerView.setLoadMoreEnabled(data.getPages() > pageNum);
        if (data.getList() != null && data.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // pageNum == 1 is passed as the first argument, which separates the first page from
            // the later pages.
            adapter.setData(pageNum == 1, data.getList());
            // Incremented only when rows arrive, so an empty page leaves the same page number for
            // the next request.
            pageNum++;
        } else {
            // An empty later page keeps the rows already shown; the no-comment message appears
            // only when the adapter holds nothing.
            if (adapter.getItemCount() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setErrorMessage(10, getString(R.string.error_no_comment));
            }
        }
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse data, String replyId) {
        // A null list leaves every parent unchanged and its page number unchanged.
        if (data.getList() == null) {
            return;
        }
        //不为空则找到对应的回复条目位置
        for (int i = 0; i < this.childClickList.size(); i++) {
            ChildCommentClickBean bean = childClickList.get(i);
            if (TextUtils.equals(bean.parentId, replyId)) {
                // The parent is located by id, because inserts at the top shift the data index
                // recorded when "more" was clicked.
                int position = bean.position;
                for (int j = 0; j < adapter.getDataList().size(); j++) {
                    if (TextUtils.equals(((MNewsCommentResponse) adapter.getDataList().get(j)).getId(), replyId)) {
                        position = j;
                        break;
                    }
                }
                // If no row has the id, the position recorded at click time is used instead.
                MNewsCommentResponse response = (MNewsCommentResponse) adapter.getDataList().get(position);
                List<MNewsCommentResponse> list = response.getList();
                // Only on a parent's first child page, the first two returned entries are removed
                // before merging.
                if (bean.pageNo == 1) {
                    data.getList().remove(0);
                    data.getList().remove(0);
                }
                //处理最后一条查看更多的情况
                list.addAll(list.size() - 1, data.getList());
                // Once the children shown, excluding that last entry, reach childNum, the last
                // entry is dropped; with childNum 4 and [a, b, c, d, more], 4 >= 4 removes it.
                if ((list.size() - 1) >= response.getChildNum()) {
                    list.remove(list.size() - 1);
                }
                response.setList(list);
                adapter.notifyItemChanged(position);
                // Advancing here makes the next "more" click on this parent request the following
                // page.
                bean.pageNo++;
            }
        }
    }

    /**
     * Used both for the first load and for load-more; the page sent is whatever pageNum holds at
     * call time.
     */
    public void loadComments() {
        MQueryCommentsParams params = new MQueryCommentsParams();
        params.setPageSize(PAGE_SIZE);
        params.setPageNum(pageNum);
        params.setId(contentId);
        presenter.queryComments(params);
    }

    @Override
    public void addMChildCommentSuccess(String msg, String firstCommentId, MNewsCommentResponse data) {
        if (replyDialog != null && replyDialog.isAdded()) replyDialog.dismiss();
        ToastUtils2.show(msg);
        // Counted before the parent is looked up, so the count rises even when no row matches
        // firstCommentId.
        commentCount++;
        List<MNewsCommentResponse> list = adapter.getDataList();
        //遍历找出回复某人的那条评论列表
        for (int i = 0; i < list.size(); i++) {
            MNewsCommentResponse responseInfo = list.get(i);
            if (TextUtils.equals(responseInfo.getId(), firstCommentId)) {
                List<MNewsCommentResponse> responseList = responseInfo.getList();
                int childNum = responseInfo.getChildNum() + 1;
                // The new reply goes first in the parent's child list and childNum grows by one,
                // so the trailing-entry check in handleMChildComments keeps working.
                responseList.add(0, data);
                responseInfo.setList(responseList);
                responseInfo.setChildNum(childNum);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void addMCommentSuccess(String msg, MNewsCommentResponse data) {
        if (replyDialog != null && replyDialog.isAdded()) replyDialog.dismiss();
        ToastUtils2.show(msg);
        // With shielding on, nothing is inserted and commentCount does not grow; only the input
        // closes and the message shows.
        if (isShield == 1) {
            return;
        }
        // The comment is inserted only when the server returned an id.
        if (!TextUtils.isEmpty(data.getId())) {
            // The first comment on an empty list has to hide the no-comment message and show the
            // list again.
            if (adapter.getDataList().isEmpty()) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            }
            //一级评论需要在列表第一条位置新增
            commentCount++;
            // Inserted at the top and the whole list refreshed, so every later data index moves
            // down by one.
            adapter.add(0, data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除点赞
     */
    @Override
    public void delPraiseSuccess(int praiseNum, int level, String commentId) {
        // Mirrors praiseSuccess but clears the praised flag, so the next tap sends an add again.
        List<MNewsCommentResponse> list = adapter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            MNewsCommentResponse responseInfo = list.get(i);
            if (TextUtils.equals(responseInfo.getId(), commentId)) {
                responseInfo.setPraiseNum(praiseNum);
                responseInfo.setIsPraise(0);
                int adapterPosition = wrapperAdapter.getAdapterPosition(false, i);
                wrapperAdapter.notifyItemChanged(adapterPosition, CommentAdapter.PAYLOAD_PRAISE_M_COMMENT);
            }
        }
    }

    @Override
    public void addMCommentFailure(int code, String msg) {
        // Code -10 leaves the input dialog open and asks for confirmation; the confirmation can
        // resend the same text with the force flag set.
        if (code == -10) {
            showSensitiveWordDialog();
        } else {
            if (replyDialog != null && replyDialog.isAdded()) replyDialog.dismiss();
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void handleRequestError(String errorMessage, int code) {
        ToastUtils2.show(errorMessage);
        // Ends the load-more state so the footer can be used again after the failure.
        recyclerView.refreshComplete(PAGE_SIZE);
        //列表没有数据的情况下失败才会显示显示有数据时不显示加载失败提示
        if (adapter.getDataList().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onChildItemClick(int position, int childPosition, MNewsCommentResponse data) {
        // The reply targets the clicked child, but firstCommentId is the top-level row at
        // position, so addMChildCommentSuccess later inserts it under that parent.
        MNewsCommentResponse info = (MNewsCommentResponse) adapter.getDataList().get(position);
        isReplying = true;
        String userName = data.getUserName();
        String replyId = data.getId();
        String firstCommentId = info.getId();
        showReplyInput(userName, replyId, firstCommentId);
    }

    @Override
    public void onMoreClick(int position, String id) {
        // Set even though no input opens here, so it stays true until the bottom bar resets it.
        isReplying = true;
        ChildCommentClickBean bean = null;
        //如果有查看评论则先判断当前点击评论数据有没有保存过
        if (childClickList.size() > 0) {
            boolean isChild = false;
            for (int i = 0; i < childClickList.size(); i++) {
                if (TextUtils.equals(childClickList.get(i).parentId, id)) {
                    isChild = true;
                    bean = childClickList.get(i);
                    break;
                }
            }
            //列表没有则新增一条
            if (!isChild) {
                bean = new ChildCommentClickBean(id, 1, position);
                childClickList.add(bean);
            }
        } else {
            bean = new ChildCommentClickBean(id, 1, position);
            childClickList.add(bean);
        }
        MQueryChildCommentsParams params = new MQueryChildCommentsParams();
        params.setPageSize(bean.pageSize);
        params.setPageNum(bean.pageNo);
        // openTime is used rather than the current time, so every page of one parent is queried
        // against the same moment.
        params.setCurrentTimeMillis(openTime);
        params.setId(id);
        presenter.queryChildComments(params);
    }

    @Override
    public void onItemClick(int position, MNewsCommentResponse data) {
        isReplying = true;
        // A reply to a top-level comment uses its id as both the reply id and the first comment
        // id.
        showReplyInput(data.getUserName(), data.getId(), data.getId());
    }

    @Override
    public void onPraiseClick(int position, MNewsCommentResponse data) {
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setLevel(data.getLevel());
        params.setId(data.getId());
        // The first argument is true when the comment is not yet praised, so the result arrives in
        // praiseSuccess for an add and in delPraiseSuccess for a removal.
        presenter.praise(data.getIsPraise() == 0, params);
    }

    @Override
    public void closePop() {
        // Clearing the reference lets showReplyInput and the success callbacks skip an input that
        // is already closed.
        if (replyDialog != null) {
            replyDialog.dismiss();
            replyDialog = null;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close_pop == id) {
            dismiss();
        } else if (R.id.tv_comment == id) {
            // A top-level comment needs no ids; the empty strings are ignored by the first-level
            // branch of submitComment.
            isReplying = false;
            showReplyInput("", "", "");
        }
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before the list loads, so child queries made later in the session share this
        // moment.
        openTime = System.currentTimeMillis();
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        // design_bottom_sheet is the Material sheet container; its background is made transparent
        // so only the inflated layout's own background shows.
        View view = window.findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        // Must run before initViews, which reads isComment and isShield to set up the input bar
        // and choose whether to load.
        readArguments();
        initViews();
        // Registered after initViews so setListener always finds the adapter built.
        EventBus.getDefault().register(this);
        // After setContentView, rootView's parent is the sheet container, and the behavior is read
        // from it.
        sheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int heightPixels = dm.heightPixels;
        // For a 2000 px tall screen this gives 1200 px.
        layoutParams.height = (int) (heightPixels * 0.6);
        rootView.setLayoutParams(layoutParams);
        return dialog;
    }

    /**
     * Would force any drag back to collapsed. It is not registered, so the sheet can be dragged
     * shut, as the list's touch listener in initViews allows.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // 拖动时恢复为折叠状态
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    private void showReplyInput(String userName, String replyId, String firstCommentId) {
        // Only one input dialog exists at a time; an open one is dismissed before a new one is
        // shown.
        if (replyDialog != null) {
            replyDialog.dismiss();
            replyDialog = null;
        }
        replyDialog = CommentInputDialog.newInstance(userName);
        replyDialog.show(getChildFragmentManager(), CommentBottomSheet.class.getName());
        // The lambda captures replyId and firstCommentId, but isReplying is read when send is
        // pressed, not when the input was opened.
        replyDialog.setOnSendListener((view, content) -> {
            submitComment(replyId, content, firstCommentId, false);
        });
    }

    private void showSensitiveWordDialog() {
        // Any earlier confirmation is closed so repeated -10 failures do not stack dialogs.
        if (confirmDialog != null) confirmDialog.dismiss();
        confirmDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_confirm_title)
                .setCancelOutside(true)
                .setCancelable(true)
                .build(view -> {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setVisibility(View.GONE);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvContent.setText("\u53d1\u8a00\u9700\u8c28\u614e\uff0c\u60a8\u7684\u8bc4\u8bba\u542b\u6709\u654f\u611f\u8bcd");
                    TextView tvLeft = view.findViewById(R.id.tv_left);
                    tvLeft.setText("\u53d1\u5e03");
                    tvLeft.setOnClickListener(view1 -> {
                        // Resends the last request's text and ids with the force flag true;
                        // childParams or firstParams were set by the submitComment call that
                        // failed.
                        if (isReplying)
                            submitComment(childParams.getReplyId(), childParams.getContent(), childParams.getFirstCommentId(), true);
                        else submitComment("", firstParams.getContent(), "", true);
                        confirmDialog.dismiss();
                    });
                    TextView tvRight = view.findViewById(R.id.tv_right);
                    tvRight.setText("\u4fee\u6539");
                    // Only closes the confirmation, and the input dialog stays open because
                    // addMCommentFailure did not close it for this code.
                    tvRight.setOnClickListener(view1 -> confirmDialog.dismiss());
                });
        confirmDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the child paging state and reports the session count when the sheet is closed
        // through dismiss().
        if (!childClickList.isEmpty()) childClickList.clear();
        if (listener != null) listener.onCommentCountChanged(commentCount);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back, outside tap and swipe cancel the dialog without calling dismiss().
        childClickList.clear();
        // Reports the count here too, so the listener hears about it on the cancel path as well.
        if (listener != null) listener.onCommentCountChanged(commentCount);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Stops the presenter when the view goes away, and the check skips this if the
            // presenter was never built.
            presenter.destroy();
        }
        // The check avoids unregistering when registration never happened.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public void submitComment(String replyId, String content, String firstCommentId, boolean isPublishSensitive) {
        // Without a user id, the one-key login opens; with an id but not logged in, the route
        // given below opens, and nothing is sent in either case.
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                // Empty text is rejected before any params are built, so the stored params keep
                // the previous request.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.show(getContext().getString(R.string.comment_empty_prompt));
                    return;
                }
                if (isReplying) {
                    childParams = new MAddChildCommentParams();
                    childParams.setContent(content);
                    childParams.setContentId(contentId);
                    childParams.setReplyId(replyId);
                    childParams.setFirstCommentId(firstCommentId);
                    // The force flag is false on a normal send and true only from the
                    // sensitive-word confirmation.
                    childParams.setForcePublish(isPublishSensitive);
                    presenter.addChildComment(childParams);
                } else {
                    firstParams = new MAddFirstCommentParams();
                    firstParams.setContent(content);
                    firstParams.setContentId(contentId);
                    firstParams.setForcePublish(isPublishSensitive);
                    presenter.addFirstComment(firstParams);
                }
                // Reported whenever a request is sent, before its outcome is known.
                if (pageInfo != null) StatisticsUtils.reportComment(pageInfo);
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppRouter.startOneKeyLogin();
        }
    }

    @Override
    public void addMCommentSuccess(String msg) {
        // Closes the input only while it is still attached, then shows the message.
        if (replyDialog != null && replyDialog.isAdded()) replyDialog.dismiss();
        ToastUtils2.show(msg);
    }


    /**
     * isComment 0 hides the input bar. ARG_TOTAL is never written here.
     */
    public static CommentBottomSheet newInstance(String contentId, int isComment, int isShield, PageInfoBean pageInfo) {
        CommentBottomSheet fragment = new CommentBottomSheet();
        Bundle args = new Bundle();
        args.putString(ARG_ID, contentId);
        args.putInt(ARG_IS_COMMENT, isComment);
        args.putInt(ARG_IS_SHIELD, isShield);
        // The page info goes in as a Parcelable and is read back in readArguments for the
        // statistics report.
        args.putParcelable(ARG_PAGE_INFO, pageInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments() {
        // Without arguments the fields keep their defaults: contentId null, isComment 0, which
        // hides the input bar, and isShield 0.
        if (getArguments() == null) {
            return;
        }
        Bundle bundle = getArguments();
        contentId = bundle.getString(ARG_ID);
        isComment = bundle.getInt(ARG_IS_COMMENT);
        isShield = bundle.getInt(ARG_IS_SHIELD);
        pageInfo = bundle.getParcelable(ARG_PAGE_INFO);
    }

    private void initViews() {
        // Each dialog build starts again from the first top-level page.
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
        // At the top of the list the parent may take the gesture, so a downward drag moves the
        // sheet; otherwise the list keeps the scroll.
        recyclerView.setOnTouchListener((v, event) -> {
            if (!recyclerView.canScrollVertically(-1)) {   // 到顶时事件交给父容器处理
                recyclerView.requestDisallowInterceptTouchEvent(false);
            } else {  // 否则父容器不拦截事件, 只把事件交给recyclerView处理
                recyclerView.requestDisallowInterceptTouchEvent(true);
            }
            // Returning false lets the list still handle the touch itself.
            return false;
        });
        recyclerView.addItemDecoration(dividerDecoration);
        adapter = new CommentAdapter<>(getContext());
        adapter.setCommentType(CommentAdapter.TYPE_M_POP);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The wrapper adds the load-more footer rows around the comment rows.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(() -> onLoadMore());
        // Only load-more paging is used; pulling down never refreshes.
        recyclerView.setPullRefreshEnabled(false);
        closeButton.setOnClickListener(this);
        commentLayout.setVisibility(isComment == 0 ? View.GONE : View.VISIBLE);
        adapter.setReplyMode(isComment);
        // One presenter delivers list, action and child results back to this fragment through the
        // three listener setters.
        presenter = new CommentPresenter(getActivity());
        presenter.setDataListener(this);
        presenter.setActionListener(this);
        presenter.setChildCommentCallback(this);
        // A shielded item shows the no-comment message at once and never calls loadComments.
        if (isShield == 1) emptyLayout.setErrorMessage(10, getString(R.string.error_no_comment));
        else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadComments();
        }
    }

    public void onLoadMore() {
        // Requests pageNum, which handleMComments advanced after the last page that had rows.
        loadComments();
    }

    /**
     * Receives commentCount, the comments added in this session, not the total on the server.
     */
    public interface CommentCountListener {
        void onCommentCountChanged(int count);
    }

    private CommentCountListener listener;

    public void setCommentCountListener(CommentCountListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        // Tags the fragment with the simple class name, unlike the reply input, which uses the
        // full name.
        show(manager, CommentBottomSheet.class.getSimpleName());
    }

    /**
     * 订阅消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(MNewsCommentResponse news) {
        //设置监听
        if (adapter.getMPopHolder() != null) adapter.getMPopHolder().setItemActionListener(this);
    }

    /**
     * Seeds the list with a first page that was already loaded; if the total exceeds the rows
     * held, the next load requests page 2, and otherwise load-more is turned off.
     */
    public void handleInitialComments(MNewsCommentListResponse data) {
        adapter.setData(true, data.getList());
        if (data.getTotal() > adapter.getDataList().size()) {
            pageNum = 2;
        } else {
            recyclerView.setLoadMoreEnabled(false);
        }
    }
}
