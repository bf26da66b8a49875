/*
 * Turns challenge-related screen requests into background calls and hands each reply to the view.
 * Each request method passes its parameters and one logic class to the inherited request.
 * handleReply later receives that class's name as clsName, and the name alone picks the branch
 * that casts the response and calls the view. Unlike the other subscribe presenters here, this one
 * overrides handleReply, so it also sees failed replies and judges success itself: by the _success
 * flag for some calls and by the status field for others. start and stop forward the kept context
 * to onStart and onStop.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.CanPaiPaiMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RegistMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RegisterMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestChallengeDetailListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestChallengeDetailLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestChallengeListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestSubjectDetailListLogic;
import com.solmelio.gansu.dao.logic.user.UserInfoLogic;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeListParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.RegistMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.SubjectPaiListParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeDetailBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.subscribe.PaiChallengeListResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.PaiChallengeListWrapper;

public class PaiChallengePresenter extends BasePresenter implements PaiChallengeListWrapper.Presenter {
    /**
     * Receives every result and error; set once in the constructor and never replaced.
     */
    private PaiChallengeListWrapper.View mView;
    /**
     * Kept apart from the context given to super so that start and stop can pass it to onStart and
     * onStop.
     */
    private final Context mContext;

    public PaiChallengePresenter(Context context, PaiChallengeListWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean success, String uniqueTag, int code, String msg) {
        // Passes errors through unchanged. The reply branches below call the view's handleError
        // directly rather than going through this method.
        mView.handleError(success, uniqueTag, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String clsName, T response, P params) {
        // TextUtils.equals returns false for a null clsName instead of throwing.
        if (TextUtils.equals(RequestChallengeListLogic.class.getName(), clsName)){
            PaiChallengeListResponse paiChallengeListResponse = (PaiChallengeListResponse) response;
            boolean success = response._success;
            if (success) {
                mView.handlePaiList(paiChallengeListResponse);
            } else {
                // On failure the view gets clsName as the tag, so it can tell which request
                // failed.
                mView.handleError(success ,clsName,paiChallengeListResponse._responseCode,paiChallengeListResponse._response);
            }
        }else if (TextUtils.equals(RequestSubjectDetailListLogic.class.getName(), clsName)){
            NewsContentResult paiDetailListResponse = (NewsContentResult) response;
            boolean success = response._success;
            if (success) {
                // This branch and the challenge detail list branch below both deliver to
                // handlePaiDetailList, so the view cannot tell from the call which of the two
                // requests produced the list.
                mView.handlePaiDetailList(paiDetailListResponse);
            } else {
                mView.handleError(success ,clsName,paiDetailListResponse._responseCode,paiDetailListResponse._response);
            }
        }else if (TextUtils.equals(RequestChallengeDetailListLogic.class.getName(), clsName)){
            NewsContentResult paiDetailListResponse = (NewsContentResult) response;
            boolean success = response._success;
            if (success) {
                mView.handlePaiDetailList(paiDetailListResponse);
            } else {
                mView.handleError(success ,clsName,paiDetailListResponse._responseCode,paiDetailListResponse._response);
            }
        }else if (TextUtils.equals(RegistMediaLogic.class.getName(), clsName)){
            CommonResponse registapplyResponse = (CommonResponse) response;
            boolean success = response._success;
            if (success&&registapplyResponse!=null) {
                mView.handleRegistapplyMedia(registapplyResponse);
            } else {
                mView.handleError(success ,clsName,registapplyResponse._responseCode,registapplyResponse._response);
            }
        }else if (TextUtils.equals(UserInfoLogic.class.getName(), clsName)){
            UserInfoBean userInfoBean = (UserInfoBean) response;
            boolean success = response._success;
            if (success) {
                // A successful reply reaches handleUserInfo only when its response code is 3001 or
                // 3002. Any other code is reported through handleError with success still true, so
                // here handleError can mean a reply that arrived but was rejected.
                if (response._responseCode == 3001||response._responseCode == 3002){
                    mView.handleUserInfo(userInfoBean);
                }else {
                    mView.handleError(success ,clsName,userInfoBean._responseCode,userInfoBean._response);
                }
            } else {
                mView.handleError(success ,clsName,userInfoBean._responseCode,userInfoBean._response);
            }
        }else if (TextUtils.equals(CanPaiPaiMediaLogic.class.getName(), clsName)){
            BaseResponse baseResponse = (BaseResponse) response;
            // This call is judged by status, not by _success. Both 200 and 203 count as success: a
            // status of 203 still reaches handleCanPaipai, while 500 goes to handleError.
            int status = baseResponse.status;
            if (status == 200||status == 203) {
                CanPaiPaiResponse canPaiPaiResponse = (CanPaiPaiResponse) response;
                mView.handleCanPaipai(canPaiPaiResponse);
            } else {
                // The message comes from msg on the base response, not from _response as in the
                // other branches.
                mView.handleError(response._success ,clsName,response._responseCode,baseResponse.msg);
            }
        }else if (TextUtils.equals(RegisterMediaLogic.class.getName(), clsName)){
            MediaIdCreateResponse mediaIdCreateResponse = (MediaIdCreateResponse) response;
            // Only status 200 counts as success here; any other status, including 203, is reported
            // as an error.
            if (mediaIdCreateResponse.status == 200) {
                mView.handleRegisterMediaId(mediaIdCreateResponse);
            } else {
                mView.handleError(mediaIdCreateResponse._success ,clsName,mediaIdCreateResponse._responseCode,mediaIdCreateResponse._response);
            }
        }else if (TextUtils.equals(RequestChallengeDetailLogic.class.getName(), clsName)){
            ChallengeDetailBean challengeDetailBean= (ChallengeDetailBean) response;
            if (challengeDetailBean.status == 200) {
                mView.handleChallengeDetail(challengeDetailBean);
            } else {
                // A non-200 reply is reported with success set to true, the status as the code,
                // and a fixed message saying the challenge is offline or deleted. Any message
                // carried in the reply is ignored.
                mView.handleError(true,clsName,((BaseResponse) response).status,"该挑战赛已经下线或被删除");
            }
        }
    }
    @Override
    public void requestRegistMedia(RegistMediaParams params) {
        // The logic class passed here must stay the one handleReply tests for, or the reply falls
        // through with no view call.
        request(params,RegistMediaLogic.class);
    }
    @Override
    public void requestChallengeList(ChallengeListParams params) {
        request(params,RequestChallengeListLogic.class);
    }
    @Override
    public void requestChallengeDetail(ChallengeDetailParams params) {
        request(params,RequestChallengeDetailLogic.class);
    }

    @Override
    public void requestChallengeDetailList(ChallengeDetailParams params) {
        request(params,RequestChallengeDetailListLogic.class);
    }

    @Override
    public void requestSubjectPaiList(SubjectPaiListParams params) {
        // Uses the subject-detail logic, whose reply shares handlePaiDetailList with
        // requestChallengeDetailList.
        request(params,RequestSubjectDetailListLogic.class);
    }

    @Override
    public void userInfo(UserInfoParams params) {
        request(params, UserInfoLogic.class);
    }

    @Override
    public void requestCanPaiPai(CommonParams params) {
        // The reply is judged by its status field rather than _success; see the
        // CanPaiPaiMediaLogic branch in handleReply.
        request(params, CanPaiPaiMediaLogic.class);
    }
    @Override
    public void requestMediaId(CommonParams params) {
        // Success for this call means status 200 exactly.
        request(params, RegisterMediaLogic.class);
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
