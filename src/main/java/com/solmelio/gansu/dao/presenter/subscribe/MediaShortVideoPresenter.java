/*
 * Drives a screen of media, news and pai content: it requests details, lists, praise, collection,
 * follow, subscribe, publish and delete operations and delivers each reply to one view. Every
 * non-empty public method pairs its parameters with a logic class and calls the inherited request.
 * handleSuccessReply then matches the reply's logic name against those classes, casts the response
 * and params to that operation's types and calls the view. Several operations share a callback:
 * every list reply goes to handlePaiList, and every add-collect variant goes to handleAddCollect.
 * As a result, the view sees one event per kind of change whatever its source. start attaches this
 * presenter to the view and runs the base start hook, and stop only runs the stop hook.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.OtherSiteLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.paiv2.PaiAddCollectLogic;
import com.solmelio.gansu.dao.logic.paiv2.PaiAddPraiseLogic;
import com.solmelio.gansu.dao.logic.paiv2.PaiAddSubscribeLogic;
import com.solmelio.gansu.dao.logic.paiv2.PaiDelCollectLogic;
import com.solmelio.gansu.dao.logic.paiv2.PaiDelPraiseLogic;
import com.solmelio.gansu.dao.logic.paiv2.PaiDelSubscribeLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestPaiDetailLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestPaiListLogic;
import com.solmelio.gansu.dao.logic.record.GetMyPaipaiListLogic;
import com.solmelio.gansu.dao.logic.record.PublishPaiPaiLogic;
import com.solmelio.gansu.dao.logic.record.UnPublishPaiPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.DeletePaiPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.ObtainAllPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestChallengeDetailListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddCollectParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddPraiseParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddSubscribeParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiDetailParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiListParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.DeletePaiPaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaShortVideoWrapper;

public class MediaShortVideoPresenter extends BasePresenter implements MediaShortVideoWrapper.Presenter {
    /**
     * Receives every success and error callback, and is set once in the constructor.
     */
    private MediaShortVideoWrapper.View mView;
    /**
     * Content id from the most recent mediaAddCollect or mediaDelCollect call, overwritten on each
     * call.
     */
    private String id;

    public MediaShortVideoPresenter(Context context, MediaShortVideoWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    /**
     * 错误处理
     *
     * @param success          业务是否处理成功
     * @param logicName        逻辑处理类名
     * @param errorCode        错误码
     * @param errorDescription 错误信息
     */
    @Override
    public void handleError(boolean success, String logicName, int errorCode, String errorDescription) {
        // Forwarded unchanged, so the view tells failures apart by logicName.
        mView.handleError(success, logicName, errorCode, errorDescription);
    }

    /**
     * 成功数据统一处理接口
     *
     * @param logicName logic名称
     * @param response  response返回实体
     * @param params    请求参数实体
     * @param <T>
     * @param <P>
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Each branch casts response and params to the types its request method sends. A reply of
        // any other type would throw ClassCastException before reaching the view. A null logicName
        // matches no branch and the reply is dropped. The other-site branch hands the view the
        // otherSite value read back from the request params along with the result.
        if (OtherSiteLogic.class.getName().equals(logicName)) {
            mView.handleOtherSiteInfo((OtherSiteResult) response, ((OtherSiteParams) params).getOtherSite());
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), logicName)) {
            // Media detail and pai detail (the RequestPaiDetailLogic branch below) both end in
            // handleMediaDetail with a MediaBean, so the view cannot tell which request produced
            // it.
            mView.handleMediaDetail((MediaBean) response);
        }else if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        }else if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), logicName)) {
            // The my-pai list and the challenge list go straight to handlePaiList, without the
            // null-list check applied to the three list types below.
            mView.handlePaiList((NewsContentResult) response);
        }else if (TextUtils.equals(RequestChallengeDetailListLogic.class.getName(), logicName)) {
            mView.handlePaiList((NewsContentResult) response);
        }else if (TextUtils.equals(ObtainAllPaiLogic.class.getName(), logicName)
                ||TextUtils.equals(RequestNewsListResultLogic.class.getName(), logicName)
                ||TextUtils.equals(RequestPaiListLogic.class.getName(), logicName)) {
            NewsContentResult response1 = (NewsContentResult) response;
            // A null list becomes an error carrying the response's own flag, code and message. For
            // example, an ObtainAllPai reply with no list reaches handleError under
            // ObtainAllPaiLogic's name instead of handlePaiList, while an empty list still goes to
            // handlePaiList.
            if (response1.getList() != null) {
                mView.handlePaiList(response1);
            } else {
                mView.handleError(response._success, logicName, response._responseCode, response._response);
            }
        }else if (MediaAddPraiseLogic.class.getName().equals(logicName)) {
            // Media praise replies are forwarded as the server sent them, without the id stamping
            // done for news praise below.
            mView.handleMediaAddPraise((NewsPraiseBean) response);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleMediaDelPraise((NewsPraiseBean) response);
        }else if (TextUtils.equals(DeletePaiPaiLogic.class.getName(), logicName)) {
            mView.handleDeletePai((CommonResponse) response);
        }else if (AddCollectLogic.class.getName().equals(logicName)) {
            // Collect branches read the content id back from the request params, so the view
            // learns which item changed. The response is passed only as a CommonResponse.
            String id = ((AddCollectParams) params).getContentId();
            mView.handleAddCollect((CommonResponse) response, id);
        }else if (MediaAddCollectLogic.class.getName().equals(logicName)) {
            String id = ((MediaAddCollectParams) params).getContentId();
            mView.handleAddCollect((CommonResponse) response, id);
        }else if (CancelCollectLogic.class.getName().equals(logicName)) {
            // Cancel takes its id from getContentIds, and that value is passed on as it stands.
            String id = ((CancelCollectParams) params).getContentIds();
            mView.handleCancelCollect((CommonResponse) response, id);
        }else if (MediaDelCollectLogic.class.getName().equals(logicName)) {
            // The delete reply is cast to MediaAddCollectParams, the same type mediaDelCollect
            // takes.
            String id = ((MediaAddCollectParams) params).getContentId();
            mView.handleCancelCollect((CommonResponse) response, id);
        }else if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            String id = ((NewsAddPraiseParams) params).getId();
            NewsPraiseBean newsPraiseBean = (NewsPraiseBean) response;
            // The server's praise bean is changed in place, receiving the id from the request
            // params before it is forwarded, so the view finds the item id inside the bean.
            newsPraiseBean.setId(id);
            mView.handleAddPraise(newsPraiseBean);
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            // Cancel praise is sent with NewsAddPraiseParams by cancelPraise, so the same cast
            // applies here.
            String id = ((NewsAddPraiseParams) params).getId();
            NewsPraiseBean newsPraiseBean = (NewsPraiseBean) response;
            newsPraiseBean.setId(id);
            mView.handleCancelPraise((NewsPraiseBean) newsPraiseBean);
        } else if (PublishPaiPaiLogic.class.getName().equals(logicName)) {
            mView.handlePublishPaiPai((CommonResponse) response);
        }else if (TextUtils.equals(FollowMediaLogic.class.getName(), logicName)) {
            // Follow hands back its params with the response, but the delete-follow branch below
            // passes only the response.
            mView.handleFollowMedia((CommonResponse) response, (FollowMediaParams) params);
        } else if (TextUtils.equals(DelFollowMediaLogic.class.getName(), logicName)) {
            mView.handleDelMedia((CommonResponse) response);
        } else if (TextUtils.equals(UnPublishPaiPaiLogic.class.getName(), logicName)) {
            // Unpublish returns the same PublishPaipaiParams that UnPublishPaiPaiLogic was called
            // with, next to the response.
            mView.handleUnPublishPaiPai((CommonResponse) response, (PublishPaipaiParams) params);
        } else if (TextUtils.equals(logicName, RequestPaiDetailLogic.class.getName())) {
            mView.handleMediaDetail((MediaBean) response);
        } else if (logicEquals(logicName, PaiAddSubscribeLogic.class)) {
            // Add and delete subscribe both carry PaiAddSubscribeParams, which the view gets back
            // with the response.
            mView.handlePaiAddSubscribe((CommonResponse) response, (PaiAddSubscribeParams) params);
        } else if (logicEquals(logicName, PaiDelSubscribeLogic.class)) {
            mView.handlePaiDelSubscribe((CommonResponse) response, (PaiAddSubscribeParams) params);
        } else if (logicEquals(logicName, PaiAddCollectLogic.class)) {
            // Pai collect and uncollect reuse the news and media collect callbacks, taking the id
            // from PaiAddCollectParams.
            mView.handleAddCollect((CommonResponse) response, ((PaiAddCollectParams) params).getContentId());
        } else if (logicEquals(logicName, PaiDelCollectLogic.class)) {
            mView.handleCancelCollect((CommonResponse) response, ((PaiAddCollectParams) params).getContentId());
        } else if (logicEquals(logicName, PaiAddPraiseLogic.class)) {
            // The pai praise response is ignored. A new NewsPraiseBean carrying only the content
            // id is built, and every other field keeps the value a new bean starts with.
            NewsPraiseBean newsPraiseBean = new NewsPraiseBean();
            newsPraiseBean.setId(((PaiAddPraiseParams) params).getContentId());
            mView.handleMediaAddPraise(newsPraiseBean);
        } else if (logicEquals(logicName, PaiDelPraiseLogic.class)) {
            // Same as add praise: only the content id from the params reaches the view.
            NewsPraiseBean newsPraiseBean = new NewsPraiseBean();
            newsPraiseBean.setId(((PaiAddPraiseParams) params).getContentId());
            mView.handleMediaDelPraise(newsPraiseBean);
        }
    }

    @Override
    public void requestMediaNewsList(GetContentListByTypeParams params) {

    }

    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        // Replies come back through the OtherSiteLogic branch, which needs OtherSiteParams to read
        // the site value.
        request(params, OtherSiteLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestNewsListResult(NewsContentListParams params) {
        // This reply shares the null-list check with the all-pai and pai lists.
        request(params, RequestNewsListResultLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams params) {
        request(params, AddCollectLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);
    }

    @Override
    public void requestMyPaiList(GetMyPaipaiParams params) {
        request(params, GetMyPaipaiListLogic.class);
    }

    @Override
    public void requestChallengeDetailList(ChallengeDetailParams params) {
        request(params, RequestChallengeDetailListLogic.class);
    }

    @Override
    public void requestAllPaiList(ObtainAllPaiParams params) {
        request(params, ObtainAllPaiLogic.class);
    }

    @Override
    public void publishPaiPai(PublishPaipaiParams params) {
        request(params, PublishPaiPaiLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        // The follow reply returns these params to the view through handleFollowMedia.
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelMediaFollow(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void UnPublishPaiPaiLogic(PublishPaipaiParams params) {
        request(params, UnPublishPaiPaiLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void deletePaiPai(DeletePaiPaiParams params) {
        request(params, DeletePaiPaiLogic.class);
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        // The content id is recorded before the request is sent, so it is in place even if the
        // reply never arrives.
        id = params.getContentId();
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        // Overwrites the id from any earlier add or delete call.
        id = params.getContentId();
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void requestPaiList(RequestPaiListParams params) {
        // This reply goes through the null-list check before reaching handlePaiList.
        request(params, RequestPaiListLogic.class);
    }

    @Override
    public void requestPaiDetail(RequestPaiDetailParams params) {
        request(params, RequestPaiDetailLogic.class);
    }

    @Override
    public void paiAddCollect(PaiAddCollectParams params) {
        // The reply reaches handleAddCollect with this params' content id.
        request(params, PaiAddCollectLogic.class);
    }

    @Override
    public void paiDelCollect(PaiAddCollectParams params) {
        request(params, PaiDelCollectLogic.class);
    }

    @Override
    public void paiAddPraise(PaiAddPraiseParams params) {
        // The view gets a new bean holding only this params' content id, not the server response.
        request(params, PaiAddPraiseLogic.class);
    }

    @Override
    public void paiDelPraise(PaiAddPraiseParams params) {
        request(params, PaiDelPraiseLogic.class);
    }

    @Override
    public void paiAddSubscribe(PaiAddSubscribeParams params) {
        // The delete branch casts its params to the same PaiAddSubscribeParams type.
        request(params, PaiAddSubscribeLogic.class);
    }

    @Override
    public void paiDelSubscribe(PaiAddSubscribeParams params) {
        request(params, PaiDelSubscribeLogic.class);
    }

    @Override
    public void start() {
        // The view gets its presenter reference before the base start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        // Only the base stop hook runs, and the view keeps its presenter reference.
        onStop(context);
    }

}
