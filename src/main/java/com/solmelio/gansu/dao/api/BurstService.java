/*
 * Thin synchronous wrapper over the BurstApi endpoints. Each method turns its params object into a
 * map with getMapNotNull and lets the inherited service build the matching call. It then passes
 * that call, with the expected reply class, to RequestUtils.requestData and returns what that
 * yields.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.DownloadManager;
import com.solmelio.gansu.common.net.RequestBuilder2;
import com.solmelio.gansu.dao.api2.BurstApi;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.params.burst.BurstDetailParams;
import com.solmelio.gansu.dao.model.params.burst.MyBurstParams;
import com.solmelio.gansu.dao.model.params.burst.UploadBurstInfoParams;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;

import java.util.HashMap;

/**
 * 爆料: submit a tip-off, the user's own list and one tip-off's detail, over BurstApi.
 */
public class BurstService extends BaseApi<BurstApi> {

    /**
     * Handing BurstApi.class to BaseApi is what types the inherited service field used by every
     * method below.
     */
    public BurstService(Context context) {
        super(context, BurstApi.class);
    }

    /**
     * The fields go as a multipart body whose upload progress reaches callback.
     */
    public CommonResponse uploadBurstInfo(UploadBurstInfoParams params, DownloadManager.ProgressCallback callback) {
        // The empty HashMap is the file-part map, so only the text fields from params go into the
        // progress body.
        return RequestUtils.requestData(CommonResponse.class, service.saveBurstInfo(
                RequestBuilder2.createProgressBody(params.getMapNotNull(), new HashMap<>(), callback)));
    }

    public MyBurstResult getMyBurst(MyBurstParams params) {
        return RequestUtils.requestData(MyBurstResult.class, service.getUserBurstList(params.getMapNotNull()));
    }

    public BurstDetailResult getBurstDetail(BurstDetailParams params) {
        return RequestUtils.requestData(BurstDetailResult.class, service.getBurstDetail(params.getMapNotNull()));
    }
}
