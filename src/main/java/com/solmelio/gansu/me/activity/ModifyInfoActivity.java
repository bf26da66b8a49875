/*
 * Screen for editing the signed-in user's profile: avatar, nickname, sex, bound phone and
 * password, plus logout. Row clicks arrive in onViewClicked, which opens dialogs, other routes or
 * the album through the presenter, and the presenter's replies come back through the handle*
 * methods. Those methods edit userInfo, store it with UserManager.setUserInfo, post EventBus
 * events and repaint with refreshUserInfo. Avatar and nickname changes pass a moderation request
 * first, and only a "pass" suggestion leads to an upload or a save. The modifyPai flag, injected
 * in initData, hides the sex, phone and password rows and the logout button.
 */
package com.solmelio.gansu.me.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.igexin.sdk.PushManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.CustomDialog;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.callback.NavigationCallback;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.user.SendCodeLogic;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessWithPhoneEvent;
import com.solmelio.gansu.dao.model.events.ModifyPhoneEvent;
import com.solmelio.gansu.dao.model.events.ModifyPwdEvent;
import com.solmelio.gansu.dao.model.events.ModifyUserInfoEvent;
import com.solmelio.gansu.dao.model.params.moderation.ModerationParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.params.user.UploadHeadImgParams;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.ModifyUserInfoPresenter;
import com.solmelio.gansu.dao.wrapper.user.ModifyUserInfoWrapper;
import com.solmelio.gansu.me.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 *   修改个人信息
 * */
