/*
 * Retrofit calls for burst entries: one saves an entry from a prebuilt body, and two list a user's
 * entries or fetch one entry's detail from form-encoded maps.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface BurstApi {
    /**
     * The path is relative, so it appends to the base URL's own path, and the body is sent
     * unchanged with its own content type.
     */
    @POST("burstapi/api/burst/saveBurstInfo")
    Call<CommonResponse> saveBurstInfo(@Body RequestBody bodyMap);


    /**
     * Each map entry becomes a form field, and a null value makes Retrofit throw before anything
     * is sent.
     */
    @FormUrlEncoded
    @POST("burstapi/api/burst/getUserBurstList")
    Call<MyBurstResult> getUserBurstList(
            @FieldMap HashMap<String, String> requestMap);

    /**
     * 获取爆料详情
     */
    @FormUrlEncoded
    @POST("burstapi/api/burst/getBurstDetail")
    Call<BurstDetailResult> getBurstDetail(@FieldMap HashMap<String, String> requestMap);
}
