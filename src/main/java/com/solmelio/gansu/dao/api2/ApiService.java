/*
 * Retrofit declarations for the user centre. Each method maps to one POST on a relative path,
 * resolved against the base URL of the Retrofit instance that creates the interface. Calling a
 * method only builds a Call, which the caller must then execute or enqueue. Form methods send the
 * HashMap entries as url-encoded fields through @FieldMap, where a null key or value makes
 * Retrofit throw. uploadHeadImg and submitFeedBack instead take a RequestBody that the caller
 * builds. The interface extends UserApi, so one instance carries those declarations as well.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.model.response.user.BindPhoneResult;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaResponse;
import com.solmelio.gansu.dao.model.response.user.CollectionResponse;
import com.solmelio.gansu.dao.model.response.user.GetDownloadPageResult;
import com.solmelio.gansu.dao.model.response.user.GetInviteNumResult;
import com.solmelio.gansu.dao.model.response.user.IsNeedMergeResult;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.model.response.user.MsgListResponse;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.model.response.user.PhoneRegisterResult;
import com.solmelio.gansu.dao.model.response.user.RegisterResult;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;
import com.solmelio.gansu.dao.model.response.user.UnReadMsgResponse;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.model.response.user.UserRankResult;
import com.solmelio.gansu.dao.net.UserApi;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * User centre: sign-in, profile, messages, collections, comments, services and payments. Form
 * posts, except the two multipart uploads.
 */
public interface ApiService extends UserApi {

