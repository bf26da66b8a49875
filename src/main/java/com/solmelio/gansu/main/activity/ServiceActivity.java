/*
 * Hosts a service list fragment under a title bar and is reached through the ARouter path on the
 * class. initData first injects the routed newsItem and reads two boolean intent extras. The title
 * comes from the item's style card, or from the hot_services string when there is none. The left
 * arrow or the right button is shown, and either one finishes. The body fragment is built from
 * /main/serviceListFragment with the card title and is added only when the content frame is still
 * empty.
 */
package com.solmelio.gansu.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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

@Route(path = "/main/activity/ServiceActivity")
public class ServiceActivity extends BaseActivity {

    @BindView(R2.id.title_tv)
    TextView mTvTitle;
    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    @BindView(R2.id.right_btn)
    ImageButton mImgBtn;
    @BindView(R2.id.left_back)
    ImageView left_back;

    /**
     * Set from the "isAnimation" extra, false when absent; finish checks it to decide whether to
     * play the close animation.
     */
    private boolean animationEnabled;
    /**
     * Set from the "showLeft" extra, false when absent. True shows left_back and hides the right
     * button; false does the reverse.
     */
    private boolean showLeftBack;

    private Fragment contentFragment;

    @Autowired
    NewsItemBean newsItem;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service;
    }

    @Override
    public void finish() {
        // The transition is overridden after super.finish so it applies to this exit, with no
        // enter animation for the screen underneath.
        super.finish();
        if (animationEnabled) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    protected void initData() {
        // Must come before newsItem is read; without injection the field stays null and the
        // default title is used.
        ARouter.getInstance().inject(this);
        animationEnabled = getIntent().getBooleanExtra("isAnimation", false);
        showLeftBack = getIntent().getBooleanExtra("showLeft", false);

        // A missing item, a missing card or an empty card title all fall back to the string
        // resource.
        if (newsItem != null && newsItem.getStyleCardBean() != null && !TextUtils.isEmpty(newsItem.getStyleCardBean().getTitle())) {
            mTvTitle.setText(newsItem.getStyleCardBean().getTitle());
        } else {
            mTvTitle.setText(getResources().getString(R.string.hot_services));
        }

        if (showLeftBack) {
            left_back.setVisibility(View.VISIBLE);
            mImgBtn.setVisibility(View.GONE);
        } else {
            left_back.setVisibility(View.GONE);
            mImgBtn.setVisibility(View.VISIBLE);
        }
        left_back.setOnClickListener(view -> finish());
        mImgBtn.setOnClickListener(view -> finish());

        // After recreation the fragment manager already holds the restored fragment, so it is
        // reused rather than built and added a second time.
        contentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (contentFragment == null) {
            // Null when no card is present; the fragment then gets a null activityTitle.
            String serviceTitle = newsItem != null && newsItem.getStyleCardBean() != null
                    ? newsItem.getStyleCardBean().getTitle() : null;
            // navigation returns Object, and the cast fails if the route resolves to anything
            // other than a BaseFragment.
            contentFragment = (BaseFragment) ARouter.getInstance().build("/main/serviceListFragment")
                    .withString("title", "activity")
                    .withString("activityTitle", serviceTitle)
                    .navigation();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, contentFragment).commit();
        }
    }
}
