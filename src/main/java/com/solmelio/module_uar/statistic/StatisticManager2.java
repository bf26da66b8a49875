/*
 * Turns app events such as page opens and closes, likes, shares, comments, marks, searches, focus
 * changes, logins, logouts, push opens, user-info updates and usage time into request beans. It
 * hands them to UarRequest inside tasks added to the queue from TaskQueue.getInstance(), so
 * callers return at once. init must run first in the main process. It registers activity
 * callbacks, starts a thread running TrackTaskManager, which takes queued tasks and executes them
 * on its pool, loads cached server values and calls initStatistic to fill StatisticConfig. Most
 * report methods return early unless StatisticConfig.sdkEnabled is set. Their beans are built
 * inside the task, so they reflect StatisticConfig when the task runs, not when it was queued.
 */
package com.solmelio.module_uar.statistic;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.solmelio.module_uar.bean.param.BrowseActionBean;
import com.solmelio.module_uar.bean.param.CustomEventParams;
import com.solmelio.module_uar.bean.param.DetailBean;
import com.solmelio.module_uar.bean.param.DevInfoBean;
import com.solmelio.module_uar.bean.param.FristUpLoadInfoParams;
import com.solmelio.module_uar.bean.param.GcBean;
import com.solmelio.module_uar.bean.param.KeepAliveParams;
import com.solmelio.module_uar.bean.param.LoginBehavior;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.solmelio.module_uar.bean.param.PushNewsParams;
import com.solmelio.module_uar.bean.param.StatisticInitParams;
import com.solmelio.module_uar.bean.param.UpdateUserInfo;
import com.solmelio.module_uar.bean.param.UserBehaviorInfo;
import com.solmelio.module_uar.bean.response.StatisticInitResponse;
import com.solmelio.module_uar.bean.response.UarBaseResponse;

