/*
 * Opens uni-app mini programs through DCUniMPSDK and answers the requests they send back to the
 * host app. The open methods call openUniMP on the static activity, some with a
 * UniMPOpenConfiguration. Each records the returned IUniMP in the static uniMPMap by app id, where
 * the capsule close button and the event handlers set in registerCallbacks look it up. Packages
 * fetched by URL pass through downloadAndOpenWithOptions, an optional download into the external
 * cache dir, and then releaseAndOpen, which releases the wgt to the SDK run path and opens it on
 * success. Instances come from create on a thread with a Looper, which both Handlers bind to.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.Downloader;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.MiniAppLauncher;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.widget.SplashActivity2;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.MiniAppEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.utils.ReadHistoryCache;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniAppManager {
    /**
     * Static, so each create call replaces it, and every instance, including callbacks already
     * registered, then opens mini programs, dials and shows share dialogs on the most recently
     * passed Activity.
     */
    private static Activity activity;
    /**
     * Runs the timed close scheduled by openWithTimeout; new Handler() binds to the Looper of the
     * thread that constructs the instance and fails on a thread without one.
     */
    Handler delayHandler = new Handler();

    private MiniAppManager(Activity act) {
        activity = act;
    }

    /**
     * Open mini program instances keyed by app id, shared by all instances of this class; opening
     * the same app id again replaces the earlier entry. The capsule close button and several event
     * handlers close mini programs by looking them up here.
     */
    private static HashMap<String, IUniMP> uniMPMap = new HashMap<>();

    /**
     * Posts releaseAndOpen's SDK work to the Looper of the constructing thread, so a download that
     * may finish on another thread still releases and opens there.
     */
    Handler mainHandler = new Handler();


    //应用内调用函数 开始///////////////////////////////////////////////
    //获取当前定位
    private static String getLocationInfo() {
        // Returns whatever address LocationHelper holds right now; when it is empty a location
        // request is started but not waited for, so this call can still return empty, in which
        // case releaseAndOpen sends "0".
        if (TextUtils.isEmpty(LocationHelper.getInstance().getAddress())) {
            LocationHelper.getInstance().startLocating(AppContext.getContext());
        }
        return LocationHelper.getInstance().getAddress();
    }

    //获取appMark
    private JSONObject buildAppMarkResult() throws JSONException {
        JSONObject returnObj = new JSONObject();
        // Unlike the other builders, code is put as the string "0" rather than the number 0, so
        // the mini program sees it quoted.
        returnObj.put("code", "0");
        returnObj.put("result", "xgsapp");
        return returnObj;
    }

    //是否已经登录
    private JSONObject buildLoginResult() throws JSONException {
        JSONObject returnObj = new JSONObject();
        returnObj.put("code", 0);
        // result is only the boolean from hasUserId, with no user data attached.
        returnObj.put("result", UserManager.getInstance().hasUserId());
        return returnObj;
    }

    //获取地址信息
    private JSONObject buildLocationResult() throws JSONException {
        LocationHelper helper = LocationHelper.getInstance();
        JSONObject resultObj = new JSONObject();
        // name is always empty, street and thoroughfare both get the street, and locality and
        // subLocality both get the district; getLocation() must return non-null or this throws.
        resultObj.put("name", "");
        resultObj.put("street", helper.getLocation().getStreet());
        resultObj.put("isoCountryCode", helper.getLocation().getCountryCode());
        resultObj.put("country", helper.getLocation().getCountry());
        resultObj.put("administrativeArea", helper.getLocation().getProvince());
        resultObj.put("subAdministrativeArea", helper.getLocation().getCity());
        resultObj.put("locality", helper.getLocation().getDistrict());
        resultObj.put("subLocality", helper.getLocation().getDistrict());
        resultObj.put("thoroughfare", helper.getLocation().getStreet());
        resultObj.put("subThoroughfare", helper.getLocation().getStreetNumber());
        resultObj.put("latitude", helper.getLatitude());
        resultObj.put("longitude", helper.getLongitude());
        JSONObject returnObj = new JSONObject();
        returnObj.put("code", 0);
        returnObj.put("result", resultObj);
        return returnObj;
    }

    //登录信息
    private JSONObject buildUserAuthResult() throws JSONException {
        // The whole user info bean is serialized with Gson and parsed back into an org.json object
        // so that result nests as a JSON object rather than as a quoted string.
        String jsStr = new Gson().toJson(UserManager.getInstance().getUserInfo());
        JSONObject returnObj = new JSONObject();
        returnObj.put("code", 0);
        returnObj.put("result", new JSONObject(jsStr));
        return returnObj;
    }

    //自定义方法 返回bool
    private JSONObject buildBooleanResult(boolean result) throws JSONException {
        // Acknowledgement used by the action events once they have started their work; it only
        // reports that the request was taken, not that the opened screen or dialer succeeded.
        JSONObject returnObj = new JSONObject();
        returnObj.put("code", 0);
        returnObj.put("result", result);
        return returnObj;
    }

    //获取用户信息
    private static JSONObject buildUserInfoResult() throws JSONException {
        Map<String, Object> userInfo = new HashMap<>();
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        // Returns only id, phone, head and nickName, a subset of what the login event sends;
        // getUserInfo must be non-null here, as the bean is read without a check.
        userInfo.put("id", userInfoBean.getId());
        userInfo.put("phone", userInfoBean.getPhone());
        userInfo.put("head", userInfoBean.getHeadimg());
        userInfo.put("nickName", userInfoBean.getUsername());
        JSONObject resultObj = new JSONObject();
        resultObj.put("code", 0);
        resultObj.put("result", new JSONObject(userInfo));
        return resultObj;
    }

    /**
     * 应用内调用函数 结束///////////////////////////////////////////////
     */

    public static MiniAppManager create(Activity activity) {
        // The only way to get an instance; each call also resets the shared static activity, see
        // that field.
        return new MiniAppManager(activity);
    }

    private void releaseAndOpen(String wgtPath, String appId, String extra, String path) {
        // Takes a wgt file already on disk, releases it to the SDK run path for appId and opens it
        // with location, extra and path applied; every outcome other than success is shown as a
        // toast, and nothing is returned.
        UniMPReleaseConfiguration configuration = new UniMPReleaseConfiguration();
        configuration.wgtPath = wgtPath;

        // The release is started on mainHandler's thread, and its callback reports code 1 on
        // success; any other code only shows the load failure toast.
        mainHandler.post(() -> DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, configuration, (code, pArgs) -> {
            if (code == 1) {
                try {
                    String location = getLocationInfo();
                    UniMPOpenConfiguration options = new UniMPOpenConfiguration();
                    // location goes in first, so a "location" key in extra overrides it; an empty
                    // address becomes "0".
                    options.extraData.put("location", TextUtils.isEmpty(location) ? "0" : location);
                    if (!TextUtils.isEmpty(extra)) {
                        // extra must be a JSON object string such as {"a":1,"b":"x"}, whose
                        // entries are copied one by one into extraData; a JSON array or unparsable
                        // text throws here and ends in the configuration error toast.
                        com.alibaba.fastjson.JSONObject extraObj = (com.alibaba.fastjson.JSONObject) JSON.parse(extra);
                        for (Map.Entry<String, Object> entry : extraObj.entrySet()) {
                            options.extraData.put(entry.getKey(), entry.getValue());
                        }
                    }
                    if (!TextUtils.isEmpty(path)) {
                        options.path = path;
                    }
                    // Stored under the appId argument, whereas the other open methods use
                    // mp.getAppid().
                    IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appId, options);
                    uniMPMap.put(appId, mp);
                } catch (Exception e) {
                    // Catches parse, cast and open failures alike, so they all show the same
                    // configuration error toast.
                    ToastUtils2.show("配置信息错误，请检查");
                }
            } else {
                ToastUtils2.show("小程序加载失败，请重试");
            }
        }));
    }

    public void registerCallbacks() {
        // Set on the SDK singleton, so these handlers serve every mini program opened afterwards;
        // the menu button and close handlers only log.
        DCUniMPSDK.getInstance().setDefMenuButtonClickCallBack((String appid, String btnTitle) -> {
            LogUtils.d("小程序" + appid + ": " + btnTitle + "clicked");
        });

        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack((String appid) -> {
            LogUtils.d(appid + "被关闭了");
        });

        // Closes the tracked instance for appid, which must have been opened through one of this
        // class's open methods for the lookup to find it.
        DCUniMPSDK.getInstance().setCapsuleCloseButtonClickCallBack((String appid) -> {
            if (uniMPMap != null) {
                uniMPMap.get(appid).closeUniMP();
            }
        });

        // Each request from a mini program carries a type and org.json params, and gets its answer
        // as a JSON string {code, result} through callback.invoke.
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack((String appid, String type, org.json.JSONObject params, DCUniMPJSCallback callback) -> {
            //应用内调用函数 开始/////////////////////////////////////////////////////////////////////////

            try {
                // A type not listed here gets no callback at all. Neither does a guest login or an
                // unsupported contentType in openNewsDetail.
                switch (type) {
                    case "getAppMark":
                        callback.invoke(buildAppMarkResult().toString());
                        break;
                    case "getLocation":
                        callback.invoke(buildLocationResult().toString());
                        break;
                    case "login":
                        // Without a user id, the mini program is closed and the one-key login flow
                        // is started instead of replying; a logged-in user gets the full user info
                        // from buildUserAuthResult.
                        if (!UserManager.getInstance().hasUserId()) {
                            if (uniMPMap != null) {
                                uniMPMap.get(appid).closeUniMP();
                                AppRouter.startOneKeyLogin();
                            }
                        } else {
                            callback.invoke(buildUserAuthResult().toString());
                        }
                        break;
                    case "isLogin":
                        callback.invoke(buildLoginResult().toString());
                        break;
                    case "getUserInfo":
                        callback.invoke(buildUserInfoResult().toString());
                        break;
                    case "openMini":
                        // Closes the calling mini program first, then launches the one named by
                        // the params code at the params path; params is copied into a new
                        // JSONObject, and both keys are required.
                        if (uniMPMap != null) {
                            uniMPMap.get(appid).closeUniMP();
                            String jsonStr = params.toString();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            MiniAppLauncher.launch(AppContext.getContext(), jsonObject.getString("code"), jsonObject.getString("path"));
                            callback.invoke(buildBooleanResult(true).toString());
                        }
                        break;
                    case "openUniApp":
                        // Closes the caller and posts a MiniAppEvent carrying the params url as
                        // the home page; whoever subscribes on EventBus does the opening.
                        if (uniMPMap != null) {
                            uniMPMap.get(appid).closeUniMP();
                            String jsonStr = params.toString();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            ServiceBean serviceBean = new ServiceBean();
                            serviceBean.setMiniProgramHomePage(jsonObject.getString("url"));
                            EventBus.getDefault().post(new MiniAppEvent(serviceBean));
                            callback.invoke(buildBooleanResult(true).toString());
                        }
                        break;
                    case "appShare":
                        // The caller is closed before params is read, so a share request missing
                        // any of url, title, description or pic still closes the mini program and
                        // then answers with the failure object.
                        if (uniMPMap != null) {
                            uniMPMap.get(appid).closeUniMP();
                            String jsonStr = params.toString();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            ShareInfo shareInfo = new ShareInfo();
                            shareInfo.setShareUrl(jsonObject.getString("url"));
                            shareInfo.setShareTitle(jsonObject.getString("title"));
                            shareInfo.setShareSummary(jsonObject.getString("description"));
                            shareInfo.setSharePic(jsonObject.getString("pic"));
                            ShareDialogManager.getInstance().showShareWithCallback(activity, shareInfo, false, true, null, true, false);
                            callback.invoke(buildBooleanResult(true).toString());
                        }
                        break;
                    case "openNewsDetail":
                        // Unlike the other actions, this one leaves the mini program open while
                        // the news detail screen is pushed on top; id and contentType are
                        // required, and signId is optional and passed on as null when absent.
                        if (uniMPMap != null) {
                            String jsonStr = params.toString();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String contentId = jsonObject.getString("id");
                            int contentType = jsonObject.getInt("contentType");
                            String signId = null;
                            if (jsonObject.has("signId")) {
                                signId = jsonObject.getString("signId");
                            }
                            // Only types 1, 2 and 4 have a detail route; for example, contentType
                            // 3 shows the toast and leaves the switch without calling back.
                            if (contentType != 1 && contentType != 2 && contentType != 4) {
                                ToastUtils2.show(String.format("暂不支持contentType=%d的类型稿件", contentType));
                                break;
                            }
                            // Before navigation, in this order: the read integral and read count
                            // events are posted, the playing media is dealt with, and the read
                            // history is recorded.
                            NewsItemBean newsItemBean = new NewsItemBean(contentId, contentType);
                            //增加统计
                            EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), newsItemBean.getContentType(), AddIntegralEvent.OPT_READ));
                            EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), newsItemBean.getContentType(), AddCountEvent.OPT_READ));
                            // 点击条目 释放播放器
                            if (!FloatWindowManager.isShowing()) {
                                // With no floating player shown, the media player is released
                                // outright; while one is shown, dismissFloatForType decides by
                                // contentType.
                                MediaPlayerManager.release();
                                CoreApplication.instance().removeMsg();
                            } else {
                                AppRouter.dismissFloatForType(contentType);
                            }
                            ReadHistoryCache.getInstance().addRecord(newsItemBean);

                            switch (contentType) {
                                case 1:
                                    //graphicDetail
                                    ARouter.getInstance()
                                            .build("/news/webDetail")
                                            .withParcelable("newsItemBean", newsItemBean)
                                            .withString("signId", signId)
                                            .navigation();
                                    break;
                                case 2:
                                    // Type 2 opens the photo detail by article id, with mPhotoType
                                    // fixed at 1, instead of passing the bean.
                                    ARouter.getInstance()
                                            .build("/news/photoDetail")
                                            .withString("mArticleId", contentId)
                                            .withInt("mPhotoType", 1)
                                            .withString("signId", signId)
                                            .navigation();
                                    break;
                                case 4:
                                    ARouter.getInstance()
                                            .build("/news/videoDetail")
                                            .withParcelable("data", newsItemBean)
                                            .withParcelable("newsItemBean", newsItemBean)
                                            .withString("signId", signId)
                                            .navigation();
                                    break;
                            }
                            callback.invoke(buildBooleanResult(true).toString());
                        }
                        break;
                    case "makePhoneCall":
                        // Closes the caller and opens the dialer; phone is required in params.
                        if (uniMPMap != null) {
                            uniMPMap.get(appid).closeUniMP();
                            String jsonStr = params.toString();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // ACTION_DIAL only fills the number into the dialer, so the user still
                            // places the call and no call permission is needed; for example, phone
                            // 12345 becomes the Uri tel:12345.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + jsonObject.getString("phone"));
                            intent.setData(data);
                            activity.startActivity(intent);
                            callback.invoke(buildBooleanResult(true).toString());
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any JSONException, from a builder or from a missing params key, is answered with
                // code 0 and result false, so the mini program can tell failure apart only by
                // result.
                Map<String, Object> failObj = new HashMap<>();
                failObj.put("code", 0);
                failObj.put("result", false);
                callback.invoke(new JSONObject(failObj).toString());
            }

            /*
             * type 唯一标识事件类型，通常按业务相关性自行对type进行分类
             * params 用于传递小程序传递出来的的业务自定义参
             * callback 针对小程序调用进行响应回调，callback.invoke 调用小程序指定的函数，object 用于传递需要传给小程序的扩展数据
             */
        });
    }


    public void openWithTimeout(String appId, String path, int delayTime) {
        try {
            // Opens appId at path and closes it after delayTime milliseconds whatever the user is
            // doing; if openUniMP throws, the trace is printed and no close is scheduled.
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            configuration.path = path;
            final IUniMP uniMP = DCUniMPSDK.getInstance().openUniMP(activity, appId, configuration);
            uniMPMap.put(uniMP.getAppid(), uniMP);
            // 小程序将在 delayTime 毫秒后自动关闭
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Closes the instance captured at open time rather than the one in uniMPMap,
                    // so reopening the same app id in between does not change which instance is
                    // closed.
                    uniMP.closeUniMP();
                }
            }, delayTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAppName(String appId) {
        try {
            // Returns the name field of the SDK's version info for appId, or null when there is no
            // version info or no name key.
            JSONObject versionInfo = DCUniMPSDK.getInstance().getAppVersionInfo(appId);
            if (versionInfo != null) {
                return versionInfo.getString("name").toString();
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    public void openMiniApp(String appId) {
        try {
            // Opens with the SDK's default configuration; a failure is only printed.
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appId);
            uniMPMap.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openMiniAppWithSplash(String appId) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            // Shows SplashActivity2 while the mini program starts and passes darkmode as auto.
            configuration.splashClass = SplashActivity2.class;
            configuration.extraData.put("darkmode", "auto");
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appId, configuration);
            uniMPMap.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openMiniAppWithData(String appId, String path, String extra) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            // Same path and extra handling as releaseAndOpen, but for an app id already in the run
            // path and without the location entry; an empty path or extra is skipped.
            if (!TextUtils.isEmpty(path)) {
                configuration.path = path;
            }
            if (!TextUtils.isEmpty(extra)) {
                com.alibaba.fastjson.JSONObject extraObj = (com.alibaba.fastjson.JSONObject) JSON.parse(extra);
                for (Map.Entry<String, Object> entry : extraObj.entrySet()) {
                    configuration.extraData.put(entry.getKey(), entry.getValue());
                }
            }
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appId, configuration);
            uniMPMap.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openMiniAppWithDarkMode(String appId, String path, String darkmode) {
        try {
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            // Uses redirectPath rather than path, and the darkmode string is passed to the mini
            // program unchanged.
            configuration.redirectPath = path;
            configuration.extraData.put("darkmode", darkmode);
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appId, configuration);
            uniMPMap.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openMiniAppWithRedirect(String appId, String path) {
        UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
        // Same redirect as openMiniAppWithDarkMode, with no extra data.
        configuration.redirectPath = path;
        try {
            IUniMP mp = DCUniMPSDK.getInstance().openUniMP(activity, appId, configuration);
            uniMPMap.put(mp.getAppid(), mp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downloadAndOpen(String wgtUrl, String appId, String version) {
        // Opens with no extra data and no start path.
        downloadAndOpenWithOptions(wgtUrl, appId, version, null, null);
    }

    public void downloadAndOpenWithOptions(String wgtUrl, String appId, String version, String extra, String path) {
        // An empty URL or app id stops here with the load failure toast; version is not checked
        // and must be non-null when a cached file exists.
        if (TextUtils.isEmpty(wgtUrl) || TextUtils.isEmpty(appId)) {
            ToastUtils2.show("小程序加载失败，请重试");
            return;
        }
        String dir = activity.getExternalCacheDir().getPath();
        // The cache file name is the version, an underscore and the URL's last path segment; for
        // example, a URL ending in /app.wgt with version 1.2.0 gives 1.2.0_app.wgt in the external
        // cache dir.
        String fileName = wgtUrl.substring(wgtUrl.lastIndexOf("/") + 1);
        String vFileName = version + "_" + fileName;
        String wgtPath = dir + "/" + vFileName;
        // A cached file for this version is reused without downloading, except for version 0.0.0,
        // which is fetched every time.
        if (FileUtils.exists(wgtPath) && !version.equals("0.0.0")) {
            releaseAndOpen(wgtPath, appId, extra, path);
        } else {
            // The loading dialog is shown on the last Activity BaseApplication reports, which need
            // not be the activity field.
            LoadingDialog.show(BaseApplication.instance().getActivityLast());
            Downloader.getInstance().download(wgtUrl, dir, new Downloader.DownloadListener() {
                @Override
                public void onSuccess(File file) {
                    LoadingDialog.dismiss();
                    // The download lands in dir under the server's file name, so it is renamed to
                    // the versioned name the cache check above looks for; the renamed path is then
                    // released and opened.
                    String fileName = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                    String dir = file.getPath().substring(0, file.getPath().lastIndexOf("/"));
                    File newFile = new File(dir, version + "_" + fileName);
                    file.renameTo(newFile);
                    releaseAndOpen(newFile.getPath(), appId, extra, path);
                }

                @Override
                public void onFailure() {
                    // A failed download shows the toast and closes the loading dialog.
                    ToastUtils2.show("小程序加载失败，请重试");
                    LoadingDialog.dismiss();
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        }
    }
}
