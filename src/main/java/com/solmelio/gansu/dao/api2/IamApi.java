/*
 * getIamToken returns an IAMTokenResponse from the member service, and the two moderation calls
 * take a token string as their X-Auth-Token header. They also carry a BaseUrlName header and a
 * project id in the path.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.dao.model.params.user.IAMTokenResponse;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 *<p>描述：鉴黄所需要的服务</p>
 */
public interface IamApi {
    @GET("memberapi/api/member/getIAMToken")
    Call<IAMTokenResponse> getIamToken(@QueryMap HashMap<String, String> params);

    /**
     * projectId is URL-encoded into the path, and a null projectId makes Retrofit throw, whereas
     * null headers are just dropped.
     */
    @POST("v3/{projectId}/moderation/image")
    Call<ModerationResponse> moderateImage(
            @Header("BaseUrlName") String baseUrl,
            @Path("projectId") String projectId,
            @Header("X-Auth-Token") String token,
            @Body RequestBody body
    );

    @POST("v3/{projectId}/moderation/text")
    Call<ModerationResponse> moderateText(
            @Header("BaseUrlName") String baseUrl,
            @Path("projectId") String projectId,
            @Header("X-Auth-Token") String token,
            @Body RequestBody body
    );
}
