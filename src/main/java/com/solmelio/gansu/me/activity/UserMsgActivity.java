/*
 * Messages screen that only frames its content: it shows the title and the back button, then
 * obtains the fragment registered under the ARouter path "/me/activity/UserMsgFragment" and places
 * it into fl_content through loadFragment.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

/**
 * 消息.
 *
 */
@Route(path = "/me/activity/UserMsgActivity")
public class UserMsgActivity extends BaseActivity {


	@BindView(R2.id.left_btn)
	ImageButton leftBtn;
	@BindView(R2.id.title_tv)
	TextView titleTv;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_user_msg;
	}

	@Override
	protected void initData() {
		titleTv.setVisibility(View.VISIBLE);
		titleTv.setText(R.string.string_me_msg);
		leftBtn.setVisibility(View.VISIBLE);
		// The back button gets its listener here, not from a binding, and it simply closes the
		// screen.
		leftBtn.setOnClickListener(view -> finish());


		/**直接显示MsgFragment 的页面*/
		Fragment fragment = (Fragment)ARouter.getInstance().build("/me/activity/UserMsgFragment").navigation();
		// The navigation result is cast to Fragment, so that path must resolve to a fragment or
		// the cast throws.
		loadFragment(R.id.fl_content, fragment);
	}

}
