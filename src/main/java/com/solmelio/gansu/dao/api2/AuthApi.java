/*
 * Declares three Retrofit POSTs that each send a caller-built RequestBody plus a BaseUrlName
 * header; checkVersion and buryPoint also send an Authorization header, and buryPoint also sends
 * an APPMARK header.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.dao.model.gsStat.AuthResponse;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface AuthApi {

    /**
     * 登录认证,获取token
     */
    @POST("/auth/authentication")
    Call<AuthResponse> authenticate(@Header("BaseUrlName") String baseUrl, @Body RequestBody body);

    /**
     * The leading slash resolves against the host root and drops any path on the base URL;
     * Retrofit omits a header whose value is null.
     */
    @POST("/system/applet/checkVersion")
    Call<CheckVersionResponse> checkVersion(@Header("BaseUrlName") String baseUrl, @Header("Authorization") String token, @Body RequestBody body);

    @POST("/read/wechat/buryPoint")
    Call<CheckVersionResponse> buryPoint(@Header("BaseUrlName") String baseUrl, @Header("Authorization") String token, @Header("APPMARK") String appMark, @Body RequestBody body);
}
