package com.solmelio.gansu.dao.api2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.solmelio.gansu.dao.model.response.alrecord.ChallengeAreaListResponse;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.alrecord.SubjectDetailResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeDetailBean;
import com.solmelio.gansu.dao.model.response.subscribe.PaiChallengeListResponse;

import java.util.HashMap;

import j.b_2;
import j.s.a_2;
import j.s.d_2;
import j.s.e_2;
import j.s.f_2;
import j.s.i_2;
import j.s.o;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Every path is relative and starts with "mpapi/". Methods that take a map expect the caller to
 * fill the HashMap with the request parameters.
 */
public interface PaiPaiApi {

    /**
     * This is the only method here that takes a caller-built RequestBody instead of a parameter
     * map.
     */
    @o("mpapi/api/mp/question/uploadFile")
    b_2<InputFileResponse> uploadFile(@a_2 RequestBody requestBody);

    @e_2
    @o("mpapi/subject/getDetail")
    b_2<SubjectDetailResponse> getSubjectDetail(@d_2 HashMap<String, String> map);

    @e_2
    @o("mpapi/api/mp/paipai/getUploadInfo")
    b_2<ALImputFileInfoResponse> getUploadInfo(@d_2 HashMap<String, String> map);

    @e_2
    @o("mpapi/api/mp/paipai/createPaiPai")
    b_2<CreatPaipaiResponse> createPaiPai(@d_2 HashMap<String, String> map);

    /**
     * Path casing is not uniform (createchallengepaipai next to createPaiPai), so copy paths
     * exactly when adding or editing one.
     */
    @e_2
    @o("mpapi/api/mp/paipai/createchallengepaipai")
    b_2<CreatPaipaiResponse> createChallengePaiPai(@d_2 HashMap<String, String> map);

    @e_2
    @o("mpapi/challenge/api/selectBottomMenu")
    b_2<ChallengeAreaListResponse> selectBottomMenu(@d_2 HashMap<String, String> map);

    @e_2
    @o("mpapi/challenge/api/getlistbycondition")
    b_2<PaiChallengeListResponse> getChallengeListByCondition(@d_2 HashMap<String, String> map);

    @e_2
    @o("mpapi/challenge/api/getlistbysiteid")
    b_2<PaiChallengeListResponse> getChallengeListBySiteId(@d_2 HashMap<String, String> map);

    @e_2
    @o("mpapi/api/mp/paipai/publishPaiPai")
    b_2<CommonResponse> publishPaiPai(@d_2 HashMap<String, String> map);

    @e_2
    @o("mpapi/api/mp/paipai/unPublishPaiPai")
    b_2<CommonResponse> unPublishPaiPai(@d_2 HashMap<String, String> map);

    @e_2
    @o("mpapi/challenge/api/getchallengebyid")
    b_2<ChallengeDetailBean> getChallengeById(@d_2 HashMap<String, String> map);

    /**
     * This is the only method with path "/" and no map. It takes a single string tagged
     * "BaseUrlName" and reuses ChallengeAreaListResponse as its result.
     */
    @f_2("/")
    b_2<ChallengeAreaListResponse> getByBaseUrl(@i_2("BaseUrlName") String str);

    @e_2
    @o("mpapi/api/mp/media/registerMedia")
    b_2<CommonResponse> registerMedia(@d_2 HashMap<String, String> map);

    /**
     * These three return the raw ResponseBody instead of a model, so callers parse the body
     * themselves.
     */
    @e_2
    @o("mpapi/challenge/api/getpplistbycidV2")
    b_2<ResponseBody> getPaiPaiListByCid(@d_2 HashMap<String, String> map);

    @e_2
    @o("mpapi/subject/getPaipaiList")
    b_2<ResponseBody> getPaiPaiList(@d_2 HashMap<String, String> map);

    @e_2
    @o("mpapi/api/mp/paipai/getMyPaiPaiV2")
    b_2<ResponseBody> getMyPaiPaiList(@d_2 HashMap<String, String> map);
}
