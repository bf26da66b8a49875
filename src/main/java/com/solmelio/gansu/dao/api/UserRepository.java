/*
 * Provides the client's user-account endpoints: login and registration, passwords, phone binding,
 * profile, messages, comments, payments and collections. Most methods turn their params into a map
 * with getMapNotNull, pick the matching ApiService call, and return what RequestUtils.requestData
 * parses into the given response class. The two upload methods instead build a multipart body from
 * the plain fields plus a file map. The collection methods also keep SubscribeCache's
 * COLLECTED_NEWS and COLLECTED_SUB_NEWS lists in step with the server: fetched collections add
 * their ids, and a cancel the server accepts removes them.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.DownloadManager;
import com.solmelio.gansu.common.net.RequestBuilder2;
import com.solmelio.gansu.dao.api2.ApiService;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.params.main.ServiceNoChildParams;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.MineCollectionParams;
import com.solmelio.gansu.dao.model.params.user.BindPhoneParams;
import com.solmelio.gansu.dao.model.params.user.CancelMediaCollectionParams;
import com.solmelio.gansu.dao.model.params.user.CancelNewsCollectionParams;
import com.solmelio.gansu.dao.model.params.user.ChangePhoneParams;
import com.solmelio.gansu.dao.model.params.user.CheckPayResultParams;
import com.solmelio.gansu.dao.model.params.user.ContentPayParams;
import com.solmelio.gansu.dao.model.params.user.CreateQuestionFeeParams;
import com.solmelio.gansu.dao.model.params.user.FeedBackParams;
import com.solmelio.gansu.dao.model.params.user.FinishCastParams;
import com.solmelio.gansu.dao.model.params.user.InviteNumParams;
import com.solmelio.gansu.dao.model.params.user.IsNeedMergeParams;
import com.solmelio.gansu.dao.model.params.user.LoginByCodeParams;
import com.solmelio.gansu.dao.model.params.user.LoginParams;
import com.solmelio.gansu.dao.model.params.user.ModifyPwdParams;
import com.solmelio.gansu.dao.model.params.user.ModifyUserInfoParams;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.params.user.PhoneRegisterParams;
import com.solmelio.gansu.dao.model.params.user.PromotionParams;
import com.solmelio.gansu.dao.model.params.user.QuestionWatchPayParams;
import com.solmelio.gansu.dao.model.params.user.ReadSingleMsgParams;
import com.solmelio.gansu.dao.model.params.user.RegisterParams;
import com.solmelio.gansu.dao.model.params.user.RequestUserRankParams;
import com.solmelio.gansu.dao.model.params.user.RetrievePwdParams;
import com.solmelio.gansu.dao.model.params.user.RewardPayParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.model.params.user.SetPwdParams;
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams;
import com.solmelio.gansu.dao.model.params.user.UploadHeadImgParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentListResponse;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.model.response.user.BindPhoneResult;
import com.solmelio.gansu.dao.model.response.user.CollectionBean;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaBean;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaResponse;
import com.solmelio.gansu.dao.model.response.user.CollectionResponse;
import com.solmelio.gansu.dao.model.response.user.GetDownloadPageResult;
import com.solmelio.gansu.dao.model.response.user.GetInviteNumResult;
import com.solmelio.gansu.dao.model.response.user.IsNeedMergeResult;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.model.response.user.MsgListResponse;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.model.response.user.PhoneRegisterResult;
import com.solmelio.gansu.dao.model.response.user.RegisterResult;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;
import com.solmelio.gansu.dao.model.response.user.UnReadMsgResponse;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.model.response.user.UserRankResult;

import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Description: 所有用户相关的数据API
 */

public class UserRepository extends BaseApi<ApiService> {

    /**
     * The same service, as NewsRepository reaches it for the comment lists of dao.net.UserApi.
     */
    final ApiService apiService = service;

    /**
     * Passes ApiService.class to BaseApi, and every method here makes its calls through the
     * inherited service field.
     */
    public UserRepository(Context context) {
        super(context, ApiService.class);
    }

    /**
     * 取消资讯收藏
     *
     * @param params
     * @return
     */
    public CommonResponse cancelNewsCollection(CancelNewsCollectionParams params) {
        // The cache changes only when the response is non-null and _success is true, so a failed
        // cancel leaves the local collection list as it was.
        CommonResponse requestResult = RequestUtils.requestData(CommonResponse.class, service.cancelNewsCollection(params.getMapNotNull()));
        if (requestResult != null && requestResult._success) {
            // contentIds is a comma-separated list. "12,34" becomes ["12", "34"], and both ids are
            // removed and saved in one call. TextUtils.split of an empty string gives an empty
            // array, and removeAllFromList then returns without writing.
            String[] ids = TextUtils.split(params.getContentIds(), ",");
            SubscribeCache.getInstance().removeAllFromList(SubscribeCache.COLLECTED_NEWS_KEY, Arrays.asList(ids));
        }
        return requestResult;
    }

