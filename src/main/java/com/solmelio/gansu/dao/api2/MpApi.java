/*
 * Declares the Retrofit service for media accounts, reaching paths under mpapi, matrixapi and
 * contentapi relative to the base URL of the Retrofit instance. Most methods POST a caller-built
 * map as form fields. A few send a query map on a GET, a caller-built RequestBody, or a bare GET
 * of the host root selected by a header. Typed results pass through the configured converter,
 * while the Call<ResponseBody> methods hand back the raw payload for the caller to parse. A
 * returned Call can be executed only once, so a retry needs clone().
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.AddMCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerResponse;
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
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.model.response.subscribe.QuestionPraiseResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ReadAuditResponse;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.model.response.subscribe.UploadMediaIconUrlResponse;
import com.solmelio.gansu.dao.model.response.subscribe.UserFollowListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.dao.model.response.user.ReporterLiveCommentListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The interface holds no state; Retrofit builds the implementation from these annotations. The
 * HTTP method, path, parameter annotation and return type of each method together fully define its
 * request and parsing.
 */
public interface MpApi {

    /**
     * Map entries become form fields exactly as given. A null map, key or value makes Retrofit
     * throw while building the request, so callers must leave out absent parameters rather than
     * pass null.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getGroup")
    Call<AuthGroupListBean> getGroup(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getGroupList")
    Call<MediaGroupListResult> getGroupList(@FieldMap HashMap<String, String> params);

    /**
     * This sits under the mpgroup path instead of mp/media. It still parses into
     * MediaGroupListResult, the same as getGroupList and getGroupListByCode, so one result type
     * serves all three group listings.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mpgroup/getGroup2GradeList")
    Call<MediaGroupListResult> getGroup2GradeList(@FieldMap HashMap<String, String> params);

    /**
     * This and getGroupMediaListByCode both yield SubscribeRecommendListResult, the same type as
     * the other media-list calls here.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getGroupMediaList")
    Call<SubscribeRecommendListResult> getGroupMediaList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getGroupListByCode")
    Call<MediaGroupListResult> getGroupListByCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getGroupMediaListByCode")
    Call<SubscribeRecommendListResult> getGroupMediaListByCode(@FieldMap HashMap<String, String> params);

    /**
     * The path keeps an empty segment between media and getMediaListByUserId, and that segment is
     * part of the URL sent. Editing the path changes the request the server receives.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media//getMediaListByUserId")
    Call<SubscribeRecommendListResult> getMediaListByUserId(@FieldMap HashMap<String, String> params);

    /**
     * Uses the same path, field map and result type as getMediaListByUserId, so both methods send
     * the same request and differ only in name.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media//getMediaListByUserId")
    Call<SubscribeRecommendListResult> getMediaListByUserIdAlt(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaByRandom")
    Call<SubscribeRecommendListResult> getMediaByRandom(@FieldMap HashMap<String, String> params);

    /**
     * Subscribing by ids and adding a subscription both reply with the plain CommonResponse,
     * carrying no media data.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/subscribeMediaByIds")
    Call<CommonResponse> subscribeMediaByIds(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/addSubscribe")
    Call<CommonResponse> addSubscribe(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getRecommendMediaListV2")
    Call<SubscribeRecommendListResult> getRecommendMediaListV2(@FieldMap HashMap<String, String> params);

    //删除订阅
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/delSubscribe")
    Call<CommonResponse> delSubscribe(@FieldMap HashMap<String, String> params);

    /**
     * These matrix calls use the matrixapi/api/matrixContent prefix. The later matrixapi/content
     * methods share the base URL but have a different path root.
     */
    @FormUrlEncoded
    @POST("matrixapi/api/matrixContent/getMatrixList")
    Call<MatrixListResponse> getMatrixList(@FieldMap HashMap<String, String> params);

    /**
     * Takes the same fields and returns the same MatrixListResponse as getMatrixList, so a caller
     * can switch between the two endpoints without changing parsing.
     */
    @FormUrlEncoded
    @POST("matrixapi/api/matrixContent/getMatrixListByCache")
    Call<MatrixListResponse> getMatrixListByCache(@FieldMap HashMap<String, String> params);

