/*
 * Routed screen at "/news/entryDetail". ARouter fills contentId, contentType and webUrl from the
 * launch extras. initData builds an EntryDetailFragment through the router with those values,
 * places it in contentFrame and creates an EntryDetailPresenter for it. A new intent repeats that
 * setup with the new extras. A login event relaunches the same content with CLEAR_TOP and closes
 * this instance. Activity results are forwarded to the Umeng share API.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.presenter.news.EntryDetailPresenter;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.fragment.EntryDetailFragment;
import com.solmelio.gansu.news.fragment.SurveyDetailFragment;
import com.solmelio.gansu.news.fragment.VoteDetailFragment;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/entryDetail")
public class EntryDetailActivity extends BaseActivity{
    @Autowired(name = "contentId")
    String contentId;
    @Autowired(name = "contentType")
    int contentType;
    @Autowired(name = "webUrl")
    String contentUrl;
    private VoteDetailFragment voteFragment;
    private EntryDetailFragment entryFragment;
    private SurveyDetailFragment surveyFragment;


    @Override
    protected void initData() {
        // Injection must run first, because the bundle below is built from the injected fields.
        // The webUrl extra reaches the fragment under the key "contentUrl".
        ARouter.getInstance().inject(this);
        Bundle bundle = new Bundle();
        bundle.putString("contentId",contentId);
        bundle.putInt("contentType",contentType);
        bundle.putString("contentUrl",contentUrl);
        // The router's navigation result is cast to the fragment type, which relies on
        // "/news/EntryDetailFragment" resolving to an EntryDetailFragment.
        entryFragment = (EntryDetailFragment) ARouter.getInstance()
                .build("/news/EntryDetailFragment")
                .with(bundle)
                .navigation();
        // replace, rather than add, means that calling initData again from onNewIntent swaps out
        // the previous fragment instead of stacking a second one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.contentFrame, entryFragment)
                .commit();
        // The presenter is given the fragment, and the activity keeps no reference to it.
        new EntryDetailPresenter(mContext,entryFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to UMShareAPI so the share SDK receives the outcome of the screens it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar styling is applied only on Lollipop (API 21) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.applyStatusBar(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // After login, the same content is requested again with CLEAR_TOP, and then
        // this instance finishes.
        ARouter.getInstance().build("/news/entryDetail")
                .withString("contentId",contentId)
                .withInt("contentType",contentType)
                .withInt("code_flag",contentType)
                .withString("webUrl",contentUrl)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
        EntryDetailActivity.this.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData, because ARouter injection reads the activity's
        // current intent. Without it, the old extras would be injected again.
        setIntent(intent);
        initData();
    }


    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_deatil;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }
}
