/*
 * Runs the app's main screen: a swipe-disabled pager of bottom-tab fragments chosen by position
 * from the themed foot list, a drawer holding a letters fragment that unlocks only once a poster
 * has loaded, and a shake detector that fetches a random hot story on the first tab. Startup in
 * initData waits on privacy consent before starting the push, analytics and share SDKs, then
 * chains site config, the eject popup, a one-time version check, an APK download and its install.
 * Presenter replies arrive through the MainActivityWrapper.View callbacks, while EventBus
 * subscribers turn app-wide events into presenter requests, tab switches or mini app launches.
 * When the screen stops, the launcher alias matching the server's chosen icon is switched on.
 */
package com.solmelio.gansu.main.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.common.http.logic.ALogicService;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AppInstallUtils;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.ListUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.NetworkUtils;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.util.UrlUtils;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.CustomDialog;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.HomeNavigator;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.common.widget.NoScrollViewPager;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.BaseWebViewClient;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.core.utils.LocationHelper;
import com.solmelio.gansu.core.utils.MiniAppManager;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.TrackUtil;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiListAudioPlayer;
import com.solmelio.gansu.core.widget.notification.NotificationState;
import com.solmelio.gansu.core.widget.slide.SlidingMenu;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.logic.main.DownloadLogic;
import com.solmelio.gansu.dao.logic.news.PopNewsLogic;
import com.solmelio.gansu.dao.logic.news.RequestShakeNewsDataLogic;
import com.solmelio.gansu.dao.logic.stat.CheckVersionLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.ChannelSelectOpenEvent;
import com.solmelio.gansu.dao.model.events.FinishModeEvent;
import com.solmelio.gansu.dao.model.events.FloatEvent;
import com.solmelio.gansu.dao.model.events.LivePraiseEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MediaCheckEvent;
import com.solmelio.gansu.dao.model.events.MiniAppEvent;
import com.solmelio.gansu.dao.model.events.NightModeEvent;
import com.solmelio.gansu.dao.model.events.OpenCloseCardEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.events.ShakeNewsEvent;
import com.solmelio.gansu.dao.model.events.TabSelectOpenEvent;
import com.solmelio.gansu.dao.model.events.VideoShareEvent;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.others.NotifyMessage;
import com.solmelio.gansu.dao.model.others.OpenAppBean;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.main.PopNewsParams;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.news.AddIntegralParam;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.params.news.AddPraiseCountParams;
import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.main.PosterResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsBean;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsData;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsListBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.main.MainActivityPresenter;
import com.solmelio.gansu.dao.utils.DeviceId;
import com.solmelio.gansu.dao.utils.ReadHistoryCache;
import com.solmelio.gansu.dao.utils.ShakeDetector;
import com.solmelio.gansu.dao.wrapper.main.MainActivityWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.FootNavAdapter;
import com.solmelio.gansu.main.fragment.LettersDetailFragment;
import com.solmelio.gansu.main.fragment.MainFragment;
import com.solmelio.gansu.main.fragment.PopNewsDialogFragment;
import com.solmelio.gansu.main.fragment.ReadNewsFragment;
import com.solmelio.gansu.main.fragment.ShakeNewsDialogFragment;
import com.solmelio.gansu.main.helper.ZipAssetExtractor;
import com.solmelio.gansu.main.service.GeTuiIntentService;
import com.solmelio.gansu.main.service.GeTuiPushService;
import com.solmelio.gansu.main.widget.PopCommon;
import com.solmelio.gansu.main.widget.PopCommonPolicy;
import com.solmelio.gansu.main.widget.PrivacyPop;
import com.solmelio.module_uar.statistic.StatisticItem;
import com.solmelio.module_uar.statistic.StatisticConfig;
import com.solmelio.module_uar.statistic.StatisticsReporter;
import com.quick.qt.analytics.QtTrackAgent;
import com.quick.qt.commonsdk.QtConfigure;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/main")
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityWrapper.View, View.OnClickListener {

    /**
     * Log tag used when a launch scheme URI fails to parse in handleLaunchIntent.
     */
    private static final String TAG = "MainActivity";
    private static final String POPUPS_FRAGMENT_TAG = "PopupsNewsFragment";
    private static final int DEFAULT_TAB_INDEX = 3;
    // 首次安装指引图
    private static final int[] GUIDE_IMAGES = {R.drawable.ic_guide_youyou, R.drawable.ic_guide_wmsj,
            R.drawable.ic_guide_xgs, R.drawable.ic_guide_jz};
    /**
     * Obtained in initLogoComponents; enableComponent and disableComponent dereference it, so it
     * stays null until onStop has reached that call.
     */
    private PackageManager packageManager;
    /**
     * The code_flag launch extra: "subscribeMp" opens tab 3 and "ppup" opens tab 1 in
     * initNavigator, and either value skips the login integral events in initData; it is also
     * passed to each MainFragment.
     */
    private String codeFlag;
    private LocalDataManager configStore;
    /**
     * Launcher aliases in a fixed order; index n here pairs with index n of the theme's desktop
     * icon list in onStop.
     */
    private ArrayList<ComponentName> componentNames;
    /**
     * Channel id from the launch intent, handed to every MainFragment built by createFootFragments
     * and cleared after a TabSelectOpenEvent is handled.
     */
    private String selectChannelId;
    /**
     * True from onResume until onStop; the foot click listener requires it before switching the
     * shake detector on.
     */
    private boolean resumed;
    /**
     * User switch for shake-to-discover, read in initShakeNews with a default of true and updated
     * by ShakeNewsEvent.
     */
    private boolean shakeNewsEnabled;
    /**
     * Shared between openMiniApp and handleMiniAppVersion: the id parsed for a request is read
     * again when its version reply arrives, so a second launch before that reply replaces it.
     */
    private String miniAppId;
    CommonDialogFragment guideDialog;
    /**
     * Mirrors the stored consent; initAppServices sets it to true.
     */
    private boolean policyGranted;

    /**
     * Loaded in initView; onStop, onBackPressed and handleVersionUpdateResult read it, so they
     * rely on initView having run.
     */
    private AppTheme appTheme;

    /**
     * Kept public and assigned inside initNavigator when the navigator's adapter is created.
     */
    public FootNavAdapter footNavAdapter;

    private CommonDialogFragment searchDialog;
    private CustomDialog updateDialog;
    private CustomDialog downloadDialog;
    private ProgressBar downloadProgressBar;
    private TextView downloadProgressText;
    /**
     * Set by showUpdateDialog; onClick downloads from it and installApk derives the local file
     * name from its last path segment.
     */
    private String downloadUrl;

    @BindView(6739)
    MagicIndicator magicIndicatorMain;
    @BindView(7725)
    View viewAcr;
    @BindView(7737)
    NoScrollViewPager viewPagerMain;
    /**
     * One fragment per foot entry, in foot list order, so a pager position, a foot index and an
     * index here all refer to the same tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Statistic items built alongside the fragments from each foot entry's tool type and handed to
     * the pager adapter.
     */
    private List<StatisticItem> footItems = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;
    private int downloadPercent;

    private PrivacyPop privacyPop;
    /**
     * True while the privacy pop is on screen; requestPopupNews and requestVersionUpdate do
     * nothing while it is set.
     */
    private boolean privacyPopShowing;
    /**
     * Set once any popup request, eject or float, has gone out; the privacy accept handler checks
     * it before asking for the eject popup.
     */
    private boolean popNewsRequested;
    /**
     * One-shot guard: several replies try to start the version check, and only the first call made
     * while this is false goes through.
     */
    private boolean versionUpdateRequested;
    /**
     * Held once a poster reply with a non-empty list arrives; setSlidingMenuEnable refuses to
     * enable the drawer while it is null.
     */
    private PosterResponse poster;
    private SlidingMenu slidingMenu;
    /**
     * Last result of setSlidingMenuEnable; canSlide changes the drawer's enabled state only while
     * this is true.
     */
    private boolean slidingMenuAllowed;
    private LettersDetailFragment lettersFragment;
    /**
     * Push payload from the launch intent; when present it takes precedence over schemeUri.
     */
    private NotifyMessage notifyMessage;
    private String schemeUri;

    @BindView(7756)
    FrameLayout web_layout;

    /**
     * Foot clicks: index 2 launches a mini app through MiniAppEvent and leaves the pager and the
     * selected foot position untouched; other indexes record the selection, then either refresh
     * the current tab by posting RefreshEvent(true) when it is tapped again or switch to it. Shake
     * detection is then turned on only for tab 0 while the screen is resumed and the user switch
     * is on.
     */
    private FootNavAdapter.OnFootClickListener footNavListener = new FootNavAdapter.OnFootClickListener() {
        @Override
        public void onFootClick(int position) {
            if (position == 2) {
                ServiceBean serviceBean = new ServiceBean();
                serviceBean.setMiniProgramHomePage("#uni\u5c0f\u7a0b\u5e8f://\u65b0\u65f6\u4ee3\u79fb\u52a8\u7aef\uff08\u7701\u7ea7\uff09/__UNI__2503064?autoLogin=true");
                EventBus.getDefault().post(new MiniAppEvent(serviceBean));
            } else {
                AppThemeInstance.getInstance().setSelectFootPos(position);
                if (viewPagerMain.getCurrentItem() == position) {
                    EventBus.getDefault().post(new RefreshEvent(true));
                } else {
                    viewPagerMain.setCurrentItem(position);
                }
                ShakeDetector.getInstance(MainActivity.this).setShakeEnabled(position == 0 && resumed && shakeNewsEnabled);
            }
        }
    };

    /**
     * Starts everything that waits on privacy consent. The consent is stored and flagged on the
     * application first, then push is set up, the web style and open-app requests go to the
     * presenter, and the share, analytics and statistics SDKs start. From initData it runs before
     * initView, when the pager has no adapter yet, so getCurrentItem() returns 0 and initShakeNews
     * enables shaking on the user switch alone.
     */
    private void initAppServices() {
        policyGranted = true;
        configStore.setPolicySuccess("1000");
        BaseApplication.instance().setPolicy(true);

        BaseApplication.instance().delayInitSDK();
        presenter.setWebStyle();
        initPush();
        updatePushSwitch();
        presenter.setOpenApp();
        initThirdPartySdks();

        StatisticConfig.setSdkEnabled(true);
        initStatistics();
        // The guide key includes the version name, so the guide appears once per installed version
        // name, e.g. once for 3.1.0 and again after an upgrade to 3.2.0.
        if (!SpUtils.contains(mContext, "KEY_GUIDE" + AppContext.getVersionName(mContext))) {
            showGuide();
        }
        initShakeNews();

        QtConfigure.init(this, "YOUR_QT_APPKEY", ConfigUtils.getConfig("MANA_CHANNEL"), 1, "");
    }

    /**
     * Every caller passes 2 for the eject popup and 1 for the floating ad. Requests are dropped,
     * not queued, while the privacy pop is showing, yet popNewsRequested is set for both kinds.
     */
    private void requestPopupNews(String path,int show) {
        if (!privacyPopShowing) {
            popNewsRequested = true;
            PopNewsParams params = new PopNewsParams();
            params.setJsonUrl(path);
            params.setType(show);
            presenter.requestPopupsNews(params);
        }
    }

    /**
     * Called from the site config paths and from popup replies and failures; the flag is set
     * before the request, so even a failed check is not retried in this activity instance.
     */
    private void requestVersionUpdate(final String path) {
        if (!privacyPopShowing && !versionUpdateRequested) {
            versionUpdateRequested = true;
            VersionUpdateParams params = new VersionUpdateParams();
            params.setJsonUrl(path);
            presenter.requestVersionUpdate(params);
        }
    }

    /**
     * Picks the fragment by position, not by the entry's tool type: index 3 is the subscribe
     * fragment, 2 a non-scrolling main fragment, 4 the matrix fragment, and every other index a
     * MainFragment carrying code_flag and selectChannelId. A three-entry foot list therefore
     * yields MainFragment, MainFragment, then the non-scrolling fragment. Both lists are appended
     * to without clearing, and initView calls this once per activity instance.
     */
    private void createFootFragments(List<FootListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            Fragment fragment;
            if (i == 3) {//订阅
                fragment = (Fragment) ARouter.getInstance().build("/subscribe/GsNewsCloudMediaFragment")
                        .withString("code","")
                        .withInt("FOOT_INDEX", i)
                        .navigation();
            } else if (i == 2) {
                fragment = (Fragment) ARouter.getInstance().build("/main/MainNoScollFragment")
                        .withInt("FOOT_INDEX", i)
                        .navigation();
            } else if (i == 4) {//矩阵
                fragment = (Fragment) ARouter.getInstance().build("/news/NewGansuMatrixFragment").navigation();
            } else {
                fragment = (Fragment) ARouter.getInstance().build("/main/MainFragment")
                        .withString("code_flag", codeFlag)
                        .withInt("FOOT_INDEX", i)
                        .withString("selectChannelId",selectChannelId)
                        .navigation();
            }
            // Added in the same iteration as the fragment, so the two lists stay index-aligned.
            footItems.add(new StatisticItem(list.get(i).getToolType()));
            fragments.add(fragment);
        }
    }

    /**
     * DONT_KILL_APP keeps the running process alive while the alias state changes.
     */
    private void disableComponent(ComponentName componentName) {
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void enableComponent(ComponentName componentName) {

        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void requestRecommendShakeHot() {
        presenter.requestRecommendShakeHotResult();
    }

    /**
     * 推送开关初始化
     */
    private void updatePushSwitch() {
        // A stored true turns push off; any other value read here turns it on.
        boolean pushSwitch = SpUtils.getBoolean(AppContext.getContext(), "PUSH_SWITCH");
        if (pushSwitch) {
            PushManager.getInstance().turnOffPush(this);
        } else {
            PushManager.getInstance().turnOnPush(this);
        }
    }

    /**
     * Registers the push service and intent service classes; initAppServices calls this before
     * updatePushSwitch, so the switch acts on an initialized manager.
     */
    private void initPush() {
        PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
    }

    /**
     * Builds the bottom tab bar from appTheme and links it to the pager, so it needs appTheme and
     * the fragment list from initView. A footAcr of 1 shows viewAcr and any other value hides it.
     * The indicator starts on page 0 before ViewPagerHelper.bind forwards pager scrolls and
     * selections to it.
     */
    private void initNavigator() {
        if (appTheme.getFootAcr() == 1) {
            viewAcr.setVisibility(View.VISIBLE);
        } else {
            viewAcr.setVisibility(View.GONE);
        }
        HomeNavigator commonNavigator = new HomeNavigator(this);
        commonNavigator.setAdjustMode(true);//设置此属性可以是每个tab等宽
        commonNavigator.setAdapter(footNavAdapter = new FootNavAdapter(appTheme, footNavListener));
        magicIndicatorMain.setNavigator(commonNavigator);
        magicIndicatorMain.onPageSelected(0);

        ViewPagerHelper.bind(magicIndicatorMain, viewPagerMain);

        // Clipping is turned off on both containers so tab views may draw beyond their own bounds.
        commonNavigator.getTitleContainer().setClipChildren(false);
        commonNavigator.setClipChildren(false);

        viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change resets the indicator background to the common background color.
                magicIndicatorMain.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.color_common_bg));
                // The drawer may open only on tab 0 while its MainFragment shows sub-page 0; the
                // && keeps the MainFragment cast from running for other positions, whose fragments
                // can be other types.
                setSlidingMenuEnable(position == 0 && ((MainFragment) fragments.get(position)).mPosition == 0); //第一页的左边处理逻辑

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Launch-flag jumps set both the pager and the indicator; this runs after initView has
        // attached the adapter, so the target tab exists when the foot list has enough entries.
        if (TextUtils.equals(codeFlag, "subscribeMp")) {  //订阅跳转
            viewPagerMain.setCurrentItem(3);
            magicIndicatorMain.onPageSelected(3);
        } else if (TextUtils.equals(codeFlag, "ppup")) {
            viewPagerMain.setCurrentItem(1);
            magicIndicatorMain.onPageSelected(1);
        }
    }

    /**
     * The sensor is registered here only when the detector has no sensor manager yet. A shake
     * shows the search dialog and asks for hot stories; handleRecommendNewsHotResult and
     * handleError later dismiss that dialog and reactivate the detector.
     */
    private void initShakeNews() {
        shakeNewsEnabled = SpUtils.getBoolean(this, "SWITCH_SHAKE_NEWS", true);
        //在首页才可以摇一摇
        ShakeDetector.getInstance(this).setShakeEnabled(viewPagerMain.getCurrentItem() == 0 && shakeNewsEnabled);
        if (ShakeDetector.getInstance(this).getSensorManager() == null) {
            ShakeDetector.getInstance(this).registerSensor();
        }
        ShakeDetector.getInstance(this).setOnShakeListener(() -> {
            showSearchDialog();
            requestRecommendShakeHot();
        });
    }

    /**
     * Attaches a drawer to the activity with sliding disabled; it is enabled later only through
     * setSlidingMenuEnable once a poster has loaded. The drawer's layout hosts the
     * LettersDetailFragment added here, which is told to open or close as the drawer starts
     * moving. initView calls this first, before appTheme is read.
     */
    private void initSlidingMenu() {
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(0);
        slidingMenu.setBehindScrollScale(1.0f);//抽屉的缩放比例
        slidingMenu.setTouchModeAbove(1);
        slidingMenu.setFadeDegree(0.55f);//设置抽屉滑动时渐变值为0.55
        slidingMenu.attachToActivity(this, 1);//将slidingMenu和Activity绑定在一起
        slidingMenu.setTouchModeBehind(1);
        slidingMenu.setMenu(R.layout.card_menu);//关联一个菜单布局
        slidingMenu.setSlidingEnabled(false);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        LettersDetailFragment fragment = LettersDetailFragment.newInstance();
        lettersFragment = fragment;
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();

        slidingMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
            @Override
            public void onClosed() {
                // After the drawer closes, sliding is re-enabled only if tab 0's MainFragment is
                // back on sub-page 0; on any other tab it stays off.
                int postion = viewPagerMain.getCurrentItem();
                if(postion==0){
                    MainFragment mainFragment = (MainFragment) fragments.get(0);
                    setSlidingMenuEnable(postion == 0 && mainFragment.mPosition == 0);
                }else setSlidingMenuEnable(false);
            }
        });
        slidingMenu.setOnCloseListener(() -> {
            if (lettersFragment != null) {
                lettersFragment.close();
            }
        });
        // Sliding is switched off once the drawer is fully open and re-evaluated in onClosed.
        slidingMenu.setOnOpenedListener(() -> {setSlidingMenuEnable(false);});
        slidingMenu.setOnOpenListener(() -> {if (lettersFragment != null)lettersFragment.open();});
    }

    /**
     * Starts analytics and registers the share platform keys read from ConfigUtils. The file
     * provider authority built here, the package name plus ".fileProvider", is the same one
     * installApk uses for the APK URI.
     */
    private void initThirdPartySdks() {
        // UMConfigure.submitPolicyGrantResult(getApplicationContext(), true); (absent from the served umeng common 9.3.8; init runs only after consent)
        UMConfigure.init(this, ConfigUtils.getConfig("UMENG_APPKEY"), "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        String packageName = getPackageName() + ".fileProvider";
        //QQ登录是否授权
        Tencent.setIsPermissionGranted(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        PlatformConfig.setQQZone(ConfigUtils.getConfig("QQ_APPID"), ConfigUtils.getConfig("QQ_APPKEY"));
        PlatformConfig.setQQFileProvider(packageName);
        PlatformConfig.setWeixin(ConfigUtils.getConfig("WECHAT_APPID"), ConfigUtils.getConfig("WECHAT_APPKEY"));
        PlatformConfig.setWXFileProvider(packageName);
        PlatformConfig.setSinaWeibo(ConfigUtils.getConfig("WEIBO_APPKEY"), ConfigUtils.getConfig("WEIBO_APPSECRET"),
                ConfigUtils.getConfig("WEIBO_REDIRECTURL"));
        PlatformConfig.setSinaFileProvider(packageName);
    }

    /**
     * The reply arrives in handleUserInfo, which stores it and broadcasts a user UI reload.
     */
    private void requestUserInfo() {
        UserInfoParams params = new UserInfoParams();
        params.userId = UserManager.getInstance().getUserId();
        // 请求用户信息
        presenter.userInfo(params);
    }

    /**
     * Runs when handleWebStyle reports true. A hidden X5WebView is added to web_layout and loads
     * the news detail template, with JavaScript and file access on and every navigation handled
     * inside the view, since shouldOverrideUrlLoading returns false. The same template is also
     * downloaded into the file cache with an empty completion callback.
     */
    private void preloadNewsDetailWeb() {
        // runOnUiThread runs the block at once when already on the main thread and posts it there
        // otherwise, as views must be built on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                X5WebView web = new X5WebView(MainActivity.this);
                web.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                web.getSettings().setJavaScriptEnabled(true);
                web.getSettings().setAllowFileAccess(true);
                web.setWebViewClient(new BaseWebViewClient(true) {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }
                });
                web.loadUrl("https://app.example/html/newsDetailTem.html");
                web.setVisibility(View.GONE);
                web_layout.addView(web);
                web_layout.setVisibility(View.GONE);
            }
        });
        FileUtils.download("https://app.example/html/newsDetailTem.html", "newsDetailTem.html", FileUtils.getDownloadDir(), FileUtils.getCacheDir(), new FileUtils.Callback() {
            @Override
            public void onFinish() {
            }
        });
    }

    private void installApk() {
        // Expects the download at the external cache dir plus the URL's last segment, slash
        // included: a downloadUrl ending in "/app-2.0.apk" gives "<external cache>/app-2.0.apk".
        String filePath = getExternalCacheDir().getPath() + downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        File apkFile = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);//打开系统原生安装界面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider.getUriForFile throws IllegalArgumentException when no provider with
            // this authority covers the file's directory.
            Uri contentUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // The activity finishes right after handing off to the installer.
        startActivity(intent);
        finish();
    }

    /**
     * The order matters: appTheme must be loaded before the fragments and navigator that read it,
     * and the fragments must exist before the adapter and initNavigator's page listener index into
     * them. EmptyLayout.themeColor is a static field, so the theme color set here is shared by all
     * its users.
     */
    private void initView() {
        initSlidingMenu();
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        EmptyLayout.themeColor = AppThemeInstance.getInstance().getThemeColor();
        createFootFragments(appTheme.getFootList());
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.setStatisticInfos(footItems);
        viewPagerMain.setAdapter(pagerAdapter);
        //tab
        initNavigator();
    }

    /**
     * Reads the current intent, so onNewIntent calls setIntent first. A push payload is reported
     * and routed; otherwise a non-empty schemeUri is parsed into an OpenAppBean and routed, except
     * content type "997", where the text inside the first parentheses is URL-decoded and opened as
     * a mini app and the method returns whether or not parentheses were found. newIntent tells
     * reportPush whether the launch came through onNewIntent.
     */
    private void handleLaunchIntent(boolean newIntent) {
        notifyMessage = getIntent().getParcelableExtra("NotifyMessage");
        schemeUri = getIntent().getStringExtra("schemeUri");
        if (notifyMessage != null) {
            StatisticsReporter.reportPush(newIntent, notifyMessage.getId(), notifyMessage.getTitle());
            AppRouter.openNotifyMessage(notifyMessage);
        } else if (!TextUtils.isEmpty(schemeUri)) {
            try {
                OpenAppBean openAppBean = JsonUtils.fromJson(Uri.parse(schemeUri), OpenAppBean.class);
                //小程序
                if (TextUtils.equals(openAppBean.getContentType(), "997")) {
                    if (schemeUri.contains("(")) {
                        // For "…(a%2Fb)…" this yields "a%2Fb", decoded to "a/b". A ")" that is
                        // missing or placed before "(" makes substring throw, which the catch
                        // below logs.
                        String data = schemeUri.substring(schemeUri.indexOf("(") + 1, schemeUri.indexOf(")"));
                        ServiceBean serviceBean = new ServiceBean();
                        serviceBean.setMiniProgramHomePage(Uri.decode(data));
                        openMiniApp(new MiniAppEvent(serviceBean));
                    }
                    return;
                }
                AppRouter.openFromAppLink(openAppBean);
            } catch (Exception e) {
                Log.e(TAG, "nav2NewsDetail e:" + e.getMessage());
            }
        }
    }


    /**
     * Reads whatever ad URL configStore holds at this point; in initData this runs after
     * loadSiteConfig, which stores a cached site's ad path first.
     */
    private void requestAppAd() {
        String ajAd = configStore.getAdUrl();
        if (!TextUtils.isEmpty(ajAd)) {
            presenter.requestAppAd(ajAd);
        }
    }

    private void openMiniApp(MiniAppEvent event) {
        String jumpTo = event.getServiceBean().getMiniProgramHomePage();

        if (!TextUtils.isEmpty(jumpTo)) {
            int queryIndex = jumpTo.indexOf("?");
            // Without "/__UNI", indexOf returns -1, the +1 makes it 0, and the id starts at the
            // beginning of the link.
            miniAppId = jumpTo.substring(jumpTo.indexOf("/__UNI") + 1, queryIndex < 0 ? jumpTo.length() : queryIndex);
            Uri uri = Uri.parse(jumpTo);
            String path = uri.getQueryParameter("path");
            String extra = uri.getQueryParameter("arguments");
            String wgtUrl = uri.getQueryParameter("wgturl");
            if (jumpTo.contains("#uni\u5c0f\u7a0b\u5e8f_dep")) {
                MiniAppManager.create(this).downloadAndOpenWithOptions(UrlUtils.decode(wgtUrl), miniAppId, "0.0.0", extra, path);
                MiniAppManager.create(this).registerCallbacks();
            } else {
                LoadingDialog.show(BaseApplication.instance().getActivityLast());
                String type = jumpTo.substring(jumpTo.lastIndexOf("#") + 1, jumpTo.indexOf(":"));
                String appVersion = MiniAppManager.create(MainActivity.this).getAppName(miniAppId);
                CheckVersionParams params = new CheckVersionParams();
                params.setName(type);
                params.setAppId(miniAppId);
                params.setType("pro");
                // getAppName's result is sent as the version, or an empty string when it is null.
                params.setVersion(appVersion == null ? "" : appVersion);
                params.path = path;
                params.extraData = extra;
                presenter.requestMiniAppVersion(params);
            }
        } else {
            // 启动首页
            MiniAppManager.create(this).openMiniAppWithSplash(miniAppId);
            MiniAppManager.create(this).registerCallbacks();
        }
    }


    /**
     * With site info cached, stores the ad path and starts the popup chain at once; otherwise asks
     * the presenter, and handleSiteInfoResult runs the same chain. The eject popup goes first, and
     * the version check is requested directly only when there is no eject path, since the popup's
     * reply or failure requests it afterwards. The floating ad is requested independently of both.
     */
    private void loadSiteConfig() {
        //站点配置
        if (!AppThemeInstance.getInstance().isHasSiteInfo()) {
            presenter.requestSiteInfo();
        } else {
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getAdJsonPath())) {
                configStore.saveAdUrl(AppThemeInstance.getInstance().getAdJsonPath());
            }

            // 1. 请求弹出广告位
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getEjectJsonPath())) {
                requestPopupNews(AppThemeInstance.getInstance().getEjectJsonPath(),2);
            } else {
                // 2. 请求版本升级
                if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
                    requestVersionUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
                }
            }
            //浮动广告位
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getFloatJsonPath())) {
                requestPopupNews(AppThemeInstance.getInstance().getFloatJsonPath(),1);
            }
        }
    }

    /**
     * Second chance after the privacy pop is declined: accepting starts the consent-gated services
     * and declining finishes the activity. Unlike the privacy pop's accept path, no popup or
     * version request is made here.
     */
    private void showPolicyDialog() {
        PopCommonPolicy popCommon = new PopCommonPolicy(this, new PopCommon.PopClickListener() {
            @Override
            public void onRightClick() {
                initAppServices();
            }

            @Override
            public void onleftClick() {
                finish();
            }
        });
        popCommon.showDimmed(this);
    }

    /**
     * Built once, with forceUpdate as it stood when the dialog was first created. The progress bar
     * and label are bound when the dialog view is ready, and until then handleDownloadProcess
     * skips its updates. isAdded stops a second add of the same fragment.
     */
    private void showDownloadDialog() {
        if (downloadDialog == null)
            downloadDialog = new CustomDialog.Builder(MainActivity.this)
                    .setCancelTouchOut(false)
                    .setForciblyUpdate(forceUpdate)
                    .setView(R.layout.dialog_download)
                    .createWithListener(new CustomDialog.ViewReadyListener() {
                        @Override
                        public void onViewReady(View dialogView) {
                            downloadProgressBar = dialogView.findViewById(R.id.progress_bar);
                            downloadProgressText = dialogView.findViewById(R.id.process_tv);
                        }
                    });
        if (!downloadDialog.isAdded())
            downloadDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Page 0 is the layout's initial image, and each next click moves one page. Pages 1 to 4 show
     * GUIDE_IMAGES[page - 1] pinned to the bottom with the button above it; page 4 also swaps in
     * the done image and hides skip; the fifth click dismisses and stores the per-version key.
     * AtomicInteger serves as a mutable counter the lambda can capture.
     */
    private void showGuide() {
        if (guideDialog != null) guideDialog.dismiss();
        final AtomicInteger guidePage = new AtomicInteger();
        guideDialog = new CommonDialogFragment.Builder()
                .setCancelable(false)
                .setLayoutId(R.layout.pop_guide_poster)
                .setGravity(Gravity.TOP)
                .addOnClickListener(R.id.iv_next, v -> {
                    guidePage.getAndIncrement();
                    if (guidePage.get() >= GUIDE_IMAGES.length + 1) {
                        guideDialog.dismiss();
                        SpUtils.putBoolean(mContext, "KEY_GUIDE" + AppContext.getVersionName(mContext), true);
                    } else {
                        ConstraintLayout layout = (ConstraintLayout) v.getParent();
                        ImageView imgView = layout.findViewById(R.id.iv_guide);
                        if (guidePage.get() > 0) {
                            imgView.setImageResource(GUIDE_IMAGES[guidePage.get() - 1]);
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imgView.getLayoutParams();
                            params.verticalBias = 1f;
                            imgView.setLayoutParams(params);


                            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) v.getLayoutParams();
                            params2.bottomToTop = R.id.iv_guide;
                            params2.topToBottom = -1;
                            v.setLayoutParams(params2);
                        }
                        if (guidePage.get() == GUIDE_IMAGES.length) {
                            ((ImageView) v).setImageResource(R.drawable.ic_guide_ok);
                            layout.findViewById(R.id.iv_skip).setVisibility(View.GONE);
                        }
                    }

                })
                .addOnClickListener(R.id.iv_skip, v -> {
                    guideDialog.dismiss();
                    SpUtils.putBoolean(mContext, "KEY_GUIDE" + AppContext.getVersionName(mContext), true);
                })
                .setWidth(DensityUtils2.getScreenWidth(this))
                .setHeight(DensityUtils2.getScreenHeight(this))
                .build();
        guideDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Built lazily once and reused; when getShowsDialog() reports true it is dismissed through
     * safeDismiss before being shown again, so repeated shakes reuse the one instance.
     */
    private void showSearchDialog() {
        if (searchDialog == null) {
            searchDialog = new CommonDialogFragment.Builder()
                    .setLayoutId(R.layout.fragment_dialog_search)
                    .setGravity(Gravity.TOP)
                    .setOffsetY(DensityUtils2.dp2px(50.0F))
                    .setDimAmount(0.0F)
                    .setMarginPercent(70)
                    .setWidth(DensityUtils2.getScreenWidth(this) - DensityUtils2.dp2px(30.0F))
                    .setCancelable(true)
                    .setTransparentBackground(true)
                    .build();
        }

        if (searchDialog != null && searchDialog.getShowsDialog())
            searchDialog.safeDismiss();

        if (searchDialog != null) searchDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * When offline it returns before setting privacyPopShowing, so initAppServices does not run
     * this launch and the site config requests in initData are not blocked. A new pop is made when
     * none exists or the old one is still showing. The clicked view's Boolean tag picks the
     * branch: true starts the consent-gated services, false opens the policy dialog; both branches
     * then dismiss the pop and clear the flag.
     */
    private void showPrivacyPop() { //显示隐私政策
        if (!NetworkUtils.isConnected(mContext)) return;

        if (privacyPop == null || privacyPop.isShowing()) {
            privacyPop = new PrivacyPop(this, ScreenUtils.getScreenWidth(this) * 3 / 4, ScreenUtils.getScreenHeight(this) * 3 / 4,
                    "https://app.example/html/serviceSummary.html");
            //设置它的位置为居中
            privacyPop.setPopupGravity(Gravity.CENTER);
            //点击外部不消失
            privacyPop.setOutSideDismiss(false);
        }
        privacyPop.showPopupWindow();

        privacyPopShowing = true;

        privacyPop.setClickListener(v -> {
            boolean isClose = (boolean) v.getTag();
            if (isClose) {
                // 1. 初始化需要申请权限的 sdk
                initAppServices();
                // 2. 请求弹出广告位
                if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getEjectJsonPath()) &&!popNewsRequested) {
                    requestPopupNews(AppThemeInstance.getInstance().getEjectJsonPath(),2);
                } else {
                    // 3. 请求版本升级
                    if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
                        requestVersionUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
                    }
                }
            } else {
                showPolicyDialog();
            }
            privacyPop.dismiss();
            privacyPopShowing = false;
        });
    }

    private ShakeNewsDialogFragment shakeNewsDialog;

    /**
     * Reuses the dialog while it still has a Dialog, only replacing its story; otherwise a new
     * fragment is made. The isAdded check keeps a showing dialog from being added twice.
     */
    private void showShakeNews(ShakeNewsData data) {
        if (shakeNewsDialog != null && shakeNewsDialog.getDialog() != null) {
            shakeNewsDialog.setNewsData(data);
        } else {
            shakeNewsDialog = ShakeNewsDialogFragment.newInstance(data);
        }
        if (!shakeNewsDialog.isAdded())
            shakeNewsDialog.show(getSupportFragmentManager(), ShakeNewsDialogFragment.class.getSimpleName());
    }

    /**
     * Set from the version result, true for isUpdate 3, and read by the update and download dialog
     * builders.
     */
    private boolean forceUpdate;

    /**
     * 新版本升级
     */
    private void showUpdateDialog(VersionUpdateResult result) {
        // isUpdate 2 shows the optional layout with update and cancel, while 3 shows the forced
        // button instead. The dialog is built once, so its text and button visibility come from
        // the first result; later calls only refresh downloadUrl and forceUpdate before showing
        // it.
        downloadUrl = result.getDownUrl();
        forceUpdate = result.getIsUpdate() == 3;
        if (updateDialog == null)
            updateDialog = new CustomDialog.Builder(MainActivity.this)
                    .setCancelTouchOut(false)
                    .setForciblyUpdate(forceUpdate)
                    .setView(R.layout.dialog_update)
                    .setText(R.id.update_content, result.getContent())
                    .setVisibility(R.id.update_view, result.getIsUpdate() == 2 ? View.VISIBLE : View.GONE)
                    .setVisibility(R.id.force_update_tv, result.getIsUpdate() == 2 ? View.GONE : View.VISIBLE)
                    .setClickListener(R.id.update_tv, this)
                    .setClickListener(R.id.cancel_tv, this)
                    .setClickListener(R.id.force_update_tv, this)
                    .create();
        if (!updateDialog.isAdded())
            updateDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * The install flag is the version name followed by the version code, e.g. "3.2.0" and 57 give
     * "3.2.057". An install report is sent only when that differs from the stored install_flag and
     * a user is logged in.
     */
    private void initStatistics() {
        StatisticsUtils.init();
        String installFlag = AppInstallUtils.getAppVersionName(mContext) + AppInstallUtils.getAppVersionCode(mContext);
        StatisticsReporter.init(ConfigUtils.getConfig("MANA_CHANNEL"));
        if (!TextUtils.equals(SpUtils.getString(mContext, "install_flag"), installFlag) && UserManager.getInstance().isLoggedIn())
            StatisticsUtils.reportInstall();
    }

    /**
     * Read from the cancellation extra in onNewIntent; true sends the user back to tab 0.
     */
    private boolean cancellation;

    /**
     * Runs on each onStop before changeLogo, which needs the packageManager set here.
     */
    public void initLogoComponents(Context context) {
        packageManager = context.getPackageManager();
        componentNames = new ArrayList<>();
        // 默认选项
        componentNames.add(new ComponentName(context, "com.solmelio.gansu.main.guide.SplashActivity"));
        componentNames.add(new ComponentName(context, "com.solmelio.gansu.main.guide.SplashActivity1"));
        componentNames.add(new ComponentName(context, "com.solmelio.gansu.main.guide.SplashActivity2"));
    }

    /**
     * Turns an integral event into one request with a code; content-related codes also send the
     * event id as the content id, follow sends the media id, and register replaces the user id
     * with the event id. Nothing is sent without a user id or presenter, and an unmatched option
     * type sends nothing. The result arrives in handleAddIntegral.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addIntegral(AddIntegralEvent event) {
        if (UserManager.getInstance().hasUserId() && event != null && presenter != null) {
            AddIntegralParam params = new AddIntegralParam();
            params.setUserId(UserManager.getInstance().getUserId());
            switch (event.getOptionType()) {
                case AddIntegralEvent.OPT_READ:
                    params.setCode("read");
                    params.setContentId(event.getId());
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_SHARE:
                    params.setCode("share");
                    params.setContentId(event.getId());
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_PRAISE:
                    params.setCode("praise");
                    params.setContentId(event.getId());
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_COMMENT:
                    params.setCode("comment");
                    params.setContentId(event.getId());
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_VOTE:
                    params.setCode("vote");
                    params.setContentId(event.getId());
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_ENTRY:
                    params.setCode("entry");
                    params.setContentId(event.getId());
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_SURVEY:
                    params.setCode("survey");
                    params.setContentId(event.getId());
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_POLITICS:
                    params.setCode("politics");
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_LOGIN:
                    params.setCode("login");
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_FQA:
                    params.setCode("fqa");
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_CQA:
                    params.setCode("cqa");
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_REGISTER://注册
                    params.setCode("register");
                    params.setUserId(event.getId());
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_COTINUOUS:
                    params.setCode("login_continuous");
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_FINGERPRINT:
                    params.setCode("fingerprint");
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_PPUP://弹窗广告位
                    params.setCode("ppup");
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_FOLLOW:
                    params.setCode("subscribeMp");
                    params.setContentId(event.getMediaId());
                    presenter.addIntegral(params);
                    break;
                case AddIntegralEvent.OPT_SIGN_IN_CONTINUOUS:
                    params.setCode("signinContinuous");
                    presenter.addIntegral(params);
                    break;
            }
        }
    }

    /**
     * Takes effect only while setSlidingMenuEnable last allowed the drawer, so a child can lock or
     * unlock sliding within that window but never unlock it without a poster.
     */
    @Override
    public void canSlide(boolean status) {
        if (slidingMenu != null && slidingMenuAllowed) {
            slidingMenu.setSlidingEnabled(status);
        }
    }

    /**
     * Enables the alias at position and disables the rest: position 1 enables SplashActivity1 and
     * disables SplashActivity and SplashActivity2.
     */
    public void changeLogo(int position) {
        for (int n = 0; n < componentNames.size(); n++) {
            if (n == position) {
                enableComponent(componentNames.get(position));
            } else {
                disableComponent(componentNames.get(n));
            }
        }
    }

    /**
     * recreate rebuilds the activity; onCreate then drops the saved fragment state, so the tabs
     * are built fresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(NightModeEvent event) {
        recreate();
    }

    /**
     * Stores the response, adds its points to the cached user's total and saves the user back: 120
     * plus 5 gives 125. A toast appears only for a positive amount. configStore is created here if
     * it is still null.
     */
    @Override
    public void handleAddIntegral(AddIntegralResponse resp) {
        if (configStore == null) configStore = new LocalDataManager(mContext);

        configStore.saveIntegralResponse(resp);

        UserInfoBean mUserInfo = UserManager.getInstance().getUserInfo();
        mUserInfo.setIntegral(mUserInfo.getIntegral() + resp.getIntegral());
        UserManager.getInstance().setUserInfo(mUserInfo);

        if (resp.getIntegral() > 0) {
            String mIntegralString = String.format("+%d积分", resp.getIntegral());
            ToastUtils2.showCustom(R.layout.toast_integral, Toast.LENGTH_SHORT, mIntegralString, Gravity.CENTER);
        }
    }

    @Override
    public void handleDownloadProcess(long currentLength, long totalLength, boolean isComplete) {
        // Percent of bytes received: 3,000,000 of 12,000,000 gives 0.25 × 100 = 25. The float
        // division means a total of 0 does not throw; the int cast turns the resulting NaN or
        // infinity into 0 or Integer.MAX_VALUE.
        downloadPercent = (int) (currentLength * 1f / totalLength * 100f);
        if (downloadProgressBar != null && downloadProgressText != null) {
            downloadProgressBar.setProgress(downloadPercent);
            downloadProgressText.setText(downloadPercent + "%");
            // Completion dismisses the dialog and starts installApk, but only when the dialog's
            // views were bound.
            if (isComplete) {
                downloadDialog.dismiss();
                installApk();       // 安装包
            }
        }
    }

    /**
     * Routes a failed request by the name of its logic class. A popup failure still starts the
     * version check, so the chain continues; a download failure closes the progress dialog and
     * shows the message; a shake lookup failure shows the server message for code 500 or a generic
     * one, reactivates the detector and closes the search dialog; a mini app version failure
     * closes the loading dialog. Other failures are ignored.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        if (PopNewsLogic.class.getName().equals(requestLogic)) {
            // 请求版本升级
            if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
                requestVersionUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
            }
        } else if (TextUtils.equals(requestLogic, DownloadLogic.class.getName())) {
            if (downloadDialog != null && downloadDialog.isVisible()) {
                downloadDialog.dismiss();
            }
            ToastUtils2.show(errorMsg);
        } else if (TextUtils.equals(requestLogic, RequestShakeNewsDataLogic.class.getName())) {
            if (errorCode == 500) ToastUtils2.show(errorMsg);
            else ToastUtils2.show(getString(R.string.fragment_hot_search_fail));
            ShakeDetector.getInstance(this).setActive(true);
            if (searchDialog != null) searchDialog.safeDismiss();
        } else if (TextUtils.equals(requestLogic, CheckVersionLogic.class.getName())) {
            LoadingDialog.dismiss();
        }
    }

    /**
     * Starts the version check, then posts the float ad sticky so that fragments subscribing later
     * still receive it; nothing is posted while the tab list is empty.
     */
    @Override
    public void handleFloatNews(PopNewsBean floatNews) {
        // 请求版本升级
        if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
            requestVersionUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
        }

        if (fragments.size() > 0)
            EventBus.getDefault().postSticky(new FloatEvent(floatNews));
    }

    /**
     * Runs on the main thread; location updates are started before the mini app opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMiniApp(MiniAppEvent event) {
        if (event == null) return;
        LocationHelper.getInstance().startLocating(this);
        openMiniApp(event);
    }

    /**
     * Downloads the package when the server gives no version or one that differs from the local
     * one (local "1.0.2" against "1.0.3" downloads); otherwise it opens the local copy with the
     * path and extra data saved in the request. It uses the miniAppId field, not the id in the
     * request.
     */
    @Override
    public void handleMiniAppVersion(CheckVersionParams checkVersionParams, CheckVersionResponse resp) {
        LoadingDialog.dismiss();
        String version = resp.data.version;
        String appVersion = MiniAppManager.create(MainActivity.this).getAppName(miniAppId);
        if (version == null || !TextUtils.equals(appVersion, version)) {
            MiniAppManager.create(MainActivity.this).downloadAndOpenWithOptions(resp.data.linkUrl, miniAppId, version, checkVersionParams.extraData, checkVersionParams.path);
        } else {
            MiniAppManager.create(MainActivity.this).openMiniAppWithData(miniAppId, checkVersionParams.path, checkVersionParams.extraData);
        }
        MiniAppManager.create(MainActivity.this).registerCallbacks();
    }

    /**
     * Starts the version check first, even for a null popup. A popup shows once per key across
     * launches, tracked in a stored map.
     */
    @Override
    public void handlePopNews(PopNewsBean.DataBean popNews) {
        // 请求版本升级
        if (!TextUtils.isEmpty(AppThemeInstance.getInstance().getVersionJsonPath())) {
            requestVersionUpdate(AppThemeInstance.getInstance().getVersionJsonPath());
        }

        if (popNews == null) return;
        Map<String, String> map = (Map<String, String>) SpUtils.getMap(this, "Pop-ups_news");
        if (map == null)
            map = new LinkedHashMap<>();

        boolean showPop = false;
        // The key is the eject id followed by the content id for source type 1, or by the outside
        // URL otherwise: eject "7" with content "88" gives "788".
        String key = String.format("%s%s", popNews.getEjectId(), popNews.getSourceType() == 1 ? popNews.getContentId() : popNews.getOutUrl());

        // 最多记录10条已弹出的广告，超出时移除最早的一条
        if (map.size() < 10 && !map.containsKey(key)) {
            // A key already in the map matches neither branch, so showPop stays false and the
            // popup is not shown again.
            showPop = true;
            map.put(key, MainActivity.class.getSimpleName());
        } else if (map.size() >= 10 && !map.containsKey(key)) {
            showPop = true;
            // Removes the first key the map's iterator yields, which is the earliest insertion
            // when the stored map keeps insertion order as a LinkedHashMap does.
            map.remove(map.keySet().iterator().next());
            map.put(key, MainActivity.class.getSimpleName());
        }

        // Written back on every call, even when unchanged.
        SpUtils.putMap(this, "Pop-ups_news", map);

        if (showPop) {
            PopNewsDialogFragment dialogFragment = new PopNewsDialogFragment(popNews);
            dialogFragment.show(getSupportFragmentManager(), PopNewsDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public void handlePosterResult(PosterResponse resp) {
        // Replies without a non-empty list leave poster null, keeping the drawer locked. A valid
        // reply enables sliding at once, whatever tab is current.
        if (resp != null && !ListUtils.isEmpty(resp.getList())) {
            poster = resp;
            setSlidingMenuEnable(true);
            if (lettersFragment != null)
                lettersFragment.setData(resp);
        }
    }

    @Override
    public void handleRecommendDataResult(ShakeNewsBean result) {
        // The detector is reactivated immediately here, unlike the hot list reply, which waits one
        // second.
        if (searchDialog != null) searchDialog.safeDismiss();
        ShakeDetector.getInstance(this).setActive(true);
        if (result.getData() != null) {
            showShakeNews(result.getData());
        } else {
            ToastUtils2.show(getString(R.string.fragment_hot_search_fail));
        }
    }

    @Override
    public void handleRecommendNewsHotResult(ShakeNewsListBean result) {
        if (searchDialog != null) searchDialog.safeDismiss();
        new Handler().postDelayed(() -> ShakeDetector.getInstance(this).setActive(true), 1000);
        // A random story is picked: for a five-item list nextInt(5) returns 0 to 4. An empty or
        // null list shows the failure toast instead.
        if (result.getList() != null) {
            if (result.getList().size() == 0)
                ToastUtils2.show(getString(R.string.fragment_hot_search_fail));
            else
                showShakeNews(result.getList().get(new Random().nextInt(result.getList().size())));
        } else {
            ToastUtils2.show(getString(R.string.fragment_hot_search_fail));
        }
    }

    /**
     * Refreshes the header image of every MainFragment tab, stores the ad path, then runs the same
     * eject, version and float requests as the cached branch of loadSiteConfig.
     */
    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof MainFragment)
                    ((MainFragment) fragments.get(i)).setUpHeadImg();
            }
        }

        if (!TextUtils.isEmpty(result.getAdJsonPath())) {
            configStore.saveAdUrl(result.getAdJsonPath());
        }

        // 1. 请求弹出广告位
        if (!TextUtils.isEmpty(result.getEjectJsonPath())) {
            requestPopupNews(result.getEjectJsonPath(),2);
        } else {
            // 2. 请求版本升级
            if (!TextUtils.isEmpty(result.getVersionJsonPath())) {
                requestVersionUpdate(result.getVersionJsonPath());
            }
        }
        //浮动广告位
        if (!TextUtils.isEmpty(result.getFloatJsonPath())) {
            requestPopupNews(result.getFloatJsonPath(),1);
        }
    }

    @Override
    public void handleStartDownload() {
        // Presenter signal that the APK download began; showDownloadDialog binds the views that
        // progress updates need.
        showDownloadDialog();
    }

    /**
     * Saves the user and posts RELOAD_USER_UI; refreshUserInfo reacts only to RELOAD_USER_INFO, so
     * this post does not trigger another user request.
     */
    @Override
    public void handleUserInfo(UserInfoBean results) {
        // 更新用户信息
        UserManager.getInstance().setUserInfo(results);
        EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_UI));
        TrackUtil.trackUserProfile();
    }

    @Override
    public void handleVersionUpdateResult(VersionUpdateResult data) {
        // isUpdate 2 or 3 shows the update dialog unless isShowUpdatePop is already set, which
        // onClick does on any update dialog click. Any other value re-requests the app config once
        // when the theme reports a pending update, and clearing hasUpdate keeps that from
        // repeating.
        int isUpdate = data.getIsUpdate();
        if (isUpdate == 2 || isUpdate == 3) {
            if (!AppThemeInstance.getInstance().isShowUpdatePop()) {
                showUpdateDialog(data);
            }
        } else if (appTheme.hasUpdate) {
            presenter.requestAppConfig();
            appTheme.hasUpdate = false;
        }
    }

    @Override
    public void handleWebStyle(boolean data) {
        // True preloads the hidden news detail web view and template file.
        if (data)
            preloadNewsDetailWeb();
    }

    /**
     * Startup order: the launch extras come first, since fragments and tab jumps read them; then
     * consent (services now or the privacy pop), site config, views, ad, local user data and
     * launch routing. A logged-in user is refreshed and, unless the launch was a subscribeMp or
     * ppup jump, earns login and continuous-login integral. Web style assets are unpacked on first
     * run, and the poster request that unlocks the drawer goes last.
     */
    @Override
    protected void initData() {
        codeFlag = getIntent().getStringExtra("code_flag");
        selectChannelId = getIntent().getStringExtra("selectChannelId");

        StatusBarUtils.setLightStatusBar(mActivity, !NightModeHelper.getInstance().isNightMode());
        configStore = new LocalDataManager(mContext);

        policyGranted = configStore.isPolicySuccess();
        if (policyGranted) {
            initAppServices();
        } else {
            showPrivacyPop();
        }
        //站点配置
        loadSiteConfig();

        initView();

        requestAppAd();

        presenter.userLocalData(false);
        //跳转处理
        handleLaunchIntent(false);

        // 如果已登录 获取用户信息
        if (UserManager.getInstance().isLoggedIn()) {
            requestUserInfo();

            if (!TextUtils.equals(codeFlag, "subscribeMp") && !TextUtils.equals(codeFlag, "ppup")) {
                EventBus.getDefault().post(new AddIntegralEvent("", 0, AddIntegralEvent.OPT_LOGIN)); //登录加积分
                EventBus.getDefault().post(new AddIntegralEvent("", 0, AddIntegralEvent.OPT_COTINUOUS));
            }
        }

        // First run only: the flag is stored before unpacking, the cache dir is deleted and
        // webStyle.zip is extracted into it; an extraction exception is printed, and the flag
        // stays set.
        if (!SpUtils.contains(this, "KEY_WEBSTYLE")) {
            SpUtils.putBoolean(this, "KEY_WEBSTYLE", true);
            File cacheDir = new File(FileUtils.cacheDir);
            if (cacheDir.exists())
                FileUtils.delete(cacheDir);
            try {
                ZipAssetExtractor.extractZip(this, "webStyle.zip", FileUtils.cacheDir);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        presenter.requestPoster();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveAddPraise(LivePraiseEvent event) {
        // Forwards the live room id and praise count to the presenter as one request.
        LiveAddPraiseParams params = new LiveAddPraiseParams();
        params.setLiveId(event.getId());
        params.setCount(event.getCount());
        presenter.addLivePraise(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that share and login flows started from this
        // activity get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back handling in priority order: media player, the e-paper tab's reader, a visible update or
     * download dialog, then a double press to exit.
     */
    @Override
    public void onBackPressed() {
        if (MediaPlayerManager.handleBackPressed(this)) {
            return;
        }
        //电子报处理返回键
        try {
            boolean hasHandle = false;
            // On an e-paper tab, the first child of its MainFragment is asked to consume back; any
            // cast or index failure is logged and handling falls through.
            if (appTheme.getFootList()
                    .get(viewPagerMain.getCurrentItem())
                    .getToolType().equalsIgnoreCase(AppTheme.ToolType.epaper.toString())) {
                MainFragment mainFragment = (MainFragment) fragments.get(viewPagerMain.getCurrentItem());
                hasHandle = ((ReadNewsFragment) mainFragment.getFragmentList().get(0)).onBackPressed();
            }
            if (hasHandle) {
                return;
            }
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }

        if (updateDialog != null && updateDialog.isVisible()) {
            return;
        }
        if (downloadDialog != null && downloadDialog.isVisible())
            return;
        // lastBackPressTime starts at 0, so the first press always shows the toast; a second press
        // 1,500 ms later exits, while one 2,500 ms later shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils2.showRes(R.string.main_string_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Before exiting it reports the exit, stops audio, saves read history and notifies the
            // QT agent.
            StatisticsUtils.reportExit();
            PdmiListAudioPlayer mediaPlayer = MediaPlayerManager.getInstance().getCurrentPlayer();
            if (null != mediaPlayer) {
                mediaPlayer.stop();
            }
            MediaPlayerManager.stopAll();
            ReadHistoryCache.getInstance().saveRecords();

            //QT
            QtTrackAgent.onKillProcess(this);

            BaseApplication.instance().exitAllActivity();
        }
    }

    private long lastBackPressTime;

    /**
     * 移除保存的 fragment 状态，重建时重新创建 fragment
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppConstants.mainActivityClassName = MainActivity.class.getName();
        if (savedInstanceState != null)
            savedInstanceState.remove("android:support:fragments");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Any click marks the update popup as shown, so handleVersionUpdateResult will not show it
        // again.
        AppThemeInstance.getInstance().setShowUpdatePop(true);
        if (i == R.id.update_tv || i == R.id.force_update_tv) {
            // With an empty URL the dialog stays open and an error toast shows.
            if (!TextUtils.isEmpty(downloadUrl)) {
                presenter.downloadApp(downloadUrl);
                updateDialog.dismiss();
            } else
                ToastUtils2.showRes(R.string.update_url_error);
        } else if (i == R.id.cancel_tv) {
            updateDialog.dismiss();
        }
    }

    /**
     * Clears AppRouter's context, closes the dialogs, stops and drops the presenter (several
     * EventBus handlers check it for null), releases media, stops ALogicService and unregisters
     * the shake sensor.
     */
    @Override
    protected void onDestroy() {
        AppRouter.appContext = null;
        super.onDestroy();
        if (updateDialog != null) {
            updateDialog.dismiss();
        }

        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }

        MediaPlayerManager.release();
        AppContext.getContext().stopService(new Intent(this, ALogicService.class));
        ShakeDetector.getInstance(this).unregisterSensor();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this route in NotificationState.currentPath and re-enables shaking only on tab 0
        // with the user switch on.
        NotificationState.currentPath = "/main/main";
        resumed = true;
        ShakeDetector.getInstance(this).setShakeEnabled(viewPagerMain.getCurrentItem() == 0 && resumed && shakeNewsEnabled);
    }

    /**
     * Maps read, share and praise count events to presenter requests, sending the event type as a
     * string; other option types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCountEvent event) {
        if (event != null) {
            switch (event.getOptionType()) {
                case AddCountEvent.OPT_READ:
                    AddReadCountParams countParams = new AddReadCountParams();
                    countParams.setId(event.getId());
                    countParams.setType(String.valueOf(event.getType()));
                    if (presenter != null)
                        presenter.addReadCount(countParams);
                    break;
                case AddCountEvent.OPT_SHARE:
                    AddShareCountParams shareParams = new AddShareCountParams();
                    shareParams.setId(event.getId());
                    shareParams.setType(String.valueOf(event.getType()));
                    if (presenter != null)
                        presenter.addShareCount(shareParams);
                    break;
                case AddCountEvent.OPT_PRAISE:
                    AddPraiseCountParams praiseParams = new AddPraiseCountParams();
                    praiseParams.setId(event.getId());
                    praiseParams.setType(String.valueOf(event.getType()));
                    if (presenter != null)
                        presenter.addPraiseCount(praiseParams);
                    break;
            }
        }
    }

    /**
     * Reloads local user data and binds the push alias to the user id when logged in, or to the
     * device id after logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (event != null && presenter != null) {
            presenter.userLocalData(true);
            String userId;
            if (UserManager.getInstance().isLoggedIn()) {
                userId = UserManager.getInstance().getUserId();
                TrackUtil.setUserIdentity(userId, null);
                TrackUtil.trackUserProfile();
            } else {
                userId = DeviceId.getUniqueId();
                TrackUtil.setUserIdentity(null, null);
            }
            PushManager.getInstance().bindAlias(this, userId);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first, since handleLaunchIntent reads getIntent(); the cancellation flag
        // returns the user to tab 0.
        setIntent(intent);
        cancellation = getIntent().getBooleanExtra("cancellation", false);
        handleLaunchIntent(true);
        if (cancellation) {
            magicIndicatorMain.onPageSelected(0);
            viewPagerMain.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShakeNewsOpen(ShakeNewsEvent event) {
        // Registers or unregisters the sensor to match the new switch, and stores the switch so
        // that later tab and resume checks honour it.
        if (event != null) {
            if (event.isShakeNewsOpen()) {
                ShakeDetector.getInstance(this).registerSensor();
            } else {
                ShakeDetector.getInstance(this).unregisterSensor();
            }
            shakeNewsEnabled = event.isShakeNewsOpen();
            ShakeDetector.getInstance(this).setActive(event.isShakeNewsOpen());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
        ShakeDetector.getInstance(this).setShakeEnabled(false);
        // The launcher icon the server made active (one of the template's desktop icons) takes the
        // launcher entry as the user leaves.
        List<String> icons = appTheme.getDesktopIconList();
        // With icons ["a","b","c"] and the current name "b", alias index 1 is enabled and the
        // other two are disabled; a name missing from the list, or a null list, changes nothing.
        String iconName = BaseApplication.instance().getIconName();
        if (icons != null && icons.contains(iconName)) {
            initLogoComponents(this);
            changeLogo(icons.indexOf(iconName));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectOpenEvent(TabSelectOpenEvent mEvent) {
        // Shows tab 0 and forwards the channel for its fragment to select; selectChannelId is
        // cleared so that it is not reused.
        if (mEvent != null && !TextUtils.isEmpty(mEvent.getChannelId())) {
            viewPagerMain.setCurrentItem(0);
            EventBus.getDefault().post(new ChannelSelectOpenEvent(mEvent.getChannelId()));
            selectChannelId="";
        }
    }

    @Subscribe
    public void openCloseCard(OpenCloseCardEvent event) {
        if (event.isOpen()) {
            if (!slidingMenu.isMenuShowing()) slidingMenu.toggle();
        } else {
            if (slidingMenu.isMenuShowing()) slidingMenu.toggle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent event) {
        if (UserManager.getInstance().isLoggedIn() && event.getType() == MediaCheckEvent.RELOAD_USER_INFO) {
            requestUserInfo();
        }
    }

    public void setSlidingMenuEnable(boolean enable) {
        if (slidingMenu != null) {
            // Sliding needs both the caller's request and a loaded poster: enable true with a null
            // poster still locks the drawer.
            slidingMenuAllowed = enable && poster != null;
            slidingMenu.setSlidingEnabled(slidingMenuAllowed);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public boolean isChangeDColor() {
        return false;
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNightMode(FinishModeEvent event) {
        finish();
    }

    @Override
    public void setPresenter(MainActivityWrapper.Presenter presenter) {
        // Narrows the wrapper presenter to MainActivityPresenter; a different implementation would
        // fail the cast.
        this.presenter = (MainActivityPresenter) presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoShareEvent event) {
        if (event != null) {
            // Only type 101 opens the share dialog, built from the event's article; other types
            // are ignored.
            if (event.getType() == 101) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(event.getBean().getArticleBean());
                ShareDialogManager.getInstance().showShare(mActivity, shareInfo, false);
            }
        }
    }
}
