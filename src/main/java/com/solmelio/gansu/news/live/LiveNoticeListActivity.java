/*
 * Hosts the fragment routed at "/news/liveNoticeListFragment" in fl_content under a title bar;
 * initData makes the back button, a fixed title text and the divider visible, and the back button
 * finishes the activity.
 */
package com.solmelio.gansu.news.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;

@Route(path = "/news/liveNoticeListActivity")
public class LiveNoticeListActivity extends BaseActivity {


    @BindView(R2.id.left_btn)
    ImageView back_view;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.title_divider)
    View title_divider;

    @Override
    protected void initData() {
        back_view.setVisibility(View.VISIBLE);
        back_view.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        title_divider.setVisibility(View.VISIBLE);
        titleTv.setText("直播预告");
        // The fragment is looked up by route path at runtime, so this path must match the
        // fragment's route annotation.
        Fragment fragment = AppRouter.getFragment("/news/liveNoticeListFragment");
        showFragment(R.id.fl_content, fragment);

        back_view.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_style_card;
    }
}
