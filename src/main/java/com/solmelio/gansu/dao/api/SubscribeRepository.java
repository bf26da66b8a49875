/*
 * Client-side data access for media accounts, their articles, comments, questions, messages,
 * activities and file uploads, built on the Retrofit interface MpApi. Each public method turns a
 * params object into a map with getMapNotNull, runs one blocking call on the inherited service,
 * and returns a parsed model. Typed responses go through RequestUtils.requestData, while article
 * lists and a few JSON feeds are parsed from the raw Response by ResponseParser or
 * ResponseParser2, with an IOException turned into an empty model. The SubscribeCache singleton is
 * the shared state: follow, collect and praise calls write to it after a status of 200, and
 * several list and detail reads overwrite server flags with what it holds. A local follow or
 * praise is therefore seen by later reads only if its write call succeeded first.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.http.ProgressHelper.ProgressCallback;
import com.solmelio.gansu.common.net.RequestBuilder2;
import com.solmelio.gansu.common.net.body.RequestParams;
import com.solmelio.gansu.dao.api2.MpApi;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsSubscribeParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddMediaCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.ApplyMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.AuthInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.DeletePaiPaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetRecommendContentListParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.GsCloudMediaListParams;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.params.subscribe.LeaveMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MatrixListParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaGatherListParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaGroupListParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMatrixNewsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMessageDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.OSSConfigParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.QuestionPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.ReadAuditParams;
import com.solmelio.gansu.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestMCommentListParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestPushUrlParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaItemParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.SubscribeActivityParams;
import com.solmelio.gansu.dao.model.params.subscribe.UnsubscribeActivityParams;
import com.solmelio.gansu.dao.model.params.subscribe.UploadMissiveParams;
import com.solmelio.gansu.dao.model.params.subscribe.XcLiveListParams;
import com.solmelio.gansu.dao.model.params.user.AddReporterCommentParams;
import com.solmelio.gansu.dao.model.params.user.ReporterLiveCommentListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.AddMCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AreaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.AuditStatusBean;
import com.solmelio.gansu.dao.model.response.subscribe.AuthGroupListBean;
import com.solmelio.gansu.dao.model.response.subscribe.AuthInfoResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CheckRegisterResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.GetMissiveUrlResponse;
import com.solmelio.gansu.dao.model.response.subscribe.GetPushUrlResult;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaContentListGatherResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaDetailBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaInfoResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaServiceListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;
import com.solmelio.gansu.dao.model.response.subscribe.NewCloudChannelListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.model.response.subscribe.QuestionPraiseResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ReadAuditResponse;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.model.response.subscribe.UploadMediaIconUrlResponse;
import com.solmelio.gansu.dao.model.response.subscribe.UserFollowListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.dao.model.response.user.ReporterLiveCommentListResponse;
import com.solmelio.gansu.dao.utils.DesSecretUtil;
import com.solmelio.gansu.dao.utils.ResponseParser;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Every call in this class blocks its thread until the server answers, because it relies on
 * synchronous execution, directly through Call.execute or inside RequestUtils.requestData. The
 * service field used throughout is inherited from BaseApi.
 */
public class SubscribeRepository extends BaseApi<MpApi> {

    /**
     * The context and the MpApi interface class are handed to BaseApi; all endpoints below are
     * reached through the service field that comes with it.
     */
    public SubscribeRepository(Context context) {
        super(context, MpApi.class);
    }

