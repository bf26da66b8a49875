/*
 * Lets the user bind an invite code once. If the cached user info has no invite code, an input
 * field and a submit button are shown. The button stays disabled until the trimmed text is longer
 * than seven characters. Otherwise the bound code is shown read-only. Submitting sends the trimmed
 * text to the presenter, which answers through handleSetInviteCodeResult or handleError. On
 * success the code is saved into the cached user info and the screen closes.
 */
package com.solmelio.gansu.me.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmelio.gansu.common.base.CommonResponse
import com.solmelio.gansu.common.util.ToastUtils2
import com.solmelio.gansu.core.base.BaseActivity
import com.solmelio.gansu.core.utils.theme.ThemeUtils
import com.solmelio.gansu.dao.appConifg.UserManager
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams
import com.solmelio.gansu.dao.presenter.user.SetInviteCodePresenter
import com.solmelio.gansu.dao.wrapper.user.SetInviteCodeWrapper
import com.solmelio.gansu.me.R
import com.solmelio.gansu.me.R2

@Route(path = "/me/activity/InviteCodeActivity")
class InviteCodeActivity : BaseActivity<SetInviteCodePresenter>(), SetInviteCodeWrapper.View, TextWatcher {

    @BindView(R2.id.right_btn)
    lateinit var rightBtn: ImageButton
    @BindView(R2.id.et_InviteCode)
    lateinit var etInviteCode: EditText
    @BindView(R2.id.btn_commit)
    lateinit var btnCommit: Button
    @BindView(R2.id.ll_had_code)
    lateinit var llHadCode: LinearLayout
    @BindView(R2.id.tv_code)
    lateinit var tvCode: TextView

    override fun getContentView(): Int {
        return R.layout.activity_invite_code
    }

    // Shows the input form when no invite code is bound yet, otherwise shows the bound code
    private fun refreshInviteState() {
        rightBtn.visibility = View.VISIBLE
        rightBtn.setImageResource(R.drawable.ic_close_black)
        // The button starts disabled on every refresh, and in the input branch only
        // afterTextChanged turns it back on.
        btnCommit.setEnabled(false)
        if (UserManager.getInstance().getUserInfo().getInviteCode().isEmpty()) {
            ThemeUtils.setBackgroundColorTo(btnCommit, ContextCompat.getColor(this, R.color.color_99))
            // The activity itself is the watcher, so each edit runs afterTextChanged. It is only
            // registered when the input field is visible.
            etInviteCode.addTextChangedListener(this)
            etInviteCode.visibility = View.VISIBLE
            btnCommit.visibility = View.VISIBLE
            llHadCode.visibility = View.GONE
        } else {
            etInviteCode.visibility = View.GONE
            btnCommit.visibility = View.GONE
            llHadCode.visibility = View.VISIBLE
            tvCode.setText(UserManager.getInstance().getUserInfo().getInviteCode())
        }
    }

    override fun initData() {
        ARouter.getInstance().inject(this)
        refreshInviteState()
    }

    @OnClick(R2.id.right_btn, R2.id.btn_commit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.right_btn -> finish()
            R.id.btn_commit -> commitInviteCode()
        }
    }

    private fun commitInviteCode() {
        val params = SetInviteCodeParams()
        // The trim predicate strips leading and trailing spaces and control characters, so "
        // ABCD1234 " is sent as "ABCD1234".
        params.setInviteCode(etInviteCode.text.toString().trim({ it <= ' ' }))
        // This relies on setPresenter having assigned the presenter first, since !! throws if it
        // is still null.
        presenter!!.setInviteCode(params)
    }

    override fun setPresenter(presenter: SetInviteCodeWrapper.Presenter) {
        this.presenter = presenter as SetInviteCodePresenter
    }

    override
    fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override
    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override
    fun afterTextChanged(s: Editable) {
        // The field is trimmed before measuring, so more than seven means at least eight
        // characters. "  1234567  " trims to 7 and stays disabled, while "1234 5678" has length 9
        // and enables the button.
        if (etInviteCode.text.toString().trim({ it <= ' ' }).length > 7) {
            btnCommit.isEnabled = true
            ThemeUtils.applyBackgroundColor(btnCommit)
        } else {
            btnCommit.isEnabled = false
            ThemeUtils.setBackgroundColorTo(btnCommit, ContextCompat.getColor(this, R.color.color_99))
        }
    }

    override fun handleError(success: Boolean, logicName: String, errorCode: Int, errorMsg: String) {
        // Only the message is shown. The screen stays open so the user can edit the code and
        // resubmit.
        ToastUtils2.show(errorMsg)
    }

    override fun handleSetInviteCodeResult(result: CommonResponse) {
        ToastUtils2.show(result.msg)
        val bean = UserManager.getInstance().getUserInfo()
        // The same trimming as commitInviteCode is used, so the cached code matches what was sent
        // as long as the field was not edited in between.
        bean.setInviteCode(etInviteCode.text.toString().trim({ it <= ' ' }))
        UserManager.getInstance().setUserInfo(bean)
        finish()
    }


    companion object {

        /**
         * Starts the screen with no extras, so it always opens in the state that the cached user
         * info dictates.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteCodeActivity::class.java))
        }
    }
}
