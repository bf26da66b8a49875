/*
 * Presenter for the splash screen. requestAppAd reads ads stored locally, keeps those whose time
 * window contains now, and hands the result to the view right away. Site info and subscription
 * requests go through BasePresenter's service path, and a successful site-info reply is applied
 * through SiteConfigApplier. Every error is forwarded to the view, and start and stop bind and
 * unbind the service.
 */
package com.solmelio.gansu.dao.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.logic.main.RequestServerSubscribeLogic;
import com.solmelio.gansu.dao.logic.main.RequestSiteInfoLogic;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADBean;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.utils.SiteConfigApplier;
import com.solmelio.gansu.dao.wrapper.main.SplashWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SplashPresenter extends BasePresenter implements SplashWrapper.Presenter {

    private SplashWrapper.View mView;

    public SplashPresenter(Context context,  SplashWrapper.View view) {
        super(context);
        this.mView = view;
    }

    /**
     * An empty bound counts as open; otherwise now must be strictly after the start and strictly
     * before the end, parsed in the default time zone. A parse failure leaves the result false, so
     * for example a start time that won't parse excludes the ad even if its end is empty.
     */
    private boolean checkoutValidity(String startTime, String endTime){
        boolean result1 = false, result2 = false;
        try{
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            if (TextUtils.isEmpty(startTime)) {
                result1 = true;
            } else {
                Date startDate = formatter.parse(startTime);
                result1 = currentTime.after(startDate);
            }

            if (TextUtils.isEmpty(endTime)){
                result2 = true;
            }else{
                Date endDate = formatter.parse(endTime);
                result2 = currentTime.before(endDate);
            }

        }catch (ParseException e){
            e.printStackTrace();
        }

        return result2 && result1;
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P param) {
        // requestLogic must be non-null here, or equals throws.
        if(requestLogic.equals(RequestSiteInfoLogic.class.getName())){
            SiteConfigApplier.applySiteInfo(context, (RequestSiteInfoResult) result);
        }else if(requestLogic.equals(RequestServerSubscribeLogic.class.getName())){

        }
    }

    @Override
    public void requestAppAd() {
        RequestSplashADParam params = new RequestSplashADParam();

        LocalDataManager localDataManager = new LocalDataManager(context);
        // A null result skips filtering and reaches the view as null.
        SplashADResult result = localDataManager.getSplashAD(params);

        if (result != null) {
            List<SplashADBean> validVideo = new ArrayList<>();
            List<SplashADBean> video = result.getVideoList();
            if (video != null) {
                for (SplashADBean splashADBean : video) {
                    if (checkoutValidity(splashADBean.getStarttime(), splashADBean.getEndtime())) {
                        validVideo.add(splashADBean);
                    }
                }
            }
            // The lists are replaced with filtered copies; a missing list becomes an empty one.
            result.setVideoList(validVideo);

            List<SplashADBean> validImage = new ArrayList<>();
            List<SplashADBean> image = result.getPicList();
            if (image != null) {
                for (SplashADBean splashADBean : image) {
                    if (checkoutValidity(splashADBean.getStarttime(), splashADBean.getEndtime())) {
                        validImage.add(splashADBean);
                    }
                }
            }
            result.setPicList(validImage);
        }

        mView.handleAppAd(result);
    }

    @Override
    public void requestServerSubscribe(CommonParams params) {
        request(params, RequestServerSubscribeLogic.class);
    }

    @Override
    public void requestSiteInfo() {
        Bundle bundle = new Bundle();
        // Same bundle that request(clazz) would build: only the logic name, no parameter.
        bundle.putString("request_logic", RequestSiteInfoLogic.class.getName());
        requestData(bundle);
    }

    @Override
    public void start() {
        // Does nothing while already bound, since onStart checks the binding flag.
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void handleError(boolean _success,String requestLogic, int errorCode, String errorMsg) {
        // Errors from both the service path and local failures reach the view unchanged, including
        // the flag that tells status errors from transport errors.
        this.mView.handleError(_success, requestLogic, errorCode, errorMsg);
    }


}
