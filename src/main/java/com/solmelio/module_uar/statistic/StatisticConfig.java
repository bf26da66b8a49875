/*
 * Holds the statistics module's process-wide state in mutable static fields: session and device
 * identity, the app ID, platform ID and reporting host from the init request, the login type,
 * foreground status and timing marks. Other classes read and write the fields directly or through
 * the plain getters and setters. Only lastReportTime is declared volatile.
 */
package com.solmelio.module_uar.statistic;

public class StatisticConfig {
    public static final String TAG = "statistic";
    /**
     * 是否是测试模式 默认false
     */
    public static boolean testMode = false;
    /**
     * 登录类型
     */
    public static String loginType;
    /**
     * 是否是前台
     */
    public static boolean foreground = false;
    /**
     * 上次上报的时间
     */
    public static volatile long lastReportTime;
    /**
     * 设备唯一值
     */
    public static String deviceIdentifier = null;
    /**
     * 用户ID
     */
    public static String sessionId;
    /**
     * sdk 是否开启
     */
    public static boolean sdkEnabled;
    /**
     * 活跃启动时间
     */
    public static long activeStartTime;
    /**
     * 会话启动时间
     */
    public static long sessionStartTime;
    /**
     * 行为收集 配置项
     */
    public static String appKey;
    /**
     * 初始化是否成功
     */
    public static boolean initSuccess;
    public static String userId;
    public static String sourcePageId;
    /**
     * appId, platformId and behaviorHost are filled by StatisticManager2.initStatistic, either
     * from a non-empty init response or, when the request returns an empty body, from values
     * cached in SharedPreferences.
     */
    public static String appId;
    public static String platformId;
    public static String behaviorHost;
    /**
     * Receives the title argument of StatisticManager2.init.
     */
    public static String channelId;
    /**
     * initStatistic passes this value to uploadInstallInfo as the market name.
     */
    public static String marketName = "default";

    public static long getSessionStartTime() {
        return sessionStartTime;
    }

    public static long getActiveStartTime() {
        return activeStartTime;
    }

    public static String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public static boolean isForeground() {
        return foreground;
    }

    public static void setTestMode(boolean testMode) {
        StatisticConfig.testMode = testMode;
    }

    public static void setSessionStartTime(long sessionStartTime) {
        StatisticConfig.sessionStartTime = sessionStartTime;
    }

    public static void setActiveStartTime(long activeStartTime) {
        StatisticConfig.activeStartTime = activeStartTime;
    }

    public static void setSdkEnabled(boolean sdkEnabled) {
        StatisticConfig.sdkEnabled = sdkEnabled;
    }

    public static void setDeviceIdentifier(String deviceIdentifier) {
        StatisticConfig.deviceIdentifier = deviceIdentifier;
    }

    public static void setForeground(boolean foreground) {
        StatisticConfig.foreground = foreground;
    }

    /**
     * StatisticManager2.reportUserInfo calls this with the reported user ID, so every later report
     * built from getSessionId carries that ID as its user ID.
     */
    public static void setSessionId(String sessionId) {
        StatisticConfig.sessionId = sessionId;
    }

}