    /**
     * login, loginByToken and loginByCode all answer with LoginResult, so callers can read their
     * replies alike; only the endpoint and the form fields differ.
     */
    @FormUrlEncoded
    @POST("userapi/api/user/login")
    Call<LoginResult> login(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/user/loginByToken")
    Call<LoginResult> loginByToken(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/user/loginByCode")
    Call<LoginResult> loginByCode(@FieldMap HashMap<String, String> hashMap);

    /**
     * Sending a code returns only the common status reply, with no data of its own.
     */
    @FormUrlEncoded
    @POST("userapi/api/user/sendCode")
    Call<CommonResponse> sendCode(@FieldMap HashMap<String, String> hashMap);

    /**
     * thirdLogin and isNeedMerge each have their own result type, unlike the three login calls
     * above.
     */
    @FormUrlEncoded
    @POST("userapi/api/user/thirdLogin")
    Call<ThirdLoginResult> thirdLogin(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/user/isNeedMerge")
    Call<IsNeedMergeResult> isNeedMerge(@FieldMap HashMap<String, String> hashMap);

    /**
     * register and phoneRegister are separate endpoints with separate result types.
     */
    @FormUrlEncoded
    @POST("userapi/api/user/register")
    Call<RegisterResult> register(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/user/phoneRegister")
    Call<PhoneRegisterResult> phoneRegister(@FieldMap HashMap<String, String> hashMap);

    /**
     * bindPhone has a typed reply, while changePhone below reports status only.
     */
    @FormUrlEncoded
    @POST("userapi/api/user/bindPhone")
    Call<BindPhoneResult> bindPhone(@FieldMap HashMap<String, String> hashMap);

    /**
     * This call and the three password calls below answer with CommonResponse, so success or
     * failure is all the caller learns.
     */
    @FormUrlEncoded
    @POST("userapi/api/user/changePhone")
    Call<CommonResponse> changePhone(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/user/retrievePwd")
    Call<CommonResponse> retrievePwd(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/user/setPwd")
    Call<CommonResponse> setPwd(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/user/modifyPwd")
    Call<CommonResponse> modifyPwd(@FieldMap HashMap<String, String> hashMap);

    /**
     * getUserInfo is typed to UserInfoBean, while modifyUserInfo below only reports status.
     */
    @FormUrlEncoded
    @POST("userapi/api/user/getUserInfo")
    Call<UserInfoBean> getUserInfo(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/user/modifyUserInfo")
    Call<CommonResponse> modifyUserInfo(@FieldMap HashMap<String, String> hashMap);

    /**
     * Multipart: the user fields and the image in part "file".
     */
    @POST("userapi/api/user/uploadHeadImg")
    Call<UploadHeadImgResult> uploadHeadImg(@Body RequestBody body);

    /**
     * The rank, invite and promotion calls each map to their own result type; setInviteCode only
     * reports status.
     */
    @FormUrlEncoded
    @POST("userapi/api/user/getUserRank")
    Call<UserRankResult> getUserRank(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/user/getInviteNum")
    Call<GetInviteNumResult> getInviteNum(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/user/setInviteCode")
    Call<CommonResponse> setInviteCode(@FieldMap HashMap<String, String> hashMap);

    /**
     * getPromotion is typed to GetDownloadPageResult rather than a promotion type, so its fields
     * are read from that class.
     */
    @FormUrlEncoded
    @POST("userapi/api/user/getPromotion")
    Call<GetDownloadPageResult> getPromotion(@FieldMap HashMap<String, String> hashMap);

    /**
     * Multipart: the form fields and the attachments in parts "files".
     */
    @POST("userapi/api/user/submitFeedBack")
    Call<CommonResponse> submitFeedBack(@Body RequestBody body);

    /**
     * The message list and the unread count have typed replies.
     */
    @FormUrlEncoded
    @POST("userapi/api/message/getMsgList")
    Call<MsgListResponse> getMsgList(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/message/getUnReadMsg")
    Call<UnReadMsgResponse> getUnReadMsg(@FieldMap HashMap<String, String> hashMap);

    /**
     * readAllMsg and readSingleMsg both report status only; they differ only in the endpoint and
     * the fields the caller sends.
     */
    @FormUrlEncoded
    @POST("userapi/api/message/readAllMsg")
    Call<CommonResponse> readAllMsg(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/message/readSingleMsg")
    Call<CommonResponse> readSingleMsg(@FieldMap HashMap<String, String> hashMap);

    /**
     * News and media collections are separate endpoint pairs, each made of a list call with its
     * own type and a cancel call returning CommonResponse.
     */
    @FormUrlEncoded
    @POST("userapi/api/collection/getMineCollection")
    Call<CollectionResponse> getMineCollection(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/collection/cancelNewsCollection")
    Call<CommonResponse> cancelNewsCollection(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/collection/getMineMediaCollection")
    Call<CollectionMediaResponse> getMineMediaCollection(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/collection/cancelMediaCollection")
    Call<CommonResponse> cancelMediaCollection(@FieldMap HashMap<String, String> hashMap);

    /**
     * Top-level comments and sub comments share CommentListResult.
     */
    @FormUrlEncoded
    @POST("userapi/api/comment/getNewsComments")
    Call<CommentListResult> getNewsComments(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/comment/getSubComments")
    Call<CommentListResult> getSubComments(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/service/getServiceNoChild")
    Call<ServiceNoChildResult> getServiceNoChild(@FieldMap HashMap<String, String> hashMap);

    /**
     * The two service calls answer with separate types.
     */
    @FormUrlEncoded
    @POST("userapi/api/service/getAppService")
    Call<AppServiceResult> getAppService(@FieldMap HashMap<String, String> hashMap);

    /** 资讯内容付费下单 */
    @FormUrlEncoded
    @POST("userapi/api/pay/contentPay")
    Call<PayResponse> contentPay(@FieldMap HashMap<String, String> hashMap);

    /** 资讯打赏 */
    @FormUrlEncoded
    @POST("userapi/api/pay/rewardPay")
    Call<PayResponse> rewardPay(@FieldMap HashMap<String, String> hashMap);

    /**
     * Checking a payment only reports status, while the order calls around it return PayResponse.
     */
    @FormUrlEncoded
    @POST("userapi/api/pay/checkPayResult")
    Call<CommonResponse> checkPayResult(@FieldMap HashMap<String, String> hashMap);

    /** 订阅号内容付费下单 */
    @FormUrlEncoded
    @POST("userapi/api/pay/purchaseContent")
    Call<PayResponse> purchaseContent(@FieldMap HashMap<String, String> hashMap);

    /** 订阅号打赏 */
    @FormUrlEncoded
    @POST("userapi/api/pay/payReward")
    Call<PayResponse> payReward(@FieldMap HashMap<String, String> hashMap);

    /**
     * Question payments use their own check endpoint; like checkPayResult, it only reports status.
     */
    @FormUrlEncoded
    @POST("userapi/api/pay/checkQuestionPayResult")
    Call<CommonResponse> checkQuestionPayResult(@FieldMap HashMap<String, String> hashMap);

    /**
     * Both question fee calls return PayResponse, the type shared by every order call here.
     */
    @FormUrlEncoded
    @POST("userapi/api/pay/createQuestionFee")
    Call<PayResponse> createQuestionFee(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("userapi/api/pay/questionWatchPay")
    Call<PayResponse> questionWatchPay(@FieldMap HashMap<String, String> hashMap);

    /**
     * This is the only declaration here outside the userapi prefix; it posts under mpapi on the
     * same base URL.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/cast/finishCast")
    Call<CommonResponse> finishCast(@FieldMap HashMap<String, String> hashMap);
}
