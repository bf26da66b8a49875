/*
 * Serves the app's content and configuration requests through a Retrofit service, caching results
 * in a LocalDataManager and using a second client for token and moderation calls. Channel lists
 * flow from getChannelList into loadChannelList. That method compares version numbers from site
 * info with the channel JSON entries recorded locally, then either returns the stored list or
 * fetches from the network and merges the result into it. getSiteInfo fills the site channel data
 * that loadChannelList reads, so it needs to run first for those versions to take effect.
 * Moderation calls first renew a token that is held in memory and in the store.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.DownloadManager;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.common.util.ImageUtils;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.dao.api2.ConfigApi;
import com.solmelio.gansu.dao.api2.IamApi;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.moderation.ModerationParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.ExamListParams;
import com.solmelio.gansu.dao.model.params.user.ExamParams;
import com.solmelio.gansu.dao.model.params.user.IAMTokenResponse;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.integral.IntegralDaysTaskResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.ChannelJson;
import com.solmelio.gansu.dao.model.response.main.DownloadResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.main.WebStyleVersionResult;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResult;
import com.solmelio.gansu.dao.model.response.user.ExamDetailBean;
import com.solmelio.gansu.dao.model.response.user.ExamListBean;
import com.solmelio.gansu.dao.model.response.user.ExamScoreListBean;
import com.solmelio.gansu.dao.model.response.user.ExamSpecialListBean;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class ContentRepository extends BaseApi<ConfigApi> {
    /**
     * Maps a region key, taken from the token's getUrl value, to the base address of the
     * moderation endpoint for that region; a key not in the map gives a null address.
     */
    private static Map<String, String> regionUrls = new ConcurrentHashMap<String, String>();

    static {
        regionUrls.put("cn-north-1", "https://moderation.cn-north-1.myhuaweicloud.com/");
        regionUrls.put("cn-north-4", "https://moderation.cn-north-4.myhuaweicloud.com/");
        regionUrls.put("ap-southeast-1", "https://moderation.ap-southeast-1.myhuaweicloud.com/");
        regionUrls.put("cn-east-3", "https://moderation.cn-east-3.myhuaweicloud.com/");
        regionUrls.put("ap-southeast-3", "https://moderation.ap-southeast-3.myhuaweicloud.com/");
    }

    /**
     * Channel entries from the last getSiteInfo call; null until that call, in which case
     * loadChannelList skips the version lookup.
     */
    private List<ChannelJson> siteChannels;
    private LocalDataManager localStore;
    /**
     * Records the id, code, JSON path and version of every channel list saved so far; it is
     * mirrored to the store on each change.
     */
    private List<ChannelJson> localChannels;
    private IamApi cloudApi;
    /**
     * In-memory copy of the token, lazily loaded from the store and replaced only when a refresh
     * succeeds.
     */
    private IAMTokenResponse iamToken;

    /**
     * Starts from the channel records already in the store, or from an empty list when none are
     * saved, so later code can iterate it without a null check.
     */
    public ContentRepository(Context context, LocalDataManager store) {
        super(context, ConfigApi.class);
        localStore = store;
        localChannels = store.getChannelJsonList();
        if (localChannels == null) {
            localChannels = new ArrayList<>();
        }
    }

    /**
     * An entry that equals the new one is removed and re-added, so the newest record replaces it
     * and moves to the end. The whole list is then persisted.
     */
    private synchronized void recordChannelJson(ChannelListParams params, ChannelListResult result) {
        ChannelJson localJson = new ChannelJson(result.getId(),
                result.getAlias(),
                params.getJsonPath(),
                result.getVersion());
        if (!localChannels.contains(localJson)) {
            localChannels.add(localJson);
        } else {
            localChannels.remove(localJson);
            localChannels.add(localJson);
        }
        localStore.saveChannelJsonList(localChannels);
    }

    /**
     * Created lazily on first use and reused afterwards; this method is not synchronized.
     */
    private IamApi getCloudApi() {
        if (cloudApi == null) {
            cloudApi = DownloadManager.getInstance().create(IamApi.class);
        }
        return cloudApi;
    }

    /**
     * Fetches from the network and, when local sorting is wanted and a stored list exists, merges
     * the remote rows into the stored order. Example: remote [A, B(fixed), C] and local [C, A, D].
     * A keeps index 1 and its local subscription flag, B is inserted at index 1, C stays at index
     * 0, and D is then dropped, giving [C, B, A]. Rows are matched by ChannelBean equality.
     */
    private ChannelListResult mergeChannelList(ChannelListParams params) {
        ChannelListResult result = requestChannelList(params);
        ChannelListResult localList = localStore.getChannelListByParams(params);
        List<ChannelBean> rows = result.getList();
        // Without a stored list or local sorting, the remote result is returned as is and is saved
        // only when it succeeded.
        if (null == localList || !params.isUseLocalSort()) {//频道管理列表
            if (result._success) { //频道管理有效更新本地
                localStore.saveChannelListResult(params, result);
                recordChannelJson(params, result);
                return result;
            }
            return result;
        }
        // A failed request or missing rows falls back to the stored list untouched.
        if (null == rows || !result._success) {//无数据或请求失败，默认没有请求到云端数据
            return localList;
        } else {//有数据且请求成功，合并
            List<ChannelBean> localRows = localList.getList();
            if (null == localRows || localRows.isEmpty()) {//本地无数据直接保存返回
                localStore.saveChannelListResult(params, result);
                recordChannelJson(params, result);
                return result;
            }
            for (int i = 0; i < rows.size(); i++) {
                ChannelBean remoteBean = rows.get(i);
                if (remoteBean != null) {
                    int position = localRows.indexOf(remoteBean);
                    // Fixed channels are moved to the same index they have remotely, whatever
                    // their local position.
                    if (remoteBean.getIsFixed() == 1) {//固定的频道放到远端的位置
                        localRows.remove(remoteBean);
                        localRows.add(i, remoteBean);
                    } else if (position == -1) {
                        //本地没有的元素追加到末尾
                        localRows.add(remoteBean);
                    } else {
                        //已经匹配的元素，保存管理状态
                        remoteBean.setIsDefaultSub(localRows.get(position).getIsDefaultSub());
                        // Replaces the local row with the remote one in place, keeping the user's
                        // subscription state but taking the remote data.
                        localRows.set(position, remoteBean);
                    }
                }
            }
            // Stepping i back after a removal keeps the next element from being skipped as the
            // list shifts.
            for (int i = 0; i < localRows.size(); i++) {//本地有的元素，但是远端没有也需要删除
                if (!rows.contains(localRows.get(i))) {
                    localRows.remove(i);
                    i--;
                }
            }
            // The merged list is marked successful and takes the remote category list before it is
            // saved. Its version is recorded from the remote result.
            localList.statusOK();
            localList.setClassIftList(result.getClassIftList());
            localStore.saveChannelListResult(params, localList);
            recordChannelJson(params, result);
            return localList;
        }
    }

    /**
     * Picks one of four endpoints: with a pid it fetches child channels, and without one it
     * fetches top-level channels. Each comes either from a query map or from a static JSON path.
     */
    private ChannelListResult requestChannelList(ChannelListParams params) {
        ChannelListResult result;
        if (!TextUtils.isEmpty(params.getPid())) {
            if (TextUtils.isEmpty(params.getJsonPath())) {
                result = RequestUtils.requestData(ChannelListResult.class, service.getChildChannelList(params.getMapNotNull()));
            } else {
                result = RequestUtils.requestData(ChannelListResult.class, service.fetchChannelsPage(params.getJsonPath()));
                // A result loaded from a JSON path counts as successful only when it carries a
                // non-empty id.
                if (!TextUtils.isEmpty(result.getId())) {
                    result.statusOK();
                }
            }
        } else {
            if (TextUtils.isEmpty(params.getJsonPath())) {
                result = RequestUtils.requestData(ChannelListResult.class, service.getChannelList(params.getMapNotNull()));
                // The top-level endpoint returns rows under children; they are moved into list so
                // callers read a single field.
                if (result.getChildren() != null) {
                    result.setList(result.getChildren());
                    result.setChildren(null);
                }
            } else {
                result = RequestUtils.requestData(ChannelListResult.class, service.fetchChannelsFromUrl(params.getJsonPath()));
                if (!TextUtils.isEmpty(result.getId())) {
                    result.statusOK();
                }
            }
        }
        return result;
    }

    /**
     * call.execute() blocks, so this must not run on the main thread. An IOException yields an
     * empty SplashADResult rather than an exception.
     */
    public SplashADResult getSplashAd(RequestSplashADParam param) {
        Call<ResponseBody> call = service.pingBaseUrl(param.getJsonUrl());
        try {
            Response<ResponseBody> response = call.execute();
            return ResponseParser2.parseSplashAd(response);
        } catch (IOException e) {
            e.printStackTrace();
            return new SplashADResult();
        }
    }

    /**
     * Blocking like getSplashAd; a network error gives an empty VersionUpdateResult.
     */
    public VersionUpdateResult checkVersionUpdate(VersionUpdateParams params) {
        Call<ResponseBody> call = service.fetchVersionUpdateJson(params.getJsonUrl());
        try {
            Response<ResponseBody> response = call.execute();
            return ResponseParser2.parseVersionUpdate(response);
        } catch (IOException e) {
            e.printStackTrace();
            return new VersionUpdateResult();
        }
    }

    public WebStyleVersionResult getWebStyleVersion() {
        WebStyleVersionResult result = RequestUtils.requestData(WebStyleVersionResult.class, service.getWebStyleVersion());
        // Counts as successful only when a non-empty version string came back.
        if (result != null && !TextUtils.isEmpty(result.getV())) {
            result.statusOK();
        }
        return result;
    }

    /**
     * 下载文件，文件已存在时直接返回成功
     *
     * @param filePath 保存文件路径
     * @param fileUrl  文件地址
     */
    public DownloadResponse downloadFile(String filePath, String fileUrl, DownloadManager.DownloadListener listener) {
        DownloadResponse result;
        // An existing file is never downloaded again: the listener gets a completed 100/100
        // progress call and the response is flagged as existing.
        if (FileUtils.isFileExists(filePath)) {
            if (listener != null) {
                listener.onProgress(100, 100, true);
            }
            result = new DownloadResponse();
            result.statusOK();
            result.setExist(true);
        } else {
            result = RequestUtils.downloadFile(service.fetchUrl(NumberFormatUtils.formatUrl(fileUrl)), filePath, listener);
        }
        return result;
    }

    /**
     * Saves each file under savePathDir using the URL's last path segment with its leading slash;
     * for example, a URL ending in /img/b.png is saved as savePathDir + "/b.png". It stops at the
     * first failure and returns the last response. For a null or empty list it returns a new
     * response whose status was never set.
     */
    public DownloadResponse downloadFiles(String savePathDir, List<String> fileUrls, DownloadManager.DownloadListener listener) {
        DownloadResponse response = new DownloadResponse();
        if (null == fileUrls || fileUrls.isEmpty()) {
            return response;
        }

        for (String fileUrl : fileUrls) {
            String filePath = savePathDir + fileUrl.substring(fileUrl.lastIndexOf("/"));
            response = downloadFile(filePath, fileUrl, listener);
            if (!response._success) {
                break;
            }
        }
        return response;
    }

    /**
     * Home subscription lists always go straight to the child channel endpoint. Otherwise the
     * useCache flag chooses between a plain fetch and the version-checked cache path.
     */
    public ChannelListResult getChannelList(ChannelListParams params) {
        if (params.getIsHomeSubscribe() == 1) {
            return RequestUtils.requestData(ChannelListResult.class, service.getChildChannelList(params.getMapNotNull()));
        } else if (!params.isUseCache()) {//不使用缓存直接请求
            return requestChannelList(params);
        } else {//使用缓存
            return loadChannelList(params, true);
        }
    }

    /**
     * Resolves the wanted version and JSON path from siteChannels, then fetches and merges when no
     * local record matches, when the recorded version is lower, or when the version is 0.
     * Otherwise it serves the stored list, falling back to a fetch when that list is missing.
     * Example: recorded version 3 and site version 5 leads to a fetch, while 5 and 5 returns the
     * stored list. The useLocal argument is not read.
     */
    public synchronized ChannelListResult loadChannelList(ChannelListParams params, boolean useLocal) {
        if (siteChannels != null) {
            for (ChannelJson siteChannel : siteChannels) {
                if (!TextUtils.equals(siteChannel.getCode(), params.getCode())
                        && !TextUtils.equals(siteChannel.getId(), params.getPid())) {
                    // A non-matching site channel can still supply the version when its code is
                    // one of the dash-separated parts of longCode. A later exact match overwrites
                    // that version.
                    if (!TextUtils.isEmpty(params.getLongCode())) {
                        String[] codes = TextUtils.split(params.getLongCode(), "-");
                        if (codes != null) {
                            for (String code : codes) {
                                if (TextUtils.equals(code, siteChannel.getCode())) {
                                    params.setVersion(siteChannel.getVersion());
                                    break;
                                }
                            }
                        }
                    }
                    continue;
                }

                // An exact match on code or pid also sets the JSON path and ends the search.
                params.setVersion(siteChannel.getVersion());
                params.setJsonPath(siteChannel.getJsonPath());
                break;
            }
        }

        ChannelListResult result = null;
        if (localChannels.size() == 0) {
            result = mergeChannelList(params);
        } else {
            boolean hasLocalChannel = false;
            for (ChannelJson localJson : localChannels) {
                // Only the first local record matching by code or pid decides the outcome.
                if (null != localJson && (TextUtils.equals(localJson.getCode(), params.getCode())
                        || TextUtils.equals(localJson.getId(), params.getPid()))) {
                    hasLocalChannel = true;
                    if (localJson.getVersion() < params.getVersion()
                            || params.getVersion() == 0) {
                        result = mergeChannelList(params);
                        break;
                    } else {
                        result = localStore.getChannelListByParams(params);
                        if (result == null) {
                            result = mergeChannelList(params);
                        }
                        break;
                    }
                } else {
                    continue;
                }
            }
            if (!hasLocalChannel) {
                result = mergeChannelList(params);//本地没有对应的频道JSON
            }
        }

        return result;
    }

    public ExamDetailBean getExamDetail(ExamParams params) {
        return RequestUtils.requestData(ExamDetailBean.class, service.getExamDetails("https://exam.example/", params.getMapNotNull()));
    }

    public ExamListBean getExamList(ExamListParams params) {
        return RequestUtils.requestData(ExamListBean.class, service.getExamList("https://exam.example/", params.getMapNotNull()));
    }

    public ExamSpecialListBean getExamSpecialList(ExamParams params) {
        return RequestUtils.requestData(ExamSpecialListBean.class, service.getSpecialList("https://exam.example/", params.getMapNotNull()));
    }

    /**
     * Refreshes when there is no token, when its expiry time has passed, or when it has no project
     * id. A failed refresh keeps the previous token in memory and in the store and returns the
     * failed response to the caller.
     */
    public IAMTokenResponse requestIAMToken() {
        if (iamToken == null) {
            iamToken = localStore.getIAMToken();
        }

        if (iamToken == null
                || DateUtils2.parseToMillis(iamToken.getExpiresAt()) < System.currentTimeMillis()
                || TextUtils.isEmpty(iamToken.getProjectId())) {
            IAMTokenResponse response = RequestUtils.requestData(IAMTokenResponse.class, getCloudApi().getIamToken(new CommonParams().getMapNotNull()));

            if (response != null && response._success) {
                iamToken = response;
                localStore.saveIAMToken(iamToken);
            }
            return response;
        } else {
            return iamToken;
        }
    }

    public IntegralRuleResponse getIntegralRule(IntegralRuleParams params) {
        return RequestUtils.requestData(IntegralRuleResponse.class, service.getIntegralRule(params.getMapNotNull()));
    }

    public LinkChannelResponse getLinkChannel(LinkChannelParams params) {
        if (TextUtils.isEmpty(params.getChannelBuoyJsonPath())) {
            return RequestUtils.requestData(LinkChannelResponse.class, service.getChannelBuoyList(params.getMapNotNull()));
        } else {
            LinkChannelResponse response = RequestUtils.requestData(LinkChannelResponse.class, service.fetchLinkChannelsFromUrl(params.getChannelBuoyJsonPath()));
            response.statusOK();
            return response;
        }
    }

    public PersonalIntegralResponse getPersonalIntegral() {
        return RequestUtils.requestData(PersonalIntegralResponse.class, service.getPersonalIntegral(new CommonParams().getMapNotNull()));
    }

    public ExamScoreListBean getExamScoreList(ExamListParams params) {
        return RequestUtils.requestData(ExamScoreListBean.class, service.getExamSampleList("https://exam.example/", params.getMapNotNull()));
    }

    /**
     * Builds a successful response with the suggestion "pass"; it is used when no token is
     * available.
     */
    private ModerationResponse passResponse() {
        ModerationResponse fallback = new ModerationResponse();
        fallback.statusOK();
        ModerationResult moderationResult = new ModerationResult();
        moderationResult.setSuggestion("pass");
        fallback.setResult(moderationResult);
        return fallback;
    }

    /**
     * Relies on the iamToken field, not on the return value of requestIAMToken. The request body
     * carries event_type, two fixed categories, threshold 0 and the image as Base64. A null result
     * or a non-success result is replaced by a successful response whose suggestion is "pass".
     */
    public ModerationResponse moderateImage(ModerationParams params) {
        requestIAMToken();
        if (iamToken == null) {
            return passResponse();
        }
        String url = regionUrls.get(iamToken.getUrl());
        String token = iamToken.getToken();
        String projectId = iamToken.getProjectId();
        //读取本地图片并转为Base64
        ModerationResponse result;
        String imageBase64 = ImageUtils.bitmapToBase64(BitmapFactory.decodeFile(params.getFilePath()));
        JsonObject json = new JsonObject();
        json.addProperty("event_type", params.getEventType());
        //categories,数组
        JsonArray array = new JsonArray();
        String[] categories = new String[]{"terrorism", "porn"};
        for (int i = 0; i < categories.length; i++) {
            array.add(categories[i]);
        }
        json.add("categories", array);
        json.addProperty("threshold", 0);
        json.addProperty("image", imageBase64);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        result = RequestUtils.requestData(ModerationResponse.class, getCloudApi().moderateImage(url, projectId, token, body));

        if (result != null && result.is_success()) {
            result.statusOK();
        } else {
            result = new ModerationResponse();
            result.statusOK();
            ModerationResult moderationResult = new ModerationResult();
            moderationResult.setSuggestion("pass");
            result.setResult(moderationResult);
        }
        return result;
    }

    /**
     * Same token handling and fallback as moderateImage, but the body nests the text under data
     * next to event_type.
     */
    public ModerationResponse moderateText(ModerationParams params) {
        requestIAMToken();
        if (iamToken == null) {
            return passResponse();
        }
        String url = regionUrls.get(iamToken.getUrl());
        String token = iamToken.getToken();
        String projectId = iamToken.getProjectId();
        String text = params.getText();
        JsonObject json = new JsonObject();
        JsonObject text_json = new JsonObject();
        text_json.addProperty("text", text);
        json.add("data", text_json);
        json.addProperty("event_type", params.getEventType());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        ModerationResponse result = RequestUtils.requestData(ModerationResponse.class, getCloudApi().moderateText(url, projectId, token, body));
        if (result != null && result.is_success()) {
            result.statusOK();
        } else {
            result = new ModerationResponse();
            result.statusOK();
            ModerationResult moderationResult = new ModerationResult();
            moderationResult.setSuggestion("pass");
            result.setResult(moderationResult);
        }
        return result;
    }

    /**
     * A successful config is stored; a failed one is replaced by the stored copy, which may be
     * null if nothing was saved before.
     */
    public AppConfigBean getAppConfig() {
        AppConfigBean response = RequestUtils.requestData(AppConfigBean.class, service.getClientTplData(new CommonParams().getMapNotNull()));
        if (response._success) {
            localStore.setAppConfig(response);
        } else {
            response = localStore.getAppConfig();
        }
        return response;
    }

    public ChannelInfoResponse getChannelInfo(ChannelInfoParams params) {
        return RequestUtils.requestData(ChannelInfoResponse.class, service.getChannelInfo(params.getMapNotNull()));
    }

    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams params) {
        return RequestUtils.requestData(IntegralDetailBaseResponse.class, service.getIntegralDetailList(params.getMapNotNull()));
    }

    public IntegralDaysTaskResponse getIntegralDaysTask() {
        return RequestUtils.requestData(IntegralDaysTaskResponse.class, service.getIntegralDaysTask(new CommonParams().getMapNotNull()));
    }

    /**
     * The request is fired through executeQuietly and its outcome is ignored. The caller always
     * receives a new CommonResponse.
     */
    public CommonResponse reportOpenApp(OpenAppParams params) {
        RequestUtils.executeQuietly(service.openAppStatistics(params.getMapNotNull()));
        return new CommonResponse();
    }

    public CommonResponse submitCommon(CommonParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.subscribeMember(params.getMapNotNull()));
    }

    /**
     * Tries the static site JSON first, treating it as successful when it has an id, and otherwise
     * calls the site info endpoint. siteChannels is then set from whichever response was kept,
     * even a failed one.
     */
    public RequestSiteInfoResult getSiteInfo() {
        RequestSiteInfoResult response = RequestUtils.requestData(RequestSiteInfoResult.class, service.fetchSiteInfoFromUrl("https://config.example/json/config/site.sitejson"));
        if (!TextUtils.isEmpty(response.getId())) {
            response.statusOK();
        }
        if (!response._success) {
            response = RequestUtils.requestData(RequestSiteInfoResult.class, service.getSiteInfo(new CommonParams().getMapNotNull()));
        }
        siteChannels = response.getChannelsJson();
        return response;
    }
}
