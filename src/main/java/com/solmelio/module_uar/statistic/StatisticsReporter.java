package com.solmelio.module_uar.statistic;

import android.app.Application;
import android.text.TextUtils;

/**
 * The app's entry points into StatisticManager2 for start-up, push opens and registrations.
 */
public class StatisticsReporter {

    public static void init(Application application, String appSecret, String appKey) {
        StatisticManager2.getInstance().init(application, appSecret, appKey);
    }

    /**
     * Sets the market channel that install uploads carry.
     */
    public static void init(String marketChannel) {
        if (!TextUtils.isEmpty(marketChannel)) {
            StatisticConfig.marketName = marketChannel;
        }
    }

    /** newIntent: the push found the app open (loginType PushNewsParams.LAUNCHED), else it launched it (LAUNCHING). */
    public static void reportPush(boolean newIntent, String contentId, String title) {
        StatisticManager2.getInstance().pushNews(newIntent, contentId, title);
    }

    public static void reportRegister(String userId, String userName, String phone, int sex) {
        StatisticManager2.getInstance().reportUserInfo(userId, userName, phone, sex);
    }
}
