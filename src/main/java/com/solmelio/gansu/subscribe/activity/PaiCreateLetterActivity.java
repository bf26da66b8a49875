/*
 * Screen for writing a private letter or a reply to a message, sent through
 * PaiCreateLetterPresenter as one of three requests. A non-empty "reply_content" extra makes
 * confirm edit an existing answer. Otherwise isReplay true answers the message named by the "id"
 * extra, and isReplay false creates a letter to userId. Each request disables the confirm text and
 * shows a loading dialog; the View callbacks re-enable it and dismiss the dialog, and on success
 * they toast and finish. A text watcher recolours confirm and updates the character counter as the
 * user types.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.BaseInfoEvent;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddLetterParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerMessageParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.presenter.paiv2.PaiCreateLetterPresenter;
import com.solmelio.gansu.dao.wrapper.paiv2.PaiCreateLetterWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 交流信件回复界面
 * <p>
 */
@Route(path = "/subscribe/PaiCreateLetterActivity")
public class PaiCreateLetterActivity extends BaseActivity<PaiCreateLetterPresenter>
        implements TextWatcher, PaiCreateLetterWrapper.View {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;

    @BindView(R2.id.tv_title)
    TextView titleTv;

    @BindView(R2.id.tv_confirm)
    TextView rightTv;

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    @BindView(R2.id.tv_fee_type)
    TextView tv_fee_type;

    @BindView(R2.id.et_qa_content)
    EditText qaContent;

    @BindView(R2.id.tv_qa_length)
    TextView qaLength;

    @BindView(R2.id.ll_bottom_content)
    LinearLayout bottomContent;

    @Autowired
    String userId;

    @Autowired
    String pid;

    /**
     * Chooses both the title text and, in submitLetter, which request is sent.
     */
    @Autowired
    boolean isReplay;

    /**
     * A non-empty value puts the screen in edit mode: it prefills the editor and routes confirm to
     * editAnswerMsg.
     */
    private String replyContent;

    private String mediaId;

    /**
     * From the "id" extra; it is the id for an edit and the pid for an answer.
     */
    private String messageId;

    /**
     * From the "requestUserId" extra; sent as askUserId in both the edit and the answer requests.
     */
    private String requestUserId;

    private int type;




    @Override
    protected void initData() {
        // The extras read below overwrite the injected isReplay: getBoolean returns false when the
        // key is missing. For example, with extras present but no "isReplay", the screen shows the
        // private-letter title and takes the create path.
        ARouter.getInstance().inject(this);
        // With no extras, all of these stay null or 0 and isReplay keeps the injected value.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mediaId = getIntent().getExtras().getString("mediaId");
            isReplay = getIntent().getExtras().getBoolean("isReplay");
            messageId = getIntent().getStringExtra("id");
            requestUserId = getIntent().getStringExtra("requestUserId");
            replyContent = getIntent().getStringExtra("reply_content");
            type = getIntent().getIntExtra("type", 0);
            if (!TextUtils.isEmpty(replyContent)) {
                rightTv.setText(getString(R.string.confirm));
                qaContent.setText(replyContent);
            }
        }
        // INVISIBLE keeps the bottom area's space in the layout, while GONE views take none.
        bottomContent.setVisibility(View.INVISIBLE);
        tv_fee_type.setVisibility(View.GONE);
        leftBtn.setVisibility(View.VISIBLE);
        if (isReplay) {
            titleTv.setText(getString(R.string.string_leave_msg_replay));
        } else {
            titleTv.setText(getString(R.string.string_private_letter));
        }
        titleTv.setTextColor(ContextCompat.getColor(activity, R.color.common_title));

        // These views are looked up by id here rather than bound, so the layout must contain both.
        findViewById(R.id.v_bottom).setVisibility(View.GONE);
        findViewById(R.id.cl_record_container).setVisibility(View.INVISIBLE);
        rightTv.setText(getString(TextUtils.isEmpty(replyContent) ? R.string.string_submit : R.string.confirm));
        setRightTextColor(R.color.color_99);

        // The watcher is added after the prefill above, so prefilled text does not update the
        // counter or the confirm colour until the user edits it.
        qaContent.addTextChangedListener(this);


    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    private void setRightTextColor(int color) {
        rightTv.setTextColor(ContextCompat.getColor(activity, color));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_qa;
    }

    @OnClick({R2.id.left_btn, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        if (R.id.left_btn == view.getId()) {
            finish();
        } else if (R.id.tv_confirm == view.getId()) {
            // Only zero-length text is refused; text made only of spaces passes.
            if (TextUtils.isEmpty(qaContent.getText())) {
                ToastUtils2.showToast(R.string.string_write_content);
                return;
            }
            // Disabled so a second tap cannot send another request; each presenter callback
            // re-enables it.
            rightTv.setEnabled(false);
            //留言回复
            if (!TextUtils.isEmpty(replyContent)) {
                // The edit path shows the loading dialog before dispatching, while submitLetter
                // shows it after.
                LoadingDialog.show(activity);

                EditAnswerMessageParams params = new EditAnswerMessageParams();
                params.setContent(qaContent.getText().toString());
                params.setId(messageId);
                params.setMediaId(UserManager.getInstance().getToken());
                params.setAskUserId(requestUserId);
                presenter.editAnswerMsg(params);
                return;
            }

            submitLetter();

        }
    }

    private void submitLetter() {


        // Answer path: pid is messageId from the "id" extra. Create path: the letter goes to
        // userId and uses the pid from the router.
        if (isReplay) {
            AnswerMessageParams params = new AnswerMessageParams();
            params.setContent(qaContent.getText().toString());
            params.setMediaId(UserManager.getInstance().getToken());
            params.setPid(messageId);
            params.setAskUserId(requestUserId);
            presenter.answerMessage(params);
        } else {
            PaiAddLetterParams params = new PaiAddLetterParams();
            params.setClipsUserId(userId);
            params.setType(isReplay ? 1 : 0);
            params.setContent(qaContent.getText().toString());
            params.setPid(pid);
            presenter.createMessage(params);
        }
        LoadingDialog.show(activity);
    }

    @Override
    public void setPresenter(PaiCreateLetterWrapper.Presenter presenter) {
        // The cast requires the passed presenter to be a PaiCreateLetterPresenter, or it throws
        // ClassCastException.
        this.presenter = (PaiCreateLetterPresenter) presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing "hi" gives length 2, the dark colour and "2/1000"; deleting everything
        // gives the grey colour and "0/1000". The 1000 is only shown in the counter and is not
        // enforced here.
        if (s.length() > 0) {
            setRightTextColor(R.color.color_tit_22_dd);
        } else {
            setRightTextColor(R.color.color_99);
        }
        qaLength.setText(s.length() + "/1000");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void handleAddMessage(CommonResponse commonResponse) {
        rightTv.setEnabled(true);
        // Only a created letter posts this event, with code 4 and no payload; answer and edit
        // successes post nothing.
        EventBus.getDefault().post(new BaseInfoEvent(4, null));
        ToastUtils2.showToast(R.string.string_submit_success);
        LoadingDialog.dismiss();
        finish();
    }

    @Override
    public void handleAnswerMessage(InputQuestionResponse inputQuestionResponse) {
        rightTv.setEnabled(true);
        ToastUtils2.showToast(R.string.string_submit_success);
        LoadingDialog.dismiss();
        finish();
    }

    @Override
    public void handleEditAnswerMessage(CommonResponse commonResponse) {
        ToastUtils2.showToast(getString(R.string.string_reply_changed));
        rightTv.setEnabled(true);
        LoadingDialog.dismiss();
        finish();
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // The screen stays open with the button re-enabled, so the user can retry; errorMsg is
        // shown as received.
        LoadingDialog.dismiss();
        ToastUtils2.showToast(errorMsg);
        rightTv.setEnabled(true);
    }

    @Override
    public void handleRecord(InputQuestionResponse response) {

    }

    @Override
    public void handleAnswerQuestion(InputQuestionResponse commonResponse) {

    }

    @Override
    public void handleEditAnswerQuestion(CommonResponse commonResponse) {

    }


}
