package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;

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
}
