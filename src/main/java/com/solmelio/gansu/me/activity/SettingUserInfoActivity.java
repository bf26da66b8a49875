/*
 * Edit-profile screen that changes the nickname and avatar of the UserInfoBean passed in the
 * "user_info" extra, checking each one through content moderation before it is sent. The finish
 * button sends the nickname to moderationTextContent. A "pass" reply leads to submitUserInfo and
 * modifyUserInfo, and success posts RegisterSuccessEvent and closes the screen. Tapping the avatar
 * opens an image picker whose cropped result goes to moderationImageContent; a pass leads to
 * uploadHeadImg, and the returned URL is drawn into the avatar. Any other suggestion shows a
 * warning dialog.
 */
package com.solmelio.gansu.me.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.RegisterSuccessEvent;
import com.solmelio.gansu.dao.model.params.moderation.ModerationParams;
import com.solmelio.gansu.dao.model.params.user.UploadHeadImgParams;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.ModifyUserInfoPresenter;
import com.solmelio.gansu.dao.wrapper.user.ModifyUserInfoWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/activity/SettingUserInfoActivity")
public class SettingUserInfoActivity extends BaseActivity<ModifyUserInfoPresenter> implements ModifyUserInfoWrapper.View {

    @BindView(R2.id.iv_avatar)
    ImageView avatarIv;
    @BindView(R2.id.et_nickname)
    EditText nicknameEt;
    @BindView(R2.id.btn_finish)
    Button finishBtn;
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;

