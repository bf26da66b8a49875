/*
 * Shows one news channel passed in the intent: the header takes the channel's name,
 * ChannelFragmentFactory builds the fragment that goes into fl_content, and the fragment is
 * registered with StatisticManager and started. onResume records this route as the current path
 * for notifications.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.notification.NotificationState;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;
import com.solmelio.module_uar.statistic.StatisticItem;
import com.solmelio.module_uar.statistic.StatisticManager;

@Route(path = "/main/NewsActivity")
public class NewsActivity extends BaseActivity {
    private static final String CHANNEL_KEY = "channel";

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;

    @Override
    protected void initData() {
        ChannelBean channel = null;
        if (getIntent() != null) {
            // The channel comes in as a Parcelable under the channel key.
            channel = getIntent().getParcelableExtra(CHANNEL_KEY);
        }
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(channel.getName());
        Fragment fragment = ChannelFragmentFactory.createFragment(channel);
        showFragment(R.id.fl_content, fragment);
        leftBtn.setOnClickListener(v -> finish());
        // Statistics are keyed by the fragment's hashCode: register stores the item with the
        // channel name and id under that key, and start then uses the same key.
        StatisticManager.getInstance().register(fragment.hashCode(), new StatisticItem(null, channel.getName(),channel.getId()));
        StatisticManager.getInstance().start(fragment.hashCode());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so returning from another screen restores this route as the current
        // path.
        NotificationState.currentPath = "/main/NewsActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }
}
