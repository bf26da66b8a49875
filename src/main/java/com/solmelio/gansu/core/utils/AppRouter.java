/*
 * Routes taps on news, services, media, comments, live reports, pop-ups, notifications and app
 * links to destination screens through ARouter paths, passing beans and strings as extras. Most
 * content entry points build a NewsItemBean, often with an AudioBean of fromType 1, and funnel
 * into openNewsDetail. That method applies a fast-click guard, skips one vote kind and paid
 * content from other sites, posts EventBus integral and count events, releases or dismisses
 * players, writes read history, then switches on content type to pick a route. Login-gated paths
 * share needLogin, isLoggedInWithPhone and startOneKeyLogin, which read UserManager's user id and
 * login flag. Several branches also read FloatWindowManager's showing state and beans cached on
 * CoreApplication.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.base.beauty.api.constant.BeautySDKType;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.MiniAppLauncher;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.MiniAppEvent;
import com.solmelio.gansu.dao.model.others.NotifyMessage;
import com.solmelio.gansu.dao.model.others.OpenAppBean;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsData;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.news.UarDataBean;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveBean;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.utils.ResponseParser2;
import com.solmelio.gansu.dao.utils.ReadHistoryCache;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 页面跳转工具类
 */
public class AppRouter {
    public static Context appContext;

    /**
     * Serializes the shake data to JSON and wraps it so the object given to
     * ResponseParser2.parseNewsItem carries the same fields both at its top level and under a
     * "data" key. Any exception from serializing, building the JSON or parsing is caught, shown as
     * an unsupported-content toast and printed, and nothing opens.
     */
    public static void openShakeNewsDetail(ShakeNewsData shakeNewsData) {
        String json = JsonUtils.toJson(shakeNewsData);
        try {
            // Two separate JSONObject instances are parsed from the same string, so putting
            // dataJson under "data" nests a copy and not newsJson inside itself, which would form
            // a cycle.
            JSONObject newsJson = new JSONObject(json);
            JSONObject dataJson = new JSONObject(json);
            newsJson.put("data", dataJson);
            NewsItemBean newsItemBean = ResponseParser2.parseNewsItem(newsJson);
            AudioBean audioBean = new AudioBean();
            // fromType 1 is the same value set by openNewsItem, openPopNews and openNotifyMessage.
            // Case 5 of openNewsDetail resets it to 0 for the sticky list.
            audioBean.setFromType(1);
            openNewsDetail(newsItemBean, audioBean, false, false);
        } catch (Exception e) {
            ToastUtils2.showToast("查看内容暂不支持");
            e.printStackTrace();
        }
    }

    /**
     * Builds a minimal item from id and type, then sets title and list pattern. It opens as
     * non-fragment with no video switch. For example, contentType 4 with listPattern 5 reaches the
     * short single video route, and contentType 5 reaches AudioDetail with this fromType 1 bean.
     */
    public static void openNewsItem(String contentId, int contentType, int listPattern, String title) {
        NewsItemBean newsItemBean = new NewsItemBean(contentId, contentType);
        newsItemBean.setTitle(title);
        newsItemBean.setListpattern(listPattern);

        AudioBean audioBean = new AudioBean();
        audioBean.setFromType(1);
        openNewsDetail(newsItemBean, audioBean, false, false);
    }


    //登录前判断
    public static void openService(ServiceBean serviceBean) {
        // Login state 1 needs only a user id. State 2 needs a user id and
        // UserManager.isLoggedIn(); otherwise it opens bind phone. Any other state value opens the
        // service with no check.
        if (1 == serviceBean.getLoginState()) {
            // needLogin returns true when it has just started the login flow, so the service
            // is not opened in that case.
            if (AppRouter.needLogin()) {
                return;
            }
            openServiceDetail(serviceBean);
        } else if (2 == serviceBean.getLoginState()) {
            if (AppRouter.needLogin()) {
                return;
            }
            // Reached only when a user id exists. This route has no BIND_PHONE extra, unlike
            // openBindPhone, which puts BIND_PHONE false.
            if (!UserManager.getInstance().isLoggedIn()) {
                ARouter.getInstance().build("/me/bindPhone").navigation();
                return;
            }
            openServiceDetail(serviceBean);
        } else {
            openServiceDetail(serviceBean);
        }
    }

