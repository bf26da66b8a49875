/*
 * Serves a news detail view. Article detail, collect, cancel-collect, praise, cancel-praise and
 * BuryPointLogic requests go through the inherited request method. Successful replies are sent to
 * the view by comparing the tag with each logic class name. requestHtml works differently: it
 * fetches a URL itself with HttpClient on a new thread and parses the body as a UarBaseResponse.
 * The view receives this presenter both in the constructor and in start.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import network.http.client.core.HttpClient;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.stat.BuryPointLogic;
import com.solmelio.gansu.dao.logic.uar.GetRelatedRecomListLogic;
import com.solmelio.gansu.dao.model.gsStat.BuryPointParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.DetailWrapper;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.module_uar.bean.response.UarBaseResponse;

public class NewsDetailPresenter extends BasePresenter implements DetailWrapper.Presenter {

    private DetailWrapper.View mView;
    private int mContentType;

    public NewsDetailPresenter(Context context, DetailWrapper.View view) {
        super(context);
        this.mView = view;
        // The view holds this presenter from construction, before start is called.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        // Each request method forwards its params with one logic class, and that class name is
        // what handleSuccessReply later matches.
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams params) {
        request(params, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);
    }

    @Override
    public void requestRelatedContent(GetRelatedRecomListParams params) {
        BaseApplication.instance().isContains("TCAudienceActivity");
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void buryPoint(BuryPointParams params) {
        request(params, BuryPointLogic.class);
    }

    @Override
    public void handleError(boolean override, String tag, int code, String message) {
        // Errors pass to the view unchanged, whichever request raised them.
        mView.handleError(override, tag, code, message);
    }

    @Override
    public void setContentType(int type) {
        mContentType = type;
    }

    /**
     * Tags that match no branch fall through silently. Each cast relies on the tag arriving with
     * its own response type, such as CommonResponse for the two collect calls.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
        if (RequestNewsDetailLogic.class.getName().equals(tag)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (AddCollectLogic.class.getName().equals(tag)) {
            mView.handleAddCollect((CommonResponse)response);
        } else if (CancelCollectLogic.class.getName().equals(tag)) {
            mView.handleCancelCollect((CommonResponse)response);
        } else if (GetRelatedRecomListLogic.class.getName().equals(tag)){
            mView.handleRelatedContent((NewsContentResult)response);
        } else if (NewsAddPraiseLogic.class.getName().equals(tag)){
            // Praise and cancel-praise replies both arrive as NewsPraiseBean and go to separate
            // view methods.
            NewsPraiseBean item = (NewsPraiseBean) response;
            mView.handleAddPraise(item);
        } else if (NewsCancelPraiseLogic.class.getName().equals(tag)){
            NewsPraiseBean item2 = (NewsPraiseBean) response;
            mView.handleCancelPraise(item2);
        }

    }


    @Override
    public void requestHtml(final String url) {
        // Each call starts its own thread, so the fetch and the JSON parse run off the caller's
        // thread. The url parameter is final so the anonymous Runnable can capture it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClient httpClient = HttpClient.getInstance();
                HttpClient.Builder builder = new HttpClient.Builder();
                builder.url(url).execute();
                // The body is read from the shared HttpClient instance, while the request itself
                // was built on a separate Builder.
                UarBaseResponse uarBaseResponse = JsonUtils.fromJson(httpClient.getBody(), UarBaseResponse.class);
            }
        });
        thread.start();
    }

}
