/*
 * Builds page-view, click and profile payloads for QtTrackAgent analytics. The page and click
 * reporters each assemble a fresh map from a PageInfoBean or NewsItemBean. getArticleTypeName
 * turns numeric content types into labels, and the tally text sets the originality flag. The
 * static commonParams map is filled by initCommonParams and updated by putCommonParam and
 * setUserIdentity. Only trackEvent and trackEventWithParams send it; the other reporters leave it
 * out. Events sent through those two before initCommonParams carry only what putCommonParam or
 * setUserIdentity has added.
 */
package com.solmelio.gansu.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.quick.qt.analytics.QtTrackAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackUtil {
    // 预定义的公共参数，供所有事件复用
    private static Map<String, Object> commonParams = new HashMap<>();

    // 视频页面的频道code列表
    private static List<String> videoChannelCodes = Arrays.asList("hp", "dsp", "xcbd", "xgc", "ssp");

    /**
     * Opens, describes and closes the article detail page within one call, and attaches the
     * property map under the same page id that onPageStart and onPageEnd receive.
     */
    public static void trackArticleDetailPageView(PageInfoBean pageInfoBean) {
        QtTrackAgent.onPageStart("article_details_pg");

        Map<String, Object> params = new HashMap<>();
        params.put("event_type", "pageview");
        params.put("event_code", "article_details_pg");
        params.put("current_page_name", "稿件详情\u2eda");
        params.put("current_page_id", "article_details_pg");
        params.put("article_name", pageInfoBean.getTitle());
        params.put("article_type", getArticleTypeName(pageInfoBean.getContentType()));

        // originality starts as 否 and becomes 是 only for a PageInfoBeanEx whose tally contains 原创;
        // a null tally keeps 否.
        params.put("originality","否");
        if (pageInfoBean instanceof PageInfoBeanEx){
            PageInfoBeanEx pageInfoBeanEx = (PageInfoBeanEx) pageInfoBean;
            params.put("article_author",pageInfoBeanEx.getAuthor());
            params.put("originality", pageInfoBeanEx.getTally()!=null&&pageInfoBeanEx.getTally().contains("原创")?"是":"否");
        }

        params.put("current_create_date", pageInfoBean.getPubTime());
        params.put("article_id", pageInfoBean.getContentId());
        params.put("special_topic_name", "其他");

        // Uses the application context from AppContext, so this reporter needs no caller context.
        QtTrackAgent.setPageProperty(AppContext.getContext(), "article_details_pg", params);
        QtTrackAgent.onPageEnd("article_details_pg");
    }


    public static void trackHomePageView(Context context, String channel_name, String channel_code) {
        Map<String, Object> params = new HashMap<>();
        params.put("event_type", "pageview");
        String page_id = "home_pg";
        String page_name = "首页";
        // Codes in videoChannelCodes switch the page to video_pg and 视频页. For example,
        // channel_code dsp reports video_pg, while any other code, or a null one, reports home_pg.
        if (videoChannelCodes.contains(channel_code)) {
            page_id = "video_pg";
            page_name = "视频页";
        }

        params.put("event_code", page_id);
        QtTrackAgent.onPageStart(page_id);

        params.put("current_page_id", page_id);
        params.put("current_page_name", page_name);
        params.put("current_channel_name", channel_name);
        QtTrackAgent.setPageProperty(context, page_id, params);

        QtTrackAgent.onPageEnd(page_id);

    }


    public static void trackArticleDetailClick(Context context, String buttonName, boolean isResult,PageInfoBean pageInfoBean, String shareChannelName) {

        Map<String, Object> params = new HashMap<>();
        String eventCode = "article_details_clk";
        // A result event uses article_details_result and records the button name as button_status,
        // with no event_type. Otherwise the event is article_details_clk with event_type click.
        // Both kinds also carry button_name.
        if (isResult) {
            params.put("button_status", buttonName);
            eventCode = "article_details_result";
        } else {
            params.put("event_type", "click");
        }


        params.put("event_code", eventCode);
        params.put("button_name", buttonName);
        params.put("article_name", pageInfoBean.getTitle());
        params.put("article_type", getArticleTypeName(pageInfoBean.getContentType()));
        params.put("current_page_name", "稿件详情\u2eda");
        params.put("current_page_id", "article_details_pg");

        params.put("originality","否");
        // share_channel_name is sent only when non-empty, so a null or empty string leaves the key
        // out entirely.
        if (!TextUtils.isEmpty(shareChannelName)){
            params.put("share_channel_name",shareChannelName);
        }

        if (pageInfoBean instanceof PageInfoBeanEx){
            PageInfoBeanEx pageInfoBeanEx = (PageInfoBeanEx) pageInfoBean;
            params.put("article_author",pageInfoBeanEx.getAuthor());
            params.put("originality", pageInfoBeanEx.getTally()!=null&&pageInfoBeanEx.getTally().contains("原创")?"是":"否");
        }
        params.put("article_id", pageInfoBean.getContentId());
        params.put("special_topic_name", "其他");

        // The last argument ties this event to article_details_pg, the page id used by
        // trackArticleDetailPageView.
        QtTrackAgent.onEventObject(context, eventCode, params, "article_details_pg");
    }


    /**
     * 上报新闻点击事件
     */
    public static void trackNewsClick(Context context, NewsItemBean newsItemBean, boolean isHomeFragment) {
        // isHomeFragment picks all three page values together: true gives home_pg, home_clk and
        // 首页, and false gives video_pg, video_clk and 视频页.
        String pageId = isHomeFragment ? "home_pg" : "video_pg";
        String eventCode = isHomeFragment ? "home_clk" : "video_clk";
        String pageName = isHomeFragment ? "首页" : "视频页";


        Map<String, Object> params = new HashMap<>();
        params.put("event_type", "click");
        params.put("article_name", newsItemBean.getLongTitle());
        params.put("article_type", getArticleTypeName(newsItemBean.getContentType()));
        params.put("article_author", newsItemBean.getAuthor());
        params.put("article_id", newsItemBean.getContentId());
        // Here originality is read directly from the news item's tally; a null tally or one
        // without 原创 gives 否.
        params.put("originality", newsItemBean.getTally()!=null&&newsItemBean.getTally().contains("原创")?"是":"否");
        params.put("current_page_name", pageName);
        params.put("current_page_id", pageId);
        params.put("current_create_date", newsItemBean.getPublishTime());
        params.put("special_topic_name", "其他");

        QtTrackAgent.onEventObject(context, eventCode, params, pageId);
    }

    /**
     * 初始化公共埋点参数
     *
     * @param context
     */
    public static void initCommonParams(@NonNull Context context) {
        // 系统信息（静态公共属性，上报所有事件可见）
        commonParams.put("os", "Android");
        commonParams.put("os_version", Build.VERSION.RELEASE);
        commonParams.put("device_model", Build.MODEL);
        commonParams.put("brand", Build.BRAND);

        // 应用信息
        try {
            // Flags 0 requests no extra package details. If the lookup throws
            // NameNotFoundException, app_version and app_version_code stay unset and the user
            // fields below are still filled.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            commonParams.put("app_version", packageInfo.versionName);
            commonParams.put("app_version_code", packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 初始化用户相关字段
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        // user_id and the profile sign-in happen only when a user is stored; otherwise any user_id
        // already in the map is kept.
        if (userInfo != null) {
            commonParams.put("user_id", userInfo.getId());
            QtTrackAgent.onProfileSignIn(userInfo.getId());
        }
        // user_type is reset to guest on every call, even right after user_id was set;
        // setUserIdentity is what changes it afterwards.
        commonParams.put("user_type", "guest"); // 默认访客



    }

    /**
     * 合并公共参数与临时参数为最终上报参数
     *
     * @param extraParams 临时传入的参数，可能会覆盖公共参数中的同名字段
     * @return 合并后的最终参数
     */
    private static Map<String, Object> mergeCommonParams(@Nullable Map<String, Object> extraParams) {
        // Copies commonParams first, then lets the extras overwrite duplicate keys. For example,
        // extras with user_type member send member, while commonParams itself keeps guest.
        Map<String, Object> finalParams = new HashMap<>(commonParams);
        if (extraParams != null) {
            finalParams.putAll(extraParams);
        }
        return finalParams;
    }

    public static void trackUserProfile() {
        // Nothing is sent when no user is logged in. The sign-in call runs before the
        // $$_user_profile event so that the profile event follows a sign-in with the same id.
        if (UserManager.getInstance().isLoggedIn()) {
            UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
            QtTrackAgent.onProfileSignIn(userInfo.getId());
            // 更新用户 Profile
            Map<String, Object> profile = new HashMap<>();
            profile.put("_user_id", userInfo.getId());
            profile.put("gender",userInfo.getSexStr());
            profile.put("age","1");
            profile.put("first_account_regist_date", userInfo.getCreatetime());
            QtTrackAgent.onEventObject(AppContext.getContext(), "$$_user_profile", profile);
        }
    }

    /**
     * 向公共参数中添加/覆盖某个键值对，可在运行时动态更新
     */
    public static void putCommonParam(String key, Object value) {
        // The change reaches every later trackEvent and trackEventWithParams call, and it replaces
        // any value that initCommonParams stored under the same key.
        commonParams.put(key, value);
    }

    /**
     * 上报简单事件（仅含公共参数）
     *
     * @param eventId 事件标识
     */
    public static void trackEvent(@NonNull String eventId) {
        // 直接使用公共参数上报
        QtTrackAgent.onEventObject(AppContext.getContext(), eventId, commonParams);
    }

    /**
     * 上报带临时参数的事件，公共参数将自动合并
     *
     * @param eventId    事件标识
     * @param extraParams 临时参数，可为null
     */
    public static void trackEventWithParams(@NonNull String eventId, @Nullable Map<String, Object> extraParams) {
        // The merged copy is what gets sent, so extras never enter commonParams; trackEvent, by
        // contrast, passes the shared map itself.
        Map<String, Object> finalParams = mergeCommonParams(extraParams);
        QtTrackAgent.onEventObject(AppContext.getContext(), eventId, finalParams);
    }

    /**
     * 当用户登录成功或状态变更时调用，用于更新用户信息字段
     *
     * @param userId   用户ID，未登录时为null
     * @param userType 用户类型，为null时使用 guest
     */
    public static void setUserIdentity(@Nullable String userId, @Nullable String userType) {
        // A null userId is stored as an empty string rather than removing the key, and a null
        // userType falls back to guest, so both keys are present after this call.
        commonParams.put("user_id", userId != null ? userId : "");
        commonParams.put("user_type", userType != null ? userType : "guest");
    }

    /**
     * 根据文章类型码返回中文名称
     *
     * @param articleType 文章类型码
     * @return 对应的文章类型名称
     */
    private static String getArticleTypeName(int articleType) {
        // 根据实际文章类型码映射
        if (articleType == 1) return "新闻文稿";
        // Codes are checked one at a time, so 3, 0, negatives and values above 10 reach the 其他
        // fallback. For example, 4 gives 新闻视频 and 3 gives 其他.
        if (articleType == 2) return "新闻图片";
        if (articleType == 4) return "新闻视频";
        if (articleType == 5) return "新闻音频";
        if (articleType == 6) return "专题";
        if (articleType == 7) return "直播";
        if (articleType == 8) return "投票";
        if (articleType == 9) return "报名";
        if (articleType == 10) return "问卷";
        return "其他";
    }
}
