/*
 * A compose screen that creates a new private message for a media account, answers an existing
 * message, or edits a reply that was already sent. initData reads the intent extras and sets the
 * title and confirm label to match the mode. onViewClicked then picks one of three presenter
 * requests: edit when reply text was passed in, otherwise answer when isReplay is set, otherwise
 * create. Every success handler and handleError re-enables the confirm button that the click
 * disabled and dismisses the loading dialog. The success handlers also close the screen. As text
 * is typed, the confirm button changes colour and a counter shows the length out of 1000.
 */
package com.solmelio.gansu.subscribe.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.BaseInfoEvent;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerMessageParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.presenter.subscribe.PrivateLettersPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.PrivateLettersWrapper;
import com.solmelio.gansu.subscribe.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送或回复私信
 */
@Route(path = "/subscribe/SendAndReplyMsgActivity")
public class SendAndReplyMsgActivity extends BaseActivity<PrivateLettersPresenter>
        implements TextWatcher, PrivateLettersWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;

    @BindView(R.id.tv_title)
    TextView titleTv;

    @BindView(R.id.tv_confirm)
    TextView rightTv;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_fee_type)
    TextView tv_fee_type;

    @BindView(R.id.et_qa_content)
    EditText qaContent;

    @BindView(R.id.tv_qa_length)
    TextView qaLength;

    @BindView(R.id.ll_bottom_content)
    LinearLayout bottomContent;

    /**
     * Read from the "isReplay" extra. When true and no earlier reply text was passed in,
     * submitting answers an existing message instead of creating one.
     */
    private boolean isReplay;
    /**
     * Comes from the "id" extra. It is sent as the parent id when answering and as the reply's own
     * id when editing.
     */
    private String replyId;
    private String askUserId;
    /**
     * Earlier reply text from the "reply_content" extra. When it is non-empty the screen edits
     * that reply, and this check wins over isReplay.
     */
    private String replyContent;
    /**
     * Target media for a new message. Only the create path sends it.
     */
    private String mediaId;
    private int type;

    /**
     * Resolves the colour resource against the activity before applying it, so callers pass an
     * R.color id rather than an ARGB value.
     */
    private void setRightTextColor(@ColorRes int color) {
        rightTv.setTextColor(ContextCompat.getColor(activity, color));
    }

    /**
     * 发送私信和留言
     */
    private void submitMessage() {
        // Answering sends the typed text, the parent id and the asker's id. Creating sends the
        // text, the target media and the current user's id.
        if (isReplay) {
            AnswerMessageParams params = new AnswerMessageParams();
            params.setContent(qaContent.getText().toString());
            params.setMediaId(UserManager.getInstance().getToken());
            params.setPid(replyId);
            params.setAskUserId(askUserId);
            presenter.answerMessage(params);
        } else {
            CreateMessageParams params = new CreateMessageParams();
            params.content = qaContent.getText().toString();
            params.mediaId = mediaId;
            params.userId = UserManager.getInstance().getUserId();
            presenter.createMessage(params);
        }

        // The dialog is shown after the request has been issued. One of the success handlers or
        // handleError dismisses it.
        LoadingDialog.show(activity);
    }

    @Override
    protected void initData() {
        // All extras are optional. Without them the fields keep false, null and 0, and the screen
        // creates a new message.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mediaId = getIntent().getExtras().getString("mediaId");
            isReplay = getIntent().getExtras().getBoolean("isReplay");
            replyId = getIntent().getStringExtra("id");
            askUserId = getIntent().getStringExtra("requestUserId");
            replyContent = getIntent().getStringExtra("reply_content");
            type = getIntent().getIntExtra("type", 0);

            // In edit mode the confirm label becomes "confirm" and the input is pre-filled with
            // the earlier reply.
            if (!TextUtils.isEmpty(replyContent)) {
                rightTv.setText(getString(R.string.confirm));
                qaContent.setText(replyContent);
            }

        }

        // INVISIBLE hides the bottom section but keeps its space in the layout, whereas GONE, used
        // for the fee label, removes it.
        bottomContent.setVisibility(View.INVISIBLE);
        tv_fee_type.setVisibility(View.GONE);

        leftBtn.setVisibility(View.VISIBLE);
        if (isReplay) {
            titleTv.setText(getString(R.string.string_leave_msg_replay));
        } else {
            titleTv.setText(getString(R.string.string_private_letter));
        }
        titleTv.setTextColor(ContextCompat.getColor(activity, R.color.common_title));
        findViewById(R.id.v_bottom).setVisibility(View.GONE);
        findViewById(R.id.cl_record_container).setVisibility(View.INVISIBLE);
        // Applies only when there is nothing to edit, so the edit-mode label set above is not
        // overwritten.
        if (TextUtils.isEmpty(replyContent)) {
            rightTv.setText(getString(R.string.string_submit));
        }
        // The button starts grey. onTextChanged switches it once text exists.
        setRightTextColor(R.color.color_99);
        // The watcher is registered after the pre-fill, so the counter and colour first update on
        // the user's first edit.
        qaContent.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_qa;
    }


    @Override
    public void setPresenter(PrivateLettersWrapper.Presenter presenter) {
        this.presenter = (PrivateLettersPresenter) presenter;
    }

    @OnClick({R.id.left_btn, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (R.id.left_btn == view.getId()) {
            finish();
        } else if (R.id.tv_confirm == view.getId()) {
            // TextUtils.isEmpty only checks for zero length, so text made only of spaces is still
            // submitted.
            if (TextUtils.isEmpty(qaContent.getText())) {
                ToastUtils2.showToast(R.string.string_write_content);
                return;
            }
            // Disabled until a success handler or handleError re-enables it, which blocks repeat
            // submissions while a request is in flight.
            rightTv.setEnabled(false);
            // Edit mode is decided by the earlier reply text alone, so it takes precedence over
            // both reply and create.
            if (!TextUtils.isEmpty(replyContent)) {
                LoadingDialog.show(activity);
                EditAnswerMessageParams params = new EditAnswerMessageParams();
                params.setContent(qaContent.getText().toString());
                params.setId(replyId);
                params.setMediaId(UserManager.getInstance().getToken());
                params.setAskUserId(askUserId);
                presenter.editAnswerMsg(params);
            } else {
                submitMessage();
            }
        }
    }

    @Override
    public void handleCreateMessage(CommonResponse result) {
        rightTv.setEnabled(true);
        // Only the create path posts this event, a BaseInfoEvent(4, null) on the default bus,
        // before closing.
        EventBus.getDefault().post(new BaseInfoEvent(4, null));
        ToastUtils2.showToast(R.string.string_submit_success);
        LoadingDialog.dismiss();
        finish();
    }

    @Override
    public void handleAnswerQuestion(InputQuestionResponse result) {

    }

    @Override
    public void handleEditAnswerQuestion(CommonResponse result) {

    }

    @Override
    public void handleAnswerMessage(InputQuestionResponse result) {
        rightTv.setEnabled(true);
        ToastUtils2.showToast(R.string.string_submit_success);
        LoadingDialog.dismiss();
        finish();
    }

    @Override
    public void handleEditAnswerMessage(CommonResponse result) {
        // After an edit the toast reports that the reply changed rather than a plain submit
        // success.
        ToastUtils2.showToast(getString(R.string.string_reply_changed));
        rightTv.setEnabled(true);
        LoadingDialog.dismiss();
        finish();
    }

    @Override
    public void handleRecord(InputQuestionResponse result) {

    }

    /**
     * Any failed request leaves the screen open with the text intact and shows the server's
     * message, so the user can retry.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        ToastUtils2.showToast(errorMsg);
        rightTv.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The confirm colour follows whether the text is empty.
        if (s.length() > 0) {
            setRightTextColor(R.color.color_tit_22_dd);
        } else {
            setRightTextColor(R.color.color_99);
        }
        // The counter is only displayed. For example, typing "hello" shows "5/1000".
        qaLength.setText(s.length() + "/1000");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