import common.uar.base.network.UarRequest;
import common.uar.base.util.AppUtils;
import common.uar.base.util.HashUtils;
import common.uar.base.util.LogUtils;
import common.uar.base.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StatisticManager2 {


    public static final int STATUS_IDLE = 0x0;//未运行；
    public static final int STATUS_ACTIVE = 0x01;//活动
    public static final int STATUS_PAUSED = 0x2;//暂停

    //耗时统计时间上限
    public static final int MAX_USE_TIME_MS = 2 * 60 * 1000 + 5000;
    public static List<String> pendingTags = new ArrayList<>();
    public static volatile boolean enabled = true;
    /**
     * TrackTaskManager's foreground timer queues a usage-time report only while this is true. The
     * duration it reports is capped using MAX_USE_TIME_MS (2*60*1000+5000 = 125000 ms): any longer
     * gap is sent as 125000 - 5000 = 120000 ms.
     */
    public static volatile boolean timeReportEnabled = false;
    //任务队列
    public volatile TaskQueue taskQueue;
    //跟踪任务管理类（监听前后台状态）
    public volatile TrackTaskManager trackTaskManager;
    /**
     * Assigned only in init. initStatistic and the install-upload task both write to it, so
     * neither may run before init.
     */
    public SharedPreferences preferences;
    /**
     * reportPageOpen sets this and referPage, and reportPageClose clears them.
     */
    public PageInfoBean currentPage;
    public PageInfoBean referPage;
    /**
     * Version name last confirmed by a successful install upload. It is loaded from
     * "statistic_install" in init and compared with the running version to decide whether to
     * upload again.
     */
    public String installedVersion;
    /**
     * These three fields hold values saved by an earlier initStatistic. They are used only when
     * the init request returns an empty body.
     */
    public String cachedAppId;
    public String cachedPlatformId;
    public String cachedBehaviorHost;
    public final static String TIME_TAG_KEY = "TIME_TAG";

    /**
     * Creating the TrackTaskManager here schedules its periodic timer immediately. Queued tasks,
     * however, are executed only by the thread that init starts on this manager.
     */
    public StatisticManager2() {
        if (null == taskQueue) {
            taskQueue = TaskQueue.getInstance();
        }
        if (null == trackTaskManager) {
            trackTaskManager = new TrackTaskManager();
        }
    }

    /**
     * The JVM initializes SingletonHolder lazily and exactly once, on the first call, so the
     * instance is created thread-safely without explicit locking.
     */
    public final static StatisticManager2 getInstance() {
        return StatisticManager2.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final StatisticManager2 INSTANCE = new StatisticManager2();

        public static StatisticManager2 getInstance() {
            return INSTANCE;
        }
    }


    /**
     * A share is sent as a browse behavior with action share, the page info and
     * StatisticConfig.sourcePageId as the source position.
     */
    public void reportShare(PageInfoBean pageInfo) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        // fillPageInfo runs on the caller's thread before queueing. Module, group and channel
        // therefore come from the item that is current at call time, while app, device and session
        // fields are read when the task runs.
        fillPageInfo(pageInfo);
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo bi = createBehaviorInfo();
                bi.setActType(UserBehaviorInfo.BehaviorType.browse.name());
                bi.setPageInfo(pageInfo);
                BrowseActionBean browseActionBean = new BrowseActionBean();
                browseActionBean.setActType(BrowseActionBean.ActionType.share.name());
                browseActionBean.setFromRecPosId(StatisticConfig.sourcePageId);
                bi.setBrowseAction(browseActionBean);
                UarRequest.reportBehavior(bi);
            }
        });
    }

    /**
     * 喜欢数据统计
     *
     * @param like        是否喜欢
     * @param pageInfoBean 页面信息
     */
    public void reportLike(boolean like, PageInfoBean pageInfoBean) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        // The same bean object is filled in place and captured by the task, so any change the
        // caller makes to it before the task runs appears in the report.
        fillPageInfo(pageInfoBean);
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo bi = createBehaviorInfo();
                bi.setActType(UserBehaviorInfo.BehaviorType.browse.name());
                bi.setPageInfo(pageInfoBean);
                BrowseActionBean browseActionBean = new BrowseActionBean();
                BrowseActionBean.ActionType actionType = (like ? BrowseActionBean.ActionType.like : BrowseActionBean.ActionType.dislike);
                browseActionBean.setActType(actionType.name());
                browseActionBean.setFromRecPosId(StatisticConfig.sourcePageId);
                bi.setBrowseAction(browseActionBean);
                UarRequest.reportBehavior(bi);
            }
        });

    }


    /**
     * The caller's params are sent unchanged. Unlike the behavior reports, no device, session or
     * page context is added.
     */
    public void reportCustomEvent(CustomEventParams cep) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UarRequest.reportCustomEvent(cep);
            }
        });
    }

    /**
     * 不喜欢
     *
     * @param disinterestId   不喜欢的内容ID
     * @param spamType        不喜欢的类型
     * @param copyrightSource 来源
     * @param copyrightTag    关键字
     */
    public void reportDisinterest(String disinterestId, int spamType, String copyrightSource, List<String> copyrightTag) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        // No page info or source page ID is attached here. The content is identified only by
        // disinterestId, together with spamType, the source and the keyword list.
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo bi = createBehaviorInfo();
                bi.setActType(UserBehaviorInfo.BehaviorType.browse.name());
                BrowseActionBean browseActionBean = new BrowseActionBean();
                browseActionBean.setActType(BrowseActionBean.ActionType.disinterest.name());
                browseActionBean.setDisinterestId(disinterestId);
                browseActionBean.setSpamType(spamType);
                browseActionBean.setKeywords(copyrightTag);
                browseActionBean.setCopyrightSource(copyrightSource);
                bi.setBrowseAction(browseActionBean);
                UarRequest.reportBehavior(bi);
            }
        });
    }

    /**
     * 关注频道/作者
     *
     * @param focus    是否是关注否则为取消关注
     * @param focusType 关注类型
     * @param modelId  关注的内容Id
     */
    public void reportFocus(boolean focus, int focusType, String modelId) {
        // Unlike the browse reports, this puts focus or disFocus in the behavior type itself
        // instead of adding a browse action.
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo bi = createBehaviorInfo();
                // true sends "focus", false sends "disFocus"; focusType is passed through as the
                // focus type.
                UserBehaviorInfo.BehaviorType behaviorType = (focus ? UserBehaviorInfo.BehaviorType.focus : UserBehaviorInfo.BehaviorType.disFocus);
                bi.setActType(behaviorType.name());
                bi.setFocusType(focusType);
                bi.setFocusContent(modelId);
                UarRequest.reportBehavior(bi);
            }
        });
    }

    /**
     * Builds PushNewsParams directly instead of using createBehaviorInfo. The report carries the
     * login context, but the site ID field is not set, and the login type is LAUNCHED or LAUNCHING
     * rather than StatisticConfig.loginType.
     */
    public void pushNews(final boolean appWasOpen, final String contentId, final String title) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                PushNewsParams pnp = new PushNewsParams();
                pnp.setContentId(contentId);
                pnp.setTitle(title);
                // The login type is LAUNCHED when the push found the app open, LAUNCHING when it launched it.
                pnp.setLoginType((appWasOpen ? PushNewsParams.LAUNCHED : PushNewsParams.LAUNCHING));
                pnp.setTime(System.currentTimeMillis());
                pnp.setAppId(StatisticConfig.appId);
                pnp.setPlatformId(StatisticConfig.platformId);
                pnp.setDevId(AppUtils.getDeviceId());
                pnp.setUserId(StatisticConfig.getSessionId());
                pnp.setContext(createLoginBehavior());
                UarRequest.reportPushNews(pnp);
            }
        });
    }

    /**
     * Sent as a search behavior with the keyword and no page info.
     */
    public void reportSearch(final String keyword) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo bi = createBehaviorInfo();
                bi.setActType(UserBehaviorInfo.BehaviorType.search.name());
                bi.setSearchWord(keyword);
                UarRequest.reportBehavior(bi);
            }
        });
    }

    /**
     * Skips the sdkEnabled check and queues only while StatisticConfig.foreground is true.
     * reportUsage checks foreground again when the task runs, so if the app has moved to the
     * background by then, the report goes out without a use time.
     */
    public void reportLaunchTime(final String time) {
        if (StatisticConfig.isForeground()) {
            taskQueue.addTask(new Runnable() {
                @Override
                public void run() {
                    reportUsage(time, 1);
                }
            });
        }
    }

    /**
     * Queued only in the foreground. The task sends a useTime behavior with call type 0 and no
     * duration.
     */
    public void reportAppExit() {
        if (StatisticConfig.isForeground()) {
            taskQueue.addTask(new Runnable() {
                @Override
                public void run() {
                    reportFinalUseTime();
                }
            });
        }
    }

    /**
     * Changes pi in place and returns the same object, and a null pi is returned unchanged. When
     * the content ID is empty, it is replaced by a hash of the title joined with the content
     * type's string form. Pages with the same title and type therefore get the same ID, and a null
     * title adds the text "null" to the hash input.
     */
    public final PageInfoBean fillPageInfo(PageInfoBean pi) {
        if (null != pi) {
            if (TextUtils.isEmpty(pi.getContentId())) {
                pi.setContentId(HashUtils.hash(pi.getTitle() + pi.getContentType()));
            }
            // Whenever StatisticManager has a current item, its module code, group name and
            // channel ID overwrite whatever the caller set. Otherwise the caller's values stay.
            StatisticItem currentItem = StatisticManager.getInstance().getCurrentItem();
            if (null != currentItem) {
                pi.setModuleCode(currentItem.getModuleCode());
                pi.setGroupName(currentItem.getGroupName());
                pi.setChannelId(currentItem.getChannelId());
            }
        }
        return pi;
    }

    /**
     *
     * @param application the {@link Application}
     */
    public void init(@NonNull Application application, String title, String appKey) {
        if (AppUtils.isMainProcess(application)) {
            registerLifecycle(application);
            StatisticConfig.channelId = title;
            StatisticConfig.appKey = appKey;
            // The thread runs TrackTaskManager.run, which hands queued tasks to its executor until
            // stopped is set.
            new Thread(trackTaskManager, StatisticConfig.TAG + " thread").start();
            preferences = PreferenceManager.getDefaultSharedPreferences(application);
            // The cached values are loaded before initStatistic, because it falls back to them
            // when the init request returns an empty body.
            cachedAppId = preferences.getString("statistic_app_id", null);
            cachedPlatformId = preferences.getString("statistic_platform_id", null);
            cachedBehaviorHost = preferences.getString("statistic_behavior_host", null);
            installedVersion = preferences.getString("statistic_install", null);
            LogUtils.d("spInstall:" + installedVersion);
            initStatistic();
        }
    }

    /**
     * TrackTaskManager's timer calls this while the app is in the background. It sends app,
     * platform, device, session and time, with no login context.
     */
    public void reportKeepAlive() {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                KeepAliveParams kap = new KeepAliveParams();
                kap.setAppId(StatisticConfig.appId);
                kap.setPlatformId(StatisticConfig.platformId);
                kap.setDevId(AppUtils.getDeviceId());
                kap.setUserId(StatisticConfig.getSessionId());
                kap.setTime(System.currentTimeMillis());
                UarRequest.reportKeepAlive(kap);
            }
        });
    }

    /**
     * Besides reporting, the task sets StatisticConfig.sessionId to userId, so any report built
     * after it runs carries this ID. gender 1 is sent as "M", and every other value, including 0
     * and 2, is sent as "F". The act type is always "create".
     */
    public void reportUserInfo(final String userId, final String nickName, final String phone, final int gender) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UpdateUserInfo userInfo = new UpdateUserInfo();
                userInfo.setActType("create");
                userInfo.setPlatformId(StatisticConfig.platformId);
                userInfo.setAppId(StatisticConfig.appId);
                userInfo.setUserId(userId);
                StatisticConfig.setSessionId(userId);
                userInfo.setDevId(AppUtils.getDeviceId());
                DetailBean dt = new DetailBean();
                dt.setNickname(nickName);
                dt.setCellphone(phone);
                dt.setGender(gender == 1 ? "M" : "F");
                userInfo.setDetail(dt);
                UarRequest.updateUserInfo(userInfo);
            }
        });
    }

    public void uploadInstallInfo(final String marketName) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        // An upload is queued only when the saved version differs from the running version name,
        // for example saved "1.2" and running "1.3", or when nothing has been saved yet.
        if (!TextUtils.equals(installedVersion, AppUtils.getVersionName(AppUtils.getContext()))) {
            //		状态添加(发送到服务器)
            taskQueue.addTask(new Runnable() {
                @Override
                public void run() {
                    FristUpLoadInfoParams fp = new FristUpLoadInfoParams();
                    fp.setPlatformId(StatisticConfig.platformId);
                    fp.setAppId(StatisticConfig.appId);
                    fp.setAppName(AppUtils.getAppName(AppUtils.getContext()));
                    fp.setVersion(AppUtils.getVersionName(AppUtils.getContext()));
                    fp.setDevId(AppUtils.getDeviceId());
                    fp.setOsName("Android");
                    fp.setMarket(marketName);
                    fp.setPhoneVendor(Build.BRAND);
                    fp.setCollectTime(AppUtils.getCurrentTime());
                    String json = UarRequest.uploadInstallInfo(fp);
                    // The response is a wrapper whose result string is parsed again as
                    // UarBaseResponse. Only status 200 in that inner object stores the new
                    // version, so after any other outcome the next call uploads again.
                    UarBaseResponse response = new Gson().fromJson(json, UarBaseResponse.class);
                    if (response != null && response.getResult() != null) {
                        response = new Gson().fromJson(response.getResult(), UarBaseResponse.class);
                        if (response != null && response.getStatus() == 200) {
                            installedVersion = AppUtils.getVersionName(AppUtils.getContext());
                            preferences.edit().putString("statistic_install", installedVersion).commit();
                        }
                    }
                }
            });
        }
    }

    /**
     * Cancels only the periodic timer. stopped is not changed, so the thread running
     * TrackTaskManager.run keeps executing queued tasks.
     */
    public void stopTracking() {
        if (null != trackTaskManager && !trackTaskManager.isStopped()) {
            trackTaskManager.cancelReporting();
        }
    }

    //	耗时计时
    public final void reportUsage(String time, int type) {
        UserBehaviorInfo bi = createBehaviorInfo();
        bi.setActType(UserBehaviorInfo.BehaviorType.useTime.name());
        bi.setCallType(type);
        if (StatisticConfig.isForeground()) {
            bi.setUseTime(time);
        }
        UarRequest.reportBehavior(bi);
    }

    /**
     * Every caller here invokes this inside a queued task, so the IDs reflect StatisticConfig when
     * the task runs. StatisticConfig.loginType is sent as the site ID.
     */
    public final UserBehaviorInfo createBehaviorInfo() {
        UserBehaviorInfo bi = new UserBehaviorInfo();
        bi.setAppId(StatisticConfig.appId);
        bi.setPlatformId(StatisticConfig.platformId);
        bi.setSiteId(StatisticConfig.loginType);
        bi.setDevId(AppUtils.getDeviceId());
        bi.setUserId(StatisticConfig.getSessionId());       //用户名（用户ID）
        bi.setContext(createLoginBehavior());
        return bi;
    }

    /**
     * Collects device, network and version details again on every call, from AppUtils and
     * NetworkUtils.
     */
    public final LoginBehavior createLoginBehavior() {
        DevInfoBean info = new DevInfoBean();
        info.setUaType("app");       //访问类型
        info.setOsName("Android");        //客户端的操作系统
        info.setRawId(AppUtils.getRawId(AppUtils.getContext()));
        info.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        info.setNetType(NetworkUtils.getNetworkType(AppUtils.getContext()).getValue());
        info.setCarrier(NetworkUtils.getCarrier(AppUtils.getContext()));
        info.setAppVer(AppUtils.getVersionName(AppUtils.getContext()));  //APP版本
        info.setDeviceModel(AppUtils.getDeviceModel());
        info.setPhoneVendor(AppUtils.getManufacturer());
        LoginBehavior behavior = new LoginBehavior();
        behavior.setDevInfo(info);
        // The GcBean gets the active start time first and the session start time second. The
        // device identifier then goes into the street name field.
        behavior.setGc(new GcBean(StatisticConfig.getActiveStartTime(), StatisticConfig.getSessionStartTime()));
        behavior.setStreetName(StatisticConfig.getDeviceIdentifier());
        behavior.setTime(String.valueOf(System.currentTimeMillis()));
        behavior.setIp(NetworkUtils.getIpAddress(AppUtils.getContext()));       //ip
        return behavior;
    }

    /**
     * There is no sdkEnabled or foreground check here. TrackTaskManager calls this only in the
     * foreground with a positive duration, and reportUsage drops the time if the app has left the
     * foreground before the task runs.
     */
    public void reportPauseTime(String time) {
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                reportUsage(time, 2);
            }
        });
    }

    public void reportLogout() {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo bi = createBehaviorInfo();
                bi.setActType(UserBehaviorInfo.BehaviorType.logout.name());
                // The use time "0" is attached only when the app is in the background at execution
                // time. In the foreground, no use time is set.
                if (!StatisticConfig.isForeground()) {
                    bi.setUseTime("0");
                }
                UarRequest.reportBehavior(bi);
            }
        });
    }

    /**
     * 记录用户登录状态
     *
     * @param type 登录类型
     */
    public void reportLogin(String type) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        // A null or empty type keeps the previous loginType. Because the type is set before
        // queueing, this task and any other tasks that have not run yet send it as the site ID.
        if (!TextUtils.isEmpty(type)) {
            StatisticConfig.loginType = type;
        }
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo bi = createBehaviorInfo();
                bi.setActType(UserBehaviorInfo.BehaviorType.login.name());
                UarRequest.reportBehavior(bi);
            }
        });
    }

    /**
     * 记录文章退出行为
     *
     * @param pageInfoBean 文章内容实体类
     * @param prop          滑动高度占比
     * @param stayTime      停留时间
     */
    public void reportPageClose(final PageInfoBean pageInfoBean, double prop, double stayTime) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        // Both fields are cleared as soon as any page closes, whichever page was opened last.
        currentPage = null;
        referPage = null;
        fillPageInfo(pageInfoBean);
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo bi = createBehaviorInfo();
                bi.setActType(UserBehaviorInfo.BehaviorType.browse.name());
                bi.setPageInfo(pageInfoBean);
                BrowseActionBean browseActionBean = new BrowseActionBean();
                browseActionBean.setActType(BrowseActionBean.ActionType.close.name());
                browseActionBean.setFromRecPosId(StatisticConfig.sourcePageId);
                // Formatting with Locale.US keeps a dot as the decimal separator, so
                // Double.valueOf can parse the text. The value is rounded to two places: for
                // example, prop 0.4567 becomes "0.46" and then 0.46.
                browseActionBean.setScrollProp(Double.valueOf(String.format(Locale.US, "%.2f", prop)));
                browseActionBean.setStayTime(Double.valueOf(String.format(Locale.US, "%.2f", stayTime)));
                bi.setBrowseAction(browseActionBean);
                UarRequest.reportBehavior(bi);
            }
        });
    }

    /**
     * A comment is sent as a browse behavior with action comment and the filled page info.
     */
    public void reportComment(final PageInfoBean pageInfoBean) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        this.fillPageInfo(pageInfoBean);
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo bi = createBehaviorInfo();
                bi.setActType(UserBehaviorInfo.BehaviorType.browse.name());
                bi.setPageInfo(pageInfoBean);
                BrowseActionBean browseActionBean = new BrowseActionBean();
                BrowseActionBean.ActionType actionType = BrowseActionBean.ActionType.comment;
                browseActionBean.setActType(actionType.name());
                browseActionBean.setFromRecPosId(StatisticConfig.sourcePageId);
                bi.setBrowseAction(browseActionBean);
                UarRequest.reportBehavior(bi);
            }
        });
    }

    /**
     * Sends the same report as reportComment, but with action mark.
     */
    public void reportMark(final PageInfoBean pageInfoBean) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        this.fillPageInfo(pageInfoBean);
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo bi = createBehaviorInfo();
                bi.setActType(UserBehaviorInfo.BehaviorType.browse.name());
                bi.setPageInfo(pageInfoBean);
                BrowseActionBean browseActionBean = new BrowseActionBean();
                BrowseActionBean.ActionType actionType = BrowseActionBean.ActionType.mark;
                browseActionBean.setActType(actionType.name());
                browseActionBean.setFromRecPosId(StatisticConfig.sourcePageId);
                bi.setBrowseAction(browseActionBean);
                UarRequest.reportBehavior(bi);
            }
        });
    }

    /**
     * 仅仅打开页面
     */
    public void reportPageView(PageInfoBean pageInfoBean) {
        // Passes null as the referring page, so referPage becomes null and fillPageInfo returns
        // that null unchanged.
        reportPageOpen(pageInfoBean, null);
    }


    /**
     * Runs inside the task queued by reportAppExit. Call type 0 with no use time marks the final
     * usage report.
     */
    public final void reportFinalUseTime() {
        UserBehaviorInfo bi = createBehaviorInfo();
        bi.setActType(UserBehaviorInfo.BehaviorType.useTime.name());
        bi.setCallType(0);
        UarRequest.reportBehavior(bi);
    }

    /**
     * 记录文章进入
     *
     * @param pageInfoBean 文章内容实体类
     * @param referPageInfoBean   前一个文章内容实体类
     */
    public void reportPageOpen(final PageInfoBean pageInfoBean, final PageInfoBean referPageInfoBean) {
        if (!StatisticConfig.isSdkEnabled()) {
            return;
        }
        // The pages are recorded as current before they are filled in place. A null
        // referPageInfoBean leaves the from-page info of the report null.
        this.currentPage = pageInfoBean;
        this.referPage = referPageInfoBean;
        this.fillPageInfo(pageInfoBean);
        this.fillPageInfo(referPageInfoBean);
        taskQueue.addTask(new Runnable() {
            @Override
            public void run() {
                UserBehaviorInfo bi = createBehaviorInfo();
                bi.setActType(UserBehaviorInfo.BehaviorType.browse.name());
                bi.setPageInfo(pageInfoBean);
                BrowseActionBean browseActionBean = new BrowseActionBean();
                browseActionBean.setActType(BrowseActionBean.ActionType.open.name());
                browseActionBean.setFromRecPosId(StatisticConfig.sourcePageId);
                browseActionBean.setFromPageInfo(referPageInfoBean);
                bi.setBrowseAction(browseActionBean);
                UarRequest.reportBehavior(bi);
            }
        });
    }

    public final void registerLifecycle(@NonNull Application application) {
        // AppUtils.init runs here, before initStatistic reads AppUtils.getContext() for the
        // package name.
        AppUtils.init(application);
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    //获取app相关信息
    public final void initStatistic() {
        StatisticInitParams param = new StatisticInitParams();
        param.setAppSecret(StatisticConfig.platformId);
        param.setOs("android");
        param.setTime(String.valueOf(System.currentTimeMillis()));
        // The second setAppSecret call is the last one, so the request carries
        // StatisticConfig.channelId as its app secret.
        param.setAppSecret(StatisticConfig.channelId);
        param.setPackageName(AppUtils.getContext().getPackageName());
        String json = UarRequest.requestInit(param);
        // A non-empty body is read as a wrapper whose result string is parsed again as
        // StatisticInitResponse. initSuccess records whether the inner status is 200, but the IDs
        // and host are copied and saved whatever the status.
        if (!TextUtils.isEmpty(json)) {
            UarBaseResponse response = new Gson().fromJson(json, UarBaseResponse.class);
            if (response != null && response.getResult() != null) {
                StatisticInitResponse dataBean = new Gson().fromJson(response.getResult(), StatisticInitResponse.class);
                if (dataBean != null) {
                    StatisticConfig.initSuccess = dataBean.getStatus() == 200;
                    StatisticConfig.appId = dataBean.getAppId();
                    StatisticConfig.platformId = dataBean.getPlatformId();
                    // Adds "/_base/" to the reporting value from the response, so a value H
                    // becomes "H/_base/".
                    StatisticConfig.behaviorHost = dataBean.getUserBehaviorReporting() + "/_base/";
                    preferences.edit().putString("statistic_app_id", StatisticConfig.appId).commit();
                    preferences.edit().putString("statistic_platform_id", StatisticConfig.platformId).commit();
                    preferences.edit().putString("statistic_behavior_host", StatisticConfig.behaviorHost).commit();
                }
            }
        } else {
            // Only a null or empty body reaches this branch. Each cached value is used only if it
            // is non-empty. A non-empty body with no result leaves StatisticConfig unchanged.
            if (!TextUtils.isEmpty(cachedAppId)) {
                StatisticConfig.appId = cachedAppId;

            }
            if (!TextUtils.isEmpty(cachedPlatformId)) {
                StatisticConfig.platformId = cachedPlatformId;

            }
            if (!TextUtils.isEmpty(cachedBehaviorHost)) {
                StatisticConfig.behaviorHost = cachedBehaviorHost;

            }
        }
        // The upload is handed to postTask instead of being called directly. When it runs,
        // uploadInstallInfo repeats its sdkEnabled and version checks and queues the actual upload
        // with addTask.
        taskQueue.postTask(new Runnable() {
            @Override
            public void run() {
                uploadInstallInfo(StatisticConfig.marketName);
            }
        });
    }

}
