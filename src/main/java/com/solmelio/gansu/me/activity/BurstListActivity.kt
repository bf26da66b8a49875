/*
 * Shows a titled screen with a back button around a fragment taken from AppRouter at
 * "/me/burstFragment". initData sets up the bar and places that fragment in the R.id.fragment
 * container. onActivityResult then passes every result on to the same fragment instance.
 */
package com.solmelio.gansu.me.activity

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmelio.gansu.core.base.BaseActivity
import com.solmelio.gansu.core.utils.AppRouter
import com.solmelio.gansu.dao.presenter.BasePresenter
import com.solmelio.gansu.me.R
import com.solmelio.gansu.me.R2
import com.solmelio.gansu.me.fragment.BurstListFragment

@Route(path = "/me/burstActivity")
class BurstListActivity<T : BasePresenter> :
    BaseActivity<T>() {

    @BindView(R2.id.right_tv)
    lateinit var rightTv: TextView
    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton
    @BindView(R2.id.title_tv)
    lateinit var titleTv: TextView
    /**
     * Null until initData runs. onActivityResult checks it before forwarding.
     */
    private var fragment:BurstListFragment? = null

    override fun getContentView(): Int = R.layout.activity_burst

    override fun initData() {
        ARouter.getInstance().inject(this)
        titleTv.setVisibility(View.VISIBLE)
        titleTv.setText(getString(R.string.me_bursts))
        leftBtn.visibility = View.VISIBLE
        fragment = AppRouter.getFragment("/me/burstFragment") as BurstListFragment
        addFragment(R.id.fragment, fragment)
    }

    /**
     * The base handling runs first. The same request code, result code and intent then go to the
     * hosted fragment unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(fragment != null){
            fragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }
    @OnClick(R2.id.left_btn)
    fun onViewClicked(view: View) {
        val viewId = view.id
        // Only left_btn is bound to this handler, so the check always passes, and the tap closes
        // the screen.
        if (viewId == R.id.left_btn) {
            finish()
        }
    }
}
