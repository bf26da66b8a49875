/*
 * Wraps the clip endpoints of PaiClipsApi. Each public method turns its params into a map with
 * getMapNotNull, hands the resulting Retrofit Call to RequestUtils.requestData with the expected
 * response class, and returns the parsed object. Praise state is also kept locally in
 * SubscribeCache under PRAISED_SUB_NEWS_KEY. addPraise and cancelPraise write to it after a
 * successful server reply, while getPaiDetail and the list methods read it back to set each
 * MediaBean's praise flag. List replies pass through toNewsContentResult, so callers get
 * NewsItemBean wrappers rather than raw MediaBeans.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.api2.PaiClipsApi;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.params.alrecord.CreateALPaipaiParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddCollectParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddLetterParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddPraiseParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddSubscribeParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiUserDetailParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiDetailParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiListParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestUserListParams;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.paiv2.PaiPraiseResponse;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserBean;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserListResponse;
import com.solmelio.gansu.dao.model.response.paiv2.RequestPaiListResponse;
import com.solmelio.gansu.dao.model.response.paiv2.UserLettersResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PaiRepository extends BaseApi<PaiClipsApi> {

    /**
     * BaseApi is given PaiClipsApi.class, and the inherited service field used by every method
     * below is typed as that interface.
     */
    public PaiRepository(Context context) {
        super(context, PaiClipsApi.class);
    }

    /**
     * 添加收藏
     */
    public CommonResponse addCollect(PaiAddCollectParams params) {
        // The parsed CommonResponse is returned as it is, with no success check, so callers must
        // inspect it themselves; the same holds for the other CommonResponse methods here.
        Call<CommonResponse> call = service.addCollect(params.getMapNotNull());
        CommonResponse res = RequestUtils.requestData(CommonResponse.class, call);

        return res;
    }

    /**
     * 添加私信
     */
    public CommonResponse addLetter(PaiAddLetterParams params) {
        Call<CommonResponse> call = service.addMessage(params.getMapNotNull());
        CommonResponse res = RequestUtils.requestData(CommonResponse.class, call);

        return res;
    }

    /**
     * 添加点赞
     */
    public PaiPraiseResponse addPraise(PaiAddPraiseParams params) {
        Call<PaiPraiseResponse> call = service.addPraise(params.getMapNotNull());
        PaiPraiseResponse res = RequestUtils.requestData(PaiPraiseResponse.class, call);
        // The cache changes only when _success is true and _responseCode equals 200. A failed or
        // non-200 reply leaves the local praise set untouched, so detail and list screens keep
        // their previous flag.
        if (res._success && res._responseCode ==200) {
            // Records the content id so that later getPaiDetail and toNewsContentResult calls read
            // it back through isItemStored without asking the server.
            SubscribeCache.getInstance().addToList(SubscribeCache.PRAISED_SUB_NEWS_KEY, params.getContentId());
        }
        return res;
    }

    /**
     * 添加订阅
     */
    public CommonResponse addSubscribe(PaiAddSubscribeParams params) {
        Call<CommonResponse> call = service.addSubscribe(params.getMapNotNull());
        CommonResponse res = RequestUtils.requestData(CommonResponse.class, call);

        return res;
    }

    /**
     * 添加拍片
     */
    public CreatPaipaiResponse createPaipai(CreateALPaipaiParams params) {
        Call<CreatPaipaiResponse> call = service.addClip(params.getMapNotNull());
        CreatPaipaiResponse res = RequestUtils.requestData(CreatPaipaiResponse.class, call);

        return res;
    }

    /**
     * 取消收藏
     */
    public CommonResponse cancelCollect(PaiAddCollectParams params) {
        Call<CommonResponse> call = service.deleteCollect(params.getMapNotNull());
        CommonResponse res = RequestUtils.requestData(CommonResponse.class, call);

        return res;
    }

    /**
     * 取消点赞
     */
    public PaiPraiseResponse cancelPraise(PaiAddPraiseParams params) {
        Call<PaiPraiseResponse> call = service.deletePraise(params.getMapNotNull());
        PaiPraiseResponse res = RequestUtils.requestData(PaiPraiseResponse.class, call);
        if (res._success && res._responseCode ==200) {
            // Mirrors addPraise: removal follows the same success-and-200 rule, which keeps the
            // cache in step with what the server accepted.
            SubscribeCache.getInstance().removeFromList(SubscribeCache.PRAISED_SUB_NEWS_KEY, params.getContentId());
        }
        return res;
    }

    /**
     * 取消订阅
     */
    public CommonResponse cancelSubscribe(PaiAddSubscribeParams params) {
        Call<CommonResponse> call = service.deleteSubscribe(params.getMapNotNull());
        CommonResponse res = RequestUtils.requestData(CommonResponse.class, call);

        return res;
    }

    public NewsContentResult getPaiList(RequestPaiListParams params) {
        // The request goes to the getCollectList endpoint, and the reply is reshaped by
        // toNewsContentResult, the same path that getPaiHotList and getPaiNewList use.
        Call<RequestPaiListResponse> call = service.getCollectList(params.getMapNotNull());
        RequestPaiListResponse res = RequestUtils.requestData(RequestPaiListResponse.class, call);
        NewsContentResult newsContentResult = toNewsContentResult(res);

        return newsContentResult;
    }

    /**
     * 获取拍拍用户列表
     */
    public PaiUserListResponse getPaiUserList(RequestUserListParams params) {
        // Calls getSubscribeMeList. getPaiUserFans and getPaiUserFollows take the same
        // RequestUserListParams but call getSubscribeList and getUserList, so the params type
        // alone does not pick the endpoint.
        Call<PaiUserListResponse> call = service.getSubscribeMeList(params.getMapNotNull());
        PaiUserListResponse res = RequestUtils.requestData(PaiUserListResponse.class, call);

        return res;
    }

    /**
     * 获取拍拍用户关注&粉丝列表
     */
    public PaiUserListResponse getPaiUserFans(RequestUserListParams params) {
        Call<PaiUserListResponse> call = service.getSubscribeList(params.getMapNotNull());
        PaiUserListResponse res = RequestUtils.requestData(PaiUserListResponse.class, call);

        return res;
    }

    /**
     * 获取拍片详情
     */
    public MediaBean getPaiDetail(RequestPaiDetailParams params) {
        Call<MediaBean> call = service.getClipDetail(params.getMapNotNull());
        MediaBean res = RequestUtils.requestData(MediaBean.class, call);
        // The praise flag comes from the local cache, keyed by params.getId(), and overwrites
        // whatever value the server put in the bean.
        res.setIsPraise(SubscribeCache.getInstance()
                .isItemStored(SubscribeCache.PRAISED_SUB_NEWS_KEY, params.getId()));

        return res;
    }

    /**
     * 获取拍片热门列表
     */
    public NewsContentResult getPaiHotList(RequestPaiListParams params) {
        // The hot list and the new list differ only in endpoint (getClipList versus
        // getClipUserList); both share the conversion in toNewsContentResult.
        Call<RequestPaiListResponse> call = service.getClipList(params.getMapNotNull());
        RequestPaiListResponse res = RequestUtils.requestData(RequestPaiListResponse.class, call);
        NewsContentResult newsContentResult = toNewsContentResult(res);

        return newsContentResult;
    }

    /**
     * 获取拍片新闻列表
     */
    public NewsContentResult getPaiNewList(RequestPaiListParams params) {
        Call<RequestPaiListResponse> call = service.getClipUserList(params.getMapNotNull());
        RequestPaiListResponse res = RequestUtils.requestData(RequestPaiListResponse.class, call);
        NewsContentResult newsContentResult = toNewsContentResult(res);

        return newsContentResult;
    }

    /**
     * 获取拍拍用户详情
     */
    public PaiUserBean getPaiUserDetail(PaiUserDetailParams params) {
        Call<PaiUserBean> call = service.getUserDetail(params.getMapNotNull());
        PaiUserBean res = RequestUtils.requestData(PaiUserBean.class, call);

        return res;
    }

    /**
     * 获取私信人列表
     */
    public UserLettersResponse getUserLetters(CommonListParams params) {
        // Takes the generic CommonListParams instead of a Pai-specific params type, and the reply
        // is returned unconverted.
        Call<UserLettersResponse> call = service.getMessageList(params.getMapNotNull());
        UserLettersResponse res = RequestUtils.requestData(UserLettersResponse.class, call);

        return res;
    }

    /**
     * 获取拍拍用户关注列表
     */
    public PaiUserListResponse getPaiUserFollows(RequestUserListParams params) {
        Call<PaiUserListResponse> call = service.getUserList(params.getMapNotNull());
        PaiUserListResponse res = RequestUtils.requestData(PaiUserListResponse.class, call);

        return res;
    }

    /**
     * 转换为新闻列表，并标记已点赞的条目
     */
    private NewsContentResult toNewsContentResult(RequestPaiListResponse params) {
        // Builds a NewsContentResult from a list reply. status, msg and _success are copied in
        // every case, so a failed reply still carries the server's message. Paging fields and the
        // list are filled only when is_success() holds.
        NewsContentResult result = new NewsContentResult();
        result.status = params.status;
        result.msg = params.msg;
        result._success = params._success;
        if (params.is_success()) {
            result.setTotal(params.getTotal());
            result.setPageNum(params.getPageNum());
            result.setPageSize(params.getPageSize());
            result.setPages(params.getPages());
            // On the success path the result's list is always set, to an empty ArrayList when the
            // server sent a null or empty list.
            List<MediaBean> mediaBeans = params.getList();
            ArrayList<NewsItemBean> newsItemBeans = new ArrayList<>();
            if (null != params.getList() && !params.getList().isEmpty()) {
                for (MediaBean bean : mediaBeans) {
                    // Each bean's praise flag is replaced by the cache lookup. For example, after
                    // addPraise succeeded for id 42, a later list containing id 42 gets
                    // isItemStored's result for that id here.
                    int isStored = SubscribeCache.getInstance()
                            .isItemStored(SubscribeCache.PRAISED_SUB_NEWS_KEY, bean.getId());
                    bean.setIsPraise(isStored);
                    NewsItemBean itemBean = new NewsItemBean();
                    itemBean.setMediaBean(bean);
                    // The wrapper's contentId and id both take the bean's id, and the bean itself
                    // is attached through setMediaBean, so the full data stays reachable from the
                    // item.
                    itemBean.setContentId(bean.getId());
                    itemBean.setId(bean.getId());
                    itemBean.setContentType(bean.getContentType());
                    newsItemBeans.add(itemBean);
                }
            }
            result.setList(newsItemBeans);
        }

        return result;
    }

}
