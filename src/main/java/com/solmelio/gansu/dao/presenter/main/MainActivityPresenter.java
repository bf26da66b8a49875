/*
 * Runs the main screen's requests and reacts to their replies. Each public method either hands a
 * params object and a logic class to the inherited request helper, or builds a download Bundle for
 * requestData. Every reply comes back through handleSuccessReply or handleError, keyed by that
 * logic class's name. handleSuccessReply casts the reply to the matching response type, then hands
 * it to the view, caches it through LocalDataManager or SpUtils, or queues further downloads. The
 * site-info reply and the version-update reply share the theme's hasUpdate flag, so the theme
 * config is fetched only after site info has marked it and the version reply asks for no app
 * update.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.Downloader;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.logic.main.BatchDownloadLogic;
import com.solmelio.gansu.dao.logic.main.DownloadLogic;
import com.solmelio.gansu.dao.logic.main.OpenAppLogic;
import com.solmelio.gansu.dao.logic.main.RequestAppConfigLogic;
import com.solmelio.gansu.dao.logic.main.RequestPosterJsonLogic;
import com.solmelio.gansu.dao.logic.main.RequestRunTypeJsonLogic;
import com.solmelio.gansu.dao.logic.main.RequestSiteInfoLogic;
import com.solmelio.gansu.dao.logic.main.RequestSplashADLogic;
import com.solmelio.gansu.dao.logic.main.RequestVersionUpdateLogic;
import com.solmelio.gansu.dao.logic.main.WebStyleVersionLogic;
import com.solmelio.gansu.dao.logic.news.AddIntegralResultLogic;
import com.solmelio.gansu.dao.logic.news.AddPraiseCountLogic;
import com.solmelio.gansu.dao.logic.news.AddReadCountLogic;
import com.solmelio.gansu.dao.logic.news.AddShareCountLogic;
import com.solmelio.gansu.dao.logic.news.GetPraisedCollectedNewsLogic;
import com.solmelio.gansu.dao.logic.news.LiveAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.PopNewsLogic;
import com.solmelio.gansu.dao.logic.news.RequestShakeNewsDataLogic;
import com.solmelio.gansu.dao.logic.news.RequestShakeNewsHotLogic;
import com.solmelio.gansu.dao.logic.politics.AddContentVisitLogic;
import com.solmelio.gansu.dao.logic.stat.CheckVersionLogic;
import com.solmelio.gansu.dao.logic.subscribe.NotifyFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.UserFollowListLogic;
import com.solmelio.gansu.dao.logic.user.UserInfoLogic;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.PopNewsParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.news.AddIntegralParam;
import com.solmelio.gansu.dao.model.params.news.AddPraiseCountParams;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsRecommmentDataParams;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.politics.AddContentVisitParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.main.DownloadResponse;
import com.solmelio.gansu.dao.model.response.main.PosterResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADBean;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.main.WebStyleVersionResult;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsBean;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsListBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.SiteConfigApplier;
import com.solmelio.gansu.dao.wrapper.main.MainActivityWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivityPresenter extends BasePresenter implements MainActivityWrapper.Presenter {

    /**
     * Receives the results this presenter forwards; it is set once in the constructor and is also
     * where start registers this presenter.
     */
    private MainActivityWrapper.View mView;
    private String path = AppConstants.externalFilesDir + File.separator + "AD";
    /**
     * Shared store that addIntegral reads for cached integral responses and that the splash-ad
     * reply writes to, keyed by site id.
     */
    private LocalDataManager localDataManager;


    public MainActivityPresenter(Context context, MainActivityWrapper.View view) {
        super(context);
        this.mView = view;
        this.localDataManager = new LocalDataManager(context);
    }

    @Override
    public void addContentVisit(AddContentVisitParams params) {
        request(params, AddContentVisitLogic.class);

    }

    @Override
    public void addIntegral(AddIntegralParam params) {
        // Nothing is sent for a user who is not logged in, so no integral reply reaches the view
        // in that case.
        if (UserManager.getInstance().isLoggedIn()) {
            AddIntegralResponse integralResponse = localDataManager.getIntegralResponse(params.getCode());
            // A cached response with power 1, or the code "subscribeMp", always sends the request,
            // with no local throttling.
            if ((null != integralResponse && integralResponse.getPower() == 1) || TextUtils.equals(params.getCode(), "subscribeMp")) {
                request(params, AddIntegralResultLogic.class);
            } else {
                if (null != integralResponse) {
                    if (!TextUtils.isEmpty(integralResponse.getTime())) {
                        // Only the first ten characters of the current and saved timestamps are
                        // compared, and the request goes out only when they differ; when both
                        // share the same ten-character prefix, the call is skipped.
                        String currentTime = DateUtils2.getCurrentTime().substring(0, 10);
                        String saveTime = integralResponse.getTime().substring(0, 10);
                        if (!currentTime.equals(saveTime)) {
                            request(params, AddIntegralResultLogic.class);
                        }
                    } else {
                        // A cached response with an empty time cannot be compared, so the request
                        // is sent.
                        request(params, AddIntegralResultLogic.class);
                    }
                } else {
                    // With no cached response for this code, the request is always sent.
                    request(params, AddIntegralResultLogic.class);
                }
            }
        }
    }

    @Override
    public void addLivePraise(LiveAddPraiseParams params) {
        request(params, LiveAddPraiseLogic.class);
    }

    @Override
    public void addPraiseCount(AddPraiseCountParams params) {
        request(params, AddPraiseCountLogic.class);
    }

    @Override
    public void addReadCount(AddReadCountParams params) {
        request(params, AddReadCountLogic.class);
    }

    @Override
    public void addShareCount(AddShareCountParams params) {
        request(params, AddShareCountLogic.class);
    }

    @Override
    public void downloadApp(String downloadUrl) {
        // A URL without "/" is ignored: no download is queued and the view is not told.
        if (downloadUrl.contains("/")) {
            // For a URL ending in "files/app.apk", lastIndexOf("/") keeps "/app.apk", which is
            // appended to the external cache directory path.
            String path = context.getExternalCacheDir().getPath() + downloadUrl.substring(downloadUrl.lastIndexOf("/"));
            Bundle bundle = new Bundle();
            bundle.putString("download_file_path", path);
            bundle.putString("download_url", downloadUrl);
            // The logic class name stored here returns as the logicId of the progress callbacks
            // and of the success reply, which is how both are matched below.
            bundle.putString("request_logic", DownloadLogic.class.getName());
            requestData(bundle);
            // The view is told the download started as soon as it is queued, before any progress
            // arrives.
            mView.handleStartDownload();
        }
    }

    @Override
    protected void handleDownloadProcess(String logicId, long totalSize, long currentSize, boolean done) {
        // Only single-file DownloadLogic progress reaches the view; progress from other logics,
        // such as the batch icon download, is dropped here.
        if (DownloadLogic.class.getName().equalsIgnoreCase(logicId)) {
            mView.handleDownloadProcess(totalSize, currentSize, done);
        }
    }

    @Override
    public void handleError(boolean refresh, String logicId, int code, String reason) {
        // Theme-config failures are only logged and never reach the view; the refresh flag chooses
        // between the two log messages.
        if (RequestAppConfigLogic.class.getName().equals(logicId)) {
            if (refresh) {
                LogUtils.error("", "AppTheme result is not  _success");
            } else {
                LogUtils.error("", "AppTheme result is null");
            }
        } else {
            // Every other failure is passed to the view with its refresh flag, logic id, code and
            // reason unchanged.
            mView.handleError(refresh, logicId, code, reason);
        }
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicId, T result, P params) {
        // 在此处，通过logicId确定本次请求的网络请求类，然后将result强转为对应返回类，通过Wrap将结果交个View去处理
        if (logicId.equals(RequestSiteInfoLogic.class.getName())) {
            RequestSiteInfoResult requestSiteInfoResult = (RequestSiteInfoResult) result;
            // The site names the version of its app template: another one is fetched after the version check.
            AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
            // checkAppConfigVersion returns true only for equal numeric versions, so "12" against
            // "12" gives hasUpdate false, while "12" against "13", or an unparsable value, gives
            // true.
            appTheme.hasUpdate = !checkAppConfigVersion(appTheme.getVersion(), requestSiteInfoResult.getVersion());
            // The site info is applied before the view is notified, so the view's handler sees the
            // updated configuration.
            SiteConfigApplier.applySiteInfo(context, requestSiteInfoResult);
            mView.handleSiteInfoResult(requestSiteInfoResult);
        } else if (RequestVersionUpdateLogic.class.getName().equals(logicId)) {
            VersionUpdateResult versionUpdateResult = (VersionUpdateResult) result;
            // When compareVersion returns -1, the view gets the reply for its update prompt and
            // the theme check is skipped; any other result falls through to the theme check.
            if (AppContext.compareVersion(versionUpdateResult.getVersion()) == -1) {
                mView.handleVersionUpdateResult(versionUpdateResult);
            } else {
                if (AppThemeInstance.getInstance().getAppTheme().hasUpdate) {
                    // The flag is cleared right after the config request is issued, so a later
                    // version reply does not request the theme config again.
                    requestAppConfig();
                    AppThemeInstance.getInstance().getAppTheme().hasUpdate = false;
                }
            }
        } else if (AddShareCountLogic.class.getName().equalsIgnoreCase(logicId)) {
            // Share, praise and content-visit replies are only logged; the view is not called for
            // them.
            LogUtils.debug("result:" + result.status);
        } else if (AddPraiseCountLogic.class.getName().equalsIgnoreCase(logicId)) {
            LogUtils.debug("result:" + result.status);
        } else if (AddContentVisitLogic.class.getName().equalsIgnoreCase(logicId)) {
            LogUtils.debug("result:" + result.status);
        } else if (RequestAppConfigLogic.class.getName().equals(logicId)) {
            AppConfigBean appConfigBean = (AppConfigBean) result;
            // The config reply goes straight to the icon download, which first compares the theme
            // versions.
            downLoadNavIcon(appConfigBean);
        } else if (PopNewsLogic.class.getName().equals(logicId)) {
            PopNewsBean popNewsBean = (PopNewsBean) result;
            PopNewsParams newsParams = (PopNewsParams) params;
            // A reply with null or empty data is reported to the view as an error with refresh
            // true and the reply's own code and text.
            if (popNewsBean.getData() != null && popNewsBean.getData().size() > 0) {
                // Type 1 hands the whole bean to the float handler; any other type hands over only
                // the single item active right now, which may be null.
                if (newsParams.getType() == 1) {
                    mView.handleFloatNews(popNewsBean);
                } else {
                    mView.handlePopNews(getPopNewsBean(popNewsBean));
                }
            } else {
                mView.handleError(true, logicId, result._responseCode, result._response);
            }
        } else if (AddIntegralResultLogic.class.getName().equals(logicId)) {
            mView.handleAddIntegral((AddIntegralResponse) result);
        } else if (TextUtils.equals(UserInfoLogic.class.getName(), logicId)) {
            mView.handleUserInfo((UserInfoBean) result);
        } else if (RequestSplashADLogic.class.getName().equals(logicId)) {
            SplashADResult splashADResult = (SplashADResult) result;
            // The whole ad reply is saved under the current site id before any ad file is fetched.
            localDataManager.saveSplashAD(AppThemeInstance.getInstance().getSiteId(), splashADResult);
            String activeIcon = splashADResult.getActiveIcon();
            // An empty active icon leaves the current icon name as it is.
            if (!TextUtils.isEmpty(activeIcon)) {
                BaseApplication.instance().setIconName(activeIcon);
            }
            List<SplashADBean> videoList = splashADResult.getVideoList();
            List<SplashADBean> picList = splashADResult.getPicList();
            // Videos take precedence: only the first video is downloaded and the pictures are
            // skipped; pictures are downloaded only when there are no videos.
            if (videoList != null && !videoList.isEmpty()) {
                String path = videoList.get(0).getPath();
                if (!Downloader.isCached(path, AppConstants.adCachePath)) {
                    Downloader.getInstance().download(path, AppConstants.adCachePath, null);
                }
            } else if (picList != null && !picList.isEmpty()) {
                for (int i = 0; i < picList.size(); i++) {
                    // Each picture already in the ad cache is skipped, so only missing files are
                    // downloaded.
                    if (!Downloader.isCached(picList.get(i).getPath(), AppConstants.adCachePath)) {
                        Downloader.getInstance().download(picList.get(i).getPath(), AppConstants.adCachePath, null);
                    }
                }
            }

        } else if (RequestRunTypeJsonLogic.class.getName().equals(logicId)) {
            // Only the reply's _success flag is stored; nothing else in the reply body is read.
            AppThemeInstance.getInstance().setInterceptNewsProperty(result._success);
        } else if (WebStyleVersionLogic.class.getName().equals(logicId)) {
            WebStyleVersionResult webStyleVersionData = (WebStyleVersionResult) result;
            // The stored web-style version is kept under a key that includes the package name and
            // defaults to "1.0.0" when nothing is stored.
            String webStyleVer = SpUtils.getString(context, "KEY_WEBSTYLE_CODE" + AppContext.getContext().getPackageName(), "1.0.0");
            if (!TextUtils.isEmpty(webStyleVer)) {
                // The comparison is numeric per dot-separated part. For example, "1.10.0" is
                // treated as newer than "1.9.0".
                if (AppContext.compareVersions(webStyleVersionData.getV(), webStyleVer) > 0) {
                    MainActivityWrapper.View view = mView;
                    if (view != null) {
                        view.handleWebStyle(true);
                    }
                    // Saving the new version means the same server version will not trigger
                    // handleWebStyle again.
                    SpUtils.putString(context, "KEY_WEBSTYLE_CODE" + AppContext.getContext().getPackageName(), webStyleVersionData.getV());
                }
            }
        } else if (TextUtils.equals(logicId, DownloadLogic.class.getName())) {
            DownloadResponse downloadResponse = (DownloadResponse) result;
            // When the file already exists, the view receives a finished 100-of-100 progress;
            // otherwise progress arrives through handleDownloadProcess.
            if (downloadResponse.isExist()) {
                mView.handleDownloadProcess(100, 100, true);
            }
        } else if (RequestShakeNewsDataLogic.class.getName().equals(logicId)) {
            mView.handleRecommendDataResult((ShakeNewsBean) result);
        } else if (RequestShakeNewsHotLogic.class.getName().equals(logicId)) {
            mView.handleRecommendNewsHotResult((ShakeNewsListBean) result);
        } else if (RequestPosterJsonLogic.class.getName().equals(logicId)) {
            mView.handlePosterResult((PosterResponse) result);
        } else if (TextUtils.equals(logicId, CheckVersionLogic.class.getName())) {
            // The original params are passed back alongside the reply, so the view can match the
            // result to the version it asked about.
            mView.handleMiniAppVersion((CheckVersionParams) params, (CheckVersionResponse) result);
        }
    }

    @Override
    public void notifyFollowMedia(FollowMediaParams params) {
        request(params, NotifyFollowMediaLogic.class);
    }

    /**
     * 停止前从请求列表中移除批量下载的请求
     *
     * @param context context
     */
    @Override
    protected void onStop(Context context) {
        // requestingList is inherited and holds the Bundles of pending requests.
        if (null != requestingList && !requestingList.isEmpty()) {
            for (int i = 0; i < requestingList.size(); i++) {
                Bundle bundle = requestingList.get(i);
                // Only the first pending batch-download Bundle is removed; the break also ends the
                // loop right after the list is modified.
                if (BatchDownloadLogic.class.getName().equals(
                        bundle.getString("request_logic"))) {
                    requestingList.remove(bundle);
                    break;
                }
            }
        }
        // The batch entry is removed before super.onStop runs.
        super.onStop(context);
    }

    @Override
    public void requestAppAd(String jsonUrl) {
        RequestSplashADParam params = new RequestSplashADParam();
        // The splash-ad logic reads its ad source from this jsonUrl.
        params.setJsonUrl(jsonUrl);
        request(params, RequestSplashADLogic.class);
    }

    /**
     * 获取外观相关配置
     */
    @Override
    public void requestAppConfig() {
        // No params are sent; the reply is handled by downLoadNavIcon through handleSuccessReply.
        request(RequestAppConfigLogic.class);
    }

    @Override
    public void requestMiniAppVersion(CheckVersionParams checkVersionParams) {
        request(checkVersionParams, CheckVersionLogic.class);
    }

    @Override
    public void requestPopupsNews(PopNewsParams params) {
        request(params, PopNewsLogic.class);
    }

    @Override
    public void requestPoster() {
        request(RequestPosterJsonLogic.class);
    }

    @Override
    public void requestRecommendNewsDataResult(GetNewsRecommmentDataParams params) {
        request(params, RequestShakeNewsDataLogic.class);
    }

    @Override
    public void requestRecommendShakeHotResult() {
        request(RequestShakeNewsHotLogic.class);
    }

    @Override
    public void requestRunTypeJson() {
        request(RequestRunTypeJsonLogic.class);
    }

    @Override
    public void requestSiteInfo() {
        request(RequestSiteInfoLogic.class);
    }

    @Override
    public void requestVersionUpdate(VersionUpdateParams params) {
        request(params, RequestVersionUpdateLogic.class);
    }

    @Override
    public void setOpenApp() {
        OpenAppParams params = new OpenAppParams();
        // The open-app report carries the app version name, the channel configured under
        // "MANA_CHANNEL", and the device brand.
        params.setVersion(AppContext.getVersionName(context));
        params.setMarket(ConfigUtils.getValue("MANA_CHANNEL"));
        params.setBrand(Build.BRAND);
        request(params, OpenAppLogic.class);
    }

    @Override
    public void setWebStyle() {
        request(WebStyleVersionLogic.class);
    }

    @Override
    public void start() {
        // The presenter registers itself with the view before onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void userInfo(UserInfoParams params) {
        request(params, UserInfoLogic.class);
    }

    /**
     * 检查 用户关注列表，不包括是否是关注状态
     */
    @Override
    public void userLocalData(boolean isLogin) {
        // This local manager uses the application context and shadows the field of the same name.
        LocalDataManager localDataManager = new LocalDataManager(AppContext.getContext());
        // With a user id, the follow list is fetched only when none is cached; without one,
        // notifyFollowMedia is sent with the clear flag set instead.
        if (UserManager.getInstance().hasUserId()) {
            if (!localDataManager.hasKey(SubscribeCache.FOLLOWED_KEY)) {
                request(new CommonParams(), UserFollowListLogic.class);
            }
        } else {
            FollowMediaParams params = new FollowMediaParams();
            params.setClear(true);
            notifyFollowMedia(params);
        }
        // A logged-in call always refreshes the praised and collected news; otherwise it is
        // fetched only when nothing is cached under PRAISED_NEWS_KEY.
        if (isLogin) {
            getPraisedCollectedNews(new CommonParams());
        } else {
            if (!localDataManager.hasKey(SubscribeCache.PRAISED_NEWS_KEY)) {
                getPraisedCollectedNews(new CommonParams());
            }
        }
    }

    /**
     * Returns the first item whose window strictly contains the current time, or null if none
     * does. With start 100 and end 200, a time of 150 matches, while 100 or 200 does not.
     */
    private PopNewsBean.DataBean getPopNewsBean(PopNewsBean popNewsBean) {
        long date = System.currentTimeMillis();
        for (int i = 0; i < popNewsBean.getData().size(); i++) {
            if (popNewsBean.getData().get(i).getStartTime() < date && popNewsBean.getData().get(i).getEndTime() > date) {
                return popNewsBean.getData().get(i);
            }
        }
        return null;
    }

    /**
     * Returns true only when both strings parse as longs and are equal. Any exception, for example
     * from null or "1.2", is swallowed and gives false, which the site-info branch turns into
     * hasUpdate true.
     */
    private boolean checkAppConfigVersion(String oldVersion, String version) {
        boolean isSame = false;
        try {
            long oldVer = Long.valueOf(oldVersion).longValue();
            long ver = Long.valueOf(version).longValue();
            if (ver == oldVer) {
                isSame = true;
            }
        } catch (Exception e) {

        }
        return isSame;
    }

    /**
     * 下载主题相关配置
     */
    private void downLoadNavIcon(AppConfigBean appConfig) {
        // The new theme is read from the reply's JSON.
        AppTheme appTheme = appConfig.getJson();
        // Continues only when the stored theme version is numerically older than the new one.
        // Equal or older versions return without downloading.
        if (!(AppContext.compareVersions(AppThemeInstance.getInstance().getAppTheme().getVersion(), appTheme.getVersion()) < 0)) {
            return;
        }
        Bundle bundle = new Bundle();
        // Icons are downloaded into a folder chosen by the new theme version.
        String pathGroup = AppThemeInstance.getInstance().getNavIconPath(appTheme.getVersion());
        bundle.putString("download_file_path", pathGroup);

        // The attribute URL list is copied into an ArrayList because Bundle.putStringArrayList
        // accepts only ArrayList.
        ArrayList<String> listURL = new ArrayList<>();
        listURL.addAll(appConfig.getJson().getAttrList());
        bundle.putStringArrayList("download_url", listURL);
        // This batch request is the entry that onStop removes from the pending list.
        bundle.putString("request_logic", BatchDownloadLogic.class.getName());
        requestData(bundle);

        // The new theme is stored under "APP_THEME" as soon as the batch download is queued, not
        // after the download finishes.
        String config = new Gson().toJson(appTheme);
        SpUtils.putString(AppContext.getContext(), "APP_THEME", config);
    }

    private void getPraisedCollectedNews(CommonParams params) {
        request(params, GetPraisedCollectedNewsLogic.class);
    }
}
