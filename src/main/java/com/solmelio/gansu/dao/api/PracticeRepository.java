/*
 * Wraps PracticeApi endpoints for reservations, activities, institutes, stations, fields and
 * teams. Each method turns its params into a map with getMapNotNull, runs the Retrofit Call
 * through RequestUtils.requestData and returns the parsed object. No method keeps state, caches a
 * reply or checks success, so error handling rests with callers. Several params types are reused
 * across endpoints (StationInfoParams, PracticeDetailsParams), so the method, not the params
 * class, decides which request is made.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.api2.PracticeApi;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.params.practice.ActionParams;
import com.solmelio.gansu.dao.model.params.practice.ActionShowParams;
import com.solmelio.gansu.dao.model.params.practice.BaseListParams;
import com.solmelio.gansu.dao.model.params.practice.EnrollParam;
import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.params.practice.MySubsHistoryParams;
import com.solmelio.gansu.dao.model.params.practice.MySubsParams;
import com.solmelio.gansu.dao.model.params.practice.PracticeDetailsParams;
import com.solmelio.gansu.dao.model.params.practice.PraiseParams;
import com.solmelio.gansu.dao.model.params.practice.SearchParams;
import com.solmelio.gansu.dao.model.params.practice.StationInfoParams;
import com.solmelio.gansu.dao.model.params.practice.StationParams;
import com.solmelio.gansu.dao.model.params.practice.SubsCalendarParams;
import com.solmelio.gansu.dao.model.params.practice.SubsDetailsParams;
import com.solmelio.gansu.dao.model.params.shot.ListParams;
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

import retrofit2.Call;

public class PracticeRepository extends BaseApi<PracticeApi> {

    public PracticeRepository(Context context) {
        super(context, PracticeApi.class);
    }

    public CommonResponse getSubsCalendar(SubsCalendarParams params) {

        // Sends the calendar params to addReservation and returns the parsed CommonResponse
        // directly.
        Call<CommonResponse> call = service.addReservation(params.getMapNotNull());
        return RequestUtils.requestData(CommonResponse.class, call);
    }

    public CommonResponse getSubsCalendarDetail(SubsCalendarParams params) {

        // Takes the same SubsCalendarParams as getSubsCalendar but sends them to editReservation,
        // so the two methods differ only in endpoint.
        Call<CommonResponse> call = service.editReservation(params.getMapNotNull());
        return RequestUtils.requestData(CommonResponse.class, call);
    }

    public CommonResponse praise(PraiseParams params) {

        // Praise here only calls givePraise. Unlike PaiRepository.addPraise, no local praise cache
        // is written, so any praised state shown later must come from server replies.
        Call<CommonResponse> call = service.givePraise(params.getMapNotNull());
        return RequestUtils.requestData(CommonResponse.class, call);
    }

    public CommonResponse cancelPraise(PraiseParams params) {

        // Counterpart of praise: it calls cancelPraise with the same PraiseParams, and again no
        // local state changes.
        Call<CommonResponse> call = service.cancelPraise(params.getMapNotNull());
        return RequestUtils.requestData(CommonResponse.class, call);
    }

    public ActionResultResponse getActionResult(ActionParams params) {

        Call<ActionResultResponse> call = service.getBaseActivityById(params.getMapNotNull());
        ActionResultResponse res = RequestUtils.requestData(ActionResultResponse.class, call);

        return res;
    }

    public ActionShowBean getActionShow(ActionShowParams params) {

        // getActionShow and getActionShowList take the same ActionShowParams. One parses
        // getSignUpActivityDetail into a single ActionShowBean; the other parses
        // getActivityResultList into an ActionShowResponse.
        Call<ActionShowBean> call = service.getSignUpActivityDetail(params.getMapNotNull());
        ActionShowBean res = RequestUtils.requestData(ActionShowBean.class, call);

        return res;
    }

    public ActionShowResponse getActionShowList(ActionShowParams params) {

        Call<ActionShowResponse> call = service.getActivityResultList(params.getMapNotNull());
        ActionShowResponse res = RequestUtils.requestData(ActionShowResponse.class, call);

        return res;
    }

    public PracticeActionResponse getPracticeActions(ListParams params) {

        // Takes ListParams from the shot package rather than a practice params type; the activity
        // list comes from getBaseActivityList.
        Call<PracticeActionResponse> call = service.getBaseActivityList(params.getMapNotNull());
        PracticeActionResponse res = RequestUtils.requestData(PracticeActionResponse.class, call);

        return res;
    }

    public MySubsDateResponse getMySubs(MySubsParams params) {

        // getMySubs and getMySubsHistory work as a pair: the first asks getDateForReservationList
        // for dates, and the second calls getReservationInfoByDate with MySubsHistoryParams.
        Call<MySubsDateResponse> call = service.getDateForReservationList(params.getMapNotNull());
        MySubsDateResponse res = RequestUtils.requestData(MySubsDateResponse.class, call);

        return res;
    }

    public MyInstituteResponse getMyInstitute(MyPermissionParams params) {

        Call<MyInstituteResponse> call = service.getMyInstituteIdAndNameList(params.getMapNotNull());
        MyInstituteResponse res = RequestUtils.requestData(MyInstituteResponse.class, call);

        return res;
    }

    public MySubsHistoryResponse getMySubsHistory(MySubsHistoryParams params) {

        Call<MySubsHistoryResponse> call = service.getReservationInfoByDate(params.getMapNotNull());
        MySubsHistoryResponse res = RequestUtils.requestData(MySubsHistoryResponse.class, call);

        return res;
    }

    public BaseListResponse getBaseList(BaseListParams params) {

        // The result type is the shared BaseListResponse from common.base, not a practice-specific
        // class.
        Call<BaseListResponse> call = service.getPracticeBaseList(params.getMapNotNull());
        BaseListResponse res = RequestUtils.requestData(BaseListResponse.class, call);

        return res;
    }

    public StationListResponse getStationList(StationInfoParams params) {

        // getStationList, getStationInfo and getStationDetail all take StationInfoParams. They
        // call getPracticeSiteInfosByInstituteId, getInstituteAffiliated and getInstituteById
        // respectively, and each parses into a different class.
        Call<StationListResponse> call = service.getPracticeSiteInfosByInstituteId(params.getMapNotNull());
        StationListResponse res = RequestUtils.requestData(StationListResponse.class, call);

        return res;
    }

    public MySubsHistoryBean getSubsDetails(SubsDetailsParams params) {

        // Parses getReservation's reply straight into a MySubsHistoryBean rather than into a
        // response wrapper.
        Call<MySubsHistoryBean> call = service.getReservation(params.getMapNotNull());
        MySubsHistoryBean result = RequestUtils.requestData(MySubsHistoryBean.class, call);

        return result;
    }

    public ActResBean getPracticeDetails(PracticeDetailsParams params) {

        // getPracticeDetails, getField and getTeam share PracticeDetailsParams; the endpoint alone
        // decides whether an ActResBean, FieldBean or TeamBean comes back.
        Call<ActResBean> call = service.getProductActivityResourceInfoById(params.getMapNotNull());
        ActResBean result = RequestUtils.requestData(ActResBean.class, call);

        return result;
    }

    public StationInfoResponse getStationInfo(StationInfoParams params) {

        Call<StationInfoResponse> call = service.getInstituteAffiliated(params.getMapNotNull());
        StationInfoResponse res = RequestUtils.requestData(StationInfoResponse.class, call);

        return res;
    }

    public StationBean getStationDetail(StationInfoParams params) {

        Call<StationBean> call = service.getInstituteById(params.getMapNotNull());
        StationBean res = RequestUtils.requestData(StationBean.class, call);

        return res;
    }

    public SearchResponse searchPractice(SearchParams params) {

        // Search is served by getInstituteList, and any filter or paging fields come only from the
        // map SearchParams produces.
        Call<SearchResponse> call = service.getInstituteList(params.getMapNotNull());
        SearchResponse res = RequestUtils.requestData(SearchResponse.class, call);

        return res;
    }

    public FieldBean getField(PracticeDetailsParams params) {

        Call<FieldBean> call = service.getPlaceInfoById(params.getMapNotNull());
        FieldBean result = RequestUtils.requestData(FieldBean.class, call);

        return result;
    }

    public StationListResponse getStationListByType(StationParams params) {

        // Unlike getStationList, which uses StationInfoParams and
        // getPracticeSiteInfosByInstituteId, this takes StationParams and calls getStationList,
        // yet it parses into the same StationListResponse.
        Call<StationListResponse> call = service.getStationList(params.getMapNotNull());
        StationListResponse result = RequestUtils.requestData(StationListResponse.class, call);

        return result;
    }

    public TeamBean getTeam(PracticeDetailsParams params) {

        Call<TeamBean> call = service.getVolunteerTeamInfoById(params.getMapNotNull());
        TeamBean result = RequestUtils.requestData(TeamBean.class, call);

        return result;
    }

    public CommonResponse enroll(EnrollParam param) {

        // Enrollment posts the EnrollParam map to signUpActivity. The CommonResponse is returned
        // without inspection, so the caller must check it before treating the sign-up as done.
        Call<CommonResponse> call = service.signUpActivity(param.getMapNotNull());
        CommonResponse result = RequestUtils.requestData(CommonResponse.class, call);

        return result;
    }

}