    /**
     * 请求url并返回响应体文本，失败时返回null
     */
    private String fetchRawText(String url) {
        // The url is passed whole to fetchRawBody, so it can be an absolute address, such as the
        // article url read in getMediaContentDetail.
        Call<ResponseBody> apiCall = service.fetchRawBody(url);
        try {
            Response<ResponseBody> response = apiCall.execute();
            // Only a 2xx status reads the body; for any other status the body is not read and null
            // comes back.
            if (response.isSuccessful()) {
                // string() reads the entire body into memory in one go, which suits a single HTML
                // page but not a large download.
                return response.body().string();
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过code获取媒体号信息
     */
    public MediaBean getMediaInfoByCode(GetMediaInfoByCodeParams params) {
        // The model is returned exactly as requestData built it; unlike getSubscribedMediaInfo, no
        // follow flag from SubscribeCache is laid over it.
        return RequestUtils.requestData(MediaBean.class, service.getMediaByCode(params.getMapNotNull()));
    }

    /**
     * 搜索媒体号
     */
    public NewsContentResult searchMedia(SearchMediaParams params) {
        // The call is only built here; the network request happens when execute runs inside the
        // try block below.
        Call<ResponseBody> apiCall = service.getMpInfo(params.getMapNotNull());
        try {
            // ResponseParser2.parseNewsContent works on the full retrofit Response rather than on
            // a typed body, which is how all the article-list methods in this class are parsed.
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException; the caller gets an empty NewsContentResult instead of
        // an exception or null. Other exception types are not caught and propagate.
        return new NewsContentResult();
    }

    /**
     * 按类别获取文章列表
     */
    public NewsContentResult getContentListByType(GetContentListByTypeParams params) {
        // Same pattern as searchMedia: a blocking execute, parseNewsContent on success, and an
        // empty result on IOException.
        Call<ResponseBody> apiCall = service.getContentListByType(params.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 关注列表
     */
    public NewsContentResult getFollowList(FollowListParams params) {
        // The followed-content list is read from the server as is; SubscribeCache is neither
        // consulted nor updated here.
        Call<ResponseBody> apiCall = service.getUserAttentionContentList(params.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 获取媒体号服务列表
     */
    public MediaServiceListResponse getMediaServiceList(CommonParams params) {
        // Passed straight through requestData with no post-processing.
        return RequestUtils.requestData(MediaServiceListResponse.class, service.getMediaService(params.getMapNotNull()));
    }

    /**
     * 得到最新热点列表
     */
    public NewsContentResult getHotMediaList(HotListParams params) {
        // Uses the service method named search, even though the result is a hot media list; the
        // params decide what the server returns.
        Call<ResponseBody> apiCall = service.search(params.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 获取签名url
     */
    public GetMissiveUrlResponse getMissiveUrl(CommonParams params) {
        // Shares GetMissiveUrlResponse with uploadMissiveFile, so both reads and uploads of the
        // signature file yield the same model.
        return RequestUtils.requestData(GetMissiveUrlResponse.class, service.getMissiveUrl(params.getMapNotNull()));
    }

    /**
     * 得到最新热点文章列表
     */
    public NewsContentResult getHotContentList(HotListParams params) {
        // Differs from getHotMediaList only in the endpoint called; both take HotListParams.
        Call<ResponseBody> apiCall = service.getHotContentList(params.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 获取专栏推流地址
     */
    public GetPushUrlResult getPushUrl(RequestPushUrlParams params) {
        // Calls the re-get push url endpoint, so each call asks the server again instead of
        // reusing an earlier result.
        return RequestUtils.requestData(GetPushUrlResult.class, service.reGetPushUrl(params.getMapNotNull()));
    }

    /**
     * 获取推荐媒体号
     */
    public SubscribeRecommendListResult getSyncedRecommendMediaList(RecommendMediaListParams params) {
        // Server data and the local follow cache are reconciled in both directions here, unlike
        // the search methods below, which only copy from the cache.
        SubscribeRecommendListResult recommendListResult = RequestUtils.requestData(SubscribeRecommendListResult.class, service.getRecommendMediaListV2(params.getMapNotNull()));
        if (recommendListResult != null) {
            List<SubscribeBean> recommendList = recommendListResult.getList();
            if (recommendList != null && !recommendList.isEmpty()) {
                for (SubscribeBean recommend : recommendList) {
                    // Null entries in the list are skipped, not removed, so they stay in the
                    // returned result.
                    if (recommend == null) {
                        continue;
                    }
                    // When the server says 1 (subscribed), the id is recorded in the cache,
                    // keeping it in step with the server's view.
                    if (recommend.getIsSubscribe() == 1) {
                        SubscribeCache.getInstance().addFollowed(recommend.getId());
                    } else {
                        // Otherwise the cache can only raise the flag. For example, server 0 with
                        // cache 1 gives 1, while server 0 with cache 0 keeps 0; a cached follow is
                        // never dropped here.
                        int followed = SubscribeCache.getInstance().isFollowedCached(recommend.getId());
                        if (followed == 1) {
                            recommend.setIsSubscribe(1);
                        }
                    }
                }
            }
        }
        return recommendListResult;
    }

    /**
     * 获取推荐文章
     */
    public NewsContentResult getRecommendContentList(GetRecommendContentListParams params) {
        // No cache flags are applied to recommended articles; praise and collect state is overlaid
        // only in getMediaContentDetail.
        Call<ResponseBody> apiCall = service.getRecommendContentList(params.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 回答稿件
     */
    public AnswerResponse submitAnswer(AnswerParams params) {
        // The answer is submitted through the endpoint named queryMyQuestion and parsed as
        // AnswerResponse.
        return RequestUtils.requestData(AnswerResponse.class, service.queryMyQuestion(params.getMapNotNull()));
    }

    /**
     * 获取关注信息周边的音频
     */
    public NewsContentResult getSubscribeAudioAround(GetSubscribeAudioAroundParams params) {
        // Same endpoint as getAudiosByAttention; the two differ only in the params class that
        // fills the map.
        Call<ResponseBody> apiCall = service.getAudioAround(params.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 香城直播列表
     */
    public XcLiveBean getXcLiveList(XcLiveListParams params) {
        // The live list is returned untouched from requestData.
        return RequestUtils.requestData(XcLiveBean.class, service.getMediaShowLiveList(params.getMapNotNull()));
    }

    /**
     * 根据用户信息查询关注的媒体号列表
     */
    public UserFollowListResponse getUserFollowList(CommonParams params) {
        // Cache replacement below depends on both _success and status being set on the parsed
        // response.
        UserFollowListResponse response = RequestUtils.requestData(UserFollowListResponse.class, service.getUserSubScribeMediaList(params.getMapNotNull()));
        // Only a successful reply with status 200 replaces the whole FOLLOWED_KEY list with the
        // server list; any other reply leaves the cached follows as they were.
        if (response._success && response.status == 200) {
            // This is a full replacement, not a merge: an id that is cached but not in the server
            // list is dropped from the followed set.
            SubscribeCache.getInstance().replaceList(SubscribeCache.FOLLOWED_KEY, response.getList());
        }
        return response;
    }

    /**
     * 机构媒体号搜索
     */
    public SubscribeRecommendListResult searchMediaList(SearchMediaParams params) {
        // Keyword search over media accounts; the follow flags are then rewritten from the local
        // cache.
        SubscribeRecommendListResult listResult = RequestUtils.requestData(SubscribeRecommendListResult.class, service.getMediaListByKeyword(params.getMapNotNull()));
        if (listResult != null) {
            List<SubscribeBean> beans = listResult.getList();
            if (beans != null && !beans.isEmpty()) {
                for (SubscribeBean bean : beans) {
                    if (bean == null) continue;
                    // Whatever isFollowed returns overwrites the server's flag, so here the cache
                    // can clear a flag the server set, unlike getSyncedRecommendMediaList.
                    int followed = SubscribeCache.getInstance().isFollowed(bean.getId());
                    bean.setIsSubscribe(followed);
                }
            }
        }
        return listResult;
    }

    /**
     * 添加收藏（稿件）
     */
    public CommonResponse addMediaCollect(MediaAddCollectParams params) {
        // Collecting an article records its content id under COLLECTED_SUB_NEWS_KEY, which
        // getMediaContentDetail reads later.
        CommonResponse response = RequestUtils.requestData(CommonResponse.class, service.addContentCollect(params.getMapNotNull()));
        // The cache is written only for a non-null response with status 200, so a failed collect
        // leaves the local state unchanged.
        if (response != null && response.status == 200)
            SubscribeCache.getInstance().addToList(SubscribeCache.COLLECTED_SUB_NEWS_KEY, params.getContentId());
        return response;
    }

    /**
     * 机构媒体号列表
     */
    public SubscribeRecommendListResult searchMediaItems(SearchMediaItemParams params) {
        // Same cache overlay as searchMediaList, against the searchMediaItems endpoint.
        SubscribeRecommendListResult listResult = RequestUtils.requestData(SubscribeRecommendListResult.class, service.searchMediaItems(params.getMapNotNull()));
        if (listResult != null) {
            List<SubscribeBean> beans = listResult.getList();
            if (beans != null && !beans.isEmpty()) {
                for (SubscribeBean bean : beans) {
                    if (bean == null) continue;
                    int followed = SubscribeCache.getInstance().isFollowed(bean.getId());
                    bean.setIsSubscribe(followed);
                }
            }
        }
        return listResult;
    }

    /**
     * 添加点赞（稿件）
     */
    public NewsPraiseBean addNewsPraise(AddPraiseParams params) {
        // Praising an article mirrors addMediaCollect but writes to PRAISED_SUB_NEWS_KEY.
        NewsPraiseBean bean = RequestUtils.requestData(NewsPraiseBean.class, service.addContentPraise(params.getMapNotNull()));
        // The content id is stored only after the server confirms with status 200.
        if (bean != null && bean.status == 200) {
            SubscribeCache.getInstance().addToList(SubscribeCache.PRAISED_SUB_NEWS_KEY, params.getContentId());
        }
        return bean;
    }

    /**
     * 得到最新精选文章列表
     */
    public NewsContentResult getFeaturedContentList(HotListParams params) {
        // Featured articles come from the endpoint named searchByCode; the HotListParams map
        // carries the code.
        Call<ResponseBody> apiCall = service.searchByCode(params.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 取消收藏（稿件）
     */
    public CommonResponse removeMediaCollect(MediaAddCollectParams params) {
        // Counterpart of addMediaCollect; on status 200 the content id is removed from
        // COLLECTED_SUB_NEWS_KEY.
        CommonResponse response = RequestUtils.requestData(CommonResponse.class, service.delContentCollect(params.getMapNotNull()));
        if (response != null && response.status == 200) {
            SubscribeCache.getInstance().removeFromList(SubscribeCache.COLLECTED_SUB_NEWS_KEY, params.getContentId());
        }
        return response;
    }

    /**
     * 获取验证码
     */
    public CommonResponse sendAuthCode(MediaSendAuthCodeParams params) {
        // The verification-code request has no local side effects.
        return RequestUtils.requestData(CommonResponse.class, service.sendAuthCode(params.getMapNotNull()));
    }

    /**
     * 取消点赞（稿件）
     */
    public NewsPraiseBean removeNewsPraise(AddPraiseParams params) {
        // Counterpart of addNewsPraise; the cache entry is removed only on status 200.
        NewsPraiseBean bean = RequestUtils.requestData(NewsPraiseBean.class, service.delContentPraise(params.getMapNotNull()));
        if (bean != null && bean.status == 200) {
            SubscribeCache.getInstance().removeFromList(SubscribeCache.PRAISED_SUB_NEWS_KEY, params.getContentId());
        }
        return bean;
    }

    /**
     * 报名参加活动
     */
    public CommonResponse subscribeActivity(SubscribeActivityParams params) {
        // Activity sign-up is not tracked in SubscribeCache.
        return RequestUtils.requestData(CommonResponse.class, service.subscribeActivity(params.getMapNotNull()));
    }

    /**
     * 根据用户生成媒体号id
     */
    public MediaIdCreateResponse getCreatedMediaId(CommonParams params) {
        // The media id is created through the registerMedia endpoint from the common params alone.
        return RequestUtils.requestData(MediaIdCreateResponse.class, service.registerMedia(params.getMapNotNull()));
    }

    /**
     * 取消报名
     */
    public CommonResponse unsubscribeActivity(UnsubscribeActivityParams params) {
        // Counterpart of subscribeActivity, again with no local state.
        return RequestUtils.requestData(CommonResponse.class, service.unsubscribeActivity(params.getMapNotNull()));
    }

    /**
     * 获取认证信息
     */
    public AuthInfoResponse getAuthInfo(AuthInfoParams params) {
        // Auth info is read from the endpoint named getApplyResultList.
        return RequestUtils.requestData(AuthInfoResponse.class, service.getApplyResultList(params.getMapNotNull()));
    }

    /**
     * 上传媒体号头像
     */
    public UploadMediaIconUrlResponse uploadMediaIcon(UploadMissiveParams params) {
        // The file object goes into its own map under the key "file", and RequestBuilder2 combines
        // it with the plain parameter map into one RequestBody.
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("file", params.getFile());
        RequestBody requestBody = RequestBuilder2.buildRequestBody(params.getMapNotNull(), params1);
        return RequestUtils.requestData(UploadMediaIconUrlResponse.class, service.uploadMediaIconUrl(requestBody));
    }

    /**
     * 上传提问语音
     */
    public InputQuestionResponse uploadQuestionFile(InputQuestionUploadFileParams params) {
        // Identical body building to uploadMediaIcon, but the file is read from the public field
        // params.file and sent to uploadMedia.
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("file", params.file);
        RequestBody requestBody = RequestBuilder2.buildRequestBody(params.getMapNotNull(), params1);
        return RequestUtils.requestData(InputQuestionResponse.class, service.uploadMedia(requestBody));
    }

    /**
     * 上传问政附件及语音
     */
    public InputQuestionResponse uploadQuestionAttachment(InputQuestionUploadFileParams params) {
        // Same body as uploadQuestionFile; only the target endpoint, uploadFile, differs.
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("file", params.file);
        RequestBody requestBody = RequestBuilder2.buildRequestBody(params.getMapNotNull(), params1);
        return RequestUtils.requestData(InputQuestionResponse.class, service.uploadFile(requestBody));
    }

    /**
     * 申请媒体号，只上传本地文件
     */
    public CommonResponse applyMedia(ApplyMediaParams params, ProgressCallback progressCallback) {
        // When the file list is empty, no "files" entry is added and only the parameter map is
        // sent.
        HashMap<String, Object> params1 = new HashMap<>();
        if (!params.getFiles().isEmpty() && params.getFiles().size() > 0) {
            List<String> newFiles = new ArrayList<>();
            for (int i = 0; i < params.getFiles().size(); i++) {
                // Blank entries and entries starting with "http" are skipped, so only local paths
                // are uploaded. For example, a list of "a.jpg", an http address and "" yields only
                // "a.jpg".
                if (TextUtils.isEmpty(params.getFiles().get(i)) || params.getFiles().get(i).startsWith("http"))
                    continue;
                newFiles.add(params.getFiles().get(i));
            }
            // Even when every entry is filtered out, an empty "files" list is still put into the
            // map.
            params1.put("files", newFiles);
        }
        // Unlike the single-file uploads, this builds RequestParams with the progress callback
        // attached, so the caller can follow upload progress.
        RequestParams requestParams = RequestBuilder2.buildRequestParams(params.getMapNotNull(), params1, progressCallback);
        return RequestUtils.requestData(CommonResponse.class, service.applyMedia(requestParams));
    }

    /**
     * 上传供稿签名文件
     */
    public GetMissiveUrlResponse uploadMissiveFile(UploadMissiveParams params) {
        // Builds the same kind of request body as uploadMediaIcon and posts it to the missive
        // upload endpoint.
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("file", params.getFile());
        RequestBody requestBody = RequestBuilder2.buildRequestBody(params.getMapNotNull(), params1);
        return RequestUtils.requestData(GetMissiveUrlResponse.class, service.uploadMissive(requestBody));
    }

    /**
     * 获取全部拍拍列表
     */
    public NewsContentResult obtainAllPaiPai(ObtainAllPaiParams params) {
        // The full photo-post list is parsed like any other article list; an IOException yields an
        // empty result.
        Call<ResponseBody> apiCall = service.searchPaiPai(params.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 得到媒体号信息
     */
    public MediaDetailBean getMediaDetail(RegisterMediaDetailParams params) {
        // Registered media details are returned as requestData produced them.
        return RequestUtils.requestData(MediaDetailBean.class, service.getMediaDetail(params.getMapNotNull()));
    }

    /**
     * 评论回复列表
     */
    public MNewsCommentListResponse queryChildComments(MQueryChildCommentsParams params) {
        // Child comments and first-level comments, in queryComments, share
        // MNewsCommentListResponse, so one adapter model serves both levels.
        return RequestUtils.requestData(MNewsCommentListResponse.class, service.queryChildCommentList(params.getMapNotNull()));
    }

    /**
     * 媒体号稿件评论列表
     */
    public MediaCommentResult getMediaCommentList(RequestMCommentListParams params) {
        // Comment lists for a media article use MediaCommentResult rather than
        // MNewsCommentListResponse.
        return RequestUtils.requestData(MediaCommentResult.class, service.queryCommentList(params.getMapNotNull()));
    }

    /**
     * 查询一级评论列表
     */
    public MNewsCommentListResponse queryComments(MQueryCommentsParams params) {
        // Pairs with queryChildComments: first-level comments come from here, and their replies
        // from that method.
        return RequestUtils.requestData(MNewsCommentListResponse.class, service.queryFirstCommentList(params.getMapNotNull()));
    }

    /**
     * 查询留言集合
     */
    public QueryMessageByMediaBean queryMessageByMedia(QueryMessageByMediaParams params) {
        // Messages for one media account, returned without local post-processing.
        return RequestUtils.requestData(QueryMessageByMediaBean.class, service.queryMessageByMedia(params.getMapNotNull()));
    }

    /**
     * 查询留言详情
     */
    public QueryQuestionDetailResponse getMessageDetail(MediaMessageDetailParams params) {
        // Message details are stored in the same model as question details, and praise state is
        // read from the same PRAISED_SUB_QA_KEY list.
        QueryQuestionDetailResponse responses = RequestUtils.requestData(QueryQuestionDetailResponse.class, service.queryMessageDetail(params.getMapNotNull()));
        if (null != responses) {
            // The count is adjusted before isPraise is overwritten, so it uses the server's flag.
            // For example, isPraise 1 with count 0 becomes count 1, while isPraise 0 with count 0
            // stays 0.
            responses.setPraiseCount(responses.getIsPraise() == 1 && responses.getPraiseCount() == 0 ? 1 : responses.getPraiseCount());
            // The praise flag shown to the caller is then taken from the local cache by message
            // id, overriding the server's flag.
            responses.setIsPraise(SubscribeCache.getInstance().isItemStored(SubscribeCache.PRAISED_SUB_QA_KEY, params.getId()));
        }
        return responses;
    }

    /**
     * 按code查询问政列表
     */
    public QueryQuestionByCodeBean queryQuestionByCode(QueryQuestionByCodeParams params) {
        // Questions by code and by media, below, share QueryQuestionByCodeBean.
        return RequestUtils.requestData(QueryQuestionByCodeBean.class, service.queryQuestionByCode(params.getMapNotNull()));
    }

    /**
     * 媒体号下问政列表
     */
    public QueryQuestionByCodeBean queryQuestionByMedia(QueryQuestionByMediaParams params) {
        // Same response type as queryQuestionByCode, fetched from the per-media endpoint.
        return RequestUtils.requestData(QueryQuestionByCodeBean.class, service.queryQuestionByMedia(params.getMapNotNull()));
    }

    /**
     * 查询问政详情
     */
    public QueryQuestionDetailResponse getQuestionDetail(QueryQuestionDetailParams params) {
        // Same post-processing as getMessageDetail, but the id comes from the public field
        // params.id.
        QueryQuestionDetailResponse responses = RequestUtils.requestData(QueryQuestionDetailResponse.class, service.queryQuestionDetail(params.getMapNotNull()));
        if (null != responses) {
            // A server flag of 1 with a count of 0 is shown as 1 so the counter agrees with the
            // flag before the cached praise state replaces that flag.
            responses.setPraiseCount(responses.getIsPraise() == 1 && responses.getPraiseCount() == 0 ? 1 : responses.getPraiseCount());
            responses.setIsPraise(SubscribeCache.getInstance().isItemStored(SubscribeCache.PRAISED_SUB_QA_KEY, params.id));
        }
        return responses;
    }

    /**
     * 对问政点赞
     */
    public QuestionPraiseResponse praiseQuestion(QuestionPraiseParams params) {
        // After a confirmed praise, both the count and the cache are adjusted so the next detail
        // read shows the item as praised.
        QuestionPraiseResponse responses = RequestUtils.requestData(QuestionPraiseResponse.class, service.addQuestionPraise(params.getMapNotNull()));
        if (null != responses && responses.status == 200) {
            // A non-positive count from the server is raised to 1. For example, 0 becomes 1 and 5
            // stays 5.
            responses.setPraiseCount(responses.getPraiseCount() > 0 ? responses.getPraiseCount() : 1);
            // The id added here is the one getQuestionDetail and getMessageDetail look up under
            // PRAISED_SUB_QA_KEY.
            SubscribeCache.getInstance().addToList(SubscribeCache.PRAISED_SUB_QA_KEY, params.getId());
        }
        return responses;
    }

    /**
     * 取消对问政的赞
     */
    public CommonResponse cancelQuestionPraise(QuestionPraiseParams params) {
        // Counterpart of praiseQuestion; the id is removed from PRAISED_SUB_QA_KEY after the call
        // returns a response.
        CommonResponse responses = RequestUtils.requestData(CommonResponse.class, service.delQuestionPraise(params.getMapNotNull()));
        if (null != responses) {
            SubscribeCache.getInstance().removeFromList(SubscribeCache.PRAISED_SUB_QA_KEY, params.getId());
        }
        return responses;
    }

    /**
     * 新增回复
     */
    public AddMCommentResponse addChildComment(MAddChildCommentParams params) {
        // Replies are returned as AddMCommentResponse, the same model as addFirstComment.
        return RequestUtils.requestData(AddMCommentResponse.class, service.addChildComment(params.getMapNotNull()));
    }

    /**
     * 查询阅读状态
     */
    public ReadAuditResponse getReadAudit(ReadAuditParams params) {
        // Read status is queried through the readAudit endpoint.
        return RequestUtils.requestData(ReadAuditResponse.class, service.readAudit(params.getMapNotNull()));
    }

    /**
     * 媒体号稿件发表评论
     */
    public CommonResponse addMediaComment(AddMediaCommentParams params) {
        // A plain CommonResponse is returned; the new comment is not added to any cached list.
        return RequestUtils.requestData(CommonResponse.class, service.addComment(params.getMapNotNull()));
    }

    /**
     * 媒体号 轮播图
     */
    public NewsContentResult getCarouselList(CarouseListParams params) {
        // The carousel is fetched from a JSON path taken from the params, not from a parameter
        // map.
        Call<ResponseBody> apiCall = service.fetchCarouselJson(params.getCarouselJsonPath());
        try {
            // The carousel JSON is parsed as an item array with parseNewsItemArray, not with the
            // paged parseNewsContent.
            return ResponseParser2.parseNewsItemArray(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 对评论点赞
     */
    public CommentPraiseBean praiseComment(MCommentPraiseParams params) {
        // Comment praise state is not cached, unlike article and question praise.
        return RequestUtils.requestData(CommentPraiseBean.class, service.addCommentPraise(params.getMapNotNull()));
    }

    /**
     * 添加一级评论
     */
    public AddMCommentResponse addFirstComment(MAddFirstCommentParams params) {
        // First-level comment creation; replies go through addChildComment instead.
        return RequestUtils.requestData(AddMCommentResponse.class, service.addFirstComment(params.getMapNotNull()));
    }

    /**
     * 媒体号稿件详情
     */
    public MediaBean getMediaContentDetail(MediaContentDetailParams params) {
        // Article detail goes through the V2 endpoint and is parsed by ResponseParser2.parseMedia
        // from the raw response.
        Call<ResponseBody> apiCall = service.getContentDetailV2(params.getMapNotNull());
        try {
            MediaBean responses = ResponseParser2.parseMedia(apiCall.execute());
            // Post-processing runs only for a non-null, successful parse; otherwise the parsed
            // object, possibly null, is returned as is.
            if (null != responses && responses._success) {
                // Articles with a price above 0 get their content replaced: the raw text at the
                // article url is fetched, then handed with the article id to
                // DesSecretUtil.saveDecryptedHtml.
                if (0 < responses.getPrice()) {
                    // The network fetch happens on the calling thread in addition to the detail
                    // call, so a paid article costs two blocking requests.
                    String decryptedHtml = DesSecretUtil.saveDecryptedHtml(responses.getId(), fetchRawText(responses.getUrl()));
                    // If the helper returns null or an empty string, the original url is kept;
                    // otherwise its result replaces the url.
                    if (!TextUtils.isEmpty(decryptedHtml)) {
                        responses.setUrl(decryptedHtml);
                    }
                }
                // Same count adjustment as the question details, done before isPraise is replaced
                // from the cache.
                responses.setPraiseCount(responses.getIsPraise() == 1 && responses.getPraiseCount() == 0 ? 1 : responses.getPraiseCount());
                // Collect and praise flags come from the cache keyed by the requested content id,
                // while the follow flag below uses the media id carried in the response.
                responses.setIsCollect(SubscribeCache.getInstance().isItemStored(SubscribeCache.COLLECTED_SUB_NEWS_KEY, params.getContentId()));
                responses.setIsPraise(SubscribeCache.getInstance().isItemStored(SubscribeCache.PRAISED_SUB_NEWS_KEY, params.getContentId()));
                // The follow flag is read from FOLLOWED_KEY, the list that followMedia,
                // unfollowMedia and getUserFollowList maintain.
                responses.setIsSubScribe(SubscribeCache.getInstance().isItemStored(SubscribeCache.FOLLOWED_KEY, responses.getMediaId()));
            }
            return responses;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only on IOException; an empty MediaBean is returned instead of null.
        return new MediaBean();
    }

    /**
     * 添加供稿评论
     */
    public CommonResponse addReporterComment(AddReporterCommentParams params) {
        // Comments on contributed live content go through the cast comment endpoint.
        return RequestUtils.requestData(CommonResponse.class, service.addCastComment(params.getMapNotNull()));
    }

    /**
     * 关注媒体号
     */
    public CommonResponse followMedia(FollowMediaParams params) {
        // A confirmed follow adds the media id to the cache, so later list overlays mark it as
        // followed.
        CommonResponse responses = RequestUtils.requestData(CommonResponse.class, service.addSubscribe(params.getMapNotNull()));
        if (null != responses && responses.status == 200) {
            // addFollowed is used here, not addToList on FOLLOWED_KEY as in getFollowMediaList.
            SubscribeCache.getInstance().addFollowed(params.getMediaId());
        }
        return responses;
    }

    /**
     * 回复留言
     */
    public InputQuestionResponse answerMessage(AnswerMessageParams params) {
        // Replies to messages and to questions, in answerQuestion, both return
        // InputQuestionResponse.
        return RequestUtils.requestData(InputQuestionResponse.class, service.answerMessage(params.getMapNotNull()));
    }

    /**
     * 取消关注媒体号
     */
    public CommonResponse unfollowMedia(FollowMediaParams params) {
        // Counterpart of followMedia; the id is removed from the cache only on status 200.
        CommonResponse responses = RequestUtils.requestData(CommonResponse.class, service.delSubscribe(params.getMapNotNull()));
        if (null != responses && responses.status == 200) {
            SubscribeCache.getInstance().removeFollowed(params.getMediaId());
        }
        return responses;
    }

    /**
     * 回复问政
     */
    public InputQuestionResponse answerQuestion(AnswerQuestionParams params) {
        // The question answer is returned with no local state change.
        return RequestUtils.requestData(InputQuestionResponse.class, service.answerQuestion(params.getMapNotNull()));
    }

    /**
     * 获取媒体号已关注列表
     */
    public SubscribeRecommendListResult getFollowMediaList(FollowMediaListParams params) {
        // The followed list from the server is merged into the cache: ids are only added, never
        // removed, so stale cached follows survive this call.
        SubscribeRecommendListResult recommendListResult = RequestUtils.requestData(SubscribeRecommendListResult.class, service.getMediaListByUserId(params.getMapNotNull()));
        if (recommendListResult != null && recommendListResult.getList() != null && recommendListResult.getList().size() > 0) {
            for (SubscribeBean bean :
                    recommendListResult.getList()) {
                // isItemStored returning 0 means the id is absent, and only then is it appended,
                // which avoids a duplicate entry.
                int followed = SubscribeCache.getInstance().isItemStored(SubscribeCache.FOLLOWED_KEY, bean.getId());
                if (followed == 0) {
                    SubscribeCache.getInstance().addToList(SubscribeCache.FOLLOWED_KEY, bean.getId());
                }
            }
        }
        return recommendListResult;
    }

    /**
     * 申请媒体号附件
     */
    public CommonResponse applyMediaFiles(ApplyMediaParams params, ProgressCallback callback) {
        // Unlike applyMedia, the list is sent without filtering, so http addresses and blank
        // entries are included.
        HashMap<String, Object> params1 = new HashMap<>();
        List<String> files = params.getFiles();
        // The list reference from the params is put into the map as is.
        params1.put("files", files);
        RequestParams requestParams = RequestBuilder2.buildRequestParams(params.getMapNotNull(), params1, callback);
        return RequestUtils.requestData(CommonResponse.class, service.modifyApplyMedia(requestParams));
    }

    /**
     * 通过群code得群列表
     */
    public MediaGroupListResult getMediaGroupListByCode(GetGroupListByCodeParams params) {
        // Group lists by code are returned as requestData produced them.
        return RequestUtils.requestData(MediaGroupListResult.class, service.getGroupListByCode(params.getMapNotNull()));
    }

    /**
     * 检查是否可拍拍
     */
    public CanPaiPaiResponse checkCanPaiPai(CommonParams params) {
        // The photo-post permission is checked with the common params only.
        return RequestUtils.requestData(CanPaiPaiResponse.class, service.canPaiPai(params.getMapNotNull()));
    }

    /**
     * 媒体号列表
     */
    public SubscribeRecommendListResult getMediaItemList(MediaItemListParams params) {
        // Same cache overlay as searchMediaList, applied to the group media endpoint.
        SubscribeRecommendListResult listResult = RequestUtils.requestData(SubscribeRecommendListResult.class, service.getGroupMediaList(params.getMapNotNull()));
        if (listResult != null) {
            List<SubscribeBean> beans = listResult.getList();
            if (beans != null && !beans.isEmpty()) {
                for (SubscribeBean bean : beans) {
                    if (bean == null) continue;
                    int followed = SubscribeCache.getInstance().isFollowed(bean.getId());
                    bean.setIsSubscribe(followed);
                }
            }
        }
        return listResult;
    }

    /**
     * 判断名称是否可以使用
     */
    public CheckRegisterResponse checkMediaRegister(MediaCheckRegisterParams params) {
        // The name check is sent to the endpoint named verifyPhone and parsed as
        // CheckRegisterResponse.
        return RequestUtils.requestData(CheckRegisterResponse.class, service.verifyPhone(params.getMapNotNull()));
    }

    /**
     * 获取媒体群列表
     */
    public MediaGroupListResult getMediaGroupList() {
        // A new CommonParams is built for each call, so the map holds only what that class fills
        // in by default.
        return RequestUtils.requestData(MediaGroupListResult.class, service.getGroupList(new CommonParams().getMapNotNull()));
    }

    /**
     * 创建留言
     */
    public CommonResponse createMessage(CreateMessageParams params) {
        // Message creation returns a plain CommonResponse with no cached state.
        return RequestUtils.requestData(CommonResponse.class, service.createMessage(params.getMapNotNull()));
    }

    /**
     * 云媒体列表
     */
    public NewsContentResult getCloudMediaList(GsCloudMediaListParams params) {
        // Cloud media lists use the content-by-code endpoint and the shared article-list parser.
        Call<ResponseBody> apiCall = service.getContentListByCode(params.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 创建问政
     */
    public InputQuestionResponse createQuestion(CreateQuestionParams params) {
        // Question creation returns InputQuestionResponse, the same model as the question uploads.
        return RequestUtils.requestData(InputQuestionResponse.class, service.createQuestion(params.getMapNotNull()));
    }

    /**
     * 提交留言
     */
    public LeaveMessageResponse leaveMessage(LeaveMessageParams params) {
        // The message is submitted through the endpoint named queryMyMessage.
        return RequestUtils.requestData(LeaveMessageResponse.class, service.queryMyMessage(params.getMapNotNull()));
    }

    /**
     * 取消对评论点赞
     */
    public CommentPraiseBean cancelCommentPraise(MCommentPraiseParams params) {
        // Counterpart of praiseComment; no cache is involved.
        return RequestUtils.requestData(CommentPraiseBean.class, service.delCommentPraise(params.getMapNotNull()));
    }

    /**
     * 媒体自创稿件集合
     */
    public MediaContentListGatherResult getMediaContentGather(MediaGatherListParams params) {
        // Returns the collections of a media account, while getMediaGatherList returns the
        // articles inside one of them using the same params class.
        return RequestUtils.requestData(MediaContentListGatherResult.class, service.getMediaContentList(params.getMapNotNull()));
    }

    /**
     * 删除拍拍
     */
    public CommonResponse deletePaiPai(DeletePaiPaiParams params) {
        // Deletion is not reflected in any local list.
        return RequestUtils.requestData(CommonResponse.class, service.deletePaiPai(params.getMapNotNull()));
    }

    /**
     * 获取媒体自创集合中稿件列表
     */
    public NewsContentResult getMediaGatherList(MediaGatherListParams params) {
        // Articles of a collection are read from the edit content list endpoint.
        Call<ResponseBody> apiCall = service.getEditContentList(params.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 编辑已回复的回复信息
     */
    public CommonResponse editAnswerMessage(EditAnswerMessageParams params) {
        // Editing a message reply returns a CommonResponse.
        return RequestUtils.requestData(CommonResponse.class, service.editAnswerMessage(params.getMapNotNull()));
    }

    /**
     * 获取机构下媒体号列表
     */
    public MediaGroupListResult getGroupMediaList(MediaGroupListParams params) {
        // Second-level group lists reuse MediaGroupListResult.
        return RequestUtils.requestData(MediaGroupListResult.class, service.getGroup2GradeList(params.getMapNotNull()));

    }

    /**
     * 编辑已回复的问政
     */
    public CommonResponse editAnswerQuestion(EditAnswerQuestionParams params) {
        // Editing a question answer mirrors editAnswerMessage.
        return RequestUtils.requestData(CommonResponse.class, service.editAnswerQuestion(params.getMapNotNull()));
    }

    /**
     * 获取媒体信息
     */
    public MediaInfoResult getMediaInfo(MediaInfoParams params) {
        // Media info is parsed as MediaInfoResult with no cache overlay.
        return RequestUtils.requestData(MediaInfoResult.class, service.getMediaInfoResult(params.getMapNotNull()));
    }

    /**
     * 获取媒体矩阵列表
     */
    public MediaMatrixListResponse getMediaMatrixList(MatrixListParams params) {
        // Both matrix endpoints in this class return MediaMatrixListResponse.
        return RequestUtils.requestData(MediaMatrixListResponse.class, service.getAggregateMediaList(params.getMapNotNull()));
    }

    /**
     * 获取已关注媒体号列表信息
     */
    public SubscribeRecommendListResult getSubscribedMediaItems(MediaItemListParams params) {
        // Same cache overlay as searchMediaList, against the group-by-code endpoint.
        SubscribeRecommendListResult listResult = RequestUtils.requestData(SubscribeRecommendListResult.class, service.getGroupMediaListByCode(params.getMapNotNull()));
        if (listResult != null) {
            List<SubscribeBean> beans = listResult.getList();
            if (beans != null && !beans.isEmpty()) {
                for (SubscribeBean bean : beans) {
                    if (bean == null) continue;
                    int followed = SubscribeCache.getInstance().isFollowed(bean.getId());
                    bean.setIsSubscribe(followed);
                }
            }
        }
        return listResult;
    }

    /**
     * 获取地区列表
     */
    public AreaListBean getAreaList() {
        // The area list takes no params and is parsed by ResponseParser rather than
        // ResponseParser2.
        Call<ResponseBody> apiCall = service.getArea();
        try {
            return ResponseParser.parseAreaList(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException yields an empty AreaListBean.
        return new AreaListBean();
    }

    /**
     * 获取矩阵稿件信息
     */
    public MediaMatrixListResponse getMatrixNews(MediaMatrixNewsParams params) {
        // Uses getMatrixMediaList and returns a typed response, while getMatrixNewsContent returns
        // parsed articles for the same params class.
        return RequestUtils.requestData(MediaMatrixListResponse.class, service.getMatrixMediaList(params.getMapNotNull()));
    }

    /**
     * 获取关注的音频列表
     */
    public NewsContentResult getAudiosByAttention(GetAudiosByAttentionParams params) {
        // Same endpoint as getSubscribeAudioAround; only the params class that fills the map
        // differs.
        Call<ResponseBody> apiCall = service.getAudioAround(params.getMapNotNull());
        try {
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 获取矩阵稿件信息
     */
    public NewsContentResult getMatrixNewsContent(MediaMatrixNewsParams params) {
        Call<ResponseBody> apiCall;
        // An empty or null matrix id selects the channel-ids endpoint; otherwise the matrix-id
        // endpoint is used. Both receive the same map.
        if (TextUtils.isEmpty(params.getMatrixId())) {
            apiCall = service.getContentListByChannelIds(params.getMapNotNull());
        } else {
            apiCall = service.getContentListByMatrixId(params.getMapNotNull());
        }
        try {
            return ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewsContentResult();
    }

    /**
     * 获取状态信息
     */
    public AuditStatusBean getAuditStatus(CommonParams params) {
        // Audit status is fetched with common params.
        return RequestUtils.requestData(AuditStatusBean.class, service.getAuditStatus(params.getMapNotNull()));
    }

    /**
     * 获取推荐媒体号
     */
    public SubscribeRecommendListResult getRecommendMediaList(RecommendMediaListParams params) {
        // Random recommendations get the same cache overlay as searchMediaList, while
        // getSyncedRecommendMediaList also writes to the cache.
        SubscribeRecommendListResult listResult = RequestUtils.requestData(SubscribeRecommendListResult.class, service.getMediaByRandom(params.getMapNotNull()));
        if (listResult != null) {
            List<SubscribeBean> beans = listResult.getList();
            if (beans != null && !beans.isEmpty()) {
                for (SubscribeBean bean : beans) {
                    if (bean == null) continue;
                    int followed = SubscribeCache.getInstance().isFollowed(bean.getId());
                    bean.setIsSubscribe(followed);
                }
            }
        }
        return listResult;
    }

    /**
     * 得到认证组信息
     */
    public AuthGroupListBean getAuthGroupList(CommonParams params) {
        // Auth groups are fetched through the getGroup endpoint.
        return RequestUtils.requestData(AuthGroupListBean.class, service.getGroup(params.getMapNotNull()));
    }

    /**
     * 云端频道列表
     */
    public NewCloudChannelListResponse getCloudChannelList(CarouseListParams params) {
        // Like getCarouselList, this reads a JSON file by path, but parses it with ResponseParser
        // into a channel list.
        Call<ResponseBody> apiCall = service.fetchCloudChannelListJson(params.getCarouselJsonPath());
        try {
            return ResponseParser.parseNewCloudChannelList(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException yields an empty channel list response.
        return new NewCloudChannelListResponse();
    }

    /**
     * 获取矩阵列表信息
     */
    public MatrixListResponse searchMatrixList(MatrixListParams params) {
        if (TextUtils.isEmpty(params.getJson())) {
            if (!TextUtils.isEmpty(params.getKeyword())) {
                return RequestUtils.requestData(MatrixListResponse.class, service.getMatrixList(params.getMapNotNull()));
            } else {
                return RequestUtils.requestData(MatrixListResponse.class, service.getMatrixList(params.getMapNotNull()));
            }
        } else {
            // When the params carry JSON, it is sent as is to the meta list endpoint instead of
            // the keyword map.
            MatrixListResponse response = RequestUtils.requestData(MatrixListResponse.class, service.getMatrixMetaList(params.getJson()));
            // A successful parse is given status 200 so callers can test this path the same way as
            // the other path.
            if (response._success) response.status = 200;
            return response;
        }
    }

    /**
     * 获取OSS配置
     */
    public OSSConfigBean getOssConfig(OSSConfigParams params) {
        // Upload configuration is returned as OSSConfigBean.
        return RequestUtils.requestData(OSSConfigBean.class, service.getUploadInfo(params.getMapNotNull()));
    }

    /**
     * 获取稿件评论列表
     */
    public MyMediaComment getMyMediaComments(CommentListParams params) {
        // The user's own comments are parsed as MyMediaComment.
        return RequestUtils.requestData(MyMediaComment.class, service.getMyComment(params.getMapNotNull()));
    }

    /**
     * 对稿件订阅或取消订阅
     */
    public CommonResponse subscribeNews(NewsSubscribeParams params) {
        // One call both subscribes and unsubscribes, depending on the params; SubscribeCache is
        // not updated here.
        return RequestUtils.requestData(CommonResponse.class, service.subscribeMediaByIds(params.getMapNotNull()));
    }

    /**
     * 获取媒体号信息
     */
    public MediaBean getSubscribedMediaInfo(GetMediaInfoParams params) {
        // On status 200 the follow flag is replaced by the cache value for the returned media id.
        MediaBean mediaBean = RequestUtils.requestData(MediaBean.class, service.getMediaInfo(params.getMapNotNull()));
        if (mediaBean != null && mediaBean.status == 200) {
            // The response id is used, not a value from the params, so the flag matches the media
            // actually returned.
            mediaBean.setIsSubScribe(SubscribeCache.getInstance().isFollowed(mediaBean.getId()));
        }
        return mediaBean;
    }

    /**
     * 获取供稿直播评论列表
     */
    public ReporterLiveCommentListResponse getReporterLiveComments(ReporterLiveCommentListParams params) {
        // Live comment lists for contributions use the cast comment endpoint paired with
        // addReporterComment.
        return RequestUtils.requestData(ReporterLiveCommentListResponse.class, service.queryCastCommentList(params.getMapNotNull()));
    }
}
