/*
 * Declares Retrofit calls for the topic service. The topic list is a form-encoded POST, while
 * channels and contents are GETs with query maps. A header-selected GET of the host root returns
 * the raw body.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.dao.model.response.topic.TopicListResult;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TopicApi {

    @FormUrlEncoded
    @POST("contentapi/api/topic/getTopicList")
    Call<TopicListResult> getTopicList(@FieldMap HashMap<String, String> params);

    @GET("contentapi/api/topic/getTopicChannels")
    Call<ResponseBody> getTopicChannels(@QueryMap HashMap<String, String> params);

    @GET("contentapi/api/topic/getTopicContents")
    Call<ResponseBody> getTopicContents(@QueryMap HashMap<String, String> params);

    // The base URL is picked by the "BaseUrlName" header
    @GET("/")
    Call<ResponseBody> fetchRawBody(@Header("BaseUrlName") String baseUrlName);

    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL. The other topic paths are appended to the base URL instead.
     */
    @GET("/contentapi/api/topic/getTopicChannelContentList")
    Call<ResponseBody> getTopicChannelContentList(@QueryMap HashMap<String, String> params);
}
