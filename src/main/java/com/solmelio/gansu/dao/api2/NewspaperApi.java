/*
 * Declares the Retrofit calls for newspaper periods, articles and the latest period list. Each one
 * form-POSTs the caller's string map as fields and returns an unexecuted Call, whose body is
 * converted into the declared result type; nothing is sent until the caller runs that Call.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.dao.model.response.paper.PaperArticleResult;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.model.response.paper.PaperPeriodResult;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewspaperApi {

    @POST("newspaper/api/newspaper/getPeriodInfo")
    @FormUrlEncoded
    Call<PaperPeriodResult> getPeriodInfo(@FieldMap HashMap<String, String> map);

    @POST("newspaperapi/api/newspaper/getArticleInfo")
    @FormUrlEncoded
    Call<PaperArticleResult> getArticleInfo(@FieldMap HashMap<String, String> map);

    @POST("newspaperapi/api/newspaper/getLastPeriodList")
    @FormUrlEncoded
    Call<PaperLastPeriodResult> getLastPeriodList(@FieldMap HashMap<String, String> map);
   }
