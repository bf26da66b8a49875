/*
 * Declares the contract for a pai challenge screen: list challenges, join one, run the can-pai
 * check, load a challenge's detail and its pai, a subject pai list, a media id and user info. The
 * can-pai and media id requests take the same CommonParams as in PaiListWrapperV2, and their
 * results use the same CanPaiPaiResponse and MediaIdCreateResponse types.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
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
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PaiChallengeListWrapper {
    interface View extends IBaseView<PaiChallengeListWrapper.Presenter> {
        /**
         * Receives a PaiChallengeListResponse, a different type from the RequestPaiListResponse
         * that PaiListWrapperV2 uses for its list.
         */
        void handlePaiList(PaiChallengeListResponse requestPaiListResponse);

        void handleCanPaipai(CanPaiPaiResponse canPaiPaiResponse);//判断当前拍拍是否已参加

        void handleRegisterMediaId(MediaIdCreateResponse response);//检测

        void handleRegistapplyMedia(CommonResponse response);//参加挑战(无需回答)

        void handleChallengeDetail(ChallengeDetailBean time);//挑战赛信息

        void handlePaiDetailList(NewsContentResult listResult);//同挑战赛拍拍信息

        void handleUserInfo(UserInfoBean userInfoResult);
    }

    interface Presenter extends IBasePresenter {
        void requestChallengeList(ChallengeListParams params);

        /**
         * Joining takes RegistMediaParams. The join result arrives in handleRegistapplyMedia as a
         * bare CommonResponse with no params attached.
         */
        void requestRegistMedia(RegistMediaParams mediaIdParams);//参加挑战

        void requestCanPaiPai(CommonParams mediaIdParams);

        /**
         * Detail and detail list share ChallengeDetailParams. The View has handleChallengeDetail
         * for a ChallengeDetailBean and handlePaiDetailList for a NewsContentResult.
         */
        void requestChallengeDetail(ChallengeDetailParams params);

        void requestChallengeDetailList(ChallengeDetailParams params);

        /**
         * No handler in this View is named for subject pai lists.
         */
        void requestSubjectPaiList(SubjectPaiListParams params);

        void requestMediaId(CommonParams params);

        /**
         * Takes UserInfoParams, and handleUserInfo is the View handler declared for the
         * UserInfoBean type.
         */
        void userInfo(UserInfoParams params);
    }

}
