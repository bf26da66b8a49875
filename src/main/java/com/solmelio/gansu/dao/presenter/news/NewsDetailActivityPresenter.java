/*
 * Drives a news detail screen. Article detail, collect, cancel-collect, praise, cancel-praise,
 * BuryPointLogic and article text info requests go through the inherited request method. Each
 * success is routed to the matching view method by comparing the reply tag with the logic class
 * name. getWebHtmeTxt rewrites a page URL into a JSON content path and requests it; that reply
 * reaches the view through showHtmlTxt. The view gets this presenter in the constructor and again
 * in start, before onStart.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.GetArticlesTxtInfoLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsContentTextLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.stat.BuryPointLogic;
import com.solmelio.gansu.dao.logic.uar.GetRelatedRecomListLogic;
import com.solmelio.gansu.dao.model.gsStat.BuryPointParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentTextParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentTextBean;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsDetailActivityWrapper;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

public class NewsDetailActivityPresenter extends BasePresenter implements NewsDetailActivityWrapper.Presenter{

    private NewsDetailActivityWrapper.View mView;
    private int mContentType;
    public NewsDetailActivityPresenter(Context context, NewsDetailActivityWrapper.View view) {
        super(context);
        this.mView = view;
        // The view holds this presenter from construction onward, not only once start has run.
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
        // The request methods here only pair their params with the logic class whose name later
        // comes back as the tag.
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
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        request(params, GetArticlesTxtInfoLogic.class);
    }

    /**
     * Errors from every request reach the view unchanged.
     */
    @Override
    public void handleError(boolean override, String tag, int code, String message) {
        mView.handleError(override, tag, code, message);
    }

    @Override
    public void setContentType(int type) {
        mContentType = type;
    }

    /**
     * A tag that matches no branch is ignored. Each cast assumes the tag arrives with its own
     * response type.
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
            NewsPraiseBean item = (NewsPraiseBean) response;
            mView.handleAddPraise(item);
        } else if (NewsCancelPraiseLogic.class.getName().equals(tag)){
            NewsPraiseBean item2 = (NewsPraiseBean) response;
            mView.handleCancelPraise(item2);
        } else if (GetArticlesTxtInfoLogic.class.getName().equals(tag)){
            mView.handleArticlesTxtInfo((GetArticlesTxtInfoResponse)response);
        } else if (NewsContentTextLogic.class.getName().equals(tag)){
            NewsContentTextBean item = (NewsContentTextBean) response;
            mView.showHtmlTxt(item);
        }
    }

    @Override
    public void getWebHtmeTxt(String url){
        // A null or empty URL sends nothing, because TextUtils.isEmpty covers both cases.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String tmp = url;
        // Only the first "/pages/" path segment is swapped; other "pages" text is kept.
        if (url.contains("pages")){
            tmp = url.replaceFirst("/pages/","/json/content/");
        }
        // Example: ".../pages/a/1.html" becomes ".../json/content/a/1.html" above, then
        // ".../json/content/a/1.detailjson" here. replace changes every "html" in the path, not
        // only the ending.
        if (tmp.endsWith("html")){
            tmp = tmp.replace("html","detailjson");
        }
        // The rewritten path goes out as the params' jsonPath under NewsContentTextLogic, so its
        // reply takes the showHtmlTxt branch.
        NewsContentTextParams params = new NewsContentTextParams();
        params.setJsonPath(tmp);
        request(params,NewsContentTextLogic.class);
    }

}