    /**
     * Reports page info with content type 21 before it branches, so every service type is
     * reported, including type 2, which opens nothing. Routing then goes by service type: 1 web
     * page, 2 nothing, 3 a built-in screen chosen by code, 4 a mini program, 99 a MiniAppEvent,
     * and any other type a web page if a URL exists.
     */
    private static void openServiceDetail(ServiceBean serviceBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setContentId(serviceBean.getId());
        pageInfoBean.setPubTime(DateUtils2.getCurrentTime());
        pageInfoBean.setTitle(serviceBean.getServicename());
        pageInfoBean.setUrl(serviceBean.getUrl());
        pageInfoBean.setPubTime(serviceBean.getCreatetime());
        pageInfoBean.setContentType(21);
        StatisticsUtils.reportPageInfo(pageInfoBean);
        // Type 1 uses a substring match on the fixed report address, so that address with extra
        // query text still opens the year report screen. That screen gets a WebBean with empty
        // title and no HTML title lookup. Any other URL opens the generic web route titled with
        // the service name.
        if (1 == serviceBean.getType()) {
            if (serviceBean.getUrl().contains("https://app.example/webplugins/traceReport/index.html")) {
                ARouter.getInstance().build("/main/yearReportActivity")
                        .withParcelable("web_bean", new WebBean(4, "", "https://app.example/webplugins/traceReport/index.html"))
                        .withBoolean("getHtmlTitle", false)
                        .navigation();
            } else {
                // This is the only web branch here that passes the page info bean on as the
                // "page_info" extra.
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, serviceBean.getServicename(), serviceBean.getUrl()))
                        .withParcelable("page_info", pageInfoBean)
                        .navigation();
            }

        } else if (2 == serviceBean.getType()) {
            //不跳转
        } else if (3 == serviceBean.getType()) {
            //内部连接
            if (TextUtils.equals("showlive", serviceBean.getBuiltinCode())) {
                //直播中心
            } else if (TextUtils.equals("lighthouse", serviceBean.getBuiltinCode())) {
                //灯塔
                ARouter.getInstance().build("/me/activity/LightHouseActivity").withString("dateType", "lighthouse")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("politic", serviceBean.getBuiltinCode())) {
                //政务服务
                ARouter.getInstance().build("/politics/NewPoliticActivity")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("community", serviceBean.getBuiltinCode())) {
                //家园社区
                ARouter.getInstance().build("/me/activity/LightHouseActivity").withString("dateType", "community")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("paipai", serviceBean.getBuiltinCode())) {
                // The "lighthouse", "community" and "paipai" codes all open LightHouseActivity and
                // differ only by the dateType extra: "lighthouse", "community" and "pai". The
                // "showlive" code and any unmatched code open nothing.
                ARouter.getInstance().build("/me/activity/LightHouseActivity").withString("dateType", "pai")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            }
        } else if (4 == serviceBean.getType()) {
            //小程序
            MiniAppLauncher.openMiniProgram(AppContext.getContext(), serviceBean.getMiniProgramId(), serviceBean.getMiniProgramHomePage());
        } else if (99 == serviceBean.getType()) {
            // The event is posted only when isLoggedInWithPhone returns true. On false, that call
            // has already started one-key login or opened bind phone, so the tap produces no mini
            // program launch this time.
            if (isLoggedInWithPhone()) {
                EventBus.getDefault().post(new MiniAppEvent(serviceBean));
            }
        } else {
            // Fallback for unlisted service types: opens a web page with WebBean kind 7, an empty
            // title and getHtmlTitle true, so the page supplies the title. A null or empty URL
            // opens nothing.
            if (!TextUtils.isEmpty(serviceBean.getUrl())) {
                ARouter.getInstance().build("/main/url")
                        .withBoolean("getHtmlTitle", true)
                        .withParcelable("web_bean", new WebBean(7, "", serviceBean.getUrl()))
                        .navigation();
            }
        }
    }

    public static void openRoute(String route) {
        ARouter.getInstance().build(route).navigation();
    }

    public static void openRouteWithBundle(String route, Bundle bundle) {
        ARouter.getInstance().build(route).with(bundle).navigation();
    }

    /**
     * A null or empty route does nothing, not even a login prompt. Without a user id it starts
     * one-key login, and the route is not kept, so the user must tap again after login.
     */
    public static void openRouteIfLoggedIn(String route) {
        if (!TextUtils.isEmpty(route)) {
            if (UserManager.getInstance().hasUserId())
                openRoute(route);
            else {
                startOneKeyLogin();
            }
        }
    }
    /**
     * Same gate as openRouteIfLoggedIn, but navigation starts from the given activity instead of
     * the context-free call.
     */
    public static void navigateActivityIfLoggedIn(String route, Activity activity) {
        if (!TextUtils.isEmpty(route)) {
            if (UserManager.getInstance().hasUserId())
                ARouter.getInstance().build(route).navigation(activity);
            else {
                startOneKeyLogin();
            }
        }
    }

    /**
     * Same gate again, with the bundle's extras added and navigation from the given activity.
     */
    public static void navigateActivityBundleIfLoggedIn(String route, Activity activity, Bundle bundle) {
        if (!TextUtils.isEmpty(route)) {
            if (UserManager.getInstance().hasUserId())
                ARouter.getInstance().build(route).with(bundle).navigation(activity);
            else {
                startOneKeyLogin();
            }
        }
    }
    /**
     * Gated form of openRouteWithBundle: empty route is ignored and a missing user id starts
     * one-key login instead.
     */
    public static void openRouteBundleIfLoggedIn(String route, Bundle bundle) {
        if (!TextUtils.isEmpty(route)) {
            if (UserManager.getInstance().hasUserId())
                openRouteWithBundle(route, bundle);
            else {
                startOneKeyLogin();
            }
        }
    }

    /**
     * If GYManager holds a valid pre-login result, the one-key login page opens at once. Otherwise
     * a fresh pre-login runs with the value 8000 passed as its first argument. Its success
     * callback opens the one-key page, and its failure callback logs the response and falls back
     * to the phone number login page.
     */
    public static void startOneKeyLogin() {
        if (!GYManager.getInstance().isPreLoginResultValid()) {
            GYManager.getInstance().ePreLogin(8000, new GyCallBack() {
                @Override
                public void onSuccess(GYResponse gyResponse) {
                    AppRouter.openRoute("/me/loginByPhoneOneKey");
                }

                @Override
                public void onFailed(GYResponse gyResponse) {
                    Log.e("initGTOneKeyLogin", "初始化时 提前预登录失败 prelogin:" + gyResponse);
                    openRoute("/me/loginByPhone");
                }
            });
        } else {
            AppRouter.openRoute("/me/loginByPhoneOneKey");
        }
    }

    /**
     * A null or empty route returns null without calling ARouter. Otherwise the navigation result
     * is cast to Fragment, so a route that resolves to a non-Fragment object throws
     * ClassCastException.
     */
    public static Fragment getFragment(String route) {
        if (!TextUtils.isEmpty(route)) {
            return (Fragment) ARouter.getInstance().build(route).navigation();
        }

        return null;
    }

    /**
     * Same as getFragment, with the bundle's extras applied to the built fragment.
     */
    public static Fragment getFragmentWithBundle(String route, Bundle b) {
        if (!TextUtils.isEmpty(route)) {
            return (Fragment) ARouter.getInstance().build(route).with(b).navigation();
        }

        return null;
    }

    /**
     * Unlike getFragmentWithBundle, the route is not checked for empty here, so the caller must
     * supply a real route.
     */
    public static Fragment fetchFragment(String route, Bundle b) {
        return (Fragment) ARouter.getInstance().build(route).with(b).navigation();
    }

    /**
     * 评论列表
     **/
    public static final void openMediaComments(CommentActionBean commentActionBean, Activity activity, PageInfoBean statisticsBean) {
        // A fast repeat tap returns without navigating. The result request code 10001 is shared by
        // all four comment openers, so the calling activity's onActivityResult handles them with
        // one code check.
        if (ClickUtils.isFastClick())
            return;
        ARouter.getInstance().build("/subscribe/MCommentsActivity")
                .withParcelable("comment_article", commentActionBean)
                .withParcelable("comment_pageinfo", statisticsBean).navigation(activity, 10001);
    }

    /**
     * 评论列表--二级评论详情
     **/
    public static final void openMediaCommentDetail(CommentActionBean commentActionBean, Activity activity, PageInfoBean statisticsBean) {
        if (ClickUtils.isFastClick())
            return;
        ARouter.getInstance().build("/subscribe/MCommentsDetailActivity")
                .withParcelable("comment_article", commentActionBean)
                .withParcelable("comment_pageinfo", statisticsBean).navigation(activity, 10001);
    }

    /**
     * A null bean is ignored. Content type 131 opens the user detail page keyed by user id. Every
     * other type opens media detail with the bean's media id, source type and site id.
     */
    public static void openMedia(MediaBean mediaBean) {
        if (mediaBean != null) {
            if (mediaBean.getContentType() == 131) {
                ARouter.getInstance().build("/subscribe/PaiUserDetailActivity")
                        .withString("userId", mediaBean.getUserId())
                        .navigation();
            } else {
                openMediaDetailWithSite(mediaBean.getMediaId(), mediaBean.getSourceType(), mediaBean.getSiteId());
            }
        }
    }

    /**
     * Only posts the read count event through recordContentCount, with no channel data. It does
     * not navigate or write read history, and type 102 items post nothing.
     */
    public static void recordNewsClick(NewsItemBean newsItemBean) {
        AppRouter.recordContentCount(null,null,newsItemBean);
    }

    /**
     * Opens media detail by the subscription's id, source type and site id; a null bean is
     * ignored.
     */
    public static void openSubscribe(SubscribeBean subscribeBean) {
        if (subscribeBean != null) {
            AppRouter.openMediaDetailWithSite(subscribeBean.getId(), subscribeBean.getSourceType(), subscribeBean.getSiteId());
        }
    }

    /**
     * Shortest media detail entry: no source type and no site, so the source type becomes 0
     * further down.
     */
    public static void openMediaDetailById(String id) {
        openMediaDetailWithType(id, null);
    }

    public static void openMediaDetailWithType(String id, String sourceType) {
        openMediaDetailWithSite(id, sourceType, null);
    }

    /**
     * A null or empty source type becomes "0". Example: openMediaDetailById("m1") reaches here
     * with sourceType null, so sourceType is "0", the int extra is 0 and otherSite is null.
     * Non-numeric text such as "x" makes parseInt throw, and the catch prints it, so nothing
     * opens.
     */
    public static void openMediaDetailWithSite(String id, String sourceType, String otherSite) {
        if (ClickUtils.isFastClick())
            return;
        if (TextUtils.isEmpty(sourceType)) {
            sourceType = "0";
        }
        try {
            ARouter.getInstance().build("/subscribe/MediaDetailActivity")
                    .withString("mediaId", id)
                    .withInt("sourceType", Integer.parseInt(sourceType))
                    .withString("otherSite", otherSite)
                    .navigation();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论列表
     **/
    public static final void openNewsComments(CommentActionBean commentActionBean, Activity activity, PageInfoBean statisticsBean) {
        // Same fast-click guard and request code 10001 as the media comment openers, but for news
        // articles.
        if (ClickUtils.isFastClick())
            return;
        ARouter.getInstance().build("/news/NewsCommentsActivity")
                .withParcelable("comment_article", commentActionBean)
                .withParcelable("comment_pageinfo", statisticsBean).navigation(activity, 10001);
    }

    /**
     * 评论列表--二级评论详情
     **/
    public static final void openNewsCommentDetail(CommentActionBean commentActionBean, Activity activity, PageInfoBean statisticsBean) {
        // Second-level comment detail for news, with the same extras and request code as the list.
        if (ClickUtils.isFastClick())
            return;
        ARouter.getInstance().build("/news/NewsCommentDetailActivity")
                .withParcelable("comment_article", commentActionBean)
                .withParcelable("comment_pageinfo", statisticsBean).navigation(activity, 10001);
    }

    /**
     * Opens the read news list, with the fast-click guard.
     */
    public static void openReadNewsList() {
        if (ClickUtils.isFastClick())
            return;
        ARouter.getInstance().build("/main/ReadNewsListActivity").navigation();
    }

    /**
     * Plain prefix match on either scheme of the civic host. Null or empty returns false, as does
     * a URL that only contains the host later on, such as a redirect parameter.
     */
    public static boolean isWenmingUrl(String url) {
        boolean isWenming = false;
        if (!TextUtils.isEmpty(url)) {
            isWenming = url.startsWith("https://civic.app.example") || url.startsWith("http://civic.app.example");
        }
        return isWenming;
    }

    /**
     * Builds a MediaBean carrying only id and title.
     */
    private static MediaBean createMediaBean(String id, String title) {
        MediaBean mediaBean = new MediaBean();
        mediaBean.setId(id);
        mediaBean.setTitle(title);
        return mediaBean;
    }

    /**
     * 弹窗
     **/
    public static void openPopNews(PopNewsBean.DataBean popNewsBean) {
        // A null bean is ignored. Source type 2 is an outbound link: content type 0 or below opens
        // a URL, a mini program or the year report, and a positive content type opens that content
        // with the link attached. Any other source type opens plain content with a fromType 1
        // audio bean.
        if (popNewsBean == null)
            return;
        //外链点击
        if (popNewsBean.getSourceType() == 2) {
            if (popNewsBean.getContentType() <= 0) {
                // The year report match is a substring test on the out URL, as in
                // openServiceDetail.
                if (popNewsBean.getOutUrl().contains("https://app.example/webplugins/traceReport/index.html")) {
                    ARouter.getInstance().build("/main/yearReportActivity")
                            .withParcelable("web_bean", new WebBean(4, "", "https://app.example/webplugins/traceReport/index.html"))
                            .withBoolean("getHtmlTitle", false)
                            .navigation();
                } else if (popNewsBean.getTitle().equals("xiaochengxu")) {
                    ServiceBean serviceBean = new ServiceBean();
                    serviceBean.setMiniProgramHomePage(NumberFormatUtils.parseMiniProgramPath(popNewsBean.getOutUrl()));
                    EventBus.getDefault().post(new MiniAppEvent(serviceBean));
                } else {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(5, null, popNewsBean.getOutUrl()))
                            .withBoolean("getHtmlTitle", true)
                            .navigation();
                }
            } else {// 外连跳转
                NewsItemBean newsItemBean = new NewsItemBean(popNewsBean.getContentId(), popNewsBean.getContentType());
                newsItemBean.setTitle(popNewsBean.getTitle());
                // Content type 1 does not get the out URL copied onto the item; other types do.
                // openNotifyMessage follows the same rule with the publish URL.
                if (popNewsBean.getContentType() != 1)
                    newsItemBean.setUrl(popNewsBean.getOutUrl());
                newsItemBean.setListpattern(popNewsBean.getListpattern());
                newsItemBean.setIsChild(popNewsBean.getIsChild());

                // Live (7) and topic (6) screens read the detail path from their nested beans, so
                // it is copied there. The item's own detail path is also set, in this outbound
                // branch only.
                if (popNewsBean.getContentType() == 7) {//直播
                    newsItemBean.getLiveBean().setDetailJsonPath(popNewsBean.getDetailJsonPath());
                }
                if (popNewsBean.getContentType() == 6) {//专题
                    newsItemBean.getTopicBean().setDetailJsonPath(popNewsBean.getDetailJsonPath());
                }
                newsItemBean.setDetailJsonPath(popNewsBean.getDetailJsonPath());
                // The audio bean is null here, so an audio item opened from an outbound pop-up
                // passes a null "audio_connect_type" extra. The content branch below passes a
                // fromType 1 bean instead.
                openNewsItemWithAudio(newsItemBean, null);
            }
        } else {// 内容 点击
            NewsItemBean newsItemBean = new NewsItemBean(popNewsBean.getContentId(), popNewsBean.getContentType());
            newsItemBean.setTitle(popNewsBean.getTitle());
            newsItemBean.setListpattern(popNewsBean.getListpattern());
            newsItemBean.setIsChild(popNewsBean.getIsChild());

            if (popNewsBean.getContentType() == 7) {//直播
                newsItemBean.getLiveBean().setDetailJsonPath(popNewsBean.getDetailJsonPath());
            }
            if (popNewsBean.getContentType() == 6) {//专题
                newsItemBean.getTopicBean().setDetailJsonPath(popNewsBean.getDetailJsonPath());
            }
            AudioBean audioBean = new AudioBean();
            audioBean.setFromType(1);
            openNewsItemWithAudio(newsItemBean, audioBean);
        }

    }

    /**
     * Types 11 to 14 are handled and any other type opens nothing. The source content field means
     * a media id for type 11, a mini program id for 13 and a paper period id for 14. Type 12 uses
     * only the URL and title.
     */
    public static void openMediaMatrixItem(MediaMatrixListResponse.MediaMatrixResponse matrixResponse) {
        if (matrixResponse.getType() == 11) {
            openMediaDetailById(matrixResponse.getSourceContent());
        } else if (matrixResponse.getType() == 12) {
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, matrixResponse.getTitle(), matrixResponse.getSourceUrl()))
                    .navigation();
        } else if (matrixResponse.getType() == 13) {
            MiniAppLauncher.openMiniProgram(AppContext.getContext(), matrixResponse.getSourceContent(), matrixResponse.getSourceUrl());
        } else if (matrixResponse.getType() == 14) {
            LastPeriodBean periodBean = new LastPeriodBean();
            periodBean.setId(matrixResponse.getSourceContent());
            periodBean.setUrl(matrixResponse.getSourceUrl());
            periodBean.setName(matrixResponse.getTitle());
            ARouter.getInstance().build("/main/epaperActivity")
                    .withParcelable("LastPeriod", periodBean)
                    .navigation();
        }
    }

    /**
     * Closes the float window for the types listed, whose openNewsDetail branches open audio,
     * live, short vertical video, radio, video-on-demand and cached radio screens. Type 4 is not
     * listed; its branch checks the float window itself and adds FLAG_ACTIVITY_NEW_TASK while it
     * shows.
     */
    public static void dismissFloatForType(int contentType) {
        if (contentType == 5
                || contentType == 7
                || contentType == 13
                || contentType == 15
                || contentType == 17
                || contentType == 22
                || contentType == 23
                || contentType == 26
                || contentType == 27
                || contentType == 1002
                || contentType == 1001
                || contentType == 1003
                || contentType == 1000) {
            FloatWindowManager.dismiss();
        }

    }

    /**
     * 打开新闻详情
     */
    public static void openNewsDetail(NewsItemBean newsItem, AudioBean audioBean, boolean isfragment, boolean videoSwitch) {
        // The fast-click guard comes first, so a rapid repeat posts no events, releases no player
        // and writes no history. The order below matters: the skip and pay checks return before
        // any side effect, and the events, player release and history all happen before the route
        // switch, even for types whose branch then opens nothing.
        if (ClickUtils.isFastClick())
            return;

        // A vote whose article bean has type 3 returns here, before any event or history, so case
        // 8 below only sees other vote kinds.
        if (newsItem.getContentType() == 8 && newsItem.getArticleBean() != null && newsItem.getArticleBean().getType() == 3) {//该类型投票不跳转
            return;
        }
        //付费内容拦截
        if (newsItem.getPayAmount() > 0 && !newsItem.fromSameOriginalSite()) {
            // Paid content from another site opens the pay page with that detail site id and
            // returns. No integral or count event is posted and nothing is added to history.
            Bundle bundle = new Bundle();
            bundle.putString("otherSite", newsItem.getDetailSiteId());
            openRouteWithBundle("/news/OherSitePayActivity", bundle);
            return;
        }

//		向活动界面发送涨积分通知
        if (!newsItem.isChallenge()) {
            // Challenge items post no integral event, but they still post the count event below.
            EventBus.getDefault().post(new AddIntegralEvent(newsItem.getId(), newsItem.getContentType(), AddIntegralEvent.OPT_READ));
        }
//		向活动界面发送涨浏览量通知
        if (newsItem.getContentType() != 102
                && newsItem.getContentType() != 42
                && newsItem.getContentType() != 43) {
            // Types 102, 42 and 43 post no read count event. recordContentCount also skips 102, so
            // both count paths agree for topic channel lists.
            EventBus.getDefault().post(new AddCountEvent(newsItem.getId(), newsItem.getContentType(), AddCountEvent.OPT_READ));
        }

        int contentType = newsItem.getContentType();
        String mArticleId = newsItem.getId();

        // With no float window, all media players are released and CoreApplication's pending
        // messages are removed before the new screen opens. With a float window shown, playback is
        // kept unless dismissFloatForType closes it for this type.
        if (!FloatWindowManager.isShowing()) {//无浮窗时释放播放器
            MediaPlayerManager.releaseAll();
            CoreApplication.instance().removeMsg();
        } else {
            dismissFloatForType(contentType);
        }

        if (!(
                contentType == 20
                        || contentType == 102
                        || contentType == 21
                        || TextUtils.isEmpty(newsItem.getTitle()))) {
            // Types 20, 102 and 21 are never written to history, and neither is any item with a
            // null or empty title. Example: openNewsItem with a null title opens the screen but
            // records no history.
            ReadHistoryCache.getInstance().addRecord(newsItem);
        }

        switch (contentType) {
            case 1:
                // Articles get the whole item as a parcelable, not just the id.
                ARouter.getInstance().build("/news/webDetail")
                        .withParcelable("newsItemBean", newsItem)
                        .navigation();
                break;
            case 102:
                // Topic channel lists need a non-null topic bean on the item for the group JSON
                // URL.
                ARouter.getInstance().build("/news/topicChannelList")
                        .withString("contentId", newsItem.getId())
                        .withString("groupJsonPath", newsItem.getTopicBean().getGroupJsonUrl())
                        .navigation();
                break;
            case 2: {//图集
                // Photo sets pass only the id, with photo type 1.
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("mArticleId", mArticleId)
                        .withInt("mPhotoType", 1)
                        .navigation();
                break;
            }
            case 8: //投票
            case 10:

                // Votes (8) and type 10 share the vote route. The related news URL falls back to
                // an empty string when there is no article bean.
                String webUrl = newsItem.getArticleBean() != null ? newsItem.getArticleBean().getRelNewsUrl() : "";
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", mArticleId)
                        .withInt("contentType", newsItem.getContentType())
                        .withString("webUrl", webUrl)
                        .navigation();
                break;
            case 9:  //报名
                // Sign-up items use the same extras as votes on the entry route.
                String webUrl2 = newsItem.getArticleBean() != null ? newsItem.getArticleBean().getRelNewsUrl() : "";
                ARouter.getInstance().build("/news/entryDetail")
                        .withString("contentId", mArticleId)
                        .withInt("contentType", newsItem.getContentType())
                        .withString("webUrl", webUrl2)
                        .navigation();
                break;
            case 4: //视频

                // List pattern 5 or 8 opens the single short video screen. Otherwise an article
                // tally containing "VR" opens the VR player. Everything else opens either the
                // video switch screen or the video detail screen, chosen by videoSwitch. Example:
                // openNewsItem(id, 4, 1, t) passes videoSwitch false, so it reaches
                // "/news/videoDetail".
                if (newsItem.getMListpattern() == 5
                        || 8 == newsItem.getMListpattern()) {
                    ARouter.getInstance().build("/main/shortVideoSingleDetail")
                            .withParcelable("newsItemBean", newsItem)
                            .navigation();

                } else {
                    if (newsItem.getArticleBean() != null && !TextUtils.isEmpty(newsItem.getArticleBean().getTally()) && newsItem.getArticleBean().getTally().contains("VR")) {
                        // The item's praise count is copied onto the article bean before it is
                        // parcelled, because only the article bean is sent to the VR screen. The
                        // break leaves the switch and skips the non-VR routes.
                        newsItem.getArticleBean().setPraiseCount(newsItem.getPraiseCount());
                        ARouter.getInstance().build("/news/VRVideoActivity")
                                .withParcelable("data", newsItem.getArticleBean())
                                .navigation();
                        break;
                    }
                    // Type 4 is not in dismissFloatForType's list, so a float window shown before
                    // this call is still showing here. In that case each route adds
                    // FLAG_ACTIVITY_NEW_TASK. isHome is "1" only when isfragment is true.
                    if (!FloatWindowManager.isShowing()) {
                        if (videoSwitch) {
                            ARouter.getInstance().build("/core/VideoSwitchActivity")
                                    .withParcelable("data", newsItem)
                                    .withString("isHome", isfragment ? "1" : "0")
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/news/videoDetail")
                                    .withParcelable("data", newsItem)
                                    .withParcelable("newsItemBean", newsItem)
                                    .navigation();
                        }

                    } else {
                        if (videoSwitch) {
                            ARouter.getInstance().build("/core/VideoSwitchActivity")
                                    .withParcelable("data", newsItem)
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .withString("isHome", isfragment ? "1" : "0")
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/news/videoDetail")
                                    .withParcelable("data", newsItem)
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .withParcelable("newsItemBean", newsItem)
                                    .navigation();
                        }

                    }
                }
                break;

            case 14:
                // With no media bean, one is built from the item id and channel id, stored back on
                // the passed item, and video detail opens regardless of isfragment. Only an item
                // that already had a media bean can take the fragment path to VideoSwitchActivity.
                if (newsItem.getMediaBean() == null) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setId(newsItem.getId());
                    mediaBean.setChannelId(newsItem.getChannelId());
                    newsItem.setMediaBean(mediaBean);
                    ARouter.getInstance().build("/subscribe/videoDetailActivity")
                            .withParcelable("live_media_bean", newsItem.getMediaBean())
                            .withString("contentId", newsItem.getId())
                            .withString("cId", newsItem.getContentId())
                            .withBoolean("isVideoSwitch", newsItem.isVideoSwitch())
                            .navigation();
                    break;
                }

                if (isfragment) {
                    // This branch runs only when isfragment is true, so isHome is "1" here.
                    // NEW_TASK with SINGLE_TOP reuses an existing top instance instead of stacking
                    // another.
                    ARouter.getInstance().build("/core/VideoSwitchActivity")
                            .withParcelable("data", newsItem)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .withString("isHome", isfragment ? "1" : "0")
                            .navigation();
                } else {
                    ARouter.getInstance().build("/subscribe/videoDetailActivity")
                            .withParcelable("live_media_bean", newsItem.getMediaBean())
                            .withString("contentId", newsItem.getId())
                            .withString("cId", newsItem.getContentId())
                            .withBoolean("isVideoSwitch", newsItem.isVideoSwitch())
                            .navigation();
                }
                break;

            case 13:
                // Unlike case 14, the media bean built here carries only the id, not the channel
                // id. It is also stored on the passed item.
                if (newsItem.getMediaBean() == null) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setId(newsItem.getId());
                    newsItem.setMediaBean(mediaBean);
                }
                ARouter.getInstance().build("/subscribe/MediaVerticalVideoActivity")
                        .withParcelable("live_media_bean", newsItem.getMediaBean())
                        .navigation();
                break;
            case 1000:
                // Type 1000 uses the item id as the video URL itself and asks for the small-window
                // mode.
                ARouter.getInstance().build("/news/videoSingleDetail")
                        .withString("videoUrl", mArticleId)
                        .withBoolean("showSmall", true)
                        .navigation();
                break;
            case 7://直播
                // Live detail reads the detail path and state from the nested live bean, which
                // openPopNews and openNotifyMessage fill for type 7.
                ARouter.getInstance().build("/news/liveDetail")
                        .withString("contentId", mArticleId)
                        .withString("detailJsonPath", newsItem.getLiveBean().getDetailJsonPath())
                        .withInt("liveState", newsItem.getLiveBean().getState())
                        .navigation();
                break;
            case 5:

                // Audio from the sticky list switches the passed audio bean to fromType 0. A null
                // audio bean is passed on as it is. Type 15 never changes it.
                if (newsItem != null && audioBean != null && newsItem.getListType() == NewsItemBean.LIST_TYPE_STICKY) {
                    audioBean.setFromType(0);
                }
                //音频
                ARouter.getInstance().build("/news/AudioDetail")
                        .withParcelable("newsItemBean", newsItem)
                        .withParcelable("audio_connect_type", audioBean)
                        .withBoolean("needLoadNet", true)
                        .navigation();
                break;
            case 15:
                ARouter.getInstance().build("/news/AudioDetail")
                        .withParcelable("newsItemBean", newsItem)
                        .withParcelable("audio_connect_type", audioBean)
                        .withBoolean("needLoadNet", true)
                        .navigation();
                break;
            case 6://专题

                // The topic bean must be non-null, since both its detail path and its is-child
                // flag are read from it.
                NewsTopicBean topic = newsItem.getTopicBean();

                ARouter.getInstance().build("/news/TopicDetailActivity")
                        .withString("contentId", mArticleId)
                        .withString("detailJsonPath", topic.getDetailJsonPath())
                        .withInt("isChild", topic.getIschild())
                        .navigation();
                break;
            case 28://判断登录
                // needLogin returns false when a user id exists, so only then does the auth
                // info page open; otherwise login has started.
                if (!AppRouter.needLogin()) {
                    ARouter.getInstance().build("/mc/activity/AuthInfoActivity")
                            .navigation();
                }
                break;
            case 43://私信
                // Both branches open the same private letter screen. A user with a media id adds
                // "mediaId" and a "MESSAGE" marker, so the screen opens in the media account's
                // view.
                Bundle bundle = new Bundle();
                bundle.putString("id", newsItem.getId());

                if (TextUtils.isEmpty(UserManager.getInstance().getMediaId())) {
                    ARouter.getInstance().build("/subscribe/PrivateLettersDetailActivity")
                            .with(bundle)
                            .navigation();
                } else {//媒体
                    bundle.putString("mediaId", UserManager.getInstance().getMediaId());
                    bundle.putString("MESSAGE","MESSAGE");
                    ARouter.getInstance().build("/subscribe/PrivateLettersDetailActivity")
                            .with(bundle)
                            .navigation();
                }
                break;
            case 1003:
                // Type 1003 ignores the item's own data and uses the live bean cached on
                // CoreApplication. Its id is sent as both channel id and program id, so that bean
                // must be set before this type is opened.
                RTFLiveBean rtfliveBean = CoreApplication.instance().getRtfLiveBean();
                ARouter.getInstance().build("/rft/RftWithOutLiveActivity")
                        .withParcelable("rftBean",rtfliveBean)
                        .withString("channelId", rtfliveBean.getId())
                        .withString("programId", rtfliveBean.getId())
                        .withString("programCover", rtfliveBean.getCoverImg_s())
                        .withInt("RTFType", rtfliveBean.getType())
                        .withString("programName", rtfliveBean.getLiveProgramName())
                        .navigation();
                break;
            case 22:
            case 23:
                // A null radio bean opens nothing, though events and history were already posted
                // above. An empty program URL opens the no-live screen keyed by program id.
                // Otherwise live detail opens with a copy of the radio fields.
                RTFLiveBean rtfLiveBean = new RTFLiveBean();
                RadioTelevisionBean radioProgramBean = newsItem.getRadioTelevisionBean();
                if (radioProgramBean != null) {
                    rtfLiveBean.setId(radioProgramBean.getId());
                    rtfLiveBean.setShareUrl(radioProgramBean.getShareUrl());
                    rtfLiveBean.setChannelName(radioProgramBean.getChannelName());
                    rtfLiveBean.setType(radioProgramBean.getType());
                    rtfLiveBean.setCoverImg(radioProgramBean.getCoverImg());
                    rtfLiveBean.setUrl(radioProgramBean.getUrl());
                    if (TextUtils.isEmpty(radioProgramBean.getUrl())) {
                        ARouter.getInstance().build("/rft/RftWithOutLiveActivity")
                                .withString("channelId", newsItem.getId())
                                .withString("programId", radioProgramBean.getId())
                                .withString("programCover", radioProgramBean.getCoverImg())
                                .withInt("RTFType", radioProgramBean.getType())
                                .withString("programName", radioProgramBean.getChannelName())
                                .withString("contentId", newsItem.getContentId())
                                .withParcelable("rftBean", rtfLiveBean)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/rft/RftLiveDetailActivity")
                                .withInt("RTFType", radioProgramBean.getType())
                                .withString("channelId", newsItem.getId())
                                .withString("contentId", newsItem.getContentId())
                                .withParcelable("RTFLiveBean", rtfLiveBean)
                                .navigation();
                    }
                }
                break;
            case 21://服务
                // Services go through openService's login rules. Type 21 is also excluded from
                // history above.
                openService(newsItem.getServiceBean());
                break;
            case 26://点播
            case 27:
                // Video-on-demand copies the radio bean's fields into a VodProgramBean. removeMsg
                // runs again here even when a float window was kept above, and a null radio bean
                // opens nothing.
                RadioTelevisionBean radioProgramBean2 = newsItem.getRadioTelevisionBean();
                if (radioProgramBean2 != null) {
                    CoreApplication.instance().removeMsg();
                    VodProgramBean vodProgramBean = new VodProgramBean();
                    vodProgramBean.setCoverImg(radioProgramBean2.getCoverImg());
                    vodProgramBean.setPath(radioProgramBean2.getPath());
                    vodProgramBean.setTitle(radioProgramBean2.getTitle());
                    vodProgramBean.setSummary(radioProgramBean2.getSummary());
                    vodProgramBean.setId(radioProgramBean2.getId());
                    vodProgramBean.setShareUrl(radioProgramBean2.getShareUrl());
                    vodProgramBean.setType(radioProgramBean2.getType());

                    ARouter.getInstance().build("/rft/RftVodDetailActivity")
                            .withInt("RTFType", radioProgramBean2.getType())
                            .withString("channelId", radioProgramBean2.getChannelId())
                            .withString("programId", radioProgramBean2.getProgramId())
                            .withString("programCover", radioProgramBean2.getCoverImg())
                            .withString("programName", radioProgramBean2.getChannelName())
                            .withString("contentId", newsItem.getContentId())
                            .withParcelable("RTFFrom", vodProgramBean)
                            .navigation();
                }
                break;
            case 42://问答
                // questionFrom is 3 for ordinary users and 111 for media accounts, which also pass
                // their media id.
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", newsItem.getId());
                if (TextUtils.isEmpty(UserManager.getInstance().getMediaId())) {
                    bundle1.putInt("questionFrom", 3);
                    ARouter.getInstance().build("/subscribe/QuestionDetailActivity")
                            .with(bundle1)
                            .navigation();
                } else {//媒体进入
                    bundle1.putInt("questionFrom", 111);
                    bundle1.putString("mediaId", UserManager.getInstance().getMediaId());
                    ARouter.getInstance().build("/subscribe/QuestionDetailActivity")
                            .with(bundle1)
                            .navigation();
                }
                break;
            case 30:

                // Opens the item's URL page only when it has a UarDataBean; without one nothing
                // opens.
                UarDataBean uarDataBean = newsItem.getUarDataBean();
                if (null != uarDataBean) {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, uarDataBean.getTitle(), uarDataBean.getUrl()))
                            .navigation();
                }
                break;
            case 60:
                //pp挑战赛
                ARouter.getInstance().build("/subscribe/PPChallengeActivity")
                        .withString("id", mArticleId)
                        .withString("title", newsItem.getTitle())
                        .navigation();
                break;
            case 100:
                // Political detail is keyed by the item id alone.
                ARouter.getInstance().build("/politics/politicDetailActivity")
                        .withString("contentId", newsItem.getId())
                        .navigation();
                break;
            case 16:
                // Opens the challenge video list by item id.
                ARouter.getInstance().build("/subscribe/ChallengeMoreVideoActivity")
                        .withString("id", mArticleId)
                        .navigation();
                break;
            case 17: //记者直播
                // Builds a media bean from the id when it is missing, as case 13 does, and stores
                // it back on the item.
                if (newsItem.getMediaBean() == null) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setId(newsItem.getId());
                    newsItem.setMediaBean(mediaBean);
                }
                ARouter.getInstance().build("/me/ReporterLiveDetailActivity")
                        .withParcelable("live_media_bean", newsItem.getMediaBean())
                        .navigation();
                break;
            case 1001:
                // Type 1001 uses CoreApplication's cached live bean with RTFType fixed at 1,
                // independent of the item.
                ARouter.getInstance().build("/rft/RftLiveDetailActivity")
                        .withParcelable("RTFLiveBean", CoreApplication.instance().getRtfLiveBean())
                        .withInt("RTFType", 1)
                        .navigation();
                break;
            case 1002://点播
                // Depends on CoreApplication's cached radio bean; when it is null nothing opens.
                RadioTelevisionBean radioProgramBean3 = CoreApplication.instance().getRadioTelevisionBean();
                if (radioProgramBean3 != null) {
                    VodProgramBean vodProgramBean = new VodProgramBean();
                    vodProgramBean.setCoverImg(radioProgramBean3.getCoverImg());

                    vodProgramBean.setPath(radioProgramBean3.getPath());
                    vodProgramBean.setTitle(radioProgramBean3.getTitle());
                    vodProgramBean.setSummary(radioProgramBean3.getSummary());
                    vodProgramBean.setId(radioProgramBean3.getId());
                    vodProgramBean.setShareUrl(radioProgramBean3.getShareUrl());
                    vodProgramBean.setType(radioProgramBean3.getType());
                    ARouter.getInstance().build("/rft/RftVodDetailActivity")
                            .withInt("RTFType", radioProgramBean3.getType())
                            .withString("channelId", radioProgramBean3.getChannelId())
                            .withString("programId", radioProgramBean3.getProgramId())
                            .withString("programCover", radioProgramBean3.getCoverImg())
                            .withString("programName", radioProgramBean3.getChannelName())
                            .withParcelable("RTFFrom", CoreApplication.instance().getVodProgramBean())
                            .navigation();
                }
                break;
            case 11:
                // Opens the content detail screen with the whole item.
                ARouter.getInstance().build("/subscribe/contentDetailActivity")
                        .withParcelable("newsItemBean", newsItem)
                        .navigation();
                break;
            // Unknown types open nothing. The events, the player release and the history write
            // above have already run.
            default:
                break;
        }
    }

    /**
     * Not a fragment and no video switch; the audio bean may be null.
     */
    public static void openNewsItemWithAudio(NewsItemBean newsItemBean, AudioBean audioBean) {
        openNewsDetail(newsItemBean, audioBean, false, false);
    }

    /**
     * Passes a null audio bean, so type 5 and 15 screens receive a null "audio_connect_type"
     * extra.
     */
    public static void openNewsItemDefault(NewsItemBean newsItemBean) {
        openNewsDetail(newsItemBean, null, false, false);
    }

    /**
     * A null or empty URL shows a no-link toast and opens nothing. The position is passed on
     * unchanged as a long.
     */
    public static void openLeCastDevice(String videoUrl, long mPosition) {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils2.showToast("无播放链接");
            return;
        }
        ARouter.getInstance().build("/core/LeCastDeviceActivity")
                .withString("url", videoUrl)
                .withLong("position", mPosition)
                .navigation();
    }

    /**
     * Closes any float window first, then records the tapped item in history. position must be a
     * valid index into the list, or get throws IndexOutOfBoundsException. The whole list goes to
     * the detail screen so the user can swipe from that item.
     */
    public static void openShortVideoFromChannel(ChannelBean channelBean, ArrayList<NewsItemBean> newsItemBeans, int position) {
        if (FloatWindowManager.isShowing()){//关闭浮窗
            FloatWindowManager.dismiss();
        }
        ReadHistoryCache.getInstance().addRecord(newsItemBeans.get(position));
        ARouter.getInstance().build("/main/ShortVideoDetailActivity")
                .withParcelableArrayList("short_video_list", newsItemBeans)
                .withInt("mPosition", position)
                .withParcelable("channelBean", channelBean)
                .navigation();

    }
    /**
     * Same flow as the channel variant, but the style card bean is sent instead of a channel bean.
     */
    public static void openShortVideoFromStyleCard(StyleCardBean styleCardBean, ArrayList<NewsItemBean> newsItemBeans, int position) {
        if (FloatWindowManager.isShowing()){//关闭浮窗
            FloatWindowManager.dismiss();
        }
        ReadHistoryCache.getInstance().addRecord(newsItemBeans.get(position));
        ARouter.getInstance().build("/main/ShortVideoDetailActivity")
                .withParcelableArrayList("short_video_list", newsItemBeans)
                .withParcelable("styleCardBean", styleCardBean)
                .withInt("mPosition", position)
                .navigation();

    }
    /**
     * Passes a null channel bean, so the "channelBean" extra is null.
     */
    public static void openShortVideoList(ArrayList<NewsItemBean> newsItemBeans, int position) {
        openShortVideoFromChannel(null, newsItemBeans, position);
    }

    /**
     * Uses an empty hidden search key, no hot search data and isSearch false.
     */
    public static void openSearchFromFoot(FootListBean bean, int type) {
        openSearchActivity(bean, type, "", null, false);
    }

    public static void openSearchFromFootIndexed(FootListBean bean, int type, int onlyId) {
        openSearchFromFoot(bean, type);
    }

    /**
     * bean must be non-null, because its tool type and channel id are read directly.
     */
    public static void openSearchActivity(FootListBean bean, int type, String hideSearchKey, GetHotSearchListResponse data, boolean isSearch) {
        ARouter.getInstance().build("/main/searchActivity")
                .withString("toolType", bean.getToolType())
                .withString("channelId", bean.getChannelId())
                .withInt("type", type)
                .withString("hideSearchKey", hideSearchKey)
                .withParcelable("HotSearchListResponse", data)
                .withBoolean("isSearch", isSearch)
                .navigation();
    }

    /**
     * No user id starts one-key login. A user id without isLoggedIn() opens bind phone. Only both
     * together start recording, tagged with the user id. The limits are 90 * 1000 = 90000 for the
     * maximum and 5 * 1000 = 5000 for the minimum, in the same units for both.
     */
    public static void startShortVideoRecord(Context context) {
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                AlivcSvideoRecordActivity.startRecord(context, new AlivcRecordInputParam
                        .Builder()
                        .setResolutionMode(3)
                        .setRatioMode(2)
                        .setMaxDuration((90 * 1000))
                        .setMinDuration(5 * 1000)
                        .setVideoRenderingMode(BeautySDKType.DEFAULT)
                        .setVideoQuality(VideoQuality.HD)
                        .setVideoCodec(VideoCodecs.H264_HARDWARE)
                        .build()
                        , true, UserManager.getInstance().getUserId());
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }

        } else {
            AppRouter.startOneKeyLogin();
        }
    }

    public static void openLiveReport(LiveReportBean liveReportBean, int mPosition) {
        if (ClickUtils.isFastClick())
            return;
        boolean webdetail = false;
        // Report types 2 and 3 with a non-empty report URL open that URL as a web page titled with
        // a fixed detail title. Without a URL they fall through to the image viewers below.
        if (!TextUtils.isEmpty(liveReportBean.getReportUrl())) {
            if (liveReportBean.getReportType() == 2 || liveReportBean.getReportType() == 3) {
                webdetail = true;
            }
        }
        if (webdetail) {
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(4, "详情", liveReportBean.getReportUrl()))
                    .withBoolean("getHtmlTitle", false)
                    .navigation();
        } else {
            // Type 2 shows its single image together with the video path, and type 3 shows one,
            // two or four images. Types 4 to 6 open the video player, and any other type opens
            // nothing. The tapped position goes to the viewer as the starting photo index.
            ArrayList<String> list = new ArrayList<>();
            switch (liveReportBean.getReportType()) {
                case 2:
                    list.add(liveReportBean.getReportImg1());
                    ARouter.getInstance().build("/news/photoDetail")
                            .withString("videoUrl", liveReportBean.getVideoPath())
                            .withString("picString", joinWithCommas(list))
                            .withInt("photo_index", mPosition)
                            .navigation();
                    break;

                case 3:
                    // Type "1" gives one image, "5" gives two and "6" gives four.
                    if ("1".equals(liveReportBean.getImgType())) {

                        list.add(liveReportBean.getReportImg1());

                    } else if ("5".equals(liveReportBean.getImgType())) {
                        list.add(liveReportBean.getReportImg1());
                        list.add(liveReportBean.getReportImg2());
                    } else if ("6".equals(liveReportBean.getImgType())) {
                        list.add(liveReportBean.getReportImg1());
                        list.add(liveReportBean.getReportImg2());
                        list.add(liveReportBean.getReportImg3());
                        list.add(liveReportBean.getReportImg4());
                    }

                    ARouter.getInstance().build("/news/photoDetail")
                            .withInt("photo_index", mPosition)
                            .withString("picString", joinWithCommas(list))
                            .navigation();

                    break;

                case 4:
                case 5:
                case 6:
                    ARouter.getInstance().build("/news/videoSingleDetail")
                            .withString("videoUrl", liveReportBean.getVideoPath())
                            .withString("videoImg", liveReportBean.getVideoCover_s())
                            .navigation();
                    break;
            }
        }
    }

    /**
     * Example: ["a", "b"] builds "a,b," and the final substring drops the trailing comma to give
     * "a,b". A null entry becomes the text "null". The list needs at least one entry, because with
     * none the substring end index is -1.
     */
    public static String joinWithCommas(List<String> imgList) {
        String returnStr = "";
        for (String str : imgList) {
            returnStr += str + ",";
        }
        returnStr = returnStr.substring(0, returnStr.length() - 1);
        return returnStr;
    }

    /**
     * Fast repeat taps are ignored. The tapped item posts a count event and is written to history,
     * then the whole list opens with needLoadNet false, unlike openNewsDetail's true. The list
     * must be an ArrayList, or the cast throws ClassCastException, and position must be a valid
     * index.
     */
    public static void openAudioListWithChannel(String channelId, String channelName, List<NewsItemBean> newsItemBeans, int position, boolean isPlaying) {
        if (ClickUtils.isFastClick())
            return;
        recordContentCount(channelId, channelName, newsItemBeans.get(position));
        ReadHistoryCache.getInstance().addRecord(newsItemBeans.get(position));
        ARouter.getInstance().build("/news/AudioDetail")
                .withInt("position", position)
                .withParcelableArrayList("NewsItemBeans", (ArrayList<NewsItemBean>) newsItemBeans)
                .withBoolean("needLoadNet", false)
                .withBoolean("isPlaying", isPlaying)
                .navigation();
    }

    /**
     * Same as the channel variant with no channel id or name.
     */
    public static void openAudioList(List<NewsItemBean> newsItemBeans, int position, boolean isPlaying) {
        openAudioListWithChannel(null, null, newsItemBeans, position, isPlaying);
    }

    /**
     * Sends the channel list result to the change channel screen, with the fast-click guard.
     */
    public static void openChangeChannel(ChannelListResult channelListResult) {
        if (ClickUtils.isFastClick())
            return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channelListResult);
        AppRouter.openRouteWithBundle("/news/changeChannel", bundle);
    }

    public static void openNotifyMessage(NotifyMessage notifyMessage) {
        // Message type 1 opens the user message list. Any other type builds an item the same way
        // openPopNews does for content, including the live and topic detail paths and the publish
        // URL for non-article types.
        if(notifyMessage.getMsgType()==1){
            ARouter.getInstance().build("/me/activity/UserMsgActivity").navigation();
        }else{
            NewsItemBean newsItemBean = new NewsItemBean(notifyMessage.getId(), notifyMessage.getContentType());
            newsItemBean.setTitle(notifyMessage.getTitle());
            if (notifyMessage.getContentType() != 1) {
                newsItemBean.setUrl(notifyMessage.getPubUrl());
            }
            newsItemBean.setListpattern(notifyMessage.getListpattern());
            newsItemBean.setIsChild(notifyMessage.getIsChild());
            if (notifyMessage.getContentType() == 7) {
                newsItemBean.getLiveBean().setDetailJsonPath(notifyMessage.getDetailJsonPath());
            }
            if (notifyMessage.getContentType() == 6) {
                newsItemBean.getTopicBean().setDetailJsonPath(notifyMessage.getDetailJsonPath());
            }

            AudioBean audioBean = new AudioBean();
            audioBean.setFromType(1);

            AppRouter.openNewsDetail(newsItemBean, audioBean, false, false);
        }
    }

    /**
     * Returns true after starting one-key login when there is no user id, and false with no side
     * effect otherwise. Callers treat true as "stop here".
     */
    public static boolean needLogin() {
        boolean needLogin = false;
        if (!UserManager.getInstance().hasUserId()) {
            //没有登录

            startOneKeyLogin();
            needLogin = true;
        }
        return needLogin;
    }

    /**
     * Uses the same result rule as needLogin. True means there is no user id and the phone
     * login page was opened from the given context with the open animation. False means a user id
     * exists and nothing was opened.
     */
    public static boolean checkLoginOrRedirect(Context context) {
        boolean needLogin = false;
        if (!UserManager.getInstance().hasUserId()) {
            //没有登录
            ARouter.getInstance().build("/me/loginByPhone")
                    .withBoolean("isAnimation", true)
                    .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                    .navigation(context);
            needLogin = true;
        }
        return needLogin;
    }

    /**
     * Unlike needLogin, this returns true for the allowed case: only when a user id exists and
     * isLoggedIn() also holds. With a user id but isLoggedIn() false it opens bind phone. With no
     * user id it starts one-key login. Both of these paths return false.
     */
    public static boolean isLoggedInWithPhone() {
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                return true;
            } else {
                openBindPhone();

                return false;
            }
        } else {
            /**
             *  一键登录
             */
            AppRouter.startOneKeyLogin();
            return false;
        }
    }

    /**
     * Opens bind phone with BIND_PHONE set to false. openService and startShortVideoRecord open
     * the same route without this extra.
     */
    public static void openBindPhone() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BIND_PHONE", false);
        AppRouter.openRouteWithBundle("/me/bindPhone", bundle);
    }


    /**
     * A null bean or an empty content type is ignored. A non-numeric content type or list pattern
     * makes Integer.parseInt throw NumberFormatException, and nothing here catches it.
     */
    public static void openFromAppLink(OpenAppBean bean) {
        if (bean == null) return;

        if (TextUtils.isEmpty(bean.getContentType()))
            return;

        int contentType = Integer.parseInt(bean.getContentType());
        // Types 1 to 17 go through openNewsItemDefault with a null audio bean, so they pass the
        // same gates and events as list taps. The list pattern is set only when present.
        if (contentType > 0 && contentType <= 17) {
            NewsItemBean newsItemBean = new NewsItemBean(bean.getId(), contentType);
            if (!TextUtils.isEmpty(bean.getmListPattern()))
                newsItemBean.setListpattern(Integer.parseInt(bean.getmListPattern()));
            openNewsItemDefault(newsItemBean);
        } else if (contentType == 22 || contentType == 23) {
            RTFLiveBean rtfBean = new RTFLiveBean();
            rtfBean.setId(bean.getId());
            // 22 % 21 gives 1 and 23 % 21 gives 2. That result is used as the RTF type both on the
            // bean and in the extras.
            int type = contentType % 21;
            rtfBean.setType(type);
            rtfBean.setUrl(bean.getUrl());

            // An empty URL opens the no-live screen with the link's program id, and a URL opens
            // live detail, the same split openNewsDetail makes for 22 and 23.
            if (TextUtils.isEmpty(bean.getUrl())) {
                ARouter.getInstance().build("/rft/RftWithOutLiveActivity")
                        .withString("channelId", bean.getId())
                        .withString("programId", bean.getProgramId())
                        .withInt("RTFType", type)
                        .withParcelable("rftBean", rtfBean)
                        .navigation();

            } else {
                ARouter.getInstance().build("/rft/RftLiveDetailActivity")
                        .withInt("RTFType", type)
                        .withParcelable("RTFLiveBean", rtfBean)
                        .navigation();
            }


        } else if (contentType == 46) {
            // Type 46 opens media detail by media id with source type 0.
            openMediaDetailById(bean.getMediaId());
        } else if (contentType == 106) {
            // Types 106 and 107 both open the e-paper screen with only id and URL set. Any type
            // not matched here opens nothing.
            LastPeriodBean periodBean = new LastPeriodBean();
            periodBean.setId(bean.getId());
            periodBean.setUrl(bean.getUrl());
            ARouter.getInstance().build("/main/epaperActivity")
                    .withParcelable("LastPeriod", periodBean)
                    .navigation();
        } else if (contentType == 107) {
            LastPeriodBean periodBean = new LastPeriodBean();
            periodBean.setId(bean.getId());
            periodBean.setUrl(bean.getUrl());
            ARouter.getInstance().build("/main/epaperActivity")
                    .withParcelable("LastPeriod", periodBean)
                    .navigation();
        }

    }

    /**
     * A null item is ignored and type 102 posts nothing. Otherwise an AddCountEvent for the item
     * id and type is posted. Any exception raised on the way is logged by message and not
     * rethrown.
     */
    public static void recordContentCount(String channelId, String channelName, NewsItemBean mNewsItemBean) {
        if (mNewsItemBean == null) return;
        if (mNewsItemBean.getContentType() != 102) {
            try {
                int contentType = mNewsItemBean.getContentType();
                String id = mNewsItemBean.getId();
                String title = mNewsItemBean.getTitle();
                String outUrl = mNewsItemBean.getUrl();

                if ((contentType <= 4 || contentType == 7 || contentType == 8 || contentType == 9) && mNewsItemBean.getArticleBean() != null) {
                    int mListpattern = mNewsItemBean.getArticleBean().getMListpattern();
                }
                EventBus.getDefault().post(new AddCountEvent(mNewsItemBean.getId(), contentType, AddCountEvent.OPT_READ));
            } catch (Exception e) {
                LogUtils.logError(e.getMessage());
            }
        }
    }



}
