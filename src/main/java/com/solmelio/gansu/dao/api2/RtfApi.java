/*
 * Declares the Retrofit calls for channels, programs, live and on-demand lists, comments, EPG data
 * and area lookups. Most paths sit under rftapi/api/rft, but getActivityList goes to sceneapi and
 * getGansuAreaListByType to configapi, all resolved against the same base URL. Every method but
 * one form-POSTs the caller's map as fields; getResponseByBaseUrlName is a bare GET with a header.
 * Each Call stays unexecuted until the caller runs it.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.EPGResult;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaListResponse;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramListResult;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RtfApi {

    /**
     * getChannelProgramList and getChoiceChannelProgramList post to the same path. The first
     * parses ProgramListResult and the second ChoiceListResult, so only the conversion of the
     * reply differs.
     */
    @POST("rftapi/api/rft/getChannelProgramList")
    @FormUrlEncoded
    Call<ProgramListResult> getChannelProgramList(@FieldMap HashMap<String, String> hashMap);

    /**
     * Keyword search shares ChoiceListResult with getChoiceProgramList,
     * getUncategoryChoiceProgramList, getChoiceProgramListByCategoryId and
     * getChoiceChannelProgramList.
     */
    @POST("rftapi/api/rft/queryByKeyword")
    @FormUrlEncoded
    Call<ChoiceListResult> queryByKeyword(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getLiveList")
    @FormUrlEncoded
    Call<LiveListResult> getLiveList(@FieldMap HashMap<String, String> hashMap);

    /**
     * The history, current and new comment lists all parse into MessageListResult. Posting a
     * comment through doComment returns only CommonResponse.
     */
    @POST("rftapi/api/rft/getProgramHistoryCommentList")
    @FormUrlEncoded
    Call<MessageListResult> getProgramHistoryCommentList(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getLiveChannelInfo")
    @FormUrlEncoded
    Call<RTFLiveInfoResult> getLiveChannelInfo(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getRftChannelListByRegion")
    @FormUrlEncoded
    Call<RtfChannelListResponse> getRftChannelListByRegion(@FieldMap HashMap<String, String> hashMap);

    /**
     * isChoiceProgramCategory parses VodIsClassificationResult, separate from the choice lists.
     * getCategoryChoiceProgramList returns VodProgramBaseResult, while
     * getUncategoryChoiceProgramList returns ChoiceListResult.
     */
    @POST("rftapi/api/rft/isChoiceProgramCategory")
    @FormUrlEncoded
    Call<VodIsClassificationResult> isChoiceProgramCategory(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getCategoryChoiceProgramList")
    @FormUrlEncoded
    Call<VodProgramBaseResult> getCategoryChoiceProgramList(@FieldMap HashMap<String, String> hashMap);

    /**
     * getChannelLevel returns the levels as RtfChannelLevelListResponse.
     * getChannelListByLevelCode, getRftChannelListByRegion and getRadioChannelList all return
     * RtfChannelListResponse.
     */
    @POST("rftapi/api/rft/channel/getChannelLevel")
    @FormUrlEncoded
    Call<RtfChannelLevelListResponse> getChannelLevel(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/channel/getChannelListByLevelCode")
    @FormUrlEncoded
    Call<RtfChannelListResponse> getChannelListByLevelCode(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getProgramCommentList")
    @FormUrlEncoded
    Call<MessageListResult> getProgramCommentList(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getCommentActivityList")
    @FormUrlEncoded
    Call<RftBaseActivityResult> getCommentActivityList(@FieldMap HashMap<String, String> hashMap);

    @POST("sceneapi/api/scene/activity/getActivityList")
    @FormUrlEncoded
    Call<LiveActivityBaseResult> getActivityList(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getCommentNewList")
    @FormUrlEncoded
    Call<MessageListResult> getCommentNewList(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/doComment")
    @FormUrlEncoded
    Call<CommonResponse> doComment(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getChoiceProgramList")
    @FormUrlEncoded
    Call<ChoiceListResult> getChoiceProgramList(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getUncategoryChoiceProgramList")
    @FormUrlEncoded
    Call<ChoiceListResult> getUncategoryChoiceProgramList(@FieldMap HashMap<String, String> hashMap);

    /**
     * The area list by type and getChannelInArea both parse into GanSuAreaListResponse.
     */
    @POST("configapi/api/config/area//getGansuAreaListByType")
    @FormUrlEncoded
    Call<GanSuAreaListResponse> getGansuAreaListByType(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getProgramVodList")
    @FormUrlEncoded
    Call<VodProgramListResult> getProgramVodList(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getChannelInArea")
    @FormUrlEncoded
    Call<GanSuAreaListResponse> getChannelInArea(@FieldMap HashMap<String, String> hashMap);

    /**
     * This is a GET on "/". The leading slash makes Retrofit resolve it against the root of the
     * base URL's host, dropping any path in the base URL. The argument is sent as an HTTP header
     * named BaseUrlName, and no query or form fields are added. The reply stays a raw ResponseBody
     * that the caller must read and close.
     */
    @GET("/")
    Call<ResponseBody> getResponseByBaseUrlName(@Header("BaseUrlName") String baseUrlName);

    @POST("rftapi/api/rft/getRadioChannelList")
    @FormUrlEncoded
    Call<RtfChannelListResponse> getRadioChannelList(@FieldMap HashMap<String, String> hashMap);

    /**
     * getEpgInfo parses EPGResult, which no other call here returns.
     */
    @POST("rftapi/api/rft/getEpgInfo")
    @FormUrlEncoded
    Call<EPGResult> getEpgInfo(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/addPlayCount")
    @FormUrlEncoded
    Call<CommonResponse> addPlayCount(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getChoiceProgramListByCategoryId")
    @FormUrlEncoded
    Call<ChoiceListResult> getChoiceProgramListByCategoryId(@FieldMap HashMap<String, String> hashMap);

    @POST("rftapi/api/rft/getChannelProgramList")
    @FormUrlEncoded
    Call<ChoiceListResult> getChoiceChannelProgramList(@FieldMap HashMap<String, String> hashMap);


}
