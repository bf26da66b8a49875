/*
 * Declares seventeen Retrofit endpoints under mpapi/clips for clip lists and details, collecting,
 * subscribing, praise, messages and user data. Every method form-POSTs the caller's HashMap as
 * fields, so a null key or value makes Retrofit fail the request with IllegalArgumentException.
 * Each returns a fresh Call that can run only once, so a retry needs clone().
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.paiv2.PaiPraiseResponse;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserBean;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserListResponse;
import com.solmelio.gansu.dao.model.response.paiv2.RequestPaiListResponse;
import com.solmelio.gansu.dao.model.response.paiv2.UserLettersResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaiClipsApi {
    /**
     * The detail body is converted straight into MediaBean, a type from the subscribe model
     * package rather than one of the paiv2 responses.
     */
    @POST("mpapi/clips/detail")
    @FormUrlEncoded
    Call<MediaBean> getClipDetail(@FieldMap HashMap<String, String> hashMap);

    /**
     * addCollect and deleteCollect form a pair on the user/ prefix and both return CommonResponse,
     * so an updated collect list has to be fetched through getCollectList.
     */
    @POST("mpapi/clips/user/addCollect")
    @FormUrlEncoded
    Call<CommonResponse> addCollect(@FieldMap HashMap<String, String> hashMap);

    @POST("mpapi/clips/user/delSubscribe")
    @FormUrlEncoded
    Call<CommonResponse> deleteSubscribe(@FieldMap HashMap<String, String> hashMap);

    @POST("mpapi/clips/user/collectList")
    @FormUrlEncoded
    Call<RequestPaiListResponse> getCollectList(@FieldMap HashMap<String, String> hashMap);

    @POST("mpapi/clips/addClips")
    @FormUrlEncoded
    Call<CreatPaipaiResponse> addClip(@FieldMap HashMap<String, String> hashMap);

    @POST("mpapi/clips/user/list")
    @FormUrlEncoded
    Call<PaiUserListResponse> getUserList(@FieldMap HashMap<String, String> hashMap);

    /**
     * addSubscribe, deleteSubscribe, getSubscribeList and getSubscribeMeList share the user/
     * prefix. The two subscribe lists parse into PaiUserListResponse, the same type that
     * getUserList returns.
     */
    @POST("mpapi/clips/user/addSubscribe")
    @FormUrlEncoded
    Call<CommonResponse> addSubscribe(@FieldMap HashMap<String, String> hashMap);

    @POST("mpapi/clips/user/subscribeMeList")
    @FormUrlEncoded
    Call<PaiUserListResponse> getSubscribeMeList(@FieldMap HashMap<String, String> hashMap);

    @POST("mpapi/clips/user/detail")
    @FormUrlEncoded
    Call<PaiUserBean> getUserDetail(@FieldMap HashMap<String, String> hashMap);

    @POST("mpapi/clips/user/messageList")
    @FormUrlEncoded
    Call<UserLettersResponse> getMessageList(@FieldMap HashMap<String, String> hashMap);

    @POST("mpapi/clips/user/delCollect")
    @FormUrlEncoded
    Call<CommonResponse> deleteCollect(@FieldMap HashMap<String, String> hashMap);

    /**
     * deletePraise and addPraise both parse into PaiPraiseResponse, so one handler can read the
     * reply of either.
     */
    @POST("mpapi/clips/delPraise")
    @FormUrlEncoded
    Call<PaiPraiseResponse> deletePraise(@FieldMap HashMap<String, String> hashMap);

    @POST("mpapi/clips/userList")
    @FormUrlEncoded
    Call<RequestPaiListResponse> getClipUserList(@FieldMap HashMap<String, String> hashMap);

    @POST("mpapi/clips/user/subscribeList")
    @FormUrlEncoded
    Call<PaiUserListResponse> getSubscribeList(@FieldMap HashMap<String, String> hashMap);

    /**
     * Posting a message returns only CommonResponse; the messages themselves are read back through
     * getMessageList as UserLettersResponse.
     */
    @POST("mpapi/clips/user/addMessage")
    @FormUrlEncoded
    Call<CommonResponse> addMessage(@FieldMap HashMap<String, String> hashMap);

    @POST("mpapi/clips/list")
    @FormUrlEncoded
    Call<RequestPaiListResponse> getClipList(@FieldMap HashMap<String, String> hashMap);

    @POST("mpapi/clips/addPraise")
    @FormUrlEncoded
    Call<PaiPraiseResponse> addPraise(@FieldMap HashMap<String, String> hashMap);
}
