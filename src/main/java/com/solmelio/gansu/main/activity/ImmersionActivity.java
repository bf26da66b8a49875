/*
 * Hosts one routed service-list fragment in a screen with a back button and a fixed title, and can
 * play a close animation when it finishes. initData sets up the header, runs ARouter injection and
 * reads two boolean extras. It then reuses the fragment already in fl_content, or builds one by
 * route path and adds it there.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;

@Route(path = "/main/activity/ImmersionActivity")
public class ImmersionActivity extends BaseActivity {

    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    @BindView(R2.id.left_btn)
    ImageButton left_btn;
    @BindView(R2.id.title_tv)
    TextView titleTv;

    /**
     * Filled by ARouter injection from the newsItemBean intent extra.
     */
    @Autowired
    NewsItemBean newsItemBean;

    private Fragment fragment;
    private boolean isAnimation;
    private boolean showLeft;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the close animation replaces the default exit transition;
        // with isAnimation false the system default stays.
        if (isAnimation) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    protected void initData() {
        titleTv.setText("服务");
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setOnClickListener(v -> finish());

        ARouter.getInstance().inject(this);

        // Both flags default to false when the extra is absent.
        isAnimation = getIntent().getBooleanExtra("isAnimation", false);
        showLeft = getIntent().getBooleanExtra("showLeft", false);

        // A fragment already in the container, such as one restored after recreation, is reused so
        // that a second copy is neither built nor added.
        fragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);

        if (fragment == null) {
            // navigation() returns an Object, so the result is cast to BaseFragment before it is
            // stored.
            fragment = (BaseFragment) ARouter.getInstance().build("/main/ServiceListFragmentTStyle").navigation();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_immersion;
    }
}
