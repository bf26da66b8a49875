package com.solmelio.gansu.dao.net;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.api2.RequestUtils;

import retrofit2.Call;

public class RequestExecutor {

    /**
     * Runs the call and returns its reply as tClass, as RequestUtils.requestData does.
     */
    public static <T extends BaseResponse> T execute(Class<T> tClass, Call<?> call) {
        return RequestUtils.requestData(tClass, call);
    }
}