    /**
     * Shares MediaMatrixListResponse with getMatrixMediaList, so a media list from either endpoint
     * goes through one result type.
     */
    @FormUrlEncoded
    @POST("matrixapi/api/matrixContent/getAggregateMediaList")
    Call<MediaMatrixListResponse> getAggregateMediaList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaListByKeyword")
    Call<SubscribeRecommendListResult> getMediaListByKeyword(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("matrixapi/api/matrixContent/getMatrixMeidiaList")
    Call<MediaMatrixListResponse> getMatrixMediaList(@FieldMap HashMap<String, String> params);

    /**
     * Posts to the same getMediaListByKeyword path with the same result type as
     * getMediaListByKeyword, so either method yields an identical request.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaListByKeyword")
    Call<SubscribeRecommendListResult> searchMediaItems(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaByCode")
    Call<MediaBean> getMediaByCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaService")
    Call<MediaServiceListResponse> getMediaService(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/verifyPhone")
    Call<CheckRegisterResponse> verifyPhone(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/sendAuthCode")
    Call<CommonResponse> sendAuthCode(@FieldMap HashMap<String, String> params);

    // The base URL is picked by the "BaseUrlName" header
    @GET("/")
    Call<ResponseBody> fetchRawBody(@Header("BaseUrlName") String baseUrlName);

    /**
     * This is the same request as fetchRawBody, a GET of the host root because the leading "/"
     * discards any base path. Retrofit leaves the header out when baseUrlName is null.
     */
    @GET("/")
    Call<ResponseBody> fetchCarouselJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * This is another copy of the host-root GET taking the same header. Since every copy sends the
     * same path, the header value is the only thing that tells their requests apart.
     */
    @GET("/")
    Call<ResponseBody> fetchCloudChannelListJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * Adding and removing a content praise both return NewsPraiseBean. Comment praise, further
     * down, uses CommentPraiseBean instead.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/addPraise")
    Call<NewsPraiseBean> addContentPraise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getAudioAround")
    Call<ResponseBody> getAudioAround(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/delPraise")
    Call<NewsPraiseBean> delContentPraise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/addCollect")
    Call<CommonResponse> addContentCollect(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/delCollect")
    Call<CommonResponse> delContentCollect(@FieldMap HashMap<String, String> params);

    //媒体号信息
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaInfoV3")
    Call<MediaBean> getMediaInfo(@FieldMap HashMap<String, String> params);

    /**
     * This posts to getMediaInfo, not to the V3 path used by getMediaInfo above, and reads
     * MediaInfoResult. getMediaDetail posts to this same path but reads MediaDetailBean, so only
     * the result type differs.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaInfo")
    Call<MediaInfoResult> getMediaInfoResult(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getMediaShowLiveList")
    Call<XcLiveBean> getMediaShowLiveList(@FieldMap HashMap<String, String> params);

    /**
     * As a GET, the map goes into the URL query string instead of a body. The same null-entry rule
     * still applies.
     */
    @GET("mpapi/api/mp/content/getHotContentList")
    Call<ResponseBody> getHotContentList(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getContentListByType")
    Call<ResponseBody> getContentListByType(@FieldMap HashMap<String, String> params);

    /**
     * This one goes to the contentapi service instead of mpapi, but it is still relative to the
     * same base URL.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getContentListByCode")
    Call<ResponseBody> getContentListByCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getEditContentList")
    Call<ResponseBody> getEditContentList(@FieldMap HashMap<String, String> params);

    /**
     * Of the content-list calls, only this one returns a typed result,
     * MediaContentListGatherResult. The others nearby return a raw body.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaContentList")
    Call<MediaContentListGatherResult> getMediaContentList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/searchByCode")
    Call<ResponseBody> searchByCode(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/search")
    Call<ResponseBody> search(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getUserSubScribeMediaList")
    Call<UserFollowListResponse> getUserSubScribeMediaList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/readAudit")
    Call<ReadAuditResponse> readAudit(@FieldMap HashMap<String, String> param);

    /**
     * The audit calls are split: readAudit, getAuditStatus and getApplyResultList each have their
     * own result type.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getAuditStatus")
    Call<AuditStatusBean> getAuditStatus(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getApplyResultList")
    Call<AuthInfoResponse> getApplyResultList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addPraise")
    Call<CommentPraiseBean> addCommentPraise(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/delPraise")
    Call<CommentPraiseBean> delCommentPraise(@FieldMap HashMap<String, String> param);

    /**
     * Posting here returns only CommonResponse. addFirstComment and addChildComment below return
     * AddMCommentResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addComment")
    Call<CommonResponse> addComment(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/queryCommentList")
    Call<MediaCommentResult> queryCommentList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryMessageByMedia")
    Call<QueryMessageByMediaBean> queryMessageByMedia(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/createMessage")
    Call<CommonResponse> createMessage(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/createQuestion")
    Call<InputQuestionResponse> createQuestion(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/answerMessage")
    Call<InputQuestionResponse> answerMessage(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryQuestionByMedia")
    Call<QueryQuestionByCodeBean> queryQuestionByMedia(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryQuestionByCode")
    Call<QueryQuestionByCodeBean> queryQuestionByCode(@FieldMap HashMap<String, String> param);

    /**
     * First-level and child comments use separate add and query paths but share result types. Both
     * adds return AddMCommentResponse, and both queries return MNewsCommentListResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addFirstComment")
    Call<AddMCommentResponse> addFirstComment(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/queryFirstCommentList")
    Call<MNewsCommentListResponse> queryFirstCommentList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/addChildComment")
    Call<AddMCommentResponse> addChildComment(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/queryChildCommentList")
    Call<MNewsCommentListResponse> queryChildCommentList(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/comment/getMyComment")
    Call<MyMediaComment> getMyComment(@FieldMap HashMap<String, String> param);

    /**
     * A GET carrying query parameters whose reply stays raw, unlike getMyComment above, which
     * POSTs form fields and parses into MyMediaComment.
     */
    @GET("mpapi/api/mp/comment/queryMyPaiPaiComments")
    Call<ResponseBody> queryMyPaiPaiComments(@QueryMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getContentDetailV2")
    Call<ResponseBody> getContentDetailV2(@FieldMap HashMap<String, String> param);

    /**
     * Message detail and question detail share QueryQuestionDetailResponse, so one parser handles
     * either reply.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryMessageDetail")
    Call<QueryQuestionDetailResponse> queryMessageDetail(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryQuestionDetail")
    Call<QueryQuestionDetailResponse> queryQuestionDetail(@FieldMap HashMap<String, String> param);

    //直播相关
    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/queryCastCommentList")
    Call<ReporterLiveCommentListResponse> queryCastCommentList(@FieldMap HashMap<String, String> param);

    /**
     * Posting a cast comment returns CommonResponse. The list comes from queryCastCommentList as
     * ReporterLiveCommentListResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/addCastComment")
    Call<CommonResponse> addCastComment(@FieldMap HashMap<String, String> param);

    /**
     * Takes no arguments and fetches a static JSON file relative to the base URL, returning it
     * raw.
     */
    @GET("ugc/mp/media/area/area.json")
    Call<ResponseBody> getArea();

    // 上传媒体文件接口
    @POST("mpapi/api/mp/question/uploadMedia")
    Call<InputQuestionResponse> uploadMedia(@Body RequestBody body);

    //上传文件
    @POST("mpapi/api/mp/question/uploadFile")
    Call<InputQuestionResponse> uploadFile(@Body RequestBody body);

    @POST("mpapi/api/mp/media/uploadMissive")
    Call<GetMissiveUrlResponse> uploadMissive(@Body RequestBody body);

    /**
     * Questions and messages are listed separately, as AnswerResponse and LeaveMessageResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryMyQuestion")
    Call<AnswerResponse> queryMyQuestion(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/question/queryMyMessage")
    Call<LeaveMessageResponse> queryMyMessage(@FieldMap HashMap<String, String> params);

    //网络号信息
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMediaInfo")
    Call<MediaDetailBean> getMediaDetail(@FieldMap HashMap<String, String> params);

    /**
     * Returns raw content for the user's followed accounts; the caller does the parsing.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getUserAttentionContentList")
    Call<ResponseBody> getUserAttentionContentList(@FieldMap HashMap<String, String> params);

    /**
     * This search also returns raw bytes, like search and searchByCode above.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/searchPaiPai")
    Call<ResponseBody> searchPaiPai(@FieldMap HashMap<String, String> params);

    /***
     *
     * 媒体号入驻的接口start
     *
     */
    //媒体号入驻
    @POST("mpapi/api/mp/media/applyMedia")
    Call<CommonResponse> applyMedia(@Body RequestBody body);

    //修改入驻信息
    @POST("mpapi/api/mp/media/modifyApplyMedia")
    Call<CommonResponse> modifyApplyMedia(@Body RequestBody body);

    /***
     *
     * 媒体号入驻的接口end
     */


    //增加回答
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/answerQuestion")
    Call<InputQuestionResponse> answerQuestion(@FieldMap HashMap<String, String> params);

    //编辑问题
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/editAnswerQuestion")
    Call<CommonResponse> editAnswerQuestion(@FieldMap HashMap<String, String> params);

    //编辑回答
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/editAnswerMessage")
    Call<CommonResponse> editAnswerMessage(@FieldMap HashMap<String, String> params);

    //增加点赞
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/addPraise")
    Call<QuestionPraiseResponse> addQuestionPraise(@FieldMap HashMap<String, String> params);

    /**
     * Removing a question praise returns only CommonResponse, while adding one returns
     * QuestionPraiseResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/question/delPraise")
    Call<CommonResponse> delQuestionPraise(@FieldMap HashMap<String, String> params);

    /**
     * A GET with query parameters whose reply parses into CanPaiPaiResponse.
     */
    @GET("mpapi/api/mp/paipai/canPaiPai")
    Call<CanPaiPaiResponse> canPaiPai(@QueryMap HashMap<String, String> params);

    /**
     * Reads upload settings into OSSConfigBean from form fields.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/getUploadInfo")
    Call<OSSConfigBean> getUploadInfo(@FieldMap HashMap<String, String> params);

    /**
     * Sends a caller-built body and parses the reply into UploadMediaIconUrlResponse.
     */
    @POST("mpapi/api/mp/media/uploadMediaIconUrl")
    Call<UploadMediaIconUrlResponse> uploadMediaIconUrl(@Body RequestBody body);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/deletePaiPai")
    Call<CommonResponse> deletePaiPai(@FieldMap HashMap<String, String> params);

    /**
     * Subscribing and unsubscribing an activity both post to the contentapi calendar paths and
     * return CommonResponse.
     */
    @FormUrlEncoded
    @POST("contentapi/api/calendar/subscribeActivity")
    Call<CommonResponse> subscribeActivity(@FieldMap HashMap<String, String> params);

    //反预约接口：
    @FormUrlEncoded
    @POST("contentapi/api/calendar/unsubscribeActivity")
    Call<CommonResponse> unsubscribeActivity(@FieldMap HashMap<String, String> params);

    /**
     * This uses the matrixapi/content prefix without the api segment, unlike the matrixContent
     * calls above.
     */
    @FormUrlEncoded
    @POST("matrixapi/content/getContentListByChannelIds")
    Call<ResponseBody> getContentListByChannelIds(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("matrixapi/content/getContentListByMatrixId")
    Call<ResponseBody> getContentListByMatrixId(@FieldMap HashMap<String, String> param);

    /**
     * A contentapi GET using a query map, whose reply is returned raw.
     */
    @GET("contentapi/api/styleCard/getMpInfo")
    Call<ResponseBody> getMpInfo(@QueryMap HashMap<String, String> param);

    /**
     * Sends the same host-root GET and header as fetchRawBody. Here, though, the reply goes
     * through the converter into MatrixListResponse, so a payload that does not match that type
     * makes conversion fail.
     */
    @GET("/")
    Call<MatrixListResponse> getMatrixMetaList(@Header("BaseUrlName") String baseUrlName);

    /**
     * A GET with query parameters whose reply is read into MediaIdCreateResponse.
     */
    @GET("mpapi/api/mp/media/registerMedia")
    Call<MediaIdCreateResponse> registerMedia(@QueryMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/reGetPushUrl")
    Call<GetPushUrlResult> reGetPushUrl(@FieldMap HashMap<String, String> params);

    /**
     * Shares GetMissiveUrlResponse with uploadMissive, so both calls produce the same result type.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/getMissiveUrl")
    Call<GetMissiveUrlResponse> getMissiveUrl(@FieldMap HashMap<String, String> params);

    /**
     * Returns the recommended list raw, leaving parsing to the caller.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/content/getRecommendContentList")
    Call<ResponseBody> getRecommendContentList(@FieldMap HashMap<String, String> param);


}
