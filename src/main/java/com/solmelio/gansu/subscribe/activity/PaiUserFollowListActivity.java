/*
 * Shows a follow list by hosting a fragment. initData shows the back button and sets the title. It
 * then asks ARouter for the fragment registered at "/subscribe/PaiUserFragment", passing type 2,
 * and adds it to frame_layout. Tapping the back button finishes the activity.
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

/**
 * 关注
 */
@Route(path = "/subscribe/PaiUserFollowListActivity")
public class PaiUserFollowListActivity extends BaseActivity {

    @BindView(R2.id.left_btn)
    ImageView leftBtn;
    @BindView(R2.id.title_tv)
    TextView title;

    @Override
    protected void initData() {
        // Fills any ARouter-annotated fields from the launching route's extras; none are declared
        // in this class.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        title.setText("关注");
        Fragment fragment=null;
        // For a fragment route, navigation() returns a new fragment instance instead of starting a
        // screen, so the cast only holds while that path is registered as a Fragment.
        fragment=(Fragment)
                ARouter.getInstance().build("/subscribe/PaiUserFragment").withInt("type",2).navigation();
        addFragment(R.id.frame_layout,fragment);
    }


    @OnClick({R2.id.left_btn})
    public void onClick(View view) {
        int id = view.getId();
        // Only the back button is wired to this handler, so the id check just guards against other
        // views being added to the annotation.
        if (id == R.id.left_btn) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_follow_list;
    }
}
