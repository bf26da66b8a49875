/*
 * Sets up the application process. First it configures statistics reporting on every start. Then,
 * only when isCurrentProcess accepts the current process name, it picks the UI theme, registers
 * the ARouter route tables and starts ARouter, fixes the AppCompat night mode, installs the window
 * grayscale hook and starts the QtConfigure analytics SDK. The theme is chosen before any activity
 * inflates. Routes are registered before ARouter.init, which is why onCreate keeps this order.
 */
package com.solmelio.gansu;

import androidx.appcompat.app.AppCompatDelegate;

import lib.uar.core.init.UarInitializer;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AppInstallUtils;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.utils.TrackUtil;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.grayscale.GrayscaleUtils;
import com.solmelio.gansu.me.ThemeScheduleUtils;
import com.solmelio.module_uar.statistic.StatisticConfig;
import com.solmelio.module_uar.statistic.StatisticsReporter;
import com.quick.qt.commonsdk.QtConfigure;

import java.lang.reflect.Method;
import java.util.Date;

public class GanSuApplication extends CoreApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        UarInitializer.init(this);
        StatisticConfig.setTestMode(false);
        StatisticConfig.appKey = AppConstants.APP_KEY;
        StatisticConfig.behaviorHost = AppConstants.DEFAULT_VALUE;
        StatisticConfig.userId = AppConstants.DEFAULT_VALUE;
        StatisticConfig.setForeground(true);
        StatisticsReporter.init(this, "YOUR_UAR_APP_SECRET", AppConstants.APP_KEY);
        StatisticConfig.setSdkEnabled(false);

        // The statistics session id is taken from the stored user id at launch.
        StatisticConfig.setSessionId(UserManager.getInstance().getUserId());
        if (isCurrentProcess(AppInstallUtils.getProcessName(getApplicationContext()))) {
            // theme_auto_flag defaults to true, so by default the theme comes from the schedule
            // for the current date. When automatic theming is off, the saved theme_flag (default
            // 0) indexes THEMES directly and must stay within the array's bounds.
            if (!SpUtils.getBoolean(this, "theme_auto_flag", true)) {
                int themeFlag = SpUtils.getInt(this, "theme_flag", 0);
                ThemeUtils.currentTheme = ThemeUtils.THEMES[themeFlag];
            } else {
                ThemeUtils.currentTheme = ThemeUtils.THEMES[
                        ThemeScheduleUtils.getThemeIndex(new Date())];
            }
            initRouter();
            // Special mode forces day mode and also writes false into NightModeHelper. Otherwise
            // the saved NightModeHelper preference chooses MODE_NIGHT_YES or MODE_NIGHT_NO.
            if (AppThemeInstance.getInstance().isSpecialMode()) {
                NightModeHelper.getInstance().setNightMode(false);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else {
                AppCompatDelegate.setDefaultNightMode(NightModeHelper.getInstance().isNightMode() ?
                        AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            }
            // Hooks window creation so that windows added later can be grayed; see GrayscaleUtils.
            GrayscaleUtils.applyGrayscale();
            initUmeng();
        }

    }

    //初始化路由
    private void initRouter() {
        // Logging and debug mode are switched on only when AppContext reports debug mode, and they
        // must be set before ARouter.init to take effect.
        if (AppContext.isDebugMode()) {
            ARouter.openLog();    // 打印日志
            ARouter.openDebug();  // 开启调试模式
        }
        // Tables are registered first so that init finds them without scanning the dex.
        registerRouteTables();
        ARouter.init(this);
    }

    /**
     * No dex is scanned for route tables here: the tables that arouter-compiler generated are
     * registered before init, the way ARouter's register plugin does it, then the Kotlin screens' table.
     */
    private void registerRouteTables() {
        try {
            // register is looked up with getDeclaredMethod and made accessible. It is static, so
            // each invoke passes null as the receiver.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // Each name gets ARouter's generated routes prefix. For example, Root$$app becomes
            // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
            register.invoke(null, "com.solmelio.gansu.me.route.KotlinRoutes");
        } catch (ReflectiveOperationException e) {
            // A reflection failure is only printed; ARouter.init still runs, but without the
            // tables that were not registered.
            e.printStackTrace();
        }
    }


    private void initUmeng() {
        QtConfigure.setCustomDomain("https://udata.xuexi.cn:8443/", null);
        QtConfigure.resetStorePath();
        QtConfigure.preInit(this, "YOUR_QT_APP_KEY", ConfigUtils.getString("MANA_CHANNEL"));
        LocalDataManager localDataManager = new LocalDataManager(this);
        // Domain, store path and preInit always run. The full init and TrackUtil's common
        // parameters run only once LocalDataManager.isPolicySuccess returns true.
        if (localDataManager.isPolicySuccess()) {
            QtConfigure.init(this, "YOUR_QT_APP_KEY", ConfigUtils.getString("MANA_CHANNEL"), 1, "");
            TrackUtil.initCommonParams(this);
        }
    }

}
