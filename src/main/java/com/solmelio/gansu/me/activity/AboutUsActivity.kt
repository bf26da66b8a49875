/*
 * Shows the about screen, reached through ARouter at its route path. initData injects route
 * arguments and fills the toolbar title, the formatted version text and the license line. It then
 * loads the logo through GlideImageLoader in rounded mode. The back button finishes the activity,
 * and a click on the license text opens a centered, cancelable dialog that is built once and
 * reused.
 */
package com.solmelio.gansu.me.activity

import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmelio.gansu.common.util.AppContext
import com.solmelio.gansu.common.util.GlideImageLoader
import com.solmelio.gansu.common.widget.CommonDialogFragment
import com.solmelio.gansu.core.base.BaseActivity
import com.solmelio.gansu.core.utils.theme.ThemeUtils
import com.solmelio.gansu.dao.presenter.BasePresenter
import com.solmelio.gansu.me.R
import com.solmelio.gansu.me.R2

/**
 * Describe 关于我们页面
 */

@Route(path = "/me/AboutUsActivity")
class AboutUsActivity : BaseActivity<BasePresenter>() {
    @BindView(R2.id.tv_version)
    lateinit var tv_version: TextView

    @BindView(R2.id.tv_license)
    lateinit var tv_license: TextView

    @BindView(R2.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R2.id.iv_logo)
    lateinit var ivLogo: ImageView

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton
    /**
     * Built on the first license click and then kept, so later clicks show the same instance.
     */
    var dialogFragment: CommonDialogFragment? = null

    override fun getContentView(): Int {
        return R.layout.activity_about_us
    }

    override fun initData() {
        ARouter.getInstance().inject(this@AboutUsActivity)
        initToolbar()
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, mContext, ivLogo, R.mipmap.navdesktopdefaulticon, 30f)
    }

    @OnClick(R2.id.left_btn, R2.id.tv_license)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> finish()
            R.id.tv_license -> {
                showLicense()
            }
        }
    }

    private fun initToolbar() {
        titleTv.visibility = View.VISIBLE
        titleTv?.setText(R.string.me_about_us)
        leftBtn.visibility = View.VISIBLE

        // Fills the version format string with the version name that AppContext reads for this
        // activity.
        tv_version.text = String.format(resources.getString(R.string.me_version_name), AppContext.versionName(this@AboutUsActivity))

        //设置字体字体颜色
        tv_license.text = Html.fromHtml("甘肃省互联网新闻信息服务许可证编号：<font color='${ThemeUtils.getThemeHexColor()}'>62120210002</font>")
    }

    private fun showLicense() {
        if (dialogFragment == null) {
            dialogFragment = CommonDialogFragment.Builder()
                    .setGravity(Gravity.CENTER)
                    .setLayoutId(R.layout.dialog_license)
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .setOnClickListener(R.id.iv_close_license) {
                        // The lambda reads the field only when clicked, which is after build has
                        // assigned it, so it dismisses the cached instance.
                        dialogFragment!!.dismiss()
                    }
                    .build()
        }
        // Shown through the support fragment manager on every click, whether the dialog was just
        // built or reused.
        dialogFragment?.show(supportFragmentManager)
    }

}
