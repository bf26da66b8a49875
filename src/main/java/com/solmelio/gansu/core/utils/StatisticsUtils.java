/*
 * Forwards the app's behaviour events to the StatisticManager2 singleton. Most public methods are
 * aliases grouped by event, and each method in a group passes its arguments unchanged to the same
 * report. The page-leave group differs: it first turns the entry timestamp into seconds of stay in
 * reportClose. init, onLogin, reportInstall and reportExit open or close the session around these
 * events, and init is the only method that switches periodic use-time reports on.
 */
package com.solmelio.gansu.core.utils;

import android.content.Context;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AppInstallUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.solmelio.module_uar.statistic.StatisticConfig;
import com.solmelio.module_uar.statistic.StatisticManager2;

/**
 * The app's behaviour statistics. Each group of methods is one report of StatisticManager2 under
 * the names the pages use.
 */
public class StatisticsUtils {
    // 评论
    public static void trackComment(PageInfoBean pageInfo) {
        // trackComment, reportComment and recordPageInfo all send the page info to reportComment;
        // none of its fields is checked here.
        StatisticManager2.getInstance().reportComment(pageInfo);
    }

    public static void reportComment(PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportComment(pageInfo);
    }

    public static void recordPageInfo(PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportComment(pageInfo);
    }

    // 收藏
    public static void trackCollect(PageInfoBean pageInfo) {
        // All three collect methods send the page info to reportMark unchanged.
        StatisticManager2.getInstance().reportMark(pageInfo);
    }

    public static void reportCollect(PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportMark(pageInfo);
    }

    public static void recordCollect(PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportMark(pageInfo);
    }

    // 点赞 (true) 或取消点赞 (false)
    public static void trackPraise(boolean praise, PageInfoBean pageInfo) {
        // praise is passed as given, so these three methods record both a like and its withdrawal.
        StatisticManager2.getInstance().reportLike(praise, pageInfo);
    }

    public static void recordPraise(boolean praise, PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportLike(praise, pageInfo);
    }

    public static void reportPraise(boolean praise, PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportLike(praise, pageInfo);
    }

    // 关注 (true) 或取消关注 (false); type 0 媒体, 1 栏目
    public static void trackFollow(boolean follow, int type, String id) {
        // The nine methods of this group forward follow, type and id unchanged to reportFocus;
        // type is not checked against 0 or 1 here.
        StatisticManager2.getInstance().reportFocus(follow, type, id);
    }

    public static void trackSubscribe(boolean follow, int type, String id) {
        StatisticManager2.getInstance().reportFocus(follow, type, id);
    }

    public static void recordFollow(boolean follow, int type, String id) {
        StatisticManager2.getInstance().reportFocus(follow, type, id);
    }

    public static void recordFollowAction(boolean follow, int type, String id) {
        StatisticManager2.getInstance().reportFocus(follow, type, id);
    }

    public static void recordFollowClick(boolean follow, int type, String id) {
        StatisticManager2.getInstance().reportFocus(follow, type, id);
    }

    public static void recordSubscribe(boolean follow, int type, String id) {
        StatisticManager2.getInstance().reportFocus(follow, type, id);
    }

    public static void recordSubscribeAction(boolean follow, int type, String id) {
        StatisticManager2.getInstance().reportFocus(follow, type, id);
    }

    public static void recordSubscribeClick(boolean follow, int type, String id) {
        StatisticManager2.getInstance().reportFocus(follow, type, id);
    }

    public static void reportSubscribe(boolean follow, int type, String id) {
        StatisticManager2.getInstance().reportFocus(follow, type, id);
    }

    // 打开页面
    public static void onPageStart(PageInfoBean pageInfo) {
        // The nine one-argument page-open methods all send reportPageView; the two-argument ones
        // below send reportPageOpen with the referring page as well.
        StatisticManager2.getInstance().reportPageView(pageInfo);
    }

    public static void trackPageStart(PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportPageView(pageInfo);
    }

    public static void trackPageView(PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportPageView(pageInfo);
    }

    public static void trackContentView(PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportPageView(pageInfo);
    }

    public static void recordPageView(PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportPageView(pageInfo);
    }

    public static void recordPageEnter(PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportPageView(pageInfo);
    }

    public static void reportPageView(PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportPageView(pageInfo);
    }

    public static void reportPageInfo(PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportPageView(pageInfo);
    }

    public static void reportFirstExposure(PageInfoBean pageInfo) {
        StatisticManager2.getInstance().reportPageView(pageInfo);
    }

    // 打开页面, 带来源页面
    public static void trackPageView(PageInfoBean pageInfo, PageInfoBean referPage) {
        // referPage is passed through as given, so the caller decides which page counts as the
        // source.
        StatisticManager2.getInstance().reportPageOpen(pageInfo, referPage);
    }

    public static void trackPageEnter(PageInfoBean pageInfo, PageInfoBean referPage) {
        StatisticManager2.getInstance().reportPageOpen(pageInfo, referPage);
    }

    public static void trackPageSwitch(PageInfoBean pageInfo, PageInfoBean referPage) {
        StatisticManager2.getInstance().reportPageOpen(pageInfo, referPage);
    }

