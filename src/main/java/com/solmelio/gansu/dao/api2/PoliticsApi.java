/*
 * Declares the Retrofit calls under politicapi for units, content, carousels and
 * question-and-answer items. Most methods form-POST the caller's map as fields. The carousel list
 * is a GET that sends the map as query parameters, and addQa and addQuestion send a caller-built
 * RequestBody as the whole request body.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.politics.GetCodeListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetOpenQaListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetUnitListResponse;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PoliticsApi {
    @POST("politicapi/api/politic/getUnitList")
    @FormUrlEncoded
    Call<GetUnitListResponse> getUnitList(@FieldMap HashMap<String, String> hashMap);

    /**
     * The map becomes URL query parameters, and the reply is left as a raw OkHttp ResponseBody
     * that the caller must parse and close.
     */
    @GET("politicapi/api/carousel/getCarouselList")
    Call<ResponseBody> getCarouselList(@QueryMap HashMap<String, String> hashMap);

    @POST("politicapi/api/politic/getContentList")
    @FormUrlEncoded
    Call<GetContentListResponse> getContentList(@FieldMap HashMap<String, String> hashMap);

    @POST("politicapi/api/politic/addQa")
    Call<CommonResponse> addQa(@Body RequestBody requestBody);

    @POST("politicapi/api/politic/addQuestion")
    Call<CommonResponse> addQuestion(@Body RequestBody requestBody);

    @POST("politicapi/api/politic/getQaList")
    @FormUrlEncoded
    Call<GetQaListResponse> getQaList(@FieldMap HashMap<String, String> hashMap);

    @POST("politicapi/api/politic/getOpenQaList")
    @FormUrlEncoded
    Call<GetOpenQaListResponse> getOpenQaList(@FieldMap HashMap<String, String> hashMap);

    /**
     * setSatisfy, addContentVisit, addQa and addQuestion all reply with CommonResponse only.
     */
    @POST("politicapi/api/politic/setSatisfy")
    @FormUrlEncoded
    Call<CommonResponse> setSatisfy(@FieldMap HashMap<String, String> hashMap);

    /**
     * The QA index list lives under qaIndex/ instead of politic/. Besides carousel/, it is the
     * only path in this interface outside the politic segment.
     */
    @POST("politicapi/api/qaIndex/getQaIndexList")
    @FormUrlEncoded
    Call<GetQaIndexListResponse> getQaIndexList(@FieldMap HashMap<String, String> hashMap);

    @POST("politicapi/api/politic/getQaDetail")
    @FormUrlEncoded
    Call<GetQaDetailResponse> getQaDetail(@FieldMap HashMap<String, String> hashMap);

    @POST("politicapi/api/politic/addContentVisit")
    @FormUrlEncoded
    Call<CommonResponse> addContentVisit(@FieldMap HashMap<String, String> hashMap);

    @POST("politicapi/api/politic/getCodeList")
    @FormUrlEncoded
    Call<GetCodeListResponse> getCodeList(@FieldMap HashMap<String, String> hashMap);
}
