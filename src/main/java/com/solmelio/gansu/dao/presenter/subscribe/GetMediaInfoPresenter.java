/*
 * Loads a media account's info by id or by code, and follows or unfollows it; each request goes
 * through the inherited request method with its own logic class. This presenter overrides
 * handleReply rather than handleSuccessReply, so each branch checks _success itself. Failures go
 * to the view's handleError with tip false, the response code and the raw response text. A reply
 * from an unmatched logic is dropped.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaInfoByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaInfoLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.GetMediaInfoWarpper;

public class GetMediaInfoPresenter extends BasePresenter implements GetMediaInfoWarpper.Presenter{
    private final Context mContext;
    private GetMediaInfoWarpper.View mView;

    public GetMediaInfoPresenter(Context mContext, GetMediaInfoWarpper.View mView) {
        super(mContext);
        this.mContext=mContext;
        this.mView=mView;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        mView.handleError(tip, logicName, type, responseInfo);
    }

    /**
     * Each branch casts the response to the type its logic returns, and a mismatch throws
     * ClassCastException.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String logicName, final T response, P request) {
        if (TextUtils.equals(logicName,GetMediaInfoLogic.class.getName())){
            if (response._success){
                // A successful info reply with status 601 goes to handleOtherSiteMedia; any other
                // status, such as 200, is shown through handleMediaInfo. The by-code branch below
                // has no such status check.
                if (response.status==601){
                    mView.handleOtherSiteMedia((MediaBean) response);
                }else {
                    mView.handleMediaInfo((MediaBean) response);
                }

            }else{
                // The response's own code and text take the places of the type and responseInfo
                // arguments that handleError normally receives.
                mView.handleError(false,logicName,response._responseCode,response._response);
            }
        }else if (TextUtils.equals(logicName,GetMediaInfoByCodeLogic.class.getName())){
            if (response._success){

                mView.handleMediaInfo((MediaBean) response);
            }else{
                mView.handleError(false,logicName,response._responseCode,response._response);
            }
        }else if (TextUtils.equals(logicName,FollowMediaLogic.class.getName())){
            if (response._success){
                mView.handleAddSubscribe((CommonResponse) response);
            }else{
                mView.handleError(false,logicName,response._responseCode,response._response);
            }
        }else if (TextUtils.equals(logicName,DelFollowMediaLogic.class.getName())){
            if (response._success){
                mView.handleDelSubscribe((CommonResponse) response);
            }else{
                mView.handleError(false,logicName,response._responseCode,response._response);
            }
        }
    }


    @Override
    public void start() {
        // Because the view is bound here, it holds this presenter only after start has been
        // called.
        mView.setPresenter(this);
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    public void getMediaInfo(GetMediaInfoParams mediaInfoParams) {
        request(mediaInfoParams,GetMediaInfoLogic.class);
    }

    @Override
    public void getMediaInfoByCode(GetMediaInfoByCodeParams mediaInfoByCodeParams) {
        request(mediaInfoByCodeParams,GetMediaInfoByCodeLogic.class);
    }

    @Override
    public void addSubscribe(FollowMediaParams followMediaParams) {
        request(followMediaParams,FollowMediaLogic.class);
    }

    @Override
    public void delSubscribe(FollowMediaParams followMediaParams) {
        request(followMediaParams,DelFollowMediaLogic.class);
    }
}
