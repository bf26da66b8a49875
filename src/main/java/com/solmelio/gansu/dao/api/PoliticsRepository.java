/*
 * Exposes PoliticsApi endpoints. Most methods follow one pattern: the params become a map via
 * getMapNotNull, RequestUtils.requestData parses the Retrofit Call into the return type, and the
 * reply is returned without checks. addQa and addQuestion instead build a RequestParams that
 * carries the caller's files along with a ProgressHelper callback. getContentNews reads a raw
 * ResponseBody and parses it with ResponseParser2.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.http.ProgressHelper;
import com.solmelio.gansu.common.net.RequestBuilder2;
import com.solmelio.gansu.common.net.body.RequestParams;
import com.solmelio.gansu.dao.api2.PoliticsApi;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.params.politics.AddContentVisitParams;
import com.solmelio.gansu.dao.model.params.politics.AddQaParams;
import com.solmelio.gansu.dao.model.params.politics.AddQuestionParams;
import com.solmelio.gansu.dao.model.params.politics.GetCodeListParams;
import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.params.politics.GetOpenQaListParams;
import com.solmelio.gansu.dao.model.params.politics.GetQaDetailParams;
import com.solmelio.gansu.dao.model.params.politics.GetQaIndexListParams;
import com.solmelio.gansu.dao.model.params.politics.GetQaListParams;
import com.solmelio.gansu.dao.model.params.politics.GetUnitListParams;
import com.solmelio.gansu.dao.model.params.politics.SetSatisfyParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.politics.GetCodeListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetOpenQaListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetQaListResponse;
import com.solmelio.gansu.dao.model.response.politics.GetUnitListResponse;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import okhttp3.ResponseBody;
import com.solmelio.gansu.dao.utils.ResponseParser2;

public class PoliticsRepository extends BaseApi<PoliticsApi> {

    public PoliticsRepository(Context context) {
        super(context, PoliticsApi.class);
    }

    public CommonResponse addContentVisit(AddContentVisitParams params) {
        Call<CommonResponse> call = service.addContentVisit(params.getMapNotNull());
        CommonResponse res = RequestUtils.requestData(CommonResponse.class, call);

        return res;
    }

    public CommonResponse addQa(AddQaParams params, ProgressHelper.ProgressCallback callback) {
        // Files go in a separate map under the "files" key and are passed to RequestBuilder2 next
        // to the plain fields. Renaming the key changes the field name the server receives.
        HashMap<String, Object> fileParams = new HashMap<>();
        fileParams.put("files", params.getFiles());
        // The callback is handed to RequestBuilder2 together with both maps, and the RequestParams
        // it returns is what the service method sends.
        RequestParams requestParams = RequestBuilder2
                .build(params.getMapNotNull(), fileParams, callback);
        Call<CommonResponse> call = service.addQa(requestParams);
        CommonResponse res = RequestUtils.requestData(CommonResponse.class, call);

        return res;
    }

    public CommonResponse addQuestion(AddQuestionParams params, ProgressHelper.ProgressCallback callback) {
        // Same upload path as addQa; only the params type and the addQuestion endpoint differ.
        HashMap<String, Object> fileParams = new HashMap<>();
        fileParams.put("files", params.getFiles());
        RequestParams requestParams = RequestBuilder2
                .build(params.getMapNotNull(), fileParams, callback);
        Call<CommonResponse> call = service.addQuestion(requestParams);
        CommonResponse res = RequestUtils.requestData(CommonResponse.class, call);

        return res;
    }

    public GetCodeListResponse getCodeList(GetCodeListParams params) {
        Call<GetCodeListResponse> call = service.getCodeList(params.getMapNotNull());
        GetCodeListResponse res = RequestUtils.requestData(GetCodeListResponse.class, call);

        return res;
    }

    public GetContentListResponse getContentList(GetContentListParams params) {
        Call<GetContentListResponse> call = service.getContentList(params.getMapNotNull());
        GetContentListResponse res = RequestUtils.requestData(GetContentListResponse.class, call);

        return res;
    }

    public GetOpenQaListResponse getOpenQaList(GetOpenQaListParams params) {
        Call<GetOpenQaListResponse> call = service.getOpenQaList(params.getMapNotNull());
        GetOpenQaListResponse res = RequestUtils.requestData(GetOpenQaListResponse.class, call);

        return res;
    }

    public NewsContentResult getContentNews() {
        // Calls the getCarouselList endpoint and asks for a raw ResponseBody, so ResponseParser2
        // does the parsing instead of RequestUtils.
        Call<ResponseBody> call = service.getCarouselList(new CommonParams().getMapNotNull());
        try {
            // call.execute() runs the request synchronously on the calling thread, so this method
            // must not run on Android's main thread.
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            // An IOException is printed and turned into a default NewsContentResult, so callers
            // get an object instead of an exception for I/O failures. Other exceptions still
            // propagate.
            e.printStackTrace();
            return new NewsContentResult();
        }
    }

    public GetQaDetailResponse getQaDetail(GetQaDetailParams params) {
        Call<GetQaDetailResponse> call = service.getQaDetail(params.getMapNotNull());
        GetQaDetailResponse res = RequestUtils.requestData(GetQaDetailResponse.class, call);

        return res;
    }

    /**
     * getQaIndexList, getQaList, getOpenQaList and getQaDetail share the plain map-and-requestData
     * pattern; only the endpoint and the result class differ.
     */
    public GetQaIndexListResponse getQaIndexList(GetQaIndexListParams params) {
        Call<GetQaIndexListResponse> call = service.getQaIndexList(params.getMapNotNull());
        GetQaIndexListResponse res = RequestUtils.requestData(GetQaIndexListResponse.class, call);

        return res;
    }

    public GetQaListResponse getQaList(GetQaListParams params) {
        Call<GetQaListResponse> call = service.getQaList(params.getMapNotNull());
        GetQaListResponse res = RequestUtils.requestData(GetQaListResponse.class, call);

        return res;
    }

    /**
     * The unit list comes back unconverted, just as the code list from getCodeList and the content
     * list from getContentList do.
     */
    public GetUnitListResponse getUnitList(GetUnitListParams params) {
        Call<GetUnitListResponse> call = service.getUnitList(params.getMapNotNull());
        GetUnitListResponse res = RequestUtils.requestData(GetUnitListResponse.class, call);

        return res;
    }

    /**
     * setSatisfy submits through the same path. As with every CommonResponse here, the caller has
     * to check success.
     */
    public CommonResponse setSatisfy(SetSatisfyParams params) {
        Call<CommonResponse> call = service.setSatisfy(params.getMapNotNull());
        CommonResponse res = RequestUtils.requestData(CommonResponse.class, call);

        return res;
    }
}
