/*
 * Declares thirty Retrofit calls under nacpcapi for volunteer teams, institutes, practice sites,
 * places, activities and reservations. Every method form-POSTs the caller's HashMap as fields and
 * returns an unexecuted Call, and a null key or value in the map makes Retrofit fail the request.
 * Paths fall under the organization/, activity/, base/ and user/ segments.
 */
package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.practice.ActResBean;
import com.solmelio.gansu.dao.model.response.practice.ActionResultResponse;
import com.solmelio.gansu.dao.model.response.practice.ActionShowBean;
import com.solmelio.gansu.dao.model.response.practice.ActionShowResponse;
import com.solmelio.gansu.common.base.BaseListResponse;
import com.solmelio.gansu.dao.model.response.practice.FieldBean;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.MySubsDateResponse;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryBean;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryResponse;
import com.solmelio.gansu.dao.model.response.practice.PracticeActionResponse;
import com.solmelio.gansu.dao.model.response.practice.SearchResponse;
import com.solmelio.gansu.dao.model.response.practice.StationBean;
import com.solmelio.gansu.dao.model.response.practice.StationInfoResponse;
import com.solmelio.gansu.dao.model.response.practice.StationListResponse;
import com.solmelio.gansu.dao.model.response.practice.TeamBean;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PracticeApi {

    @POST("nacpcapi/api/organization/queryVolunteerTeamInfoById")
    @FormUrlEncoded
    Call<TeamBean> getVolunteerTeamInfoById(@FieldMap HashMap<String, String> hashMap);

    /**
     * Several organization lookups by institute are declared as CommonResponse instead of a
     * dedicated model: activity resources, volunteers, places, volunteer teams and their info
     * lists. Their payloads are only whatever that shared type exposes.
     */
    @POST("nacpcapi/api/organization/queryActivityResourceIdAndTypeByInstituteId")
    @FormUrlEncoded
    Call<CommonResponse> getActivityResourceIdAndTypeByInstituteId(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/activity/getBaseActivityById")
    @FormUrlEncoded
    Call<ActionResultResponse> getBaseActivityById(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/organization/queryInstituteById")
    @FormUrlEncoded
    Call<StationBean> getInstituteById(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/organization/queryVolunteerIdAndNameByInstituteId")
    @FormUrlEncoded
    Call<CommonResponse> getVolunteerIdAndNameByInstituteId(@FieldMap HashMap<String, String> hashMap);

    /**
     * givePraise and cancelPraise sit side by side under activity/, and both reply with
     * CommonResponse only.
     */
    @POST("nacpcapi/api/activity/givePraise")
    @FormUrlEncoded
    Call<CommonResponse> givePraise(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/activity/cancelPraise")
    @FormUrlEncoded
    Call<CommonResponse> cancelPraise(@FieldMap HashMap<String, String> hashMap);

    /**
     * getReservation parses a single MySubsHistoryBean, while getReservationInfoByDate below
     * parses MySubsHistoryResponse. The date list comes separately as MySubsDateResponse.
     */
    @POST("nacpcapi/api/base/getReservation")
    @FormUrlEncoded
    Call<MySubsHistoryBean> getReservation(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/base/getDateForIReservationList")
    @FormUrlEncoded
    Call<MySubsDateResponse> getDateForReservationList(@FieldMap HashMap<String, String> hashMap);

    /**
     * queryPracticeSiteIdAndNameByInstituteId, queryStationList and
     * queryPracticeSiteInfosByInstituteId all parse into StationListResponse, so code that reads
     * these station lists can share one model for all three.
     */
    @POST("nacpcapi/api/organization/queryPracticeSiteIdAndNameByInstituteId")
    @FormUrlEncoded
    Call<StationListResponse> getPracticeSiteIdAndNameByInstituteId(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/organization/queryPlaceIdAndNameByInstituteId")
    @FormUrlEncoded
    Call<CommonResponse> getPlaceIdAndNameByInstituteId(@FieldMap HashMap<String, String> hashMap);

    /**
     * Both user/ lookups use the path prefix geMyInstitute as written. This one parses
     * MyInstituteResponse, while getMyInstituteIdList returns only CommonResponse.
     */
    @POST("nacpcapi/api/user/geMyInstituteIdAndNameList")
    @FormUrlEncoded
    Call<MyInstituteResponse> getMyInstituteIdAndNameList(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/organization/queryProductActivityResourceInfoById")
    @FormUrlEncoded
    Call<ActResBean> getProductActivityResourceInfoById(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/activity/getActivityResultList")
    @FormUrlEncoded
    Call<ActionShowResponse> getActivityResultList(@FieldMap HashMap<String, String> hashMap);

    /**
     * signUpActivity and getSignUpActivityDetail post to the same activity/signUpActivityById
     * path. Only the declared type differs, CommonResponse here and ActionShowBean there, so the
     * server is called the same way and only the conversion of its reply changes.
     */
    @POST("nacpcapi/api/activity/signUpActivityById")
    @FormUrlEncoded
    Call<CommonResponse> signUpActivity(@FieldMap HashMap<String, String> hashMap);

    /**
     * addReservation and editReservation both reply with CommonResponse only; a reservation's
     * details come from getReservation.
     */
    @POST("nacpcapi/api/base/addReservation")
    @FormUrlEncoded
    Call<CommonResponse> addReservation(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/organization/queryVolunteerTeamInfosByInstituteId")
    @FormUrlEncoded
    Call<CommonResponse> getVolunteerTeamInfosByInstituteId(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/organization/queryStationList")
    @FormUrlEncoded
    Call<StationListResponse> getStationList(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/organization/queryPracticeSiteInfosByInstituteId")
    @FormUrlEncoded
    Call<StationListResponse> getPracticeSiteInfosByInstituteId(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/activity/getBaseActivityList")
    @FormUrlEncoded
    Call<PracticeActionResponse> getBaseActivityList(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/activity/signUpActivityById")
    @FormUrlEncoded
    Call<ActionShowBean> getSignUpActivityDetail(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/organization/queryPlaceInfosByInstituteId")
    @FormUrlEncoded
    Call<CommonResponse> getPlaceInfosByInstituteId(@FieldMap HashMap<String, String> hashMap);

    /**
     * Single-item lookups by id each parse into their own bean: FieldBean for a place, StationBean
     * for an institute, TeamBean for a volunteer team and ActResBean for an activity resource.
     */
    @POST("nacpcapi/api/organization/queryPlaceInfoById")
    @FormUrlEncoded
    Call<FieldBean> getPlaceInfoById(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/organization/queryActivityResourceInfosByInstituteId")
    @FormUrlEncoded
    Call<CommonResponse> getActivityResourceInfosByInstituteId(@FieldMap HashMap<String, String> hashMap);

    /**
     * The affiliated-institute lookup parses into StationInfoResponse, a different type from the
     * StationListResponse lists above.
     */
    @POST("nacpcapi/api/organization/queryInstituteAffiliated")
    @FormUrlEncoded
    Call<StationInfoResponse> getInstituteAffiliated(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/user/geMyInstituteIdList")
    @FormUrlEncoded
    Call<CommonResponse> getMyInstituteIdList(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/base/getReservationInfoByDate")
    @FormUrlEncoded
    Call<MySubsHistoryResponse> getReservationInfoByDate(@FieldMap HashMap<String, String> hashMap);

    /**
     * BaseListResponse comes from the common.base package, not from the practice response models
     * used by the other calls.
     */
    @POST("nacpcapi/api/base/getPracticeBaseList")
    @FormUrlEncoded
    Call<BaseListResponse> getPracticeBaseList(@FieldMap HashMap<String, String> hashMap);

    @POST("nacpcapi/api/base/editReservation")
    @FormUrlEncoded
    Call<CommonResponse> editReservation(@FieldMap HashMap<String, String> hashMap);

    /**
     * The institute list parses into SearchResponse, and it is the only call here with that type.
     */
    @POST("nacpcapi/api/organization/queryInstituteList")
    @FormUrlEncoded
    Call<SearchResponse> getInstituteList(@FieldMap HashMap<String, String> hashMap);

}
