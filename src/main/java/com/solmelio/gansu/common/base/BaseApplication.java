/*
 * Sets up the whole app process: MultiDex, global instance, WeChat API, shared SDKs, and then
 * per-process plugins found by DelegateLoader in a package chosen by the current process name. The
 * loaded AppDelegate list receives the memory and terminate callbacks later; it stays null in any
 * process other than the three named ones. Third-party SDKs (analytics, maps, X5, one-tap login,
 * crash reporting, mini-program runtime) start only when delayInitSDK is called, after onCreate.
 * It also keeps a registry of open activities, with a parallel list of simple class names, which
 * activities add and remove themselves from.
 */
package com.solmelio.gansu.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.aliyun.svideo.downloader.DownloaderManager;
import com.aliyun.svideosdk.AlivcSdkCore;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.luck.picture.lib.media.permission.PermissionUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AppInstallUtils;
import com.solmelio.gansu.common.util.AppSafetyUtils;
import com.solmelio.gansu.common.util.ApplicationInitializer;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.WeChatManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.MenuActionSheetItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * 应用的全局利器
 */

public class BaseApplication extends Application {

    /**
     * Package scanned for plugins in the main process; the other two constants are used for the
     * ":filedownloader" and ":core" processes.
     */
    public static final String DELEGATE_PACKAGE = "delegate";

    /**
     * 直播模块代理delegate包名
     */
    public static final String IM_DELEGATE_PACKAGE = "com.solmelio.al.live.delegate";
    /**
     * 小视频模块代理delegate包名
     */
    public static final String PRO_DELEGATE_PACKAGE = "com.hbrb.aliyunsvideolibrary.delegate";

    /**
     * Plugins for this process, or null when the process matched no branch in onCreate; every
     * callback checks for null before looping.
     */
    private List<AppDelegate> delegates;
    // 应用程序的上下文对象
    private static BaseApplication sInstance;
    // 用于存放管理所有的activity
    private List<Activity> activities = new LinkedList<Activity>();
    /**
     * Simple class names, kept in step with activities by addActivity, removeActivity and
     * removeActivityByName; duplicates are allowed, one entry per added activity.
     */
    private List<String> activityNames = new ArrayList<>();

    //是否是政务版
    private boolean policy;
    //是否圆角模式
    private boolean roundImg = false;
    //app图标
    private String iconName;