    public static void recordPageView(PageInfoBean pageInfo, PageInfoBean referPage) {
        StatisticManager2.getInstance().reportPageOpen(pageInfo, referPage);
    }

    public static void reportExposure(PageInfoBean pageInfo, PageInfoBean referPage) {
        StatisticManager2.getInstance().reportPageOpen(pageInfo, referPage);
    }

    // 离开页面: scrollProp 为阅读比例, enterTime 为进入时的 System.currentTimeMillis()
    public static void onPageEnd(PageInfoBean pageInfo, double scrollProp, long enterTime) {
        // Every leave method funnels into reportClose, so the stay time is computed in one place.
        reportClose(pageInfo, scrollProp, enterTime);
    }

    public static void trackPageEnd(PageInfoBean pageInfo, double scrollProp, long enterTime) {
        reportClose(pageInfo, scrollProp, enterTime);
    }

    public static void trackPageExit(PageInfoBean pageInfo, double scrollProp, long enterTime) {
        reportClose(pageInfo, scrollProp, enterTime);
    }

    public static void trackPageDuration(PageInfoBean pageInfo, double scrollProp, long enterTime) {
        reportClose(pageInfo, scrollProp, enterTime);
    }

    public static void trackReadProgress(PageInfoBean pageInfo, double scrollProp, long enterTime) {
        reportClose(pageInfo, scrollProp, enterTime);
    }

    public static void recordPageDuration(PageInfoBean pageInfo, double scrollProp, long enterTime) {
        reportClose(pageInfo, scrollProp, enterTime);
    }

    public static void recordPageLeave(PageInfoBean pageInfo, double scrollProp, long enterTime) {
        reportClose(pageInfo, scrollProp, enterTime);
    }

    public static void recordPageStay(PageInfoBean pageInfo, double scrollProp, long enterTime) {
        reportClose(pageInfo, scrollProp, enterTime);
    }

    public static void reportPage(PageInfoBean pageInfo, double scrollProp, long enterTime) {
        reportClose(pageInfo, scrollProp, enterTime);
    }

    public static void reportDuration(PageInfoBean pageInfo, double scrollProp, long enterTime) {
        reportClose(pageInfo, scrollProp, enterTime);
    }

    public static void reportPageStay(PageInfoBean pageInfo, double scrollProp, long enterTime) {
        reportClose(pageInfo, scrollProp, enterTime);
    }

    private static void reportClose(PageInfoBean pageInfo, double scrollProp, long enterTime) {
        // Stay time in seconds: enterTime 10000 and a current time of 25500 give 15500 ms, i.e.
        // 15.5. An enterTime later than now, e.g. after a clock change, is clamped to 0 rather
        // than reported as negative. scrollProp passes through without any range check.
        double staySeconds = Math.max(0, System.currentTimeMillis() - enterTime) / 1000d;
        StatisticManager2.getInstance().reportPageClose(pageInfo, scrollProp, staySeconds);
    }

    public static void recordSearch(String keyword) {
        // The keyword is passed unchanged; empty or null keywords are not filtered here.
        StatisticManager2.getInstance().reportSearch(keyword);
    }

    /**
     * The logged-in user becomes the session user before the login is reported.
     */
    public static void onLogin() {
        // The current user id becomes the session id first, so the login report that follows runs
        // after the session id has changed; the report itself gets null.
        StatisticConfig.setSessionId(UserManager.getInstance().getUserId());
        StatisticManager2.getInstance().reportLogin(null);
    }

    /**
     * Starts the statistics session once the user has agreed to the privacy terms: session and
     * active periods begin now, periodic use-time reports are switched on and the launch is sent.
     */
    public static void init() {
        // One timestamp feeds the session start, the active start and the last report time, so all
        // three periods begin at the same instant and the first periodic report measures from
        // here.
        long now = System.currentTimeMillis();
        StatisticConfig.setSessionStartTime(now);
        StatisticConfig.setActiveStartTime(now);
        StatisticConfig.lastReportTime = now;
        // The flag is set before the launch report is sent, so periodic reports are already on
        // when reportLaunchTime runs.
        StatisticManager2.timeReportEnabled = true;
        StatisticManager2.getInstance().reportLaunchTime("0");
    }

    /**
     * Uploads the install with the market channel and stores the version flag that MainActivity
     * compares, so it is sent once per version.
     */
    public static void reportInstall() {
        Context context = AppContext.getContext();
        StatisticManager2.getInstance().uploadInstallInfo(StatisticConfig.marketName);
        // The stored flag is the version name followed directly by the version code, e.g. "3.2.1"
        // and 45 give "3.2.145"; the same name and code always give the same string, which is what
        // a per-version comparison needs.
        SpUtils.putString(context, "install_flag",
                AppInstallUtils.getAppVersionName(context) + AppInstallUtils.getAppVersionCode(context));
    }

    public static void reportExit() {
        // Only the exit report is sent; no session timestamps are reset here.
        StatisticManager2.getInstance().reportAppExit();
    }
}
