/*
 * Wraps the PaiPaiApi endpoints in blocking calls. Most methods turn a params object into a field
 * map with getMapNotNull() and pass the resulting Retrofit call, with the expected response class,
 * to RequestUtils.requestData. Three list methods instead execute the call themselves and parse it
 * with ResponseParser2.parseNewsContent, returning an empty NewsContentResult on IOException. Some
 * methods pick one of two endpoints depending on whether a challenge ID, keyword or JSON string in
 * the params is empty, and uploadFile builds a multipart body first.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.RequestBuilder2;
import com.solmelio.gansu.dao.model.params.alrecord.ChallengeAreaParams;
import com.solmelio.gansu.dao.model.params.alrecord.CreateALPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.GetALFileInfoParams;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeListParams;
import com.solmelio.gansu.dao.model.params.subscribe.RegistMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.SubjectPaiListParams;
import com.solmelio.gansu.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.solmelio.gansu.dao.model.response.alrecord.ChallengeAreaListResponse;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.alrecord.SubjectDetailResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeDetailBean;
import com.solmelio.gansu.dao.model.response.subscribe.PaiChallengeListResponse;
import com.solmelio.gansu.dao.api2.PaiPaiApi;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Every call goes through the service field inherited from BaseApi, which the generic argument
 * types as PaiPaiApi.
 */
public class AlRecordDataSource extends BaseApi<PaiPaiApi> {

    public AlRecordDataSource(Context context) {
        super(context, PaiPaiApi.class);
    }


    /**
     * Both branches send the same field map and parse into CreatPaipaiResponse; only the endpoint
     * differs.
     */
    public CreatPaipaiResponse createPaipai(CreateALPaipaiParams params) {
        // TextUtils.isEmpty is true for null as well as zero-length, so a missing challenge ID in
        // either form routes to the plain-create branch.
        if (params != null && !TextUtils.isEmpty(params.getChallengeId())) {// 有挑战id，在挑战下创建派派
            return RequestUtils.requestData(CreatPaipaiResponse.class, service.createChallengePaiPai(
                    params.getMapNotNull()));
        } else {// 无挑战id，直接创建派派
            return RequestUtils.requestData(CreatPaipaiResponse.class, service.createPaiPai(
                    params.getMapNotNull()));
        }
    }

    public ALImputFileInfoResponse getFileInfo(GetALFileInfoParams params) {
        return RequestUtils.requestData(ALImputFileInfoResponse.class, service.getUploadInfo(
                params.getMapNotNull()));
    }

    /**
     * Unlike the requestData methods, this runs the call itself and hands the raw response to
     * ResponseParser2.parseNewsContent, so the parser builds the result rather than a class
     * argument.
     */
    public NewsContentResult getMyPaipaiContent(GetMyPaipaiParams params) {

        Call<ResponseBody> call = service.getMyPaiPaiList(params.getMapNotNull());
        NewsContentResult bean = null;
        try {
            // execute() is Retrofit's synchronous call, so this blocks the calling thread until
            // the response arrives or fails.
            bean = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            // An IOException is logged and replaced by a newly constructed NewsContentResult, so a
            // network failure reaches the caller as an empty result instead of an exception.
            e.printStackTrace();
            bean = new NewsContentResult();
        }
        return bean;
    }

    public InputFileResponse uploadFile(UploadFileParams params) {
        // The file goes in its own map under the part name "file", and createMultipartBody
        // combines it with the plain fields from getMapNotNull().
        HashMap<String, Object> files = new HashMap<>();
        files.put("file", params.file);
        RequestBody body = RequestBuilder2.createMultipartBody(params.getMapNotNull(), files);
        return RequestUtils.requestData(InputFileResponse.class,
                service.uploadFile(body));
    }

    /**
     * Shares PublishPaipaiParams with submitPaipai, but the two route to different service
     * methods: this one to unPublishPaiPai, submitPaipai to publishPaiPai.
     */
    public CommonResponse publishPaipai(PublishPaipaiParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.unPublishPaiPai(
                params.getMapNotNull()));
    }

    public CommonResponse registMedia(RegistMediaParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.registerMedia(
                params.getMapNotNull()));
    }

    public ChallengeDetailBean getChallengeDetail(ChallengeDetailParams params) {
        return RequestUtils.requestData(ChallengeDetailBean.class, service.getChallengeById(
                params.getMapNotNull()));
    }

    /**
     * Uses the same execute-and-parse pattern as getMyPaipaiContent, here over getPaiPaiListByCid
     * with the challenge-detail params, and falls back the same way on IOException.
     */
    public NewsContentResult getChallengeContent(ChallengeDetailParams params) {
        Call<ResponseBody> call = service.getPaiPaiListByCid(params.getMapNotNull());
        NewsContentResult bean = null;
        try {
            bean = ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            bean = new NewsContentResult();
        }
        return bean;
    }

    public PaiChallengeListResponse getChallengeList(ChallengeListParams params) {
        // A null or empty keyword means a plain listing through getChallengeListBySiteId, and any
        // keyword switches to the condition search endpoint. Both parse into
        // PaiChallengeListResponse.
        if (TextUtils.isEmpty(params.getKeyword())){
            return RequestUtils.requestData(PaiChallengeListResponse.class, service.getChallengeListBySiteId(
                    params.getMapNotNull()));
        }else {
            return RequestUtils.requestData(PaiChallengeListResponse.class, service.getChallengeListByCondition(
                    params.getMapNotNull()));
        }

    }

    public SubjectDetailResponse getSubjectDetail(SubjectPaiListParams params) {
        return RequestUtils.requestData(SubjectDetailResponse.class, service.getSubjectDetail(
                params.getMapNotNull()));
    }

    /**
     * Third copy of the execute-and-parse pattern, over getPaiPaiList with subject params, with
     * the same empty-result fallback.
     */
    public NewsContentResult getSubjectContent(SubjectPaiListParams params){
        Call<ResponseBody> call = service.getPaiPaiList(params.getMapNotNull());
        NewsContentResult bean = null;
        try {
            bean= ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
            bean =new NewsContentResult();
        }
        return bean;
    }

    public ChallengeAreaListResponse getChallengeAreaList(ChallengeAreaParams params){
        ChallengeAreaListResponse response ;
        // A non-empty JSON string is passed whole to getByBaseUrl instead of a field map.
        // Otherwise the selectBottomMenu endpoint gets the map.
        if (!TextUtils.isEmpty(params.getJson())){
            response =  RequestUtils.requestData(ChallengeAreaListResponse.class, service.getByBaseUrl(params.getJson()));
            // Only this branch calls statusOK() on the parsed response; the selectBottomMenu
            // branch returns its result untouched.
            response.statusOK();
        }else {
            response =  RequestUtils.requestData(ChallengeAreaListResponse.class, service.selectBottomMenu(params.getMapNotNull()));
        }
        return  response;
    }

    public CommonResponse submitPaipai(PublishPaipaiParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.publishPaiPai(
                params.getMapNotNull()));
    }
}