    /**
     * 我的收藏
     *
     * @param params
     * @return
     */
    public CollectionResponse getMineCollection(MineCollectionParams params) {
        CollectionResponse requestResult = RequestUtils.requestData(CollectionResponse.class, service.getMineCollection(params.getMapNotNull()));
        if (requestResult != null && requestResult.getList() != null && requestResult.getList().size() > 0) {
            // Adds each returned id that is not cached yet. Ids missing from this response stay
            // cached, so this method only ever adds to the local list. The isItemStored check
            // repeats the duplicate check that addToList already makes.
            for (CollectionBean bean : requestResult.getList()) {
                if (SubscribeCache.getInstance().isItemStored(SubscribeCache.COLLECTED_NEWS_KEY, bean.getId()) == 0) {
                    SubscribeCache.getInstance().addToList(SubscribeCache.COLLECTED_NEWS_KEY, bean.getId());
                }
            }
        }
        return requestResult;
    }

    /**
     * 我的收藏-订阅
     *
     * @param params
     * @return
     */
    public CollectionMediaResponse getMineMediaCollection(MineCollectionParams params) {
        CollectionMediaResponse requestResult = RequestUtils.requestData(CollectionMediaResponse.class, service.getMineMediaCollection(params.getMapNotNull()));
        if (requestResult != null && requestResult.getList() != null && requestResult.getList().size() > 0) {
            // Works like getMineCollection, but for media collections, and adds the ids to
            // COLLECTED_SUB_NEWS_KEY instead.
            for (CollectionMediaBean bean : requestResult.getList()) {
                if (SubscribeCache.getInstance().isItemStored(SubscribeCache.COLLECTED_SUB_NEWS_KEY, bean.getId()) == 0) {
                    SubscribeCache.getInstance().addToList(SubscribeCache.COLLECTED_SUB_NEWS_KEY, bean.getId());
                }
            }
        }
        return requestResult;
    }

    /**
     * 是否需要合并
     *
     * @param params
     * @return
     */
    public IsNeedMergeResult checkNeedMerge(IsNeedMergeParams params) {
        return RequestUtils.requestData(IsNeedMergeResult.class, service.isNeedMerge(params.getMapNotNull()));
    }


    /**
     * 我的订阅评论列表
     *
     * @param params
     * @return
     */
    public MediaCommentListResponse getMyMediaComments(MyCommentsParams params) {
        return RequestUtils.requestData(MediaCommentListResponse.class, service.getMyMediaComments(params.getMapNotNull()));
    }

    /**
     * 获取消息列表
     *
     * @param params
     * @return
     */
    public MsgListResponse getMsgList(CommonListParams params) {
        return RequestUtils.requestData(MsgListResponse.class, service.getMsgList(params.getMapNotNull()));
    }

    /**
     * 资讯评论列表
     *
     * @param params
     * @return
     */
    public CommentListResult getNewsComments(MyCommentsParams params) {
        // getNewsComments and getSubComments take the same params and parse into the same result
        // type. They differ only in the endpoint they call.
        return RequestUtils.requestData(CommentListResult.class, service.getNewsComments(params.getMapNotNull()));
    }

    /**
     * 订阅评论列表
     *
     * @param params
     * @return
     */
    public CommentListResult getSubComments(MyCommentsParams params) {
        return RequestUtils.requestData(CommentListResult.class, service.getSubComments(params.getMapNotNull()));
    }

    /**
     * 功能服务列表
     *
     * @param params
     * @return
     */
    public ServiceNoChildResult getServiceNoChild(ServiceNoChildParams params) {
        return RequestUtils.requestData(ServiceNoChildResult.class, service.getServiceNoChild(params.getMapNotNull()));
    }


    /**
     * 获取未读消息
     *
     * @return
     */
    public UnReadMsgResponse getUnReadMsg() {
        // Takes no input. A new CommonParams supplies whatever shared fields its map contains.
        return RequestUtils.requestData(UnReadMsgResponse.class, service.getUnReadMsg((new CommonParams()).getMapNotNull()));
    }

    /**
     * 获取用户排行榜
     *
     * @param params
     * @return
     */
    public UserRankResult getUserRank(RequestUserRankParams params) {
        return RequestUtils.requestData(UserRankResult.class, service.getUserRank(params.getMapNotNull()));
    }

