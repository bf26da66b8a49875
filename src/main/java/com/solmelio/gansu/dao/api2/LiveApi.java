/*
 * Declares Retrofit calls for interactive live rooms: list and detail queries, creation, push-URL
 * renewal, closing, deletion, comments, likes, gifts, reservations, follows, IM room entry and
 * reports. Nearly all are form-encoded POSTs whose HashMap entries become form fields. uploadFile
 * and addInform send a caller-built RequestBody instead, and postFileToUrl posts to a full URL the
 * caller supplies. Some calls share response types: createShowLive and reGetPushUrl both return
 * CreateLiveResponse, and getStopShowliveInfo and closeShowLive both return ALLiveFinishResponse.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.allive.ALLiveFinishResponse;
import com.solmelio.gansu.dao.model.response.allive.ALLiveListResponse;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.AlLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.allive.CreateLiveResponse;
import com.solmelio.gansu.dao.model.response.allive.EnterIMRoomResponse;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;
import com.solmelio.gansu.dao.model.response.allive.GiftRecordResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.news.ReportPhoneBean;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface LiveApi {

    /**
     * 互动直播间列表查询
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getMediaShowLiveListe")
    Call<ALLiveListResponse> getMediaShowLiveList(@FieldMap HashMap<String, String> requestMap);

    /**
     * 回看评论列表查询
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getPlayBackComment")
    Call<CommentListResponse> getPlayBackComment(@FieldMap HashMap<String, String> requestMap);
    /**
     * 发表评论
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/addCommentV2")
    Call<CommonResponse> addComment(@FieldMap HashMap<String, String> requestMap);

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("contentapi/inform/informPhone")
    Call<ReportPhoneBean> reportPhone(@FieldMap HashMap<String, String> requestMap);

    /**
     * 互动直播间详情查询
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveDetail")
    Call<AlLiveDetailResponse> getShowLiveDetail(@FieldMap HashMap<String, String> requestMap);
    /**
     * 礼物记录
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/present/getPresentRecord")
    Call<GiftRecordResponse> getPresentRecord(@FieldMap HashMap<String, String> requestMap);

    /**
     * 向指定地址提交请求体
     */
    @POST
    Call<CommonResponse> postFileToUrl(@Url String url, @Body RequestBody body);

    /**
     * 查询是否已关注
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/media/isSubscribe")
    Call<IsSubscribeResponse> isSubscribe(@FieldMap HashMap<String, String> requestMap);
    /**
     * 检查是否有直播权限
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/canLive")
    Call<CommonResponse> canLive(@FieldMap HashMap<String, String> requestMap);
    /**
     * 禁言用户
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/shutUpUsers")
    Call<CommonResponse> shutUpUsers(@FieldMap HashMap<String, String> requestMap);
    /**
     * 删除直播间
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/deleteShowLive")
    Call<CommonResponse> deleteShowLive(@FieldMap HashMap<String, String> requestMap);
    /**
     * 发送礼物
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/present/sendPresent")
    Call<CommonResponse> sendPresent(@FieldMap HashMap<String, String> requestMap);
    /**
     * 添加预约
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/addSubscribe")
    Call<CommonResponse> addSubscribe(@FieldMap HashMap<String, String> requestMap);
    /**
     * 获取直播IM房间信息
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/intoImRoom")
    Call<EnterIMRoomResponse> intoImRoom(@FieldMap HashMap<String, String> requestMap);
    /**
     * 获取礼物列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/present/getPresentList")
    Call<GiftListResponse> getPresentList(@FieldMap HashMap<String, String> requestMap);
    /**
     * 取消预约
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/delSubscribe")
    Call<CommonResponse> delSubscribe(@FieldMap HashMap<String, String> requestMap);
    /**
     * 直播间点赞
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/addShowLivePrise")
    Call<CommonResponse> addShowLivePrise(@FieldMap HashMap<String, String> requestMap);


    /**
     * 获取用户配置
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getUserConfig")
    Call<AlLiveUserSigBean> getUserConfig(@FieldMap HashMap<String, String> requestMap);

    /**
     * 获取IM连接地址
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getIMRequestAddr")
    Call<ALImAddrResponse> getIMRequestAddr(@FieldMap HashMap<String, String> requestMap);

    /**
     * 创建直播间
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/createShowLive")
    Call<CreateLiveResponse> createShowLive(@FieldMap HashMap<String, String> requestMap);

    /**
     * 重新申请推流地址
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/reGetPushUrl")
    Call<CreateLiveResponse> reGetPushUrl(@FieldMap HashMap<String, String> requestMap);

    /**
     * 获取直播结束信息
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getStopShowliveInfo")
    Call<ALLiveFinishResponse> getStopShowliveInfo(@FieldMap HashMap<String, String> requestMap);


    /**
     * 关闭直播间
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/closeShowLive")
    Call<ALLiveFinishResponse> closeShowLive(@FieldMap HashMap<String, String> requestMap);


    /**
     * 获取我的直播间列表
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getMyShowLive")
    Call<ALLiveListResponse> getMyShowLive(@FieldMap HashMap<String, String> requestMap);


    /**
     * 直播间列表查询
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveList")
    Call<ALLiveListResponse> getShowLiveList(@FieldMap HashMap<String, String> requestMap);
    /**
     * 上传文件
     */
    @POST("mpapi/api/mp/question/uploadFile")
    Call<InputFileResponse> uploadFile(@Body RequestBody body);

    /**
     * 提交举报，附图为 files
     */
    @POST("contentapi/inform/addInform")
    Call<CommonResponse> addInform(@Body RequestBody body);

}
