/*
 * Groups Retrofit calls for app configuration, channels, site info, exams, points and membership.
 * Most post form fields or send query maps to relative paths under the base URL, and the dtkapi
 * exam calls also pass a BaseUrlName header. The GET "/" methods fetch the root of the host the
 * request goes to and parse the reply into a different type each. fetchUrl takes a full address
 * instead of a path.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.integral.IntegralDaysTaskResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.WebStyleVersionResult;
import com.solmelio.gansu.dao.model.response.user.ExamDetailBean;
import com.solmelio.gansu.dao.model.response.user.ExamListBean;
import com.solmelio.gansu.dao.model.response.user.ExamScoreListBean;
import com.solmelio.gansu.dao.model.response.user.ExamSpecialListBean;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.HashMap;

import okhttp3.ResponseBody;

public interface ConfigApi {
    /**
     * This is a form-encoded POST, so the map's entries become the body, and an empty map sends an
     * empty form.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/appTpl/getClienttplData")
    Call<AppConfigBean> getClientTplData(@FieldMap HashMap<String, String> requestMap);

    /**
     * 获取站点配置信息
     */
    @GET("configapi/api/config/site/getSiteInfo")
    Call<RequestSiteInfoResult> getSiteInfo(@QueryMap HashMap<String, String> params);

    /**
     * Takes no parameters and fetches a fixed JSON file relative to the base URL, parsed as
     * WebStyleVersionResult.
     */
    @GET("json/v.json")
    Call<WebStyleVersionResult> getWebStyleVersion();

    /**
     * 获取科目列表
     */
    @FormUrlEncoded
    @POST("dtkapi/custom/getSpecialList")
    Call<ExamSpecialListBean> getSpecialList(@Header("BaseUrlName") String baseUrl, @FieldMap HashMap<String, String> requestMap);

    /**
     * 获取考题列表
     */
    @FormUrlEncoded
    @POST("dtkapi/custom/getExamList")
    Call<ExamListBean> getExamList(@Header("BaseUrlName") String baseUrl, @FieldMap HashMap<String, String> requestMap);

    /**
     * 获取考试详情
     */
    @FormUrlEncoded
    @POST("dtkapi/custom/getDetails")
    Call<ExamDetailBean> getExamDetails(@Header("BaseUrlName") String baseUrl, @FieldMap HashMap<String, String> requestMap);

    /**
     * 考试练习题列表
     */
    @FormUrlEncoded
    @POST("dtkapi/custom/getSampleList")
    Call<ExamScoreListBean> getExamSampleList(@Header("BaseUrlName") String baseUrl, @FieldMap HashMap<String, String> requestMap);

    /**
     * 获取栏目(channel)信息
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Call<ChannelInfoResponse> getChannelInfo(@FieldMap HashMap<String, String> params);

    /**
     * 获取积分规则
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/rule/display")
    Call<IntegralRuleResponse> getIntegralRule(@FieldMap HashMap<String, String> requestMap);

    /**
     * 查询用户积分
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/user/query")
    Call<PersonalIntegralResponse> getPersonalIntegral(@FieldMap HashMap<String, String> requestMap);

    /**
     * 查询积分明细列表
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/detail/list")
    Call<IntegralDetailBaseResponse> getIntegralDetailList(@FieldMap HashMap<String, String> params);


    /**
     * 每日任务完成进度
     */
    @GET("integralapi/api/integral/user/completionProgress")
    Call<IntegralDaysTaskResponse> getIntegralDaysTask(@QueryMap HashMap<String, String> requestMap);

    /**
     * With a Void result Retrofit discards any response body, so the caller sees only the status
     * and headers.
     */
    @GET("operationapi/api/operation/statistics/openApp")
    Call<Void> openAppStatistics(@QueryMap HashMap<String, String> requestMap);

    /**
     * 根据编码获取子栏目列表
     */
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    @FormUrlEncoded
    Call<ChannelListResult> getChildChannelList(@FieldMap HashMap<String, String> params);
    /**
     * 会员订阅
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/subscribe")
    Call<CommonResponse> subscribeMember(@FieldMap HashMap<String, String> requestMap);

    /**
     * Unlike its neighbours, this path lacks the configapi/api prefix, so it resolves to a
     * different location under the base URL.
     */
    @FormUrlEncoded
    @POST("config/channel/ChannelBuoyList")
    Call<LinkChannelResponse> getChannelBuoyList(@FieldMap HashMap<String, String> requestData);

    /**
     * 获取栏目列表
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Call<ChannelListResult> getChannelList(@FieldMap HashMap<String, String> params);


    /**
     * The root path with a leading slash drops any path on the base URL, and the caller must close
     * the raw ResponseBody after reading it.
     */
    @GET("/")
    Call<ResponseBody> pingBaseUrl(@Header("BaseUrlName") String baseUrl);


    /**
     * Sends the same root request as pingBaseUrl, but the converter turns the body into
     * ChannelListResult instead of keeping it raw.
     */
    @GET("/")
    Call<ChannelListResult> fetchChannelsPage(@Header("BaseUrlName") String baseUrl);


    /**
     * Returns the raw bytes and leaves parsing of the version data to the caller.
     */
    @GET("/")
    Call<ResponseBody> fetchVersionUpdateJson(@Header("BaseUrlName") String baseUrl);

    /**
     * Builds the same request as fetchChannelsPage and returns the same type.
     */
    @GET("/")
    Call<ChannelListResult> fetchChannelsFromUrl(@Header("BaseUrlName") String baseUrl);

    /**
     * A root request parsed as LinkChannelResponse, the type that getChannelBuoyList also returns.
     */
    @GET("/")
    Call<LinkChannelResponse> fetchLinkChannelsFromUrl(@Header("BaseUrlName") String baseUrl);

    /**
     * A root request parsed as RequestSiteInfoResult, the same type as getSiteInfo but without its
     * query parameters.
     */
    @GET("/")
    Call<RequestSiteInfoResult> fetchSiteInfoFromUrl(@Header("BaseUrlName") String baseUrl);

    @GET
    Call<ResponseBody> fetchUrl(@Url String url);
}
