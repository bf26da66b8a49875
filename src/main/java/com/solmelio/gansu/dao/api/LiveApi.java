/*
 * Media show-live requests for one room. Each public method builds its body from a params object,
 * lets the inherited api2.LiveApi service make the call, and hands it to RequestUtils.requestData
 * with the reply class. The class shares its simple name with the interface it wraps, which is why
 * that interface is written fully qualified.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.RequestBuilder2;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.params.allive.ALAddInformParams;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.model.response.news.ReportPhoneBean;

import java.util.HashMap;

/**
 * Media show-live data (room detail, follow state of its media account) over api2.LiveApi.
 */
public class LiveApi extends BaseApi<com.solmelio.gansu.dao.api2.LiveApi> {

    public LiveApi(Context context) {
        super(context, com.solmelio.gansu.dao.api2.LiveApi.class);
    }

    public AlLiveDetailResponse getLiveDetail(LiveDetailParams params) {
        return RequestUtils.requestData(AlLiveDetailResponse.class, service.getShowLiveDetail(params.getMapNotNull()));
    }

    public IsSubscribeResponse isSubscribe(IsSubscribeParams params) {
        return RequestUtils.requestData(IsSubscribeResponse.class, service.isSubscribe(params.getMapNotNull()));
    }

    // 举报电话
    public ReportPhoneBean getReportPhone() {
        // There is no caller input, so a fresh CommonParams supplies the only fields sent.
        return RequestUtils.requestData(ReportPhoneBean.class, service.reportPhone(new CommonParams().getMapNotNull()));
    }

    // 提交举报，所选图片作为 files 上传
    public CommonResponse addInform(ALAddInformParams params) {
        // The selected images go in a separate map under the part name "files";
        // createMultipartBody joins them with the text fields of params.
        HashMap<String, Object> files = new HashMap<>();
        files.put("files", params.getFiles());
        return RequestUtils.requestData(CommonResponse.class, service.addInform(RequestBuilder2.createMultipartBody(params.getMapNotNull(), files)));
    }
}
