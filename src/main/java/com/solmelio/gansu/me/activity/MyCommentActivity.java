/*
 * Shows the user's comments by reusing the collect screen's layout. setupViews hides the list and
 * empty views, shows the comment container and places a NewsCommentFragment in it. The title bar
 * shows the comment title with a close icon, and the left button finishes the activity.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.fragment.NewsCommentFragment;

/**
 * 我的评论界面
 */
@Route(path = "/me/MyCommentActivity")
public class MyCommentActivity extends BaseActivity {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_tv)
    TextView rightTv;

    @Override
    protected int getLayoutId() {
        // Shared with the collect and entry screens, which is why setupViews must hide the list
        // widgets this screen does not use.
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        setupViews();
    }

    private void setupViews() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.my_comment));

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.mipmap.icon_me_close_left);

        // These ids must exist in the shared layout: findViewById returns null for a missing id,
        // and setVisibility would then throw.
        findViewById(R.id.recycler_view).setVisibility(View.GONE);
        findViewById(R.id.empty_view).setVisibility(View.GONE);
        findViewById(R.id.fl_comment_container).setVisibility(View.VISIBLE);

        // The fragment goes into the container that was just made visible; the hidden list and
        // empty view stay unused.
        addFragment(R.id.fl_comment_container, NewsCommentFragment.newInstance());
    }


    @OnClick({R2.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }
}