    /**
     * Set from the intent extra. initData finishes the screen when it is missing, so the other
     * methods dereference it without a check.
     */
    private UserInfoBean userInfo;
    private String nickname;
    /**
     * Holds the URL returned by the last successful avatar upload.
     */
    private String avatarUrl;
    private ModerationParams moderationParams;
    private CommonDialogFragment dialogFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_user_info;
    }

    private void initRightButton() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }

    TextWatcher nicknameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps nickname equal to the trimmed field text after every edit.
            nickname = nicknameEt.getText().toString().trim();
        }
    };

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        initRightButton();
        // Without the extra there is nothing to edit, so the screen closes at once; the return
        // keeps the watcher and button setup from running.
        userInfo = getIntent().getParcelableExtra("user_info");
        if (userInfo == null) {
            finish();
            return;
        }
        nicknameEt.addTextChangedListener(nicknameWatcher);
        finishBtn.setEnabled(true);
        // The cast requires the button's background to be a GradientDrawable; its fill is then set
        // from the theme's login-button color.
        GradientDrawable drawable = (GradientDrawable) finishBtn.getBackground();
        drawable.setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        this.presenter = (ModifyUserInfoPresenter) presenter;
    }

    private void submitUserInfo() {
        // A blank nickname leaves the existing username untouched; only a non-empty trimmed value
        // replaces it.
        if (!TextUtils.isEmpty(nicknameEt.getText().toString().trim())) {
            userInfo.setUsername(nicknameEt.getText().toString().trim());
        }
        // Dismissing this dialog stops the presenter, ending the pending request.
        LoadingDialog.show(this, "正在提交...", false, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (presenter != null) {
                    presenter.stop();
                }
            }
        });
        presenter.modifyUserInfo(userInfo.convert2ModifyUserInfo());
    }

    private void openImagePicker() {
        // Set up for exactly one image, with camera, a fixed 200 by 200 crop and compression; the
        // result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .cropWH(200, 200)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .isDragFrame(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(false)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .freeStyleCropEnabled(false)
                .previewEggs(true)
                .minimumCompressSize(100)
                .recordVideoSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void showModerationWarning(final String message) {
        // An earlier warning that is still attached is dismissed first, so only one is on screen.
        // The new dialog shows the message as its title and closes from its OK button.
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
        dialogFragment = new CommonDialogFragment.Builder().setLayoutId(R.layout.pop_common)
                .setCancelable(true)
                .setOutCancel(true)
                .build(view -> {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvOk = view.findViewById(R.id.tv_ok);
                    tvOk.setOnClickListener(v -> dialogFragment.dismiss());
                    tvTitle.setText(message);
                });
        dialogFragment.show(getSupportFragmentManager());
    }

    // Kept without a body
    private void initUserInfo() {
    }

    @Override
    public void handleModerationTextResult(ModerationParams params, ModerationResponse moderationResponse) {
        // The loading dialog from the finish click closes first; a null response or result ends
        // here with no message.
        LoadingDialog.dismiss();
        if (moderationResponse != null && moderationResponse.getResult() != null) {
            // Only the exact suggestion "pass" lets the save continue; any other value shows the
            // nickname warning.
            if (TextUtils.equals(moderationResponse.getResult().getSuggestion(), "pass")) {
                submitUserInfo();
            } else {
                showModerationWarning("您的昵称中含有敏感信息，请重新填写");
            }
        }
    }

    @Override
    public void handleModerationImageResult(ModerationParams params, ModerationResponse moderationResponse) {
        // No loading dialog is open during image moderation; on "pass", the cropped file path
        // carried in the params is uploaded.
        if (moderationResponse != null && moderationResponse.getResult() != null) {
            if (TextUtils.equals(moderationResponse.getResult().getSuggestion(), "pass")) {
                uploadHeadImg(params.getFilePath());
            } else {
                showModerationWarning("您上传的头像含有敏感信息，请重新上传");
            }
        }
    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult uploadHeadImgResult) {
        LoadingDialog.dismiss();
        ToastUtils2.show("上传成功");
        // The URL is kept in avatarUrl and drawn as a circle.
        avatarUrl = uploadHeadImgResult.getUrl();
        GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE, hostContext, avatarIv, avatarUrl);
    }

    private void uploadHeadImg(String filePath) {
        UploadHeadImgParams params = new UploadHeadImgParams();
        params.setFile(new File(filePath));
        // The extension is the text after the last dot, so ".../crop.jpg" gives "jpg". A path with
        // no dot gives the whole path, since lastIndexOf returns -1 and adding 1 makes 0.
        params.setFileType(filePath.substring(filePath.lastIndexOf(".") + 1));
        // The upload is requested before its loading dialog appears; dismissing that dialog stops
        // the presenter.
        presenter.uploadHeadImg(params);
        LoadingDialog.show(this, "正在上传头像...", false, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (presenter != null) {
                    presenter.stop();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker's request code is handled.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // Continues only when the first picked item is an image. The cut path is the cropped
            // file, which is moderated and later uploaded.
            if (!localMedia.isEmpty() && localMedia.get(0).getMimeType() == PictureMimeType.ofImage()) {
                moderationParams = new ModerationParams();
                moderationParams.setFilePath(localMedia.get(0).getCutPath());
                moderationParams.setEventType("head_image");
                presenter.moderationImageContent(moderationParams);
            }
        }
    }

    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {
    }

    @Override
    public void handleError(boolean refresh, String requestLogic, int code, String msg) {
        // The loading dialog is closed and the toast shows the error message.
        LoadingDialog.dismiss();
        ToastUtils2.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the user info held by UserManager whenever this screen is destroyed.
        UserManager.getInstance().setUserInfo(null);
    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse commonResponse) {
        LoadingDialog.dismiss();
        ToastUtils2.show("设置成功");
        // The event carries the phone of the edited user, and the screen then closes.
        EventBus.getDefault().post(new RegisterSuccessEvent(userInfo.getPhone()));
        finish();
    }

    @OnClick({R2.id.right_btn, R2.id.iv_avatar, R2.id.et_nickname, R2.id.btn_finish})
    public void onViewClicked(View view) {
        // The nickname field is bound here too but has no branch, so clicks on it do nothing in
        // this method.
        int i = view.getId();
        if (i == R.id.right_btn) {
            finish();
        } else if (i == R.id.iv_avatar) {
            openImagePicker();
        } else if (i == R.id.btn_finish) {
            // The nickname is moderated before anything is saved; the reply arrives in
            // handleModerationTextResult, which closes the loading dialog shown below.
            moderationParams = new ModerationParams();
            moderationParams.setText(nicknameEt.getText().toString().trim());
            moderationParams.setEventType("nickname");
            presenter.moderationTextContent(moderationParams);
            LoadingDialog.show(this, "修改中...");
        }
    }
}