    /**
     * 返回应用的上下文对象
     */
    public static BaseApplication instance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
        activityNames.add(activity.getClass().getSimpleName());
    }

    @Override
    protected void attachBaseContext(Context base) {
        LogUtils.log("BaseApplication attachBaseContext");
        super.attachBaseContext(base);
        // Installed right after super so classes in secondary dex files can be loaded before
        // onCreate and any SDK setup run.
        MultiDex.install(base);
    }


    /**
     * The WeChat API, made in onCreate so that WXEntryActivity can handle callbacks in a process
     * that WeChat started, is registered first.
     */
    public void delayInitSDK() {
        // Needs the IWXAPI that onCreate stored in WeChatManager, so this method must only be
        // called after onCreate.
        WeChatManager.getInstance().getApi().registerApp(ConfigUtils.getValue("WECHAT_APPID"));
        initUmeng();
        initBaiduMap();
        initX5Sdk();
        initGTOneKeyLogin();
        initCrashReport();
        // Uses the static instance, which onCreate sets, so it too depends on onCreate having run.
        initDcloudSdk();
    }

    /**
     * 退出全部activity
     */
    public void exitAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Only the names are cleared; the process exits at once, so nothing runs after this.
        activityNames.clear();
        System.exit(0);
    }

    /**
     * 获取当前activity
     */
    public Activity getActivityLast() {
        // The last added activity is returned; with an empty registry this is get(-1) and throws
        // IndexOutOfBoundsException.
        return this.activities.get(activities.size() - 1);
    }

    public List<Activity> getActivityList() {
        return this.activities;
    }


    public String getIconName() {
        return iconName;
    }

    /**
     * 判断当前进程名是否为给定的进程名
     */
    protected boolean isCurrentProcess(String processName) {
        // TextUtils.equals treats two nulls as equal and a single null as different.
        return TextUtils.equals(processName, AppInstallUtils.getCurrentProcessName(getApplicationContext()));
    }

    private void initUmeng() {
        UMConfigure.preInit(this, ConfigUtils.getValue("UMENG_APPKEY"), "umeng");
    }

    private void initBaiduMap() {
        // Privacy consent is given before initialize, then coordinates are set to BD09LL longitude
        // and latitude.
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    private void initX5Sdk() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_private_classloader", true);
        // Settings are applied before initX5Environment so they are in place when the engine
        // loads; the callback only logs.
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.log("x5 init success = " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), callback);
    }

    /**
     * 闪验sdk初始化
     */
    public void initGTOneKeyLogin() {
        //初始化本机认证
        GYManager.getInstance().init(getApplicationContext(), new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                Log.e("initGTOneKeyLogin", "init onSuccess response:" + gyResponse);
                // Number prefetching starts only after init reports success; on failure nothing
                // more is tried.
                preLogin();
            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                Log.e("initGTOneKeyLogin", "init onFailed response:" + gyResponse);
            }
        });

    }

    /**
     * 预取号
     */
    private void preLogin() {
        //预取号
        GYManager.getInstance().ePreLogin(8000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                Log.d("initGTOneKeyLogin", "初始化时 提前预登录成功 prelogin:" + gyResponse);
            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                Log.e("initGTOneKeyLogin", "初始化时 提前预登录失败 prelogin:" + gyResponse);
            }
        });
    }

    private void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // A fresh random ID is made on every process start, so reports from one device do not
        // share an ID across launches.
        strategy.setDeviceID(UUID.randomUUID().toString());
        // Reports go to the app's server (setting gansu.api.base); unset, to a closed local port.
        CrashReport.setServerUrl(System.getProperty("gansu.api.base", "http://localhost:1/") + "rqd/async");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private static void initDcloudSdk() {
        MenuActionSheetItem item = new MenuActionSheetItem("关于", "gy");
        ArrayList<MenuActionSheetItem> items = new ArrayList<>();
        items.add(item);
        /*
         * SDK配置参数
         */
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(true)
                .setMenuDefFontSize("16px")
                .setMenuDefFontColor("#ff00ff")
                .setMenuDefFontWeight("normal")
                .setMenuActionSheetItems(items)
                .setEnableBackground(false)

                .build();

        // Registers one custom menu item in the mini-program capsule menu; background running is
        // turned off by the config.
        DCUniMPSDK.getInstance().initialize(BaseApplication.instance().getApplicationContext(), config);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.log("BaseApplication onCreate");
        // Set before anything else uses instance(), including plugins and the later delayInitSDK.
        sInstance = this;
        AppContext.init(this);
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, ConfigUtils.getValue("WECHAT_APPID"), true);
        // Created here in every process so a process started only by a WeChat callback still has
        // the API ready for WXEntryActivity.
        WeChatManager.getInstance().setApi(wxapi);
        ApplicationInitializer.init(this);
        QupaiHttpFinal.getInstance().initOkHttpFinal();
        AlivcSdkCore.register(AppContext.getContext());
        // 下载sdk初始化
        DownloaderManager.getInstance().init(this);

        // The main process first exits if AppSafetyUtils reports an unsafe environment, before any
        // plugin is loaded.
        if (isCurrentProcess(AppInstallUtils.getMainProcessName(getApplicationContext()))) {
            LogUtils.log("BaseApplication onCreate isCurrentProcess");
            // 运行环境不安全时退出
            if (AppSafetyUtils.isUnsafeEnvironment()) {
                System.exit(0);
            }
            delegates = DelegateLoader.load(this, AppDelegate.class, DELEGATE_PACKAGE);
            if (delegates != null) {
                for (AppDelegate delegate : delegates) {
                    delegate.init();
                }
            }
        } else if (isCurrentProcess(AppInstallUtils.getMainProcessName(getApplicationContext()) + ":filedownloader")) {
            delegates = DelegateLoader.load(this, AppDelegate.class, PRO_DELEGATE_PACKAGE);
            if (delegates != null) {
                for (AppDelegate delegate : delegates) {
                    delegate.init();
                }
            }
        } else if (isCurrentProcess(AppInstallUtils.getMainProcessName(getApplicationContext()) + ":core")) {
            delegates = DelegateLoader.load(this, AppDelegate.class, IM_DELEGATE_PACKAGE);
            if (delegates != null) {
                for (AppDelegate delegate : delegates) {
                    delegate.init();
                }
            }
        }
        // Runs in every process, whichever branch above was taken.
        PermissionUtils.init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (delegates != null) {
            for (AppDelegate delegate : delegates) {
                delegate.onLowMemory();
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (delegates != null) {
            for (AppDelegate delegate : delegates) {
                delegate.onTrimMemory(level);
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (delegates != null) {
            for (AppDelegate delegate : delegates) {
                delegate.destroy();
            }
        }
    }

    /**
     * 移除activity
     */

    public void removeActivity(Activity activity) {
        // List.remove(Object) drops only the first entry equal to this activity.
        activities.remove(activity);
        if (activityNames.contains(activity.getClass().getSimpleName())) {
            // Removes only the first matching name, so with two instances of one class open one
            // name entry remains.
            activityNames.remove(activity.getClass().getSimpleName());
        }
    }

    /**
     * 关闭activity
     */
    public void removeActivityByName(Class name) {
        for (int i = 0; i < activities.size(); i++) {
            if (TextUtils.equals(activities.get(i).getClass().getSimpleName(), name.getSimpleName())) {
                activities.get(i).finish();
                activities.remove(i);
                // Stepping back re-checks the element that shifted into index i; for [A, B, B, C]
                // and class B, i=1 removes B, i returns to 1 and removes the second B, leaving [A,
                // C].
                i--;
            }
        }
        // Only one name entry is removed, even when several activities of that class were finished
        // above.
        if (activityNames.contains(name.getSimpleName())) {
            activityNames.remove(name.getSimpleName());
        }
    }

    public boolean isPolicy() {
        return policy;
    }

    public void setPolicy(boolean policy) {
        this.policy = policy;
    }

    public boolean isContains(String activityName) {
        try {
            for (Activity activity : activities) {
                // Suffix match on the fully qualified name, so "MainActivity" matches both
                // com.x.MainActivity and com.x.OtherMainActivity.
                if (activity.getClass().getName().endsWith(activityName)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isContains(Class activityName) {
        try {
            for (Activity activity : activities) {
                // Compares full class names ignoring case, so classes differing only in letter
                // case count as equal.
                if (activity.getClass().getName().equalsIgnoreCase(activityName.getName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public boolean isRoundImg() {
        return roundImg;
    }

    public void setRoundImg(boolean roundImg) {
        this.roundImg = roundImg;
    }
}
