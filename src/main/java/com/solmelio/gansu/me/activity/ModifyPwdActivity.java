/*
 * Lets the signed-in user change a password, or set a first one when the stored user info's
 * password flag is not "1". initData caps the old-password field, greys and disables the submit
 * button, and registers the activity as the TextWatcher of all three fields. After every edit,
 * afterTextChanged re-checks the two new-password fields and enables the button only when both
 * lengths fit. A submit click runs submitModifyPwd, which validates the fields and then either
 * sends old and new digests through the presenter's modifyPwd or hands off to submitSetPwd.
 * Results return through handleModifyPwdResult, handleSetPwd or handleError.
 */
package com.solmelio.gansu.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DigestUtils;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.ModifyPwdEvent;
import com.solmelio.gansu.dao.model.params.user.ModifyPwdParams;
import com.solmelio.gansu.dao.model.params.user.SetPwdParams;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.ModifyPwdPresenter;
import com.solmelio.gansu.dao.wrapper.user.ModifyPwdWrappper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/ModifyPwdActivity")
public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter>
        implements ModifyPwdWrappper.View, TextWatcher {
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.et_user_pwd)
    ClearableEditText etUserPwd;
    @BindView(R2.id.new_pwd)
    ClearableEditText newPwd;
    @BindView(R2.id.confirm_new_pwd)
    ClearableEditText confirmNewPwd;
    @BindView(R2.id.btn_regist)
    Button btnRegister;
    @BindView(R2.id.iv_old_pass_control)
    ImageView iv_old_pass_control;
    @BindView(R2.id.iv_pass_control)
    ImageView iv_pass_control;
    @BindView(R2.id.iv_pass_control_again)
    ImageView iv_pass_control_again;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    /**
     * Characters accepted by the DigitsKeyListener that togglePasswordVisibility installs: the ten
     * digits and the 26 letters in both cases. Any other key is dropped from that field.
     */
    public static final String digits =
            "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";

    @Override
    public void setPresenter(ModifyPwdWrappper.Presenter presenter) {
        // The cast ties this screen to ModifyPwdPresenter; any other Presenter implementation
        // would throw ClassCastException here.
        mPresenter = (ModifyPwdPresenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initData() {

        //设置最大密码位数为14位
        etUserPwd.setFilters(new InputFilter[] {new InputFilter.LengthFilter(14)});

        // Masks the old-password field at start-up; togglePasswordVisibility later switches it
        // between masked and plain text.
        etUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Starts disabled and grey, which matches afterTextChanged's rule while both new fields
        // are still empty.
        btnRegister.setEnabled(false);
        // The cast assumes the button background is a GradientDrawable; any other background type
        // throws ClassCastException here and in afterTextChanged.
        GradientDrawable gd = (GradientDrawable) btnRegister.getBackground();
        gd.setColor(getResources().getColor(R.color.login_btn_unselect));
        ARouter.getInstance().inject(this);
        // Read once here for the title; submitModifyPwd reads the user info again when the button
        // is clicked.
        UserInfoBean user = UserManager.getInstance().getUserInfo();

        // A password flag of "1" shows the modify title, and any other value, including null,
        // shows the set title. submitModifyPwd uses the same test to choose its path.
        tv_title.setText(TextUtils.equals(user.getPassword(), "1") ? getString(R.string.me_modify_password) : getString(R.string.me_setting_password));
        btnRegister.setText(getString(R.string.me_commit));

        initTextWatchers();
    }

    private void initTextWatchers() {
        // The top-right button becomes a close icon; onViewClicked finishes the activity when it
        // is tapped.
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
        // One watcher serves all three fields, so afterTextChanged reads both new fields directly
        // rather than using its argument.
        etUserPwd.addTextChangedListener(this);
        newPwd.addTextChangedListener(this);
        confirmNewPwd.addTextChangedListener(this);
    }

    @OnClick({R2.id.right_btn, R2.id.btn_regist, R2.id.iv_old_pass_control, R2.id
            .iv_pass_control, R2.id.iv_pass_control_again})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.right_btn) {
            finish();
        } else if (id == R.id.btn_regist) {
            submitModifyPwd();
        } else if (id == R.id.iv_old_pass_control) {
            // Each eye icon toggles only the field beside it; the icon's selected state records
            // whether that field is shown.
            togglePasswordVisibility(iv_old_pass_control, etUserPwd);
        } else if (id == R.id.iv_pass_control) {
            togglePasswordVisibility(iv_pass_control, newPwd);
        } else if (id == R.id.iv_pass_control_again) {
            togglePasswordVisibility(iv_pass_control_again, confirmNewPwd);
        }
    }

    private void submitModifyPwd() {
        // A user with no password yet (the title says 设置密码) has no old one to give: the new one is set.
        boolean hasPwd = TextUtils.equals(UserManager.getInstance().getUserInfo().getPassword(), "1");
        // The old password is required only on the modify path. The checks stop at the first
        // failure, so the user sees one toast at a time: old missing, new missing, mismatch, then
        // the character rule.
        if (hasPwd && TextUtils.isEmpty(etUserPwd.getText())) {
            ToastUtils2.show(getResources().getString(R.string.string_input_old_pass));
            return;
        }

        if (TextUtils.isEmpty(newPwd.getText()) || TextUtils.isEmpty(confirmNewPwd.getText())) {
            ToastUtils2.show(getResources().getString(R.string.string_input_new_pass));

            return;
        }
        // TextUtils.equals compares the raw contents, so spaces count here: "abc123" and "abc123 "
        // do not match, even though both are trimmed later before hashing.
        if (!TextUtils.equals(newPwd.getText(), confirmNewPwd.getText())) {
            ToastUtils2.show(getResources().getString(R.string.pass_not_equals));
            return;
        }
        // Only the confirm field is tested, which is enough because the check above has already
        // made both fields equal.
        if (!NumberFormatUtils.isLetterDigit(confirmNewPwd.getText().toString())) {
            ToastUtils2.show(getString(R.string.me_pass_contain_num_ch));
            return;
        }
        // Set path: the new password is sent without any old one.
        if (!hasPwd) {
            submitSetPwd();
            return;
        }

        ModifyPwdParams params = new ModifyPwdParams();
        // Both passwords are trimmed and lower-cased before the digest, so "AbC123" and "abc123"
        // produce the same value.
        params.setNewPass(DigestUtils.digest(newPwd.getText().toString().trim().toLowerCase()));
        params.setOldPass(DigestUtils.digest(etUserPwd.getText().toString().trim().toLowerCase()));
        mPresenter.modifyPwd(params);
    }

    @Override
    public void handleModifyPwdResult(CommonResponse response) {
        // The toast text is fixed rather than taken from the response. ModifyPwdEvent is posted
        // before finishing, so EventBus subscribers learn of the change.
        ToastUtils2.show(getString(R.string.string_modify));
        EventBus.getDefault().post(new ModifyPwdEvent());
        finish();
    }

    @Override
    public void handleError(boolean show, String url, int code, String message) {
        // Shows the message as given and ignores the show flag, url and code. The screen stays
        // open for another try.
        ToastUtils2.show(message);
    }

    /**
     * The icon's selected state drives the toggle: unselected means masked, so the first tap
     * reveals the text and the second masks it again.
     */
    private void togglePasswordVisibility(ImageView iv_show, ClearableEditText editText) {
        if (!iv_show.isSelected()) {
            // HideReturnsTransformationMethod displays the text plainly.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_show.setImageResource(R.mipmap.ic_eye_open);
            iv_show.setSelected(true);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
            iv_show.setImageResource(R.mipmap.ic_eye_close);
            iv_show.setSelected(false);
        }
        // Whichever branch ran, further typing in this field is limited to the digits set.
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both new fields are trimmed before the length checks, so spaces do not count toward the
        // minimum.
        String newPass = newPwd.getText().toString().trim();
        String againPass = confirmNewPwd.getText().toString().trim();
        // The button is enabled only when the new field holds 6 to 14 characters and the confirm
        // field 6 to 20. For example, "abc12" (5) keeps it grey, while "abc123" in both fields
        // turns it on. The old field is not checked here; submitModifyPwd checks it.
        if (!TextUtils.isEmpty(newPass) && newPass.length() >= 6 && newPass
                .length() <= 14 && !TextUtils
                .isEmpty(againPass) && againPass.length() >= 6 && againPass.length() <= 20) {

            btnRegister.setEnabled(true);
            GradientDrawable gd = (GradientDrawable) btnRegister.getBackground();
            // The enabled colour follows the current theme colour from ThemeUtils.
            gd.setColor(getResources().getColor(ThemeUtils.getThemeColorResId()));
        } else {
            btnRegister.setEnabled(false);
            GradientDrawable gd = (GradientDrawable) btnRegister.getBackground();
            gd.setColor(getResources().getColor(R.color.login_btn_unselect));
        }
    }

    @Override
    public void handleSetPwd(CommonResponse setPwdResponse) {
        // Unlike the modify path, the toast shows the server's message and no ModifyPwdEvent is
        // posted.
        ToastUtils2.show(setPwdResponse.msg);
        finish();
    }

    private void submitSetPwd() {
        SetPwdParams params = new SetPwdParams();
        // Hashed as submitModifyPwd hashes, so that a later change's old password matches.
        params.setPass(DigestUtils.digest(newPwd.getText().toString().trim().toLowerCase()));
        mPresenter.setPwd(params);
    }
}
