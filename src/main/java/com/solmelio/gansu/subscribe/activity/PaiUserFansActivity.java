/*
 * Shows a screen with a back button and a fixed title, hosting the fragment built from route
 * "/subscribe/PaiUserFragment" with int extra "type" set to 3.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;

@Route(path = "/subscribe/PaiUserFansActivity")
public class PaiUserFansActivity extends BaseActivity {
    @BindView(R2.id.left_btn)
    ImageView leftBtn;
    @BindView(R2.id.title_tv)
    TextView title;

    @Override
    protected void initData() {
        // Lets ARouter fill any @Autowired fields from the launching intent before the views are
        // set up.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        title.setText("粉丝");
        // The cast throws ClassCastException if this route does not produce a Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiUserFragment").withInt("type", 3).navigation();
        addFragment(R.id.frame_layout, fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fans;
    }

    /**
     * Annotations take R2 ids, which are compile-time constants in a library module, while the
     * runtime check compares against the matching R.id value.
     */
    @OnClick(R2.id.left_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }
}