@Route(path = "/me/ModifyInfoActivity")
public class ModifyInfoActivity extends BaseActivity<ModifyUserInfoPresenter>
        implements ModifyUserInfoWrapper.View, View.OnClickListener {


    /**
     * Views from here to tvWarning are filled by ModifyInfoActivity_ViewBinding and set back to
     * null by its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.my_head)
    ImageView my_head;
    @BindView(R.id.tv_nick)
    TextView userNick;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_bind)
    @SuppressLint("NonConstantResourceId")
    TextView tv_bind;
    @BindView(R.id.tv_modify_pwd)
    TextView modify_pwd;
    @BindView(R.id.tv_modify_pwd_title)
    TextView tvModifyPwdTitle;
    @BindView(R.id.btn_logout)
    Button btn_logout;
    @BindView(R.id.tv_warning)
    TextView tvWarning;

    /**
     * Stays false unless the "modifyPai" extra is present when ARouter.inject runs in initData; it
     * is read only in initData, right after that injection.
     */
    @Autowired
    boolean modifyPai = false;

    /**
     * Labels for sex codes 0, 1 and 2, in that order; bindSexDialog and onClick use the same
     * indexes, so button, label and stored code stay aligned.
     */
    private static final String[] sexOptions = {"保密", "男", "女"};
    private Button lineOneButton;
    private Button lineTwoButton;
    private Button lineThreeButton;
    /**
     * renameDialog is rebuilt on every showRenameDialog call, sexDialog is built once and reused,
     * and messageDialog is replaced on every showMessageDialog call.
     */
    private CommonDialogFragment renameDialog;
    private CommonDialogFragment sexDialog;
    private CommonDialogFragment messageDialog;
    /**
     * Working copy of the user, reloaded from UserManager by every refreshUserInfo call; edits go
     * here first and are written back with setUserInfo. It is unset until refreshUserInfo first
     * runs.
     */
    private UserInfoBean userInfo;
    /**
     * Last moderation request, shared by nickname text and avatar path; bindRenameDialog compares
     * a new name with its text.
     */
    private ModerationParams moderationParams;

    @Override
    protected void initData() {
        // 订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before the modifyPai check below, which otherwise always sees the default
        // false.
        ARouter.getInstance().inject(this);
        initViews();
        if (modifyPai) {
            findViewById(R.id.rl_sex).setVisibility(View.GONE);
            findViewById(R.id.rl_bind).setVisibility(View.GONE);
            findViewById(R.id.rl_modify_pwd).setVisibility(View.GONE);
            btn_logout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @OnClick({R.id.left_btn, R.id.rl_head, R.id.rl_nick, R.id.rl_sex, R.id.rl_bind, R.id.rl_modify_pwd, R.id
            .btn_logout})
    public void onViewClicked(View view) {
        // Dispatches the seven ids that ModifyInfoActivity_ViewBinding wires to this method.
        int id = view.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (id == R.id.rl_head) {
            pickHeadImage();
        } else if (id == R.id.rl_nick) {
            showRenameDialog();
        } else if (id == R.id.rl_sex) {
            showSexDialog();
        } else if (id == R.id.rl_bind) {
            // BIND_PHONE is true when a phone is already stored; a null or empty phone sends
            // false.
            Bundle bundle = new Bundle();
            bundle.putBoolean("BIND_PHONE", !TextUtils.isEmpty(userInfo.getPhone()));
            AppRouter.openRouteWithBundle("/me/bindPhone", bundle);
        } else if (id == R.id.rl_modify_pwd) {
            // 设置密码或者修改密码
            // 意图跳转相应页面
            if (hasPassword()) {
                // A password already exists, so the change-password screen opens directly.
                AppRouter.openRoute("/me/ModifyPwdActivity");
            } else {
                // No password yet: a logged-in user is first sent a code to the stored phone, and
                // anyone else is asked to bind a phone.
                if (UserManager.getInstance().isLoggedIn()) {
                    showChangePasswordDialog();
                } else {
                    showBindPhoneDialog();
                }
            }
        } else if (id == R.id.btn_logout) {
            // 退出登录
            PushManager.getInstance().unBindAlias(this, UserManager.getInstance().getUserId(), true);
            // unBindAlias above runs first because it still reads the user id; clearing the user
            // and posting both login events with null then tells subscribers the session is over.
            UserManager.getInstance().setUserInfo(null);
            EventBus.getDefault().post(new LoginSuccessEvent(null));
            EventBus.getDefault().post(new LoginSuccessWithPhoneEvent(null));
            // Starts a new GYManager pre-login only when the cached result is no longer valid;
            // both callbacks are empty, so startOneKeyLogin is called without waiting for it.
            if (!GYManager.getInstance().isPreLoginResultValid()) {
                GYManager.getInstance().ePreLogin(8000, new GyCallBack() {
                    @Override
                    public void onSuccess(GYResponse gyResponse) {
                    }

                    @Override
                    public void onFailed(GYResponse gyResponse) {
                    }
                });
            }
            // Opens one-key login and finishes this screen, so it is removed from the back stack.
            AppRouter.startOneKeyLogin();
            finish();
        }
    }

    /**
     * Shown from the password row when there is no password and UserManager reports no login;
     * confirm opens the bind-phone route with the same BIND_PHONE flag as the phone row.
     */
    private void showBindPhoneDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // Both click lambdas close over dialog to dismiss it, so it is created before they are
        // registered.
        CustomDialog dialog = builder.create();
        builder.setView(R.layout.dialog_change_pass_prompt);
        builder.setText(R.id.title, getString(R.string.string_please_bind_first));
        builder.setClickListener(R.id.tv_confirm, view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("BIND_PHONE", !TextUtils.isEmpty(userInfo.getPhone()));
            AppRouter.openRouteWithBundle("/me/bindPhone", bundle);
            dialog.dismiss();
        });
        builder.setClickListener(R.id.tv_cancel, view -> {
            dialog.dismiss();
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    private void showMessageDialog(String title) {
        // Dismisses a message dialog that is still attached before building the next one, so an
        // older message does not stay on screen.
        if (messageDialog != null && messageDialog.isAdded()) {
            messageDialog.dismiss();
        }
        messageDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_common)
                .setCancelOutside(true)
                .setDimEnabled(true)
                .build(v -> {
                    TextView tvTitle = v.findViewById(R.id.tv_title);
                    TextView tvOk = v.findViewById(R.id.tv_ok);
                    // Reads the messageDialog field at click time, which is the dialog built in
                    // this call.
                    tvOk.setOnClickListener(v1 -> messageDialog.dismiss());
                    tvTitle.setText(title);
                });
        messageDialog.show(getSupportFragmentManager());
    }

    /**
     * 显示修改密码弹窗
     */
    private void showChangePasswordDialog() {
        // Prompt before setting a first password: it shows the masked phone, and confirm sends a
        // verification code.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        CustomDialog dialog = builder.create();
        builder.setView(R.layout.dialog_change_pass_prompt);
        builder.setText(R.id.title, getString(R.string.string_change_pass_prompt_title));
        builder.setText(R.id.tv_cancel, getString(R.string.cancel));
        builder.setText(R.id.tv_confirm, getString(R.string.confirm));
        // Masks the middle four of eleven digits: 12345678901 becomes 123****8901; a number
        // without eleven consecutive digits is shown unchanged.
        String str = String.format("%s%s%s", getString(R.string.string_to_phone), userInfo.getPhone()
                .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), getString(R.string.me_send_validate_code));
        builder.setText(R.id.content, str);
        builder.setClickListener(R.id.tv_confirm, view -> {
            SendCodeParams sendCodeParams = new SendCodeParams();
            sendCodeParams.setPhone(userInfo.getPhone());
            // Success lands in handleSendCodeResult, which opens the password screen; failure
            // reaches handleError with the SendCodeLogic tag.
            presenter.sendCode(sendCodeParams);
            dialog.dismiss();
        });
        builder.setClickListener(R.id.tv_cancel, view -> {
            dialog.dismiss();
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 判断是否设置密码
     *
     * @return boolean
     */
    private boolean hasPassword() {
        // The user record stores "1" when a password exists; null or any other value counts as no
        // password.
        return TextUtils.equals(userInfo.getPassword(), "1");
    }

    private void showRenameDialog() {
        // A new dialog is built on each call, so renameDialog always points at the latest one,
        // which handleModerationTextResult dismisses after a passing name.
        renameDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_rename)
                .setCancelOutside(true)
                .setDimEnabled(true)
                .build(v -> bindRenameDialog(v));
        renameDialog.show(getSupportFragmentManager());
    }

    private void showSexDialog() {
        // Built lazily on first use; bindSexDialog wires its buttons when the layout is created.
        if (sexDialog == null) {
            sexDialog = new CommonDialogFragment.Builder()
                    .setLayoutId(R.layout.bottom_choose_image_dialog_layout)
                    .setDimEnabled(true)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.ActionSheetDialogAnimation)
                    .setCancelOutside(true)
                    .build(v -> bindSexDialog(v));
        }
        // Skips show while the dialog is already on screen, so repeated taps do not add it twice.
        if (!sexDialog.isVisible()) {
            sexDialog.show(getSupportFragmentManager());
        }
    }

    private void initViews() {
        // Sets up the title bar and themes the logout button; runs once from initData.
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_modify_info);
        leftBtn.setVisibility(View.VISIBLE);
        setupLogoutButton();
    }

    private void refreshUserInfo() {
        // Replaces userInfo with the stored copy, dropping any edit not yet passed to setUserInfo,
        // which is why every caller stores its changes before calling here.
        userInfo = UserManager.getInstance().getUserInfo();
        // 加载头像
        if (!TextUtils.isEmpty(userInfo.getHeadimg())) {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, this, my_head, userInfo.getHeadimg(),
                    R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        }
        userNick.setText(userInfo.getUsername());
        tv_sex.setText(userInfo.getSexStr());
        // With no phone the phone row keeps its current text.
        if (!TextUtils.isEmpty(userInfo.getPhone())) {
            tv_bind.setText(userInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        // A violation flag of 1 marks flagged content; any other value, including the 2 written
        // after an accepted avatar or name, clears that warning. Both flags at 1 show the combined
        // message.
        if (userInfo.getViolationsHead() == 1 &&
                userInfo.getViolationsUserName() == 1) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText("您的用户头像和昵称中含有敏感信息，请重新修改");
        } else if (userInfo.getViolationsHead() == 1) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText("您的用户头像含有敏感信息，请重新修改");
        } else if (userInfo.getViolationsUserName() == 1) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText("您的用户昵称含有敏感信息，请重新修改");
        } else {
            tvWarning.setVisibility(View.GONE);
        }
        // The password row title follows hasPassword, choosing between change and set wording.
        tvModifyPwdTitle.setText(hasPassword() ? getString(R.string.me_modify_password) : getString(R.string
                .me_setting_password));
    }

    private void saveUserInfo() {
        // Sends the whole converted userInfo, not just the changed field; the reply arrives in
        // handleModifyUserInfoResult, and an error in handleError.
        presenter.modifyUserInfo(userInfo.convert2ModifyUserInfo());
    }

    private void pickHeadImage() {
        // Opening the album is left to the presenter; onActivityResult only acts on results with
        // request code 188.
        presenter.openAlbum(this);
    }

    @Override
    public void onClick(View v) {
        // Only sexDialog's buttons use this listener. A choice closes the dialog, shows the label,
        // sets the code with the same index and saves at once; cancel only closes.
        if (v.getId() == R.id.line_one) {
            sexDialog.dismiss();
            tv_sex.setText(sexOptions[0]);
            userInfo.setSex(0);
            saveUserInfo();
        } else if (v.getId() == R.id.line_two) {
            sexDialog.dismiss();
            tv_sex.setText(sexOptions[1]);
            userInfo.setSex(1);
            saveUserInfo();
        } else if (v.getId() == R.id.line_three) {
            sexDialog.dismiss();
            tv_sex.setText(sexOptions[2]);
            userInfo.setSex(2);
            saveUserInfo();
        } else if (v.getId() == R.id.btnCancel) {
            sexDialog.dismiss();
        }
    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult result) {
        // The upload succeeded: the new URL is shown and saved, and the avatar violation flag is
        // set to 2 so the warning clears.
        LoadingDialog.dismissLoading();
        // 修改用户头像
        GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE, context, my_head, result.getUrl());
        userInfo.setHeadimg(result.getUrl());
        userInfo.setViolationsHead(2);
        // Stored before refreshUserInfo, which would otherwise reload the old avatar.
        UserManager.getInstance().setUserInfo(userInfo);
        refreshUserInfo();
        // Both events are posted so subscribers reload the user; LoginSuccessEvent carries null
        // here as well.
        EventBus.getDefault().post(new ModifyUserInfoEvent());
        EventBus.getDefault().post(new LoginSuccessEvent(null));
    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse response) {
        LoadingDialog.dismissLoading();
        ToastUtils2.showToast("修改成功");
        // Stores the edited userInfo, which was sent to the server, before refreshUserInfo reloads
        // from UserManager.
        UserManager.getInstance().setUserInfo(userInfo);
        EventBus.getDefault().post(new ModifyUserInfoEvent());
        refreshUserInfo();
    }

    @Override
    public void handleModerationImageResult(ModerationParams moderationParams, ModerationResponse moderationResponse) {
        // A null response or result returns silently. No loading dialog is open on this path, so
        // none is dismissed.
        if (moderationResponse == null || moderationResponse.getResult() == null) {
            return;
        }
        // Only the "pass" suggestion uploads the cropped file; any other value keeps the old
        // avatar and shows a message.
        if (TextUtils.equals(moderationResponse.getResult().getSuggestion(), "pass")) {
            uploadHeadImage(moderationParams.getFilePath());
        } else {
            showMessageDialog("您上传的头像含有敏感信息，请重新上传");
        }
    }

    @Override
    public void handleModerationTextResult(ModerationParams moderationParams, ModerationResponse moderationResponse) {
        // Dismisses the loading dialog from the rename confirm before any check, so it also closes
        // on a null response.
        LoadingDialog.dismissLoading();
        if (moderationResponse == null || moderationResponse.getResult() == null) {
            return;
        }
        // On "pass" the name is applied, its flag set to 2, saved, and the rename dialog closed;
        // otherwise the dialog stays open for another try.
        if (TextUtils.equals(moderationResponse.getResult().getSuggestion(), "pass")) {
            userNick.setText(moderationParams.getText());
            userInfo.setUsername(moderationParams.getText());
            userInfo.setViolationsUserName(2);
            saveUserInfo();
            renameDialog.dismiss();
        } else {
            showMessageDialog("您的昵称中含有敏感信息，请重新填写");
        }
    }

    @Override
    public void handleError(boolean retry, String requestTag, int errorCode, String error) {
        // Sending a code shows no loading dialog, so that error only toasts; every other error
        // also dismisses the loading dialog.
        if (TextUtils.equals(requestTag, SendCodeLogic.class.getName())) {
            ToastUtils2.showToast(error);
        } else {
            LoadingDialog.dismissLoading();
            ToastUtils2.showToast(error);
        }
    }

    private void uploadHeadImage(String filePath) {
        UploadHeadImgParams params = new UploadHeadImgParams();
        params.setFile(new File(filePath));
        // File type is the text after the last dot: "/x/crop.jpg" gives "jpg". With no dot,
        // lastIndexOf gives -1 and the whole path is used.
        params.setFileType(filePath.substring(filePath.lastIndexOf(".") + 1));
        presenter.uploadHeadImg(params);
        // The loading dialog can be cancelled, and the listener passed here calls presenter.stop()
        // when it is dismissed.
        LoadingDialog.showCancelableLoading(this, "正在上传头像...", true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (presenter != null) {
                    presenter.stop();
                }
            }
        });
    }

    private void setupLogoutButton() {
        // Applies the theme's background colour to the logout button.
        ThemeUtils.applyBackgroundColor(btn_logout);
    }

    /**
     * 进入活动
     *
     * @param context 上下文
     */
    public static void startAction(Context context) {
        // Starts the activity with no extras, so modifyPai stays false and every row is shown.
        Intent intent = new Intent(context, ModifyInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * 修改用户手机号码
     */
    @Subscribe
    public void onModifyPhoneNum(ModifyPhoneEvent event) {
        // Events with a null or empty number are ignored; otherwise the new phone is stored and
        // the row shows it masked.
        if (event != null && !TextUtils.isEmpty(event.getPhoneNum())) {
            userInfo.setPhone(event.getPhoneNum());
            UserManager.getInstance().setUserInfo(userInfo);
            refreshUserInfo();
        }
    }

    /**
     * 修改用户密码
     */
    @Subscribe
    public void onModifyPwd(ModifyPwdEvent modifyPwdEvent) {
        // A password change clears the stored user and opens the phone login route.
        UserManager.getInstance().setUserInfo(null);
        ARouter.getInstance().build("/me/loginByPhone").navigation(this, new NavigationCallback
                (this));
    }

    /**
     * 绑定弹窗处理
     *
     * @param v 窗口
     */
    private void bindRenameDialog(View v) {
        // Wires the rename dialog when its layout is built; confirm sends the name for moderation
        // rather than saving it.
        EditText nameEt = v.findViewById(R.id.name);
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        v.findViewById(R.id.cancel).setOnClickListener(v1 -> renameDialog.getDialog().dismiss());
        v.findViewById(R.id.confirm).setOnClickListener(v12 -> {
            String name = NumberFormatUtils.getText(nameEt);
            if (TextUtils.isEmpty(name)) {
                ToastUtils2.showResToast(R.string.me_change_nick_name);
                return;
            }
            // && binds tighter than ||, so a name is refused when it matches the last moderated
            // text or the current username. For example, resending a name that was just rejected
            // matches the first test and is refused without another request.
            boolean equalsUName = moderationParams != null && TextUtils.equals(name,
                    moderationParams.getText()) || TextUtils.equals(name, userInfo.getUsername());
            if (equalsUName) {
                showMessageDialog("修改后昵称不可与原昵称相同，请重新填写");
                return;
            }
            // A new params object per attempt; its text is what the next confirm is compared
            // against.
            moderationParams = new ModerationParams();
            moderationParams.setText(name);
            moderationParams.setEventType("nickname");
            presenter.moderationTextContent(moderationParams);
            // Shown after the request is sent; handleModerationTextResult or handleError dismisses
            // it.
            LoadingDialog.showLoading(this, "修改中...");
        });
    }

    /**
     * bindSexDialog 选择性别对话框
     *
     * @param v 视图
     */
    private void bindSexDialog(View v) {
        // Button order matches sexOptions and the codes set in onClick; the buttons are kept in
        // fields but read only here.
        lineOneButton = v.findViewById(R.id.line_one);
        lineTwoButton = v.findViewById(R.id.line_two);
        lineThreeButton = v.findViewById(R.id.line_three);
        lineOneButton.setText(sexOptions[0]);
        lineTwoButton.setText(sexOptions[1]);
        lineThreeButton.setText(sexOptions[2]);
        lineOneButton.setOnClickListener(this);
        lineTwoButton.setOnClickListener(this);
        lineThreeButton.setOnClickListener(this);
        v.findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        // Casts to the concrete presenter type, so any other Presenter implementation throws
        // ClassCastException.
        this.presenter = (ModifyUserInfoPresenter) presenter;
    }

    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {
        // Reached once the code has been sent from the set-password prompt; the password screen sets a first one.
        AppRouter.openRoute("/me/ModifyPwdActivity");
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData so events stop reaching this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 刷新数据
     */
    @Override
    protected void onResume() {
        // 初始化用户信息
        super.onResume();
        // Repaints on every resume so changes made on screens opened from here, such as the phone
        // or password screens, show on return.
        refreshUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled; anything else is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // Only the first pick is used, and only when its type is image; its cropped path goes
            // to moderation, and handleModerationImageResult uploads it on pass.
            if (!localMedias.isEmpty() && localMedias.get(0).getMimeType() == PictureMimeType.ofImage()) {
                moderationParams = new ModerationParams();
                moderationParams.setFilePath(localMedias.get(0).getCutPath());
                moderationParams.setEventType("head_image");
                presenter.moderationImageContent(moderationParams);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Plain pass-through; left_btn also reaches it through onViewClicked.
        super.onBackPressed();
    }
}