    /**
     * 重置密码
     *
     * @param params
     * @return
     */
    public CommonResponse retrievePwd(RetrievePwdParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.retrievePwd(params.getMapNotNull()));
    }

    /**
     * 发送验证码
     *
     * @param params
     * @return
     */
    public CommonResponse sendCode(SendCodeParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.sendCode(params.getMapNotNull()));
    }

    /**
     * 设置邀请码
     *
     * @param params
     * @return
     */
    public CommonResponse setInviteCode(SetInviteCodeParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.setInviteCode(params.getMapNotNull()));
    }

    /**
     * 设置密码
     *
     * @param params
     * @return
     */
    public CommonResponse setPwd(SetPwdParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.setPwd(params.getMapNotNull()));
    }

    /**
     * 提交反馈
     *
     * @param params
     * @return
     */
    public CommonResponse submitFeedBack(FeedBackParams params, DownloadManager.ProgressCallback progressCallback) {
        // The attached files go into a separate map under the key "files", next to the plain
        // fields. The progress callback is passed to createProgressMultipartBody so the caller can
        // follow the upload.
        HashMap<String, Object> fileMap = new HashMap<>();
        fileMap.put("files", params.getFiles());
        return RequestUtils.requestData(CommonResponse.class, service.submitFeedBack(RequestBuilder2.createProgressMultipartBody(params.getMapNotNull(), fileMap, progressCallback)));
    }

    /**
     * 第三方登录
     *
     * @param params
     * @return
     */
    public ThirdLoginResult thirdLogin(ThirdLoginParams params) {
        return RequestUtils.requestData(ThirdLoginResult.class, service.thirdLogin(params.getMapNotNull()));
    }

    /**
     * 上传头像
     *
     * @param params
     * @return
     */
    public UploadHeadImgResult uploadHeadImg(UploadHeadImgParams params) {
        // A single file goes under the key "file". Unlike submitFeedBack, no progress callback is
        // passed.
        HashMap<String, Object> fileMap = new HashMap<>();
        fileMap.put("file", params.getFile());
        return RequestUtils.requestData(UploadHeadImgResult.class, service.uploadHeadImg(RequestBuilder2.createMultipartBody(params.getMapNotNull(), fileMap)));
    }

    /**
     * 绑定手机号
     *
     * @param params
     * @return
     */
    public BindPhoneResult bindPhone(BindPhoneParams params) {
        // Unlike changePhone, this parses into its own BindPhoneResult instead of a plain
        // CommonResponse.
        return RequestUtils.requestData(BindPhoneResult.class, service.bindPhone(params.getMapNotNull()));
    }

    /**
     * 换绑手机号
     *
     * @param params
     * @return
     */
    public CommonResponse changePhone(ChangePhoneParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.changePhone(params.getMapNotNull()));
    }

    /**
     * 查询订单支付结果
     *
     * @param params
     * @return
     */
    public CommonResponse checkPayResult(CheckPayResultParams params) {
        // Polls the result of a content or reward order. Question payments have their own
        // endpoint, checkQuestionPayResult, which takes the same params type.
        return RequestUtils.requestData(CommonResponse.class, service.checkPayResult(params.getMapNotNull()));
    }

    /**
     * 内容付费下单
     *
     * @param params
     * @return
     */
    public PayResponse contentPay(ContentPayParams params) {
        // contentPay, createQuestionFee, rewardPay, payReward, purchaseContent and
        // questionWatchPay all parse into PayResponse. They differ in their params type and
        // endpoint.
        return RequestUtils.requestData(PayResponse.class, service.contentPay(params.getMapNotNull()));
    }

    /**
     * 提问付费下单
     *
     * @param params
     * @return
     */
    public PayResponse createQuestionFee(CreateQuestionFeeParams params) {
        return RequestUtils.requestData(PayResponse.class, service.createQuestionFee(params.getMapNotNull()));
    }

    /**
     * 提交 FinishCast 请求
     *
     * @param params
     * @return
     */
    public CommonResponse finishCast(FinishCastParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.finishCast(params.getMapNotNull()));
    }

    /**
     * 获取下载页
     *
     * @param params
     * @return
     */
    public GetDownloadPageResult getPromotion(PromotionParams params) {
        return RequestUtils.requestData(GetDownloadPageResult.class, service.getPromotion(params.getMapNotNull()));
    }

    /**
     * 获取用户信息
     *
     * @param params
     * @return
     */
    public UserInfoBean getUserInfo(UserInfoParams params) {
        return RequestUtils.requestData(UserInfoBean.class, service.getUserInfo(params.getMapNotNull()));
    }

    /**
     * 获取用户邀请信息
     *
     * @param params
     * @return
     */
    public GetInviteNumResult getInviteNum(InviteNumParams params) {
        return RequestUtils.requestData(GetInviteNumResult.class, service.getInviteNum(params.getMapNotNull()));
    }

    /**
     * 用户登录
     *
     * @param params
     * @return
     */
    public LoginResult login(LoginParams params) {
        Call<LoginResult> loginResultApiCall;
        // A non-empty token selects the token endpoint. A null or empty token falls back to the
        // plain login endpoint with the same parameter map.
        if (!TextUtils.isEmpty(params.getToken())) {
            loginResultApiCall = service.loginByToken(params.getMapNotNull());
        } else {
            loginResultApiCall = service.login(params.getMapNotNull());
        }
        return RequestUtils.requestData(LoginResult.class, loginResultApiCall);
    }

    /**
     * 验证码登录
     *
     * @param params
     * @return
     */
    public LoginResult loginByCode(LoginByCodeParams params) {
        return RequestUtils.requestData(LoginResult.class, service.loginByCode(params.getMapNotNull()));
    }

    /**
     * 打赏
     *
     * @param params
     * @return
     */
    public PayResponse rewardPay(RewardPayParams params) {
        return RequestUtils.requestData(PayResponse.class, service.rewardPay(params.getMapNotNull()));
    }

    /**
     * 修改密码
     *
     * @param params
     * @return
     */
    public CommonResponse modifyPwd(ModifyPwdParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.modifyPwd(params.getMapNotNull()));
    }

    /**
     * 修改用户信息
     *
     * @param params
     * @return
     */
    public CommonResponse modifyUserInfo(ModifyUserInfoParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.modifyUserInfo(params.getMapNotNull()));
    }

    /**
     * 查询提问支付结果
     *
     * @param params
     * @return
     */
    public CommonResponse checkQuestionPayResult(CheckPayResultParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.checkQuestionPayResult(params.getMapNotNull()));
    }


    /**
     * Takes the same params type as contentPay but calls a different endpoint, purchaseContent.
     */
    public PayResponse purchaseContent(ContentPayParams params) {
        return RequestUtils.requestData(PayResponse.class, service.purchaseContent(params.getMapNotNull()));
    }

    /**
     * 打赏
     *
     * @param params
     * @return
     */
    public PayResponse payReward(RewardPayParams params) {
        // Takes the same params type as rewardPay but calls a different endpoint, payReward.
        return RequestUtils.requestData(PayResponse.class, service.payReward(params.getMapNotNull()));
    }

    /**
     * 手机号注册
     *
     * @param params
     * @return
     */
    public PhoneRegisterResult phoneRegister(PhoneRegisterParams params) {
        return RequestUtils.requestData(PhoneRegisterResult.class, service.phoneRegister(params.getMapNotNull()));
    }

    /**
     * 问题围观支付
     *
     * @param params
     * @return
     */
    public PayResponse questionWatchPay(QuestionWatchPayParams params) {
        return RequestUtils.requestData(PayResponse.class, service.questionWatchPay(params.getMapNotNull()));
    }

    /**
     * 已读所有消息
     *
     * @return
     */
    public CommonResponse readAllMsg() {
        // Like getUnReadMsg, it builds its map from a new CommonParams because the caller passes
        // no params.
        return RequestUtils.requestData(CommonResponse.class, service.readAllMsg((new CommonParams()).getMapNotNull()));
    }

    /**
     * 已读单个消息
     *
     * @param params
     * @return
     */
    public CommonResponse readSingleMsg(ReadSingleMsgParams params) {
        return RequestUtils.requestData(CommonResponse.class, service.readSingleMsg(params.getMapNotNull()));
    }

    /**
     * 注册
     *
     * @param params
     * @return
     */
    public RegisterResult register(RegisterParams params) {
        return RequestUtils.requestData(RegisterResult.class, service.register(params.getMapNotNull()));
    }

    public AppServiceResult getAppService(ServiceParams params) {
        // Parses into AppServiceResult, whereas getServiceNoChild uses its own params and result
        // types.
        return RequestUtils.requestData(AppServiceResult.class, service.getAppService(params.getMapNotNull()));
    }

    /**
     * 取消媒体收藏
     *
     * @param params 参数
     * @return 结果
     */
    public CommonResponse cancelMediaCollection(CancelMediaCollectionParams params) {
        CommonResponse requestResult = RequestUtils.requestData(CommonResponse.class, service.cancelMediaCollection(params.getMapNotNull()));
        // As with cancelNewsCollection, only a non-null response with _success true touches the
        // cache.
        if (requestResult != null && requestResult._success) {
            String[] ids = TextUtils.split(params.getContentId(), ",");
            // Each id is removed in its own removeFromList call, which saves only if that id was
            // cached. For "5,6" there are two lookups and up to two writes, where
            // removeAllFromList would make one.
            for (String id : ids) {
                SubscribeCache.getInstance().removeFromList(SubscribeCache.COLLECTED_SUB_NEWS_KEY, id);
            }
        }
        return requestResult;
    }

}
