/*
 * Hosts a year-report web page: it injects route extras, picks a WebBean and places a
 * YearReportFragment in contentFrame, with a translucent status bar. For action "integralshop" it
 * swaps in an auto-login URL built from the current user and site and replaces any existing
 * fragment; otherwise it reuses a fragment already present. Back on type 2 beans goes to the main
 * screen, new intents refresh the fragment, and page statistics are reported on destroy.
 */
package com.solmelio.gansu.main.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.fragment.YearReportFragment;
import com.solmelio.module_uar.bean.param.PageInfoBean;

@Route(path = "/main/yearReportActivity")
public class YearReportActivity extends BaseActivity {

    /**
     * Set from "webBean" by injection, otherwise from "web_bean" in initData, or rebuilt in the
     * integralshop path.
     */
    @Autowired
    WebBean webBean;
    @Autowired(name = "web_url")
    String webUrl;
    @Autowired
    String title;
    @Autowired
    boolean getHtmlTitle;
    @Autowired(name = "page_info")
    PageInfoBean pageInfo;
    @Autowired
    String action;
    /**
     * Held so onNewIntent can pass a refreshed bean to the fragment.
     */
    private YearReportFragment yearReportFragment;

    /**
     * Stores the bean under "web_bean", which only the fallback in initData reads.
     */
    public static void startAction(Activity activity, WebBean webBean) {
        ARouter.getInstance().build("/main/yearReportActivity")
                .withParcelable("web_bean", webBean)
                .navigation();
    }

    @Override
    public void finish() {
        // The close animation runs after super.finish, except when there is no bean or its URL is
        // the safe center URL.
        super.finish();
        if(webBean != null){
            if(TextUtils.equals(AppThemeInstance.getInstance().getSafeCenterUrl(), webBean.getUrl())){
                return;
            }
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    protected void initData() {
        // Injection must run before action and webBean are checked below.
        ARouter.getInstance().inject(this);
        if (webBean == null) {
            webBean = getIntent().getParcelableExtra("web_bean");
        }
        if(!TextUtils.isEmpty(action)){
            // Any other non-empty action leaves contentFrame empty.
            if(action.equals("integralshop")){
                // Builds the query from the user's id and phone and the theme's site id, e.g. 42,
                // 555 and 7 give "userId=42&phone=555&siteId=7".
                String params = "userId="+ UserManager.getInstance().getUserInfo().getId() +"&phone="+UserManager.getInstance().getUserInfo().getPhone() +"&siteId=" + AppThemeInstance.getInstance().getAppTheme().getSiteId();
                // A type 6 bean with an empty second argument, pointing at the auto-login URL.
                webBean = new WebBean(6, "", "https://shop.example/shopapi/api/ryPlatform/getAutoLoginUrl?" + params);
                yearReportFragment = (YearReportFragment) getSupportFragmentManager().findFragmentById(
                        R.id.contentFrame);
                if (yearReportFragment != null) {
                    // Drops a fragment found in the container, such as one restored after
                    // recreation, before the new one is added.
                    getSupportFragmentManager().beginTransaction().remove(yearReportFragment).commit();
                    yearReportFragment = null;
                }
                yearReportFragment = YearReportFragment.newInstance(webBean, getHtmlTitle);
                if(!yearReportFragment.isAdded()){
                    getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, yearReportFragment).commit();
                }
            }
        }else{
            // Reuses the fragment restored after recreation so its page state is kept; a new one
            // is built only when the container is empty.
            yearReportFragment = (YearReportFragment) getSupportFragmentManager().findFragmentById(
                    R.id.contentFrame);
            if (yearReportFragment == null) {
                yearReportFragment = YearReportFragment.newInstance(webBean, getHtmlTitle);
            }
            if(!yearReportFragment.isAdded()){
                getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, yearReportFragment).commit();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar is applied only from Lollipop up; older versions keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setTranslucentStatus(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (pageInfo != null) {
            // Reports the page with the enterTime kept by the base class, before the base
            // teardown.
            StatisticsUtils.reportPage(pageInfo, 1.0, enterTime);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the plain web page screen, so the fragment goes into the same
        // contentFrame container.
        return R.layout.activity_url;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For type 2 beans, back is consumed and the main route is opened with clear-top and
        // single-top flags.
        if (keyCode == KeyEvent.KEYCODE_BACK && webBean != null && webBean.getType() == 2) {
            ARouter.getInstance().build("/main/main").withFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP).withFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return these extras.
        setIntent(intent);
        WebBean webBean = intent.getParcelableExtra("web_bean");
        if (webBean != null) {
            // Only a non-null "web_bean" extra triggers a reload of the existing fragment.
            yearReportFragment.onRefresh(webBean);
        }
    }
}
