/*
 * Declares Retrofit endpoints for news content, search, recommendations, comments, praise,
 * collections, live scenes, votes, surveys, entries, points and statistics. Most requests take one
 * of these shapes: root-path GETs whose only input is a BaseUrlName header, GETs with a query map,
 * form-encoded POSTs with a field map (some also carrying BaseUrlName), and requests to an
 * absolute https URL or a caller-supplied @Url that bypass the configured base URL. Replies are
 * either typed models, which need a converter on the building Retrofit instance, or raw
 * ResponseBody or Void. The methods share no state.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.leader.LeaderListResponse;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.GetAdvanceCountResponse;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.main.RunTypeJsonResponse;
import com.solmelio.gansu.dao.model.response.news.AICommentResponse;
import com.solmelio.gansu.dao.model.response.news.AddCommentResponse;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.CollectListResult;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.news.NewsVideoListResult;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.news.PraisedCollectedResponse;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsBean;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailListBean;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.model.response.uar.GetLabelListResponse;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.FieldMap;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.HashMap;

import okhttp3.ResponseBody;

public interface NewsApi {



    /**
     * The reply is decoded into RunTypeJsonResponse by the Retrofit instance's converter. If no
     * registered converter handles that type, Retrofit fails when this method is first invoked,
     * not when the interface is created. A body that does not fit the type makes the converter
     * throw. execute() surfaces that as an exception, and enqueue() reports it through onFailure.
     */
    @GET("/")
    Call<RunTypeJsonResponse> fetchRunTypeJson(@Header("BaseUrlName") String baseUrl);

    /**
     * A non-2xx status never reaches the converter. In that case Response.body() is null and the
     * server's payload is available only through errorBody().
     */
    @GET("/")
    Call<NewsVersionResponse> fetchNewsVersion(@Header("BaseUrlName") String baseUrl);

    /**
     * Returns the raw body so the caller chooses how to parse it. A ResponseBody is a one-shot
     * stream: after string() has consumed and closed it, a second read such as byteStream() fails.
     * Each body must be closed after use.
     */
    @GET("/")
    Call<ResponseBody> fetchNewsDetailJson(@Header("BaseUrlName") String baseUrl);

    /**
     * Passing null as the header value makes Retrofit omit the BaseUrlName header entirely. The
     * request then goes out as a bare GET to the root path.
     */
    @GET("/")
    Call<ResponseBody> fetchStyleCardJson(@Header("BaseUrlName") String baseUrl);

    /**
     * The returned Call can be executed or enqueued only once. To repeat the request, call clone()
     * on it or invoke the method again.
     */
    @GET("/")
    Call<ResponseBody> fetchStickyLinkageJson(@Header("BaseUrlName") String baseUrl);

    /**
     * ResponseBody.string() buffers the whole payload in memory and decodes it with the charset
     * from the Content-Type header, falling back to UTF-8. Reading through byteStream() avoids
     * holding a large list in memory at once.
     */
    @GET("/")
    Call<ResponseBody> fetchContentListJson(@Header("BaseUrlName") String baseUrl);

    /**
     * Same root-path request as the other root-path methods, differing only in the header value
     * the caller passes.
     */
    @GET("/")
    Call<ResponseBody> fetchLiveCommentListJson(@Header("BaseUrlName") String baseUrl);

    /**
     * The response type carries no shape, so checking that the payload is valid JSON is left to
     * the caller.
     */
    @GET("/")
    Call<ResponseBody> fetchJson(@Header("BaseUrlName") String baseUrl);

    /**
     * Retrofit does not inspect Content-Type when the result is ResponseBody. The caller receives
     * whatever bytes the server sent, markup or JSON alike.
     */
    @GET("/")
    Call<ResponseBody> fetchArticleHtml(@Header("BaseUrlName") String baseUrl);

    /**
     * Calling cancel() before or during the exchange makes execute() throw an IOException, or
     * makes enqueue() report onFailure instead of onResponse.
     */
    @GET("/")
    Call<ResponseBody> fetchReportListJson(@Header("BaseUrlName") String baseUrl);

    /**
     * A 204 or 205 status yields a null body even though the response counts as successful.
     * Callers must null-check body() before reading it.
     */
    @GET("/")
    Call<ResponseBody> fetchNewsContentTextJson(@Header("BaseUrlName") String baseUrl);

    /**
     * execute() runs synchronously on the calling thread and throws IOException on a network
     * failure. An HTTP error status instead comes back as a Response whose isSuccessful() is
     * false.
     */
    @GET("/")
    Call<ResponseBody> fetchCarouselJson(@Header("BaseUrlName") String baseUrl);

    /**
     * The header is the sole input, so two calls with equal header values are identical GET
     * requests. If the OkHttpClient has a cache configured, both can be served the same cached
     * response when the response headers allow it.
     */
    @GET("/")
    Call<ResponseBody> fetchLiveReportListJson(@Header("BaseUrlName") String baseUrl);

    /**
     * Root-path GET. Only the header value distinguishes this request from the other root-path
     * methods.
     */
    @GET("/")
    Call<ResponseBody> fetchStickyVersionJson(@Header("BaseUrlName") String baseUrl);

    @GET("/")
    Call<ResponseBody> fetchLiveChoseListJson(@Header("BaseUrlName") String baseUrl);

    /**
     * Each map entry becomes a URL-encoded name=value pair in an application/x-www-form-urlencoded
     * body. Pairs are ordered as the HashMap iterates, which is unspecified. An empty map sends an
     * empty body, and a null map, key or value throws IllegalArgumentException while the request
     * is built. The reply stays raw, so parsing the channel contents falls to the caller.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getChannelAllContents")
    Call<ResponseBody> postChannelAllContents(
            @FieldMap HashMap<String, String> header

    );

    /**
     * The path starts with auxiliaryapi rather than contentapi, yet it resolves against the same
     * base URL as every other relative path in this interface. Unlike the query-map GETs, the map
     * travels in the request body, so its values stay out of the URL. The reply is decoded into
     * PraisedCollectedResponse.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/content/getPraisesAndCollect")
    Call<PraisedCollectedResponse> getPraisesAndCollect(@FieldMap HashMap<String, String> header);


    /**
     * 根据本地日志增加阅读数
     */
    @GET("contentapi/api/content/addReadCountByLog")
    Call<Void> addContentReadCount(
            @QueryMap HashMap<String, String> header
    );


    /**
     * 根据本地日志增加阅读数
     */
    @GET("addReadCountByLog")
    Call<Void> postReadCountByLog(
            @Header(value = "BaseUrlName") String BaseUrlName,
            @QueryMap HashMap<String, String> header
    );

    /**
     * 来自频道
     */
    @GET("contentapi/api/content/getActivityListFromChannel")
    Call<ResponseBody> getActivityListFromChannel(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 搜索内容
     */
    @GET("contentapi/api/content/search")
    Call<ResponseBody> searchContent(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 搜索直播
     */
    @GET("contentapi/api/content/searchLiveByCode")
    Call<ResponseBody> searchLiveByCode(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 搜索直播
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/searchLiveByCode")
    Call<ResponseBody> postSearchLiveByCode(
            @FieldMap HashMap<String, String> header
    );

    /**
     * 按编码获取站点频道列表
     */
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Call<ResponseBody> getSiteChannelListByCode(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 搜索内容  version3
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v3")
    Call<ResponseBody> searchContentV3(
            @FieldMap HashMap<String, String> header
    );

    /**
     * 根据话题搜索
     */
    @GET("contentapi/api/content/es/getContentByLabel")
    Call<ResponseBody> getContentByLabel(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 发现列表
     */
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Call<ResponseBody> getStyleCardList(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 热搜词
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getHotWordList")
    Call<GetHotSearchListResponse> getHotWordList(
            @FieldMap HashMap<String, String> header
    );

    /**
     * 标签列表（推荐）
     */
    @FormUrlEncoded
    @POST("recommend/getLabelList")
    Call<GetLabelListResponse> postLabelList(
            @Header(value = "BaseUrlName") String BaseUrlName,
            @FieldMap HashMap<String, String> header
    );

    /**
     * 标签下内容列表（推荐）
     */
    @FormUrlEncoded
    @POST("recommend/relateContentList")
    Call<ResponseBody> postRelateContentList(
            @Header(value = "BaseUrlName") String BaseUrlName,
            @FieldMap HashMap<String, String> header
    );

    /**
     * 个性化内容列表（推荐）
     */
    @FormUrlEncoded
    @POST("recommend/personalizedContentList")
    Call<ResponseBody> postPersonalizedContentList(
            @Header(value = "BaseUrlName") String BaseUrlName,
            @FieldMap HashMap<String, String> header
    );

    /**
     * 个性化内容列表（推荐，ByDy）
     */
    @FormUrlEncoded
    @POST("recommend/personalizedContentListByDy")
    Call<ResponseBody> postPersonalizedContentListByDy(
            @Header(value = "BaseUrlName") String BaseUrlName,
            @FieldMap HashMap<String, String> header
    );

    /**
     * 内容列表
     */
    @GET("contentapi/api/content/getContentList")
    Call<ResponseBody> getContentList(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 按发布时间获取内容列表
     */
    @GET("contentapi/api/content/getContentListByPublishTime")
    Call<ResponseBody> getContentListByPublishTime(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 文章属性
     */
    @GET("contentapi/api/content/getContentProperties")
    Call<NewsPropertiesResult> getContentProperties(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 文章详情
     */
    @GET("contentapi/api/content/getContentDetail")
    Call<ResponseBody> getContentDetail(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 发现数据
     */
    @GET("contentapi/api/styleCard/getStyleCardContentList")
    Call<ResponseBody> getStyleCardContentList(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 话题详情
     */
    @GET("contentapi/api/styleCard/getTopicInfo")
    Call<ResponseBody> getTopicInfo(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 发现轮播图
     */
    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Call<ResponseBody> getShareCarouselList(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 关联文章
     */
    @GET("contentapi/api/content/getRelatedContent")
    Call<ResponseBody> getRelatedContent(
            @QueryMap HashMap<String, String> header
    );


    /**
     * 海报数据
     */

    @GET("json/content/poster.pjson")
    Call<ResponseBody> getPosterJson();


    /**
     * 推荐信息
     */
    @FormUrlEncoded
    @POST("contentapi/api/styleCard/getRecommendInfo")
    Call<ResponseBody> getStyleCardRecommendInfo(
            @FieldMap HashMap<String, String> header
    );

    /**
     * 点赞接口
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraise")
    Call<NewsPraiseBean> addContentPraise(@FieldMap HashMap<String, String> header);

    /**
     * 直播点赞接口
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/addPraise")
    Call<NewsPraiseBean> addLivePraise(@FieldMap HashMap<String, String> header);

    /**
     * 直播取消点赞接口
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/delPraise")
    Call<NewsPraiseBean> deleteLivePraise(@FieldMap HashMap<String, String> header);

    /**
     * 取消点赞接口
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delPraise")
    Call<NewsPraiseBean> deleteContentPraise(@FieldMap HashMap<String, String> header);


    /**
     * 获取音视频列表
     */
    @GET("contentapi/api/content/getVideoList")
    Call<ResponseBody> getContentVideoList(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 获取音频列表
     */
    @GET("contentapi/api/content/getAudioListBySort")
    Call<ResponseBody> getAudioListBySort(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 获取视频列表
     */
    @GET("contentapi/api/video/getVideoList")
    Call<NewsVideoListResult> getNewsVideoList(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addCommentPraise")
    Call<CommentPraiseBean> addCommentPraise(@FieldMap HashMap<String, String> header);

    /**
     * 评论取消点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delCommentPraise")
    Call<CommentPraiseBean> deleteCommentPraise(@FieldMap HashMap<String, String> header);

    /**
     * 轮播图
     */
    @GET("contentapi/api/content/getCarouselList")
    Call<ResponseBody> getCarouselList(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 突发新闻
     */
    @GET("contentapi/api/content/getBreakingNews")
    Call<ResponseBody> getBreakingNews(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 按频道获取样式卡片列表
     */
    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Call<ResponseBody> getStyleCardListByChannelId(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 话题列表详情
     */
    @GET("contentapi/api/styleCard/getListTopicsInfo")
    Call<ResponseBody> getListTopicsInfo(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 置顶内容列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getIsTopContentList")
    Call<ResponseBody> getIsTopContentList(
            @FieldMap HashMap<String, String> header
    );

    /**
     * 专题音频内容
     */
    @GET("contentapi/api/topic/getTopicAudioContents")
    Call<ResponseBody> getTopicAudioContents(
            @QueryMap HashMap<String, String> header
    );


    /**
     * 按编码获取频道列表
     */
    @GET("configapi/api/config/channel/getChannelListByCode")
    Call<ChannelListResult> getChannelListByCode(
            @QueryMap HashMap<String, String> header
    );

    /**
     * 请求完整地址
     */
    @GET
    Call<OtherSiteResult> fetchAbsoluteUrl(
            @Url String url
    );

    /**
     * 获取评论列表参数
     */
    @GET("contentapi/api/content/getCommentList")
    Call<CommentListResult> getCommentList(@QueryMap HashMap<String, String> header);

    /**
     * 获取一级评论列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getFirstCommentList")
    Call<CommentListResult> getFirstCommentList(@FieldMap HashMap<String, String> header);

    /**
     * 获取子评论列表参数
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getChildCommentList")
    Call<CommentListResult> getChildCommentList(@FieldMap HashMap<String, String> header);

    /**
     * 获取城市编码
     */
    @GET("json/cms-channel-qweather.json")
    Call<ResponseBody> requestCityCode();

    /**
     * 获取全部直播列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAllList")
    Call<NewsLiveListResult> getAllLiveList(@FieldMap HashMap<String, String> header);

    /**
     * 按状态获取直播列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveListByState")
    Call<LiveNoticeListResponse> getLiveListByState(@FieldMap HashMap<String, String> header);

    /**
     * 获取点赞统计
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveStatistics")
    Call<LivePraiseCountResult> getLiveStatistics(@FieldMap HashMap<String, String> header);

    /**
     * 获取频道直播节目
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getChannelLivingProgram")
    Call<NewsLiveProgramResponse> getChannelLivingProgram(@FieldMap HashMap<String, String> header);

    /**
     * 获取预约量
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAdvanceCount")
    Call<GetAdvanceCountResponse> getLiveAdvanceCount(@FieldMap HashMap<String, String> header);

    /**
     * 直播预约
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Call<DoAdvanceResult> doLiveAdvance(@FieldMap HashMap<String, String> header);

    /**
     * 取消直播预约
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Call<DoAdvanceResult> cancelLiveAdvance(@FieldMap HashMap<String, String> header);

    /**
     * 直播评论列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getCommentList")
    Call<LiveCommentListResult> getLiveCommentList(@FieldMap HashMap<String, String> header);

    /**
     * 发表新闻评论
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addComment")
    Call<AddCommentResponse> addComment(@FieldMap HashMap<String, String> header);

    /**
     * 发表直播评论
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doComment")
    Call<CommonResponse> doLiveComment(@FieldMap HashMap<String, String> header);

    /**
     * 直播每日报道列表
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveReportList")
    Call<LiveReportListResult> getLiveReportList(@FieldMap HashMap<String, String> header);

    /**
     * 直播每日报道列表非实时
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getNoLiveReportList")
    Call<LiveReportListResult> getNoLiveReportList(@FieldMap HashMap<String, String> header);

    /**
     * 获取AI评论
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getAiComment")
    Call<AICommentResponse> getAiComment(@FieldMap HashMap<String, String> header);

    /**
     * 收藏文章
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/collect")
    Call<CommonResponse> collectContent(@FieldMap HashMap<String, String> header);

    /**
     * 取消收藏文章
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/deleteCollect")
    Call<CommonResponse> deleteCollect(@FieldMap HashMap<String, String> header);

    /**
     * 获取收藏列表
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getCollectList")
    Call<CollectListResult> getCollectList(@FieldMap HashMap<String, String> header);

    /**
     * 获取投票、问卷列表
     */
    @GET("https://service.example/voteapi/api/vote/getItemRows")
    Call<VoteDetailListBean> getVoteItemRows(@QueryMap HashMap<String, String> header);

    /**
     * 获取投票详情
     */
    @GET("voteapi/api/vote/getVote")
    Call<VoteDetailResult> getVoteDetail(
            @Header(value = "BaseUrlName") String BaseUrlName, @QueryMap HashMap<String, String> header);

    /**
     * 进行投票
     */
    @FormUrlEncoded
    @POST("https://service.example/voteapi/api/vote/doVote")
    Call<CommonResponse> doVote(@FieldMap HashMap<String, String> header);

    /**
     * 投票、测评 获取时间戳
     */
    @GET("https://service.example/voteapi/api/func/getTimestamp")
    Call<TimeStampResult> getVoteTimestamp(@QueryMap HashMap<String, String> header);

    /**
     * 调查问卷详情
     */
    @GET("surveyapi/api/survey/getSurvey")
    Call<SurveyDetailResult> getSurveyDetail(
            @Header(value = "BaseUrlName") String BaseUrlName, @QueryMap HashMap<String, String> header);

    /**
     * 调查问卷 获取时间戳
     */
    @GET("https://service.example/surveyapi/api/func/getTimestamp")
    Call<TimeStampResult> getSurveyTimestamp(@QueryMap HashMap<String, String> header);

    /**
     * 报名比赛 获取时间戳
     */
    @GET("https://service.example/entryapi/api/func/getTimestamp")
    Call<TimeStampResult> getEntryTimestamp(@QueryMap HashMap<String, String> header);

    /**
     * 我的报名管理
     */
    @GET("entryapi/api/entry/v2/myEntry")
    Call<EntryListResult> getMyEntryList(
            @Header(value = "BaseUrlName") String BaseUrlName, @QueryMap HashMap<String, String> header);

    /**
     * 获取报名详情
     */
    @GET("entryapi/api/entry/getEntry")
    Call<EntryDetailResult> getEntryDetail(
            @Header(value = "BaseUrlName") String BaseUrlName, @QueryMap HashMap<String, String> header);

    /**
     * 取消报名
     */
    @GET("entryapi/api/order/cancelRecord")
    Call<CommonResponse> cancelOrderRecord(
            @Header(value = "BaseUrlName") String BaseUrlName, @QueryMap HashMap<String, String> header);

    /**
     * 获取取消/拒绝原因
     */
    @GET("entryapi/api/order/reasonDetail")
    Call<EntryReasonDetail> getEntryReasonDetail(
            @Header(value = "BaseUrlName") String BaseUrlName, @QueryMap HashMap<String, String> header);

    /**
     * 申请退款
     */
    @GET("entryapi/api/order/applyRefund")
    Call<CommonResponse> applyOrderRefund(
            @Header(value = "BaseUrlName") String BaseUrlName, @QueryMap HashMap<String, String> header);

    /**
     * 取消退款申请
     */
    @GET("entryapi/api/order/cancelApplyRefund")
    Call<CommonResponse> cancelOrderApplyRefund(
            @Header(value = "BaseUrlName") String BaseUrlName, @QueryMap HashMap<String, String> header);

    /**
     * 获取风向标列表
     */
    @GET("leaderapi/api/leader/getLeaderList")
    Call<LeaderListResponse> getLeaderList(@QueryMap HashMap<String, String> header);


    /**
     *  增加分享次数
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addShareCount")
    Call<CommonResponse> addShareCount(@FieldMap HashMap<String, String> header);

    /**
     *  增加点赞次数
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraiseCount")
    Call<CommonResponse> addPraiseCount(@FieldMap HashMap<String, String> header);

    /**
     *   获取摇一摇文章列表
     */
    @FormUrlEncoded
    @POST("recommend/getRandomHeadNews")
    Call<ShakeNewsBean> postRandomHeadNews(
            @Header(value = "BaseUrlName") String BaseUrlName,
            @FieldMap HashMap<String, String> header
    );

    /**
     *  保存运营统计
     */
    @FormUrlEncoded
    @POST("operationapi/api/operation/statistics/save")
    Call<CommonResponse> saveOperationStatistics(@FieldMap HashMap<String, String> header);

    /**
     * The relative path uses the integralapi prefix that ConfigApi2's points endpoints also use.
     * It resolves against the base URL of whichever Retrofit instance built NewsApi, which need
     * not be the instance behind ConfigApi2. AddIntegralResponse is produced only for a 2xx
     * status; otherwise body() is null.
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/event/add")
    Call<AddIntegralResponse> addIntegralEvent(@FieldMap HashMap<String, String> header);

    /**
     * Retrofit URL-encodes the map's values before writing them into the form body. Callers must
     * pass them unencoded, or they will be encoded twice. The reply is decoded into
     * GetArticlesTxtInfoResponse by the configured converter.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getArticlesTxtInfo")
    Call<GetArticlesTxtInfoResponse> getArticlesTxtInfo(@FieldMap HashMap<String, String> header);
}
