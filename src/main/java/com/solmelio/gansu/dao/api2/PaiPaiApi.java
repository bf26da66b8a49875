/*
 * Declares the Retrofit endpoints for creating, publishing and listing paipai items, uploading
 * files, and looking up challenges and subjects. Each method only builds a Call, and nothing is
 * sent until the caller executes it, for example through RequestUtils.requestData, which runs it
 * synchronously. Most methods are form-encoded POSTs whose HashMap entries become the form fields.
 * The keys a caller puts in the map are therefore the exact parameter names the server receives.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.solmelio.gansu.dao.model.response.alrecord.ChallengeAreaListResponse;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.alrecord.SubjectDetailResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeDetailBean;
import com.solmelio.gansu.dao.model.response.subscribe.PaiChallengeListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface PaiPaiApi {

    /**
     * Sends the RequestBody as-is with no form encoding, so the caller builds the body and chooses
     * its content type.
     */
    @POST("mpapi/api/mp/question/uploadFile")
    Call<InputFileResponse> uploadFile(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("mpapi/subject/getDetail")
    Call<SubjectDetailResponse> getSubjectDetail(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/getUploadInfo")
    Call<ALImputFileInfoResponse> getUploadInfo(@FieldMap HashMap<String, String> map);

    /**
     * Shares CreatPaipaiResponse with createChallengePaiPai below, so one result handler can serve
     * both; only the path differs.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/createPaiPai")
    Call<CreatPaipaiResponse> createPaiPai(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/createchallengepaipai")
    Call<CreatPaipaiResponse> createChallengePaiPai(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/challenge/api/selectBottomMenu")
    Call<ChallengeAreaListResponse> selectBottomMenu(@FieldMap HashMap<String, String> map);

    /**
     * The condition and site-id lookups both parse into PaiChallengeListResponse; the map alone
     * carries the filter.
     */
    @FormUrlEncoded
    @POST("mpapi/challenge/api/getlistbycondition")
    Call<PaiChallengeListResponse> getChallengeListByCondition(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/challenge/api/getlistbysiteid")
    Call<PaiChallengeListResponse> getChallengeListBySiteId(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/publishPaiPai")
    Call<CommonResponse> publishPaiPai(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/unPublishPaiPai")
    Call<CommonResponse> unPublishPaiPai(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/challenge/api/getchallengebyid")
    Call<ChallengeDetailBean> getChallengeById(@FieldMap HashMap<String, String> map);

    /**
     * Issues a GET on the root path of the Retrofit base URL with the given string in a
     * BaseUrlName request header; unlike the other methods it sends no form fields.
     */
    @GET("/")
    Call<ChallengeAreaListResponse> getByBaseUrl(@Header("BaseUrlName") String str);

    @FormUrlEncoded
    @POST("mpapi/api/mp/media/registerMedia")
    Call<CommonResponse> registerMedia(@FieldMap HashMap<String, String> map);

    /**
     * This method and the next two return the raw ResponseBody instead of a parsed model, so the
     * caller must read, parse and close the stream itself.
     */
    @FormUrlEncoded
    @POST("mpapi/challenge/api/getpplistbycidV2")
    Call<ResponseBody> getPaiPaiListByCid(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/subject/getPaipaiList")
    Call<ResponseBody> getPaiPaiList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/mp/paipai/getMyPaiPaiV2")
    Call<ResponseBody> getMyPaiPaiList(@FieldMap HashMap<String, String> map);
}
