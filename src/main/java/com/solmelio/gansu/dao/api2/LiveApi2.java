/*
 * Declares Retrofit calls for the showlive service. Each one is a form-encoded POST whose fields
 * come from the caller's map. Together they cover the live list, the detail view, playback
 * comments, adding a comment and fetching a user signature.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.model.response.txlive.TxLiveListResponse;
import com.solmelio.gansu.dao.model.response.txlive.UserImInfoResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LiveApi2 {

    /**
     * Each map entry is URL-encoded into the POST body as one form field. Retrofit throws when it
     * builds the request if the map, a key or a value is null.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveList")
    Call<TxLiveListResponse> getShowLiveList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getShowLiveDetail")
    Call<LiveDetailResponse> getShowLiveDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getPlayBackComment")
    Call<CommentListResponse> getPlayBackComment(@FieldMap HashMap<String, String> params);

    /**
     * The reply is read into the shared CommonResponse type, so no comment-specific data comes
     * back.
     */
    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/addComment")
    Call<CommonResponse> addLiveComment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mpapi/api/mp/showlive/getUserSig")
    Call<UserImInfoResponse> getUserSig(@FieldMap HashMap<String, String> params);

}
