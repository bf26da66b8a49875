/*
 * Shows the content behind one style card, which ARouter injects into styleCardBean. The card's
 * title goes on the bar, and a fragment built through the router is loaded into fl_body_search.
 * While registered, the activity also listens on EventBus for VideoShareEvent and opens a share
 * dialog for the event's article. Registration runs in onStart with a guard against double
 * registration, and unregistration runs in onDestroy.
 */
package com.solmelio.gansu.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.dao.model.events.VideoShareEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the content behind a style card. Card types 2 and 4 load a news list of the card's items and
 * type 3 a short-video list. Any other type leaves the body frame empty.
 */
@Route(path = "/main/styleCardMoreActivity")
public class StyleCardMoreActivity extends BaseActivity {
    /**
     * Filled by inject at the start of initData; a null card makes the getTitle call throw.
     */
    @Autowired
    public StyleCardBean styleCardBean;
    @BindView(R2.id.left_btn)
    ImageButton leftBtn; //返回
    @BindView(R2.id.title_tv)
    TextView titleTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_style_card;
    }

    @Override
    protected void initData() {
        // Must run first, since every following step reads styleCardBean.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setText(styleCardBean.getTitle());
        titleTv.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (styleCardBean.getCardType() == 2 || styleCardBean.getCardType() == 4) {
            Bundle bundle = new Bundle();
            // The channel carries the card's channel id, JSON path and channel code, the code
            // stored as the alias.
            ChannelBean channelBean = new ChannelBean();
            channelBean.setId(styleCardBean.getChannelId());
            channelBean.setJsonPath(styleCardBean.getJsonPath());
            channelBean.setAlias(styleCardBean.getChannelCode());
            channelBean.setId(styleCardBean.getChannelId());
            // The news fragment receives both the synthesized channel and the original card under
            // these two keys.
            bundle.putParcelable("channel", channelBean);
            bundle.putParcelable("styleCardBean", styleCardBean);
            Fragment fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment")
                    .with(bundle)
                    .navigation();
            loadFragment(R.id.fl_body_search, fragment);
        } else if (styleCardBean.getCardType() == 3) {
            // Short videos need only the card, passed as a parcelable under "styleCardBean".
            Fragment fragment = (Fragment) ARouter.getInstance().build("/main/NewsShortVideoFragment")
                    .withParcelable("styleCardBean", styleCardBean)
                    .navigation();
            loadFragment(R.id.fl_body_search, fragment);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart repeats on every return to the foreground; registering the same subscriber twice
        // makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoShareEvent event) {
        // Only a null event is guarded against; the event's bean and its article are dereferenced
        // without checks.
        if (event != null) {
            ShareInfo info = ShareInfo.getShareInfo(event.getBean().getArticleBean());
            ShareDialogManager.getInstance().showShare(mActivity, info, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the guarded registration, so share events still arrive
        // while the screen is stopped.
        EventBus.getDefault().unregister(this);
    }
}
