/*
 * Pages through the comments of one channel and programme with RftProgramPresenter, and posts new
 * comments from the bar at the bottom. The ids live both in fields and in the arguments Bundle:
 * newInstance and reFresh write both, initData restores the fields, and every request reads the
 * fields. Presenter replies arrive through handleMessageList, handleAddCommand and handleError,
 * which share the page counter and the empty layout. The host's app-bar offset drives
 * updateCommentView.
 */
package com.solmelio.gansu.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.logic.rtf.AddRTFCommandLogic;
import com.solmelio.gansu.dao.model.params.rft.AddRTFCommandParams;
import com.solmelio.gansu.dao.model.params.rft.MessageListParams;
import com.solmelio.gansu.dao.model.response.rtf.MessageBean;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveBean;
import com.solmelio.gansu.dao.presenter.rtf.RftProgramPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftProgramWrapper;
import com.solmelio.gansu.rft.R;

/**
 * 聊天室：the comments on a programme, newest first, and a box to post one (signed-in users only).
 */
public class RftChatFragment extends BaseRecyclerViewFragment<MessageBean, BaseViewHolder> implements RftProgramWrapper.View {
    private RftProgramPresenter presenter;
    private String channelId;
    private String programId;
    private LinearLayout commentBar;
    private EditText etComment;

    public static RftChatFragment newInstance(String channelId, String programId, int rtfType) {
        return newInstance(channelId, programId, rtfType, null);
    }

    public static RftChatFragment newInstance(String channelId, String programId, int rtfType, RTFLiveBean liveBean) {
        RftChatFragment fragment = new RftChatFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("RTFLiveBean", liveBean);
        bundle.putString("channelId", channelId);
        bundle.putString("programId", programId);
        fragment.setArguments(bundle);
        // Setting the fields here as well as in the Bundle means they hold the ids even before
        // initData reads them back.
        fragment.channelId = channelId;
        fragment.programId = programId;
        return fragment;
    }

    /** The page now shows another programme's comments. */
    public void reFresh(String channelId, String programId, int rtfType) {
        this.channelId = channelId;
        this.programId = programId;
        // Writing the Bundle too keeps the new programme after the fragment is recreated, because
        // initData reads the ids from there.
        getArguments().putString("channelId", channelId);
        getArguments().putString("programId", programId);
        // Until the list view exists, only the stored ids change here.
        if (recyclerView != null) {
            adapter.clearData();
            loadFirstPage();
        }
    }

    /**
     * Keeps the comment box at the bottom of the screen while the host's app bar collapses (offset from 0
     * to -totalScrollRange moves the page up by the same amount).
     */
    public void updateCommentView(boolean show, int offset, int totalScrollRange) {
        if (commentBar != null) {
            commentBar.setVisibility(show ? View.VISIBLE : View.GONE);
            // With a range of 300, the expanded state (offset 0) gives -300, lifting the bar by
            // the part of the page still pushed down. The collapsed state (offset -300) gives 0.
            commentBar.setTranslationY(-(totalScrollRange + offset));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rft_chat;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new BaseListAdapter<MessageBean, BaseViewHolder>(getContext()) {
            @Override
            public void bindItem(BaseViewHolder holder, int position, MessageBean item) {
                holder.loadCircleImage(R.id.iv_head, item.getUserHeadImg());
                holder.getTextView(R.id.tv_name).setText(item.getUserName());
                holder.getTextView(R.id.tv_time).setText(item.getCreatetime());
                holder.getTextView(R.id.tv_content).setText(item.getTxt());
            }

            @Override
            public int getLayoutRes(int viewType) {
                return R.layout.item_rft_message;
            }

            @Override
            public int getItemType(int position) {
                return 0;
            }
        };
    }

    @Override
    protected void initData() {
        // The ids are restored before super.initData, so anything it triggers already uses the ids
        // from the Bundle.
        channelId = getArguments().getString("channelId");
        programId = getArguments().getString("programId");
        super.initData();
        commentBar = rootView.findViewById(R.id.ll_comment_bar);
        etComment = rootView.findViewById(R.id.et_comment);
        RTFLiveBean liveBean = getArguments().getParcelable("RTFLiveBean");
        // Without a live bean, the hint from the layout stays.
        if (liveBean != null) {
            etComment.setHint(getString(R.string.rft_chat_hint_channel, liveBean.getChannelName()));
        }
        rootView.findViewById(R.id.tv_send).setOnClickListener(v -> sendComment());
    }

    private void sendComment() {
        // Posting stops when AppRouter reports that a login is needed.
        if (AppRouter.needLogin()) {
            return;
        }
        String txt = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(txt)) {
            ToastUtils2.show(getString(R.string.rft_chat_empty));
            return;
        }
        AddRTFCommandParams params = new AddRTFCommandParams();
        params.setChannelId(channelId);
        params.setProgramId(programId);
        params.setTxt(txt);
        // The reply comes to handleAddCommand, or on failure to handleError with
        // AddRTFCommandLogic's class name.
        presenter().addCommand(params);
    }

    /**
     * Creates the presenter on first use; setPresenter may replace it.
     */
    private RftProgramPresenter presenter() {
        if (presenter == null) {
            presenter = new RftProgramPresenter(context, this);
        }
        return presenter;
    }

    private void requestPage(int pageNum) {
        MessageListParams params = new MessageListParams();
        params.setChannelId(channelId);
        params.setProgramId(programId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter().requestMessageList(params);
    }

    @Override
    protected void loadFirstPage() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        recyclerView.setNoMore(false);
        requestPage(1);
    }

    @Override
    protected void loadMoreData() {
        // page holds the last page received, so this asks for the next one.
        requestPage(page + 1);
    }

    @Override
    public void onRefresh() {
        recyclerView.setNoMore(false);
        requestPage(1);
    }

    @Override
    public void handleMessageList(MessageListResult result) {
        recyclerView.refreshComplete(pageSize);
        // A page number below 1 is treated as the first page, so that reply replaces the list
        // instead of appending to it.
        page = Math.max(1, result.getPageNum());
        adapter.setData(page == 1, result.getList());
        // Loading stops once the reply's page reaches the total: page 3 of 3 stops, and so does an
        // empty result reporting 0 of 0.
        recyclerView.setNoMore(result.getPageNum() >= result.getPages());
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? 4 : 9);
    }

    @Override
    public void handleAddCommand(CommonResponse response) {
        etComment.setText("");
        ToastUtils2.show(getString(R.string.rft_chat_sent));
        // Reloading page 1 replaces the list so that the new comment appears.
        requestPage(1);
    }

    @Override
    public void itemClick(int position, MessageBean item) {
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // A failed post only shows the message and leaves the list and its refresh state alone.
        if (AddRTFCommandLogic.class.getName().equals(requestLogic)) {
            ToastUtils2.show(errorMsg);
            return;
        }
        recyclerView.refreshComplete(pageSize);
        // Uses 4 when comments are already shown and 1 only for an empty list, unlike the 9 used
        // for an empty successful load.
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? 4 : 1);
    }

    @Override
    public void setPresenter(RftProgramWrapper.Presenter presenter) {
        this.presenter = (RftProgramPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }
}
