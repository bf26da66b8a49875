/*
 * Shows an article. initData wires the views and requests the detail for the intent's item.
 * handleNewsDetailResult fills the bottom bar and related list, then asks for the article's
 * content json, which showHtmlTxt passes to showArticle to fill the cached template or fall back
 * to the article's address. The bottom bar's praise, collect, comment and share actions wait for
 * the detail, and their results come back through the handle methods; the headset asks for the
 * article text and hands it to the shared voice player. handleError tells failed requests apart by
 * the name of the logic class that ran them.
 */
package com.solmelio.gansu.news.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.DownloadUtils;
import com.solmelio.gansu.core.utils.NewsTemplateCache;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.NewsContentTextLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.ArticlesTxtInfoBean;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentTextBean;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.news.NewsDetailActivityPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsDetailActivityWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.subscribe.activity.MediaNewsDetailActivity;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.List;

/**
 * Article page (content type 1). The detail gives the bottom bar its counts and the related news;
 * the article's content json, fetched from its page address, fills the downloaded article
 * template. Comments open the comment list and are written from the bottom bar. The title bar's
 * headset reads the article aloud, the way the media article page does.
 */
@Route(path = "/news/webDetail")
public class NewsDetailActivity extends BaseActivity<NewsDetailActivityPresenter>
        implements NewsDetailActivityWrapper.View, CommentPresenter.CommentListCallback {
    private X5WebView webView;
    private EmptyLayout emptyView;
    private BottomBar bottomBar;
    private View icAudio;
    private View relatedTitle;
    private LRecyclerView relatedList;
    private NewsListAdapter relatedAdapter;
    private CommentPresenter commentPresenter;
    /**
     * Read from the "newsItemBean" extra; when it is missing, no request is made and the error
     * layout stays.
     */
    private NewsItemBean newsItem;
    /**
     * Null until the detail arrives; every bottom bar action returns early while it is null.
     */
    private ArticleDetailResult articleDetail;
    /**
     * Starts from the detail's count and is counted up here after each accepted comment, so the
     * comment list opens with the local total.
     */
    private int commentCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initData() {
        webView = findViewById(R.id.webView);
        emptyView = findViewById(R.id.emptyView);
        bottomBar = findViewById(R.id.bottomBar);
        relatedTitle = findViewById(R.id.tvRelatedContent);
        relatedList = findViewById(R.id.recyclerviewAbout);
        icAudio = findViewById(R.id.ic_audio);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        icAudio.setOnClickListener(v -> {
            // The ids are the content id and type joined by an underscore, e.g. "102_1".
            GetArticlesTxtInfoParams params = new GetArticlesTxtInfoParams();
            params.setIds(String.format("%s_%d", newsItem.getId(), newsItem.getContentType()));
            // The answer arrives in handleArticlesTxtInfo.
            mPresenter.requestArticlesTxtInfo(params);
        });
        relatedAdapter = new NewsListAdapter(mContext);
        // Related items open through the default router, whatever their type.
        relatedAdapter.setItemClickListener((position, item) -> AppRouter.openNewsItemDefault((NewsItemBean) item));
        relatedList.setLayoutManager(new LinearLayoutManager(mContext));
        relatedList.setAdapter(new LRecyclerViewAdapter(relatedAdapter));
        // The related list is shown whole: no pull to refresh and no loading of further pages.
        relatedList.setPullRefreshEnabled(false);
        relatedList.setNoMore(true);
        commentPresenter = new CommentPresenter(mActivity);
        // Comment results come back to this activity's addCommentSuccess, addCommentFailure and
        // closePop.
        commentPresenter.setCommentListCallback(this);
        bottomBar.setBottomClickListener(new BottomBar.OnBottomClickListener() {
            @Override
            public void onPraiseClick(int isPraise) {
                if (articleDetail == null) {
                    return;
                }
                NewsAddPraiseParams params = new NewsAddPraiseParams();
                params.setId(articleDetail.getId());
                // isPraise is the bar's current state: 1 means already praised, so the tap takes
                // the praise back; any other value adds one.
                if (isPraise == 1) {
                    mPresenter.cancelPraise(params);
                } else {
                    mPresenter.addPraise(params);
                }
            }

            @Override
            public void onCommentClick() {
                if (articleDetail == null) {
                    return;
                }
                CommentActionBean bean = new CommentActionBean();
                bean.setArticleDetailResult(articleDetail);
                bean.setCommentTotal(commentCount);
                // The comment list gets the detail and the local comment total, not the count
                // first reported.
                AppRouter.openNewsComments(bean, mActivity, new PageInfoBean());
            }

            @Override
            public void onCollectClick(int isCollect) {
                if (articleDetail == null) {
                    return;
                }
                // 0 means not yet collected; any other value cancels the collection.
                if (isCollect == 0) {
                    AddCollectParams params = new AddCollectParams();
                    params.setContentId(articleDetail.getId());
                    mPresenter.addCollect(params);
                } else {
                    CancelCollectParams params = new CancelCollectParams();
                    params.setContentIds(articleDetail.getId());
                    mPresenter.cancelCollect(params);
                }
            }

            @Override
            public void onSendComment(String content) {
                if (articleDetail != null) {
                    sendComment(content);
                }
            }

            @Override
            public void share() {
                if (articleDetail != null) {
                    ShareDialogManager.getInstance().showShare(mActivity, ShareInfo.getShareInfo(articleDetail), false);
                }
            }

            // Popup changes need nothing here.
            @Override
            public void onPopupDismiss() {
            }

            @Override
            public void onCommentPopupShow() {
            }
        });
        // Tapping the error layout repeats the detail request.
        emptyView.setOnLayoutClickListener(v -> requestDetail());
        // Read before requestDetail, which depends on it.
        newsItem = getIntent().getParcelableExtra("newsItemBean");
        requestDetail();
    }

    private void requestDetail() {
        if (newsItem == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        NewsDetailParams params = new NewsDetailParams();
        params.setId(newsItem.getId());
        // Content type 1 is always sent, whatever type the item carries.
        params.setContentType(1);
        // Success arrives in handleNewsDetailResult, failure in handleError under
        // RequestNewsDetailLogic.
        mPresenter.requestNewsDetailResult(params);
    }

    /**
     * Without login the user goes to one-key login, with an id but no login to phone binding; an
     * empty text is refused.
     */
    private void sendComment(String text) {
        if (!UserManager.getInstance().hasUserId()) {
            AppRouter.startOneKeyLogin();
        } else if (!UserManager.getInstance().isLoggedIn()) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
        } else if (TextUtils.isEmpty(text)) {
            ToastUtils2.showShort(getString(R.string.comment_empty_prompt));
        } else {
            // Reply id and first comment id are left empty; the outcome comes back through the
            // CommentListCallback methods.
            AddCommentParams params = new AddCommentParams();
            params.setTxt(text);
            params.setContentId(articleDetail.getId());
            params.setReplyId("");
            params.setFirstCommentId("");
            commentPresenter.addComment(params);
        }
    }

    /**
     * The page fills the article template. Until the template has been downloaded (or when the
     * content cannot be read) the article's own page is shown instead.
     */
    private void showArticle(String contentJson) {
        String template = NewsTemplateCache.getInstance().getTemplate();
        if (!TextUtils.isEmpty(template) && contentJson != null) {
            try {
                JSONObject content = new JSONObject(contentJson);
                // The two placeholders take the json's "title" and "htmlDescription", each empty
                // when missing. For a template "<h1>{{title}}</h1>{{content}}" and
                // {"title":"A","htmlDescription":"<p>b</p>"} the page is "<h1>A</h1><p>b</p>".
                String page = template.replace("{{title}}", content.optString("title"))
                        .replace("{{content}}", content.optString("htmlDescription"));
                // The html folder is the base, so relative paths in the template load files from
                // it.
                webView.loadDataWithBaseURL("file://" + DownloadUtils.getHtmlDir() + "/", page, "text/html", "utf-8", null);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also reached with a null json from handleError when the content request fails.
        webView.loadUrl(articleDetail.getUrl());
    }

    private void showRelated(List<NewsItemBean> list) {
        // A null or empty list hides both the heading and the list, and the adapter keeps whatever
        // rows it had.
        boolean any = list != null && !list.isEmpty();
        relatedTitle.setVisibility(any ? View.VISIBLE : View.GONE);
        relatedList.setVisibility(any ? View.VISIBLE : View.GONE);
        if (any) {
            // Called from the detail and from handleRelatedContent; the later call decides what
            // shows.
            relatedAdapter.setData(true, list);
        }
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        // The error layout is hidden only when the detail holds an article.
        articleDetail = result.getArticleDetailResult();
        if (articleDetail == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        commentCount = articleDetail.getCommentCount();
        bottomBar.setContentId(articleDetail.getId());
        // The bar gets the comment count with the shield and comment flags as the detail reports
        // them.
        bottomBar.setCommentInfo(commentCount, false, articleDetail.getIsShield(), articleDetail.getIsComment());
        bottomBar.updatePraiseState(articleDetail.getOpenPraise(), articleDetail.getPraiseCount(), articleDetail.getIsPraise());
        bottomBar.setIsCollect(articleDetail.getIsCollect());
        showRelated(articleDetail.getRelateNews());
        // The headset shows for what startVoice reads: an article with no link and no price.
        NewsArticleBean article = newsItem.getArticleBean();
        icAudio.setVisibility(newsItem.getContentType() == 1 && article != null && article.getLinkType() == 0
                && article.getPayAmount() == 0 ? View.VISIBLE : View.GONE);
        // The content json is fetched from the article's address. showHtmlTxt receives it; a
        // failure under NewsContentTextLogic makes showArticle load the address itself.
        mPresenter.getWebHtmeTxt(articleDetail.getUrl());
    }

    @Override
    public void showHtmlTxt(NewsContentTextBean res) {
        showArticle(res.getJsonText());
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response) {
        // The first entry's title and body, joined, are the text read aloud.
        ArticlesTxtInfoBean info = response.getList().get(0);
        // Title and body are joined with no separator: "T" and "body" give "Tbody".
        newsItem.setTxt(info.getTitle() + info.getTxt());
        // The item now carries the text and is handed to startVoice with it.
        MediaNewsDetailActivity.startVoice(mContext, newsItem, null);
    }

    @Override
    public void handleRelatedContent(NewsContentResult result) {
        showRelated(result.getList());
    }

    /**
     * The count is changed through addPraise before the new state is set, and the bar is given the
     * count read afterwards, so it shows the detail's own totals.
     */
    private void updatePraise(int isPraise) {
        articleDetail.addPraise(isPraise == 1);
        articleDetail.setIsPraise(isPraise);
        bottomBar.setPraiseInfo(articleDetail.getPraiseCount(), isPraise);
    }

    @Override
    public void handleAddPraise(NewsPraiseBean bean) {
        updatePraise(1);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean bean) {
        updatePraise(0);
    }

    @Override
    public void handleAddCollect(CommonResponse response) {
        bottomBar.setIsCollect(1);
        ToastUtils2.showShort(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
    }

    @Override
    public void handleCancelCollect(CommonResponse response) {
        bottomBar.setIsCollect(0);
        ToastUtils2.showShort(getString(R.string.coll_cancel));
        EventBus.getDefault().post(new CancelCollectionEvent(articleDetail.getId()));
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Failures are sorted by the name of the request logic class: a failed detail shows the
        // retry layout, a failed content fetch falls back to the address, and any other failure
        // only shows its message.
        if (RequestNewsDetailLogic.class.getName().equals(requestLogic)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (NewsContentTextLogic.class.getName().equals(requestLogic)) {
            showArticle(null);
        } else {
            ToastUtils2.showShort(errorMsg);
        }
    }

    @Override
    public void setPresenter(NewsDetailActivityWrapper.Presenter presenter) {
        // The presenter handed in is cast to the concrete type mPresenter holds.
        mPresenter = (NewsDetailActivityPresenter) presenter;
    }

    @Override
    public void addCommentSuccess(String msg) {
        // This form only closes the input and shows the message; the count stays as it is.
        bottomBar.dismissCommentPopup();
        ToastUtils2.showShort(msg);
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean comment, String replyId) {
        bottomBar.dismissCommentPopup();
        ToastUtils2.showShort(msg);
        // The count goes up only when comments are not shielded; the pre-increment shows the new
        // total, 5 becoming 6.
        if (articleDetail.getIsShield() == 0) {
            bottomBar.setCommentNum(++commentCount);
        }
    }

    @Override
    public void addCommentFailure(int code, String msg) {
        bottomBar.dismissCommentPopup();
        ToastUtils2.showShort(msg);
    }

    @Override
    public void closePop() {
        bottomBar.dismissCommentPopup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The comment presenter is released after the base class has run its own teardown.
        commentPresenter.release();
    }
}
