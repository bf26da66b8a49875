/*
 * Declares Retrofit endpoints for points rules, points details and balance, client configuration
 * (version update, template data, channels, site info), splash ads, member subscription and
 * channel lookup by id. The form-encoded POSTs and the single query-map GET append their relative
 * paths to the base URL of the Retrofit instance that builds this interface. Five root-path GETs
 * take only a BaseUrlName header. No state is shared, and each invocation returns a new single-use
 * Call.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.FieldMap;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Each HashMap named header is sent as form fields or query parameters, not as HTTP headers.
 * Retrofit throws IllegalArgumentException for a null map, key or value when it builds the
 * request.
 */
public interface ConfigApi2 {
    /**
     *  积分获取规则展示
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/rule/display")
    Call<IntegralRuleResponse> getIntegralRuleDisplay(@FieldMap HashMap<String, String> header);

    /**
     *  积分详情
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/detail/list")
    Call<IntegralDetailBaseResponse> getIntegralDetailList(@FieldMap HashMap<String, String> header);
    /**
     *  个人信息-我的积分
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/user/query")
    Call<PersonalIntegralResponse> getPersonalIntegral(@FieldMap HashMap<String, String> header);

    /**
     * 获取版本更新信息
     */
    @GET("/")
    Call<VersionUpdateResult> fetchVersionUpdate(@Header(value = "BaseUrlName") String BaseUrlName);

    /**
     * 获取客户端模板数据
     */
    @FormUrlEncoded
    @POST("configapi/api/config/appTpl/getClienttplData")
    Call<VersionUpdateResult> getClientTplData(@FieldMap HashMap<String, String> header);

    /**
     * 获取频道列表
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Call<ChannelListResult> getChannelList(@FieldMap HashMap<String, String> header);

    /**
     * 获取站点信息
     */
    @GET("configapi/api/config/site/getSiteInfo")
    Call<RequestSiteInfoResult> getSiteInfo(@QueryMap HashMap<String, String> header);

    /**
     * 获取站点信息
     */
    @GET("/")
    Call<RequestSiteInfoResult> fetchBaseUrlSiteInfo(@Header(value = "BaseUrlName") String BaseUrlName);

    /**
     * 获取启动页广告信息
     */
    @GET("/")
    Call<SplashADResult> fetchSplashAd(@Header(value = "BaseUrlName") String BaseUrlName);

    /**
     * 获取频道列表
     */
    @GET("/")
    Call<ChannelListResult> fetchChannelListUrl(@Header(value = "BaseUrlName") String BaseUrlName);

    /**
     * 订阅/取消订阅
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/subscribe")
    Call<CommonResponse> subscribeMember(@FieldMap HashMap<String, String> header);

    /**
     * Unlike the typed root-path methods, this returns the undecoded ResponseBody, so no converter
     * is involved. The caller owns the stream, reads it once and must close it so the connection
     * is released.
     */
    @GET("/")
    Call<ResponseBody> fetchAbsoluteUrlBody(@Header(value = "BaseUrlName") String BaseUrlName);


    /**
     * 根据ID获取频道信息
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Call<ChannelInfoResponse> getChannelById(@FieldMap HashMap<String, String> header);
}
