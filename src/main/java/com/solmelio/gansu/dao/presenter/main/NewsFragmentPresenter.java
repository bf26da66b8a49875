/*
 * Presenter for a news list screen. Each request method hands a params object and a logic class to
 * the base presenter's request. handleSuccessReply then sends each typed reply to the matching
 * view callback by comparing that logic's class name. The view and a LocalDataManager are the
 * shared state, and start must run before replies are useful so the view holds this presenter.
 * Cached news pages are cut from the local store by page number and size, and sticky items are put
 * in front on page one.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.logic.live.CancelAdvanceLogic;
import com.solmelio.gansu.dao.logic.live.DoAdvanceLogic;
import com.solmelio.gansu.dao.logic.main.NewsVersionLogic;
import com.solmelio.gansu.dao.logic.main.RequestChannelInfoLogic;
import com.solmelio.gansu.dao.logic.news.GetChannelAllContentsLogic;
import com.solmelio.gansu.dao.logic.news.GetNewsBySiteCodeLogic;
import com.solmelio.gansu.dao.logic.news.GetRecommendInfoLogic;
import com.solmelio.gansu.dao.logic.news.Hot24Logic;
import com.solmelio.gansu.dao.logic.news.NewsLiveProgramLogic;
import com.solmelio.gansu.dao.logic.news.RequestBannerResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsStyleCardLogic;
import com.solmelio.gansu.dao.logic.news.RequestStyleCardContentsLogic;
import com.solmelio.gansu.dao.logic.practice.RequestMyPermissionLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsBySiteCodeParams;
import com.solmelio.gansu.dao.model.params.news.GetRecommendInfoParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentPresenter extends BasePresenter implements NewsFragmentWrapper.Presenter {

    /**
     * View that receives every reply and error; set once in the constructor and handed this
     * presenter in start.
     */
    protected NewsFragmentWrapper.View mView;

    /**
     * Source of cached channel news and stored sticky news read by localNewsContent; created per
     * presenter from the context.
     */
    LocalDataManager localDataManager;

    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view) {
        super(context);
        mView = view;
        localDataManager = new LocalDataManager(context);
    }

    /**
     * Registers this presenter with the view before calling onStart, so the view already has its
     * presenter when the base lifecycle begins.
     */
    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    /**
     * Only forwards to the base onStop; neither the view nor the local data manager is released
     * here.
     */
    @Override
    public void stop() {
        onStop(context);
    }

    /**
     * Passes failures straight to the view with the failing logic's name, so the view can tell
     * which request failed and whether to replace its content.
     */
    @Override
    public void handleError(boolean replaceView, String logicName, int result, String msg) {
        mView.handleError(replaceView, logicName, result, msg);
    }

    /**
     * Dispatches a successful reply by the class name of the logic that produced it, casting the
     * reply (and in some branches the params) to the type that logic returns; a name matching no
     * branch is ignored. Follow and unfollow replies carry their params back so the view knows
     * which media was changed.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T t, P p) {
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            FollowMediaParams params = (FollowMediaParams) p;
            mView.handleAddFollowSubscribe((CommonResponse) t, params);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            FollowMediaParams params = (FollowMediaParams) p;
            mView.handleCancelFollowSubscribe((CommonResponse) t, params);
        } else if (RequestBannerResultLogic.class.getName().equals(logicName)) {
            mView.handleBannerResult((NewsContentResult) t);
        } else if (RequestNewsListResultLogic.class.getName().equals(logicName)) {
            mView.handleNewsListResult((NewsContentResult) t);
        } else if (RequestNewsStyleCardLogic.class.getName().equals(logicName)) {
            mView.handleStyleCardResult((NewsContentResult) t);
        } else if (RequestNewsPropertiesLogic.class.getName().equals(logicName)) {
            mView.handleNewsPropertiesResult((NewsPropertiesResult) t);
        } else if (RequestChannelInfoLogic.class.getName().equals(logicName)) {
            mView.handleChannelInfo((ChannelInfoResponse) t);
        } else if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(logicName)) {
            mView.handleNewsListResult((NewsContentResult) t);
        } else if (GetNewsBySiteCodeLogic.class.getName().equalsIgnoreCase(logicName)) {
            mView.handleNewsListResult((NewsContentResult) t);
        } else if (NewsLiveProgramLogic.class.getName().equals(logicName)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) t);
        } else if (RequestStyleCardContentsLogic.class.getName().equals(logicName)) {
            mView.handleStyleCardContents((NewsContentResult) t);
        }
        //我的中我的权限列表回调
        else if (RequestMyPermissionLogic.class.getName().equals(logicName)) {
            mView.handleInstituteList((MyInstituteResponse) t);
        }
        //版本更新信息
        else if (NewsVersionLogic.class.getName().equals(logicName)) {
            mView.handleNewsVersionResult((NewsVersionResponse) t);
        } else if (CancelAdvanceLogic.class.getName().equals(logicName)) {
            mView.handleCancelAdvance((DoAdvanceResult) t);
        } else if (DoAdvanceLogic.class.getName().equals(logicName)) {
            mView.handleDoAdvance((DoAdvanceResult) t);
        } else if (GetRecommendInfoLogic.class.getName().equals(logicName)) {
            // The request params travel with the recommend and Hot24 replies so the view can match
            // each list to the request that asked for it.
            mView.handleRecommendInfoList((NewsContentResult) t, (GetRecommendInfoParams) p);
        } else if ((Hot24Logic.class.getName().equals(logicName))) {
            mView.handleHot24Response((Hot24ListBean) t, (Hot24Params) p);
        }
    }

    /**
     * When the params ask for local data, the cached page is delivered first and synchronously,
     * then the network request is still sent, so the view gets two list results for one call.
     */
    @Override
    public void requestNewsListResult(NewsContentListParams newsContentListParams) {
        if (newsContentListParams.isLoadLocal()) {
            mView.handleLocalNewsListResult(localNewsContent(newsContentListParams));
        }
        request(newsContentListParams, RequestNewsListResultLogic.class);
    }

    /**
     * Builds one page of cached news for the channel. Pages count from 1: start is (pageNum - 1) *
     * pageSize, so page 2 of size 10 gives start 10; a cached list of 25 yields items 10 to 19,
     * one of 15 yields 10 to 14, and one of 8 is emptied. A null or empty cached list is left as
     * it is.
     */
    public NewsContentResult localNewsContent(NewsContentListParams newsContentListParams) {
        NewsContentResult localChannelInfo = localDataManager.getNewsContent(newsContentListParams.getChannelId());
        List<NewsItemBean> localList = localChannelInfo.getList();
        int start = (newsContentListParams.getPageNum() - 1) * newsContentListParams.getPageSize();
        if (null != localList && !localList.isEmpty()) {
            if (localList.size() > start) {
                // Math.min keeps the last page from running past the list's end; subList returns a
                // view backed by the cached list rather than a new list.
                localChannelInfo.setList(localList.subList(start,
                        Math.min(newsContentListParams.getPageSize() + start, localList.size())));
            } else {
                //若已经超过总个数，则清空数据
                localChannelInfo.getList().clear();
            }
        }
        //请求置顶新闻且为第一页时，附加本地置顶数据
        if (newsContentListParams.isRequestStickyNews() && newsContentListParams.getPageNum() == 1) {
            // Sticky items are added only on page one and only when the stored sticky result
            // succeeded and is non-empty; the merged result is then marked successful even if the
            // channel cache was not, and total grows by the sticky count, so 30 plus 3 sticky
            // gives 33.
            NewsContentResult stickyNews = localDataManager.getStickyNews();
            if (stickyNews._success && stickyNews.getList() != null && !stickyNews.getList().isEmpty()) {
                localChannelInfo._success = true;
                // The cached result may hold no list, so one is created before the sticky items
                // are inserted at index 0, ahead of the page.
                if (localChannelInfo.getList() == null) {
                    localChannelInfo.setList(new ArrayList<NewsItemBean>());
                }
                localChannelInfo.getList().addAll(0, stickyNews.getList());
                localChannelInfo.setTotal(localChannelInfo.getTotal() + stickyNews.getList().size());
            }
        }
        return localChannelInfo;
    }

    /**
     * Despite its name, only sends the network list request; nothing is read from the local store.
     */
    public void localNewsListResult(NewsContentListParams newsContentListParams) {
        request(newsContentListParams, RequestNewsListResultLogic.class);
    }

    /**
     * Each remaining request method follows one pattern: pass the params with the logic class
     * whose reply handleSuccessReply later matches by name.
     */
    @Override
    public void requestBannerResult(CarouseListParams bannerParams) {
        request(bannerParams, RequestBannerResultLogic.class);
    }

    @Override
    public void requestStyleCardResult(NewsStyleCardParams newsStyleCardParams) {
        request(newsStyleCardParams, RequestNewsStyleCardLogic.class);
    }

    @Override
    public void requestNewsPropertiesResult(NewsPropertiesParams newsPropertiesParams) {
        request(newsPropertiesParams, RequestNewsPropertiesLogic.class);
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams followMediaParams) {
        request(followMediaParams, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams followMediaParams) {
        request(followMediaParams, DelFollowMediaLogic.class);
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams channelInfoParams) {
        request(channelInfoParams, RequestChannelInfoLogic.class);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams contentsParams) {
        request(contentsParams, GetChannelAllContentsLogic.class);
    }

    @Override
    public void requestNewsBySiteCode(GetNewsBySiteCodeParams siteCodeParams) {
        request(siteCodeParams, GetNewsBySiteCodeLogic.class);
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams newsLiveProgramParams) {
        request(newsLiveProgramParams, NewsLiveProgramLogic.class);
    }

    @Override
    public void requestStyleCardContents(StyleCardContentsParams styleCardContentsParams) {
        request(styleCardContentsParams, RequestStyleCardContentsLogic.class);
    }

    /**
     * 请求我的权限列表
     *
     * @param myPermissionParams
     */
    @Override
    public void requestMyInstituteList(MyPermissionParams myPermissionParams) {
        request(myPermissionParams, RequestMyPermissionLogic.class);
    }


    /**
     * 请求版本更新信息
     *
     * @param versionParams
     */
    @Override
    public void requestNewsVersion(NewsVersionParams versionParams) {
        request(versionParams, NewsVersionLogic.class);
    }


    /**
     * Cancel and do share DoAdvanceParams, and both replies arrive as DoAdvanceResult, each
     * through its own view callback.
     */
    @Override
    public void requestCancelAdvance(DoAdvanceParams doAdvanceParams) {
        request(doAdvanceParams, CancelAdvanceLogic.class);
    }

    @Override
    public void requestDoAdvance(DoAdvanceParams doAdvanceParams) {
        request(doAdvanceParams, DoAdvanceLogic.class);
    }

    @Override
    public void requestRecommendInfoList(GetRecommendInfoParams params) {
        request(params, GetRecommendInfoLogic.class);
    }

    @Override
    public void requestHot24List(Hot24Params params) {
        request(params, Hot24Logic.class);
    }
}
