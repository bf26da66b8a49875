/*
 * Wraps the Retrofit NewsApi service in blocking calls that return parsed result beans for news
 * lists, article and live details, comments, votes, entries, collections, likes and statistics.
 * Most methods either pass a Call to RequestUtils.requestData with the result class, or run
 * execute() themselves and give the raw Response to ResponseParser or ResponseParser2. In the
 * second style the method first builds an empty result, and that empty result is what the caller
 * gets back when execute throws IOException. Several list methods choose between a static JSON
 * path and a query built from a params map. Calls run here block on the network, so callers must
 * use these methods off the Android main thread. The only mutable field is cachedResult, which
 * getPagedNewsList fills on one call and reads on later calls.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ListType;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.params.BaseParam;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.params.leader.LeaderNewsParams;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.live.LiveCommentListParams;
import com.solmelio.gansu.dao.model.params.live.LivePraiseCountParams;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.params.live.ReportParams;
import com.solmelio.gansu.dao.model.params.live.RequestLiveListParams;
import com.solmelio.gansu.dao.model.params.main.FirstInstallationParams;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.main.PopNewsParams;
import com.solmelio.gansu.dao.model.params.news.AICommentParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.AddIntegralParam;
import com.solmelio.gansu.dao.model.params.news.AddPraiseCountParams;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.CollectListParams;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.params.news.EntryDetailParams;
import com.solmelio.gansu.dao.model.params.news.EntryListParams;
import com.solmelio.gansu.dao.model.params.news.EntryParams;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.params.news.GetAudioListParams;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.news.GetChildCommentListParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.params.news.GetLabelListParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsBySiteCodeParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsRecommmentDataParams;
import com.solmelio.gansu.dao.model.params.news.GetRecommendInfoParams;
import com.solmelio.gansu.dao.model.params.news.HomeSubscribeParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.LiveNoticeListParams;
import com.solmelio.gansu.dao.model.params.news.LocalNewsParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentTextParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.NewsVoteIdsParams;
import com.solmelio.gansu.dao.model.params.news.NewsVoteParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.params.news.RecommNewsParams;
import com.solmelio.gansu.dao.model.params.news.RelatedContentParams;
import com.solmelio.gansu.dao.model.params.news.RelatedListParams;
import com.solmelio.gansu.dao.model.params.news.SearchNewsByContentTypeParams;
import com.solmelio.gansu.dao.model.params.news.SearchNewsParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.news.SurveyDetailParams;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.params.news.VideoNewsParams;
import com.solmelio.gansu.dao.model.params.news.VideoSwitchParams;
import com.solmelio.gansu.dao.model.params.news.VoteDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchLiveTypeParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.leader.LeaderListResponse;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.GetAdvanceCountResponse;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.main.PosterBean;
import com.solmelio.gansu.dao.model.response.main.PosterResponse;
import com.solmelio.gansu.dao.model.response.main.RunTypeJsonResponse;
import com.solmelio.gansu.dao.model.response.news.AICommentResponse;
import com.solmelio.gansu.dao.model.response.news.AddCommentResponse;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CityCodeListBean;
import com.solmelio.gansu.dao.model.response.news.CollectListResult;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentTextBean;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.news.NewsVideoListResult;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.news.PraisedCollectedResponse;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsBean;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsListBean;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailListBean;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.model.response.uar.GetLabelListResponse;
import com.solmelio.gansu.dao.utils.DesSecretUtil;
import com.solmelio.gansu.dao.utils.ResponseParser;
import com.solmelio.gansu.dao.utils.ResponseParser2;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Each public method maps one params bean, or none, to one service call. Most send getMapNotNull()
 * as the request map; the rest pass a JSON path or a URL that they build themselves.
 */
public class NewsRepository2 extends BaseApi<com.solmelio.gansu.dao.api2.NewsApi> {

    /**
     * 分页列表一次请求合并的页数：请求时按此倍数加载数据并缓存，
     * 之后的页从缓存中按PageSize取出
     */
    public static final int PAGE_GROUP_SIZE = 3;


    /**
     * 缓存数据都是为了获取列表数据
     */
    private NewsContentResult cachedResult;

    /**
     * Downloads a page body as a string with a blocking call. It returns null when the response is
     * not 2xx or when the call throws IOException, so callers have to handle null. getNewsDetail
     * uses it to fetch paid article pages.
     */
    private String fetchBody(String url) {
        Call<ResponseBody> apiCall = service.fetchArticleHtml(url);
        try {
            Response<ResponseBody> response = apiCall.execute();
            if (response.isSuccessful()) {
                // string() reads the whole body into memory, and an OkHttp body can be read only
                // once.
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes the NewsApi interface class up to BaseApi. Every request in this class goes through
     * the inherited service field.
     */
    public NewsRepository2(Context context) {
        super(context, com.solmelio.gansu.dao.api2.NewsApi.class);
    }

    /**
     * Loads one channel's content list. A non-empty JSON path wins, and that file is fetched as
     * static content; otherwise the params map goes to the content list query. Both bodies go
     * through the same ResponseParser2 parser.
     */
    public NewsContentResult getNewsContentList(NewsContentListParams contentListParams) {

        //网络请求
        Call<ResponseBody> apiCall;
        // TextUtils.isEmpty treats both null and "" as empty, so a params bean with no path falls
        // back to the API query.
        if (!TextUtils.isEmpty(contentListParams.getJsonPath())) {
            apiCall = service.fetchContentListJson(contentListParams.getJsonPath());
        } else {
            apiCall = service.getContentList(contentListParams.getMapNotNull());
        }

        NewsContentResult contentResult = new NewsContentResult();
        try {
            // The default is replaced only when execute returns. A non-2xx response still reaches
            // the parser, which decides how to read it.
            contentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentResult;
    }


    /**
     * 获取视频专辑列表
     */
    public NewsContentResult getVideoSwitch(VideoSwitchParams videoSwitchParams) {
        // Requests the video album list with the switch params. Like the other content loaders it
        // returns the empty default on IOException.
        Call<ResponseBody> responseApiCall = service.getContentVideoList(videoSwitchParams.getMapNotNull());
        NewsContentResult videoTopic = new NewsContentResult();
        try {
            videoTopic = ResponseParser2.parseNewsContent(responseApiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return videoTopic;
    }

    /**
     * 获取参与列表
     */

    public EntryListResult getEntryList(EntryListParams entryListParams) {
        // The entry, vote-detail and survey-detail calls pass a fixed address as their first
        // argument, ahead of the params map. The result class given to requestData decides the
        // returned type.
        return RequestUtils.requestData(EntryListResult.class, service.getMyEntryList("https://events.example/", entryListParams.getMapNotNull()));
    }

    public EntryDetailResult getEntryDetail(EntryDetailParams entryDetailParams) {
        // Fetches one entry's detail. It uses the same fixed address and the detail params map.
        return RequestUtils.requestData(EntryDetailResult.class, service.getEntryDetail("https://events.example/", entryDetailParams.getMapNotNull()));
    }

    /**
     * 参与
     */
    public CommonResponse sendEntry(EntryParams entryParams) {
        // Submits the entry through service.applyOrderRefund with the fixed address. The outcome
        // is read as a plain CommonResponse.
        return RequestUtils.requestData(CommonResponse.class, service.applyOrderRefund("https://events.example/", entryParams.getMapNotNull()));
    }

    public CommonResponse deleteEntry(EntryParams entryParams) {
        // Removes an entry through cancelOrderRecord. It takes the same EntryParams type as
        // sendEntry and updateEntry.
        return RequestUtils.requestData(CommonResponse.class, service.cancelOrderRecord("https://events.example/", entryParams.getMapNotNull()));
    }

    public CommonResponse updateEntry(EntryParams entryParams) {
        // Updates an entry through cancelOrderApplyRefund. Only the service method differs from
        // deleteEntry.
        return RequestUtils.requestData(CommonResponse.class, service.cancelOrderApplyRefund("https://events.example/", entryParams.getMapNotNull()));
    }

    public EntryReasonDetail getEntryReason(EntryParams entryParams) {
        // Reads the reason detail for the entry that the same EntryParams describe.
        return RequestUtils.requestData(EntryReasonDetail.class, service.getEntryReasonDetail("https://events.example/", entryParams.getMapNotNull()));
    }

    /**
     * 获取服务器时间戳
     */
    public TimeStampResult getSystemTime() {
        // Sends only base params, so no caller input shapes the request. This method asks the
        // entry timestamp endpoint; getServerTime uses the vote one and getTimeStamp the survey
        // one.
        return RequestUtils.requestData(TimeStampResult.class, service.getEntryTimestamp(new BaseParam().getMapNotNull()));
    }


    /**
     * 获取直播精选列表
     */

    public LiveChoseListResponse getCarouselJson(CarouseListParams carouseListParams) {
        // Fetches the selected live list from the static JSON path held in the carousel params. It
        // parses with ResponseParser, not ResponseParser2, and returns the empty response on
        // IOException.
        Call<ResponseBody> liveJson = service.fetchLiveChoseListJson(carouseListParams.getCarouselJsonPath());
        LiveChoseListResponse responses = new LiveChoseListResponse();
        try {
            responses = ResponseParser.parseLiveChoseList(liveJson.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responses;
    }

    /**
     * 获取投票选项列表
     */

    public VoteDetailListBean getVoteDetailList(NewsVoteParams newsVoteParams) {
        // Returns the option rows of a vote for the given vote params.
        return RequestUtils.requestData(VoteDetailListBean.class, service.getVoteItemRows(newsVoteParams.getMapNotNull()));
    }

    public CommonResponse voteByIds(NewsVoteIdsParams newsVoteIdsParams) {
        // Submits the chosen ids in one request. Success or failure comes back in the
        // CommonResponse.
        return RequestUtils.requestData(CommonResponse.class, service.doVote(newsVoteIdsParams.getMapNotNull()));
    }

    /**
     * 获取服务器时间戳
     */
    public TimeStampResult getServerTime() {
        // Calls the vote timestamp endpoint with base params only.
        return RequestUtils.requestData(TimeStampResult.class, service.getVoteTimestamp(new BaseParam().getMapNotNull()));
    }

    /**
     * 获取投票的详情信息
     */

    public VoteDetailResult getVoteDetail(VoteDetailParams voteDetailParams) {
        // Uses the fixed-address overload, the same way the entry calls do.
        return RequestUtils.requestData(VoteDetailResult.class, service.getVoteDetail("https://events.example/", voteDetailParams.getMapNotNull()));
    }

    /**
     * 获取收藏列表
     */

    public CollectListResult getCollectList(CollectListParams collectListParams) {
        // Gets the collected-items list built from the collect list params.
        return RequestUtils.requestData(CollectListResult.class, service.getCollectList(collectListParams.getMapNotNull()));

    }

    /**
     * 添加阅读数
     */
    public CommonResponse addReadCount(AddReadCountParams params) {
        // Reports one read. Types "8", "9" and "10" go through the log endpoint at the fixed
        // address, and every other type goes to the content read counter. Both calls return Void,
        // so nothing from the server is read. The fresh CommonResponse made here is returned in
        // every case, including after an IOException. getType() must not be null, because equals
        // is called on it.
        CommonResponse commentResponse = new CommonResponse();
        try {
            // These are string comparisons. For example, "9" takes the log branch, while "1", "09"
            // or " 9" go to the content counter.
            if (params.getType().equals(String.valueOf(8))
                    || params.getType().equals(String.valueOf(9))
                    || params.getType().equals(String.valueOf(10))) {
                Call<Void> apiCall = service.postReadCountByLog("https://events.example/", params.getMapNotNull());
                // execute() is what actually sends the request; a Call that is never executed
                // sends nothing.
                apiCall.execute();

            } else {
                Call<Void> apiCall = service.addContentReadCount(params.getMapNotNull());
                apiCall.execute();
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        return commentResponse;
    }

    /**
     * 获取评论列表
     */
    public CommentListResult getCommentList(CommentListParams traceItemParams) {
        // Gets the full comment list for one item, parsed through requestData.
        return RequestUtils.requestData(CommentListResult.class, service.getCommentList(traceItemParams.getMapNotNull()));
    }


    /**
     * 获取子评论列表
     */
    public CommentListResult getChildCommentList(GetChildCommentListParams traceItemParams) {
        // Gets the replies under one parent comment. The result type is the same as for the other
        // comment lists.
        return RequestUtils.requestData(CommentListResult.class, service.getChildCommentList(traceItemParams.getMapNotNull()));
    }

    /**
     * 获取一级评论列表
     */
    public CommentListResult getFirstCommentList(GetFirstCommentListParams traceItemParams) {
        // Gets top-level comments only. The shape matches getCommentList but the service method
        // differs.
        return RequestUtils.requestData(CommentListResult.class, service.getFirstCommentList(traceItemParams.getMapNotNull()));
    }


    /**
     * 发表评论
     */
    public AddCommentResponse addComment(AddCommentParams traceItemParams) {
        // Posts a new comment; the server's reply comes back as an AddCommentResponse.
        return RequestUtils.requestData(AddCommentResponse.class, service.addComment(traceItemParams.getMapNotNull()));
    }

    /**
     * 添加评论点赞
     */
    public CommentPraiseBean praiseComment(NormalCommentPraiseParams traceItemParams) {
        // Likes a comment. unpraiseComment takes the same params type to undo it.
        return RequestUtils.requestData(CommentPraiseBean.class, service.addCommentPraise(traceItemParams.getMapNotNull()));
    }

    /**
     * 取消评论点赞
     */
    public CommentPraiseBean unpraiseComment(NormalCommentPraiseParams traceItemParams) {
        // Removes a comment like through the delete endpoint.
        return RequestUtils.requestData(CommentPraiseBean.class, service.deleteCommentPraise(traceItemParams.getMapNotNull()));
    }

    /**
     * 添加收藏
     */
    public CommonResponse addCollect(AddCollectParams addCollectParams) {
        // Adds the item to the collection through collectContent.
        return RequestUtils.requestData(CommonResponse.class, service.collectContent(addCollectParams.getMapNotNull()));
    }

    /**
     * 取消收藏
     */
    public CommonResponse cancelCollect(CancelCollectParams cancelCollectParams) {
        // Removes the item from the collection through deleteCollect.
        return RequestUtils.requestData(CommonResponse.class, service.deleteCollect(cancelCollectParams.getMapNotNull()));
    }

    /**
     * 添加点赞数
     */
    public CommonResponse addPraiseCount(AddPraiseCountParams addPraiseCountParams) {
        // Sends the praise count update for the item described by the params.
        return RequestUtils.requestData(CommonResponse.class, service.addPraiseCount(addPraiseCountParams.getMapNotNull()));
    }

    /**
     * 首页获取热词
     */
    public GetHotSearchListResponse getHotSearchList(GetHotSearchListParams getHotSearchListParams) {
        // Sends only base params for the hot word list. If requestData yields null, an empty
        // response is put in its place, so callers never get null here.
        GetHotSearchListResponse response = RequestUtils.requestData(GetHotSearchListResponse.class, service.getHotWordList(new BaseParam().getMapNotNull()));
        if (response == null) {
            response = new GetHotSearchListResponse();
        }
        return response;
    }


    /**
     * 首页获取搜索历史标签
     */
    public GetLabelListResponse getLabelList(GetLabelListParams getLabelListParams) {
        // Posts the label params to the recommendation service's fixed address. As with hot words,
        // a null result becomes an empty response.
        GetLabelListResponse response = RequestUtils.requestData(GetLabelListResponse.class, service.postLabelList("https://recommend.example/recommendapi/", getLabelListParams.getMapNotNull()));
        if (response == null) {
            response = new GetLabelListResponse();
        }
        return response;
    }

    /**
     * 首页切换源站
     */
    public OtherSiteResult getOtherSite(OtherSiteParams otherSiteParams) {
        // Builds the site config URL from the theme base URL, a config folder, the requested site
        // code and a fixed file name. Changing the folder or file name changes which static file
        // every site switch reads.
        String httpUrl = AppThemeInstance.getInstance().getAppTheme().getBaseUrl();
        String standardApiUrl = httpUrl + "/json/config/" + otherSiteParams.getOtherSite() + "/site.sitejson";
        OtherSiteResult response = RequestUtils.requestData(OtherSiteResult.class, service.fetchAbsoluteUrl(standardApiUrl));
        // Any non-null parse is marked OK whatever its content; a null result is passed through
        // unchanged.
        if (response != null) {
            response.statusOK();
        }
        return response;
    }

    /**
     * 添加积分
     */
    public AddIntegralResponse addIntegral(AddIntegralParam param) {
        // Posts an integral event and returns the server's AddIntegralResponse.
        return RequestUtils.requestData(AddIntegralResponse.class, service.addIntegralEvent(param.getMapNotNull()));
    }

    /**
     * 获取领导列表
     */
    public LeaderListResponse getLeaderList(CommonListParams commonListParams) {
        // Gets the leader list, paged by the common list params.
        return RequestUtils.requestData(LeaderListResponse.class, service.getLeaderList(commonListParams.getMapNotNull()));
    }

    /**
     * 获取LeaderNews 标签列表
     */

    public NewsContentResult getLeaderNews(LeaderNewsParams leaderNewsParams) {
        // Gets content for a leader, selected by label through getContentByLabel, and parses it as
        // a content list.
        NewsContentResult newsContentResult = new NewsContentResult();
        Call<ResponseBody> apiCall = service.getContentByLabel(leaderNewsParams.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取推荐新闻列表
     */

    public NewsContentResult getRecommendNewsList(RecommNewsParams params) {
        // Issues searchLiveByCode with the recommend params and parses the body as a content list.
        NewsContentResult newsContentResult = new NewsContentResult();
        Call<ResponseBody> apiCall = service.searchLiveByCode(params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }


    /**
     * 获取样式卡片列表
     */

    public NewsContentResult getStyleCardList(NewsStyleCardParams params) {
        // Gets the style cards that belong to the channel id in the params.
        NewsContentResult newsContentResult = new NewsContentResult();
        Call<ResponseBody> apiCall = service.getStyleCardListByChannelId(params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取样式卡片新闻列表
     */

    public NewsContentResult getStyleCardNewsList(NewsStyleCardParams params) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Uses the same params type as getStyleCardList but a different service method,
        // getStyleCardList, whose body is parsed the same way.
        Call<ResponseBody> apiCall = service.getStyleCardList(params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取样式卡片内容
     */

    public NewsContentResult getStyleCardContents(StyleCardContentsParams params) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Gets the contents inside one style card.
        Call<ResponseBody> apiCall = service.getStyleCardContentList(params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 通过路径获取样式卡片
     */

    public NewsContentResult getStyleCardByPath(NewsStyleCardParams params) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Static JSON version of the style card lookup. The file is addressed by the params' style
        // card path instead of a query map.
        Call<ResponseBody> apiCall = service.fetchStyleCardJson(params.getStyleCardJsonPath());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取详情信息
     */
    public NewsDetailResult getNewsDetail(NewsDetailParams newsDetailParams) {
        // Loads a detail in one of two ways, then overlays local state. With isRequestJson() a
        // static JSON path is fetched and parsed as a live detail; otherwise only content types of
        // 10 or below use the detail API. Collect and praise flags come from SubscribeCache rather
        // than the server, so they show what is stored on the device.
        NewsDetailResult detailResult = new NewsDetailResult();

        try {
            int contentType = newsDetailParams.getContentType();

            // The JSON branch is checked first, so it wins for every content type, articles
            // included.
            if (newsDetailParams.isRequestJson()) {
                Call<ResponseBody> liveJson = service.fetchNewsDetailJson(newsDetailParams.getJsonPath());
                detailResult = ResponseParser2.parseNewsLiveDetail(liveJson.execute(), contentType);
            } else if (contentType <= 6
                    || contentType == 7
                    || contentType == 8
                    || contentType == 9
                    || contentType == 10) {
                // Reached only for content type 10 or below, because the chained test equals
                // contentType <= 10. For example, type 11 without JSON sends no request and keeps
                // the empty default.
                Response<ResponseBody> call = service.getContentDetail(
                        newsDetailParams.getMapNotNull()).execute();
                detailResult = ResponseParser2.parseNewsDetail(call, contentType);
            }
            // The parser's return value replaced the default, so it is null-checked before use.
            if (detailResult != null) {
                // A result holds an article part and a live part. Which part is touched depends on
                // the requested type, not on which part the parser filled.
                ArticleDetailResult articleDetail = detailResult.getArticleDetailResult();
                NewsLiveBean liveBean = detailResult.getLiveDetailResult();
                // For type 1 with an article present, the collect and praise flags are looked up
                // by article id under COLLECTED_NEWS_KEY and PRAISED_NEWS_KEY.
                if (newsDetailParams.getContentType() == 1
                        && articleDetail != null) {
                    int isStored = SubscribeCache.getInstance()
                            .isItemStored(SubscribeCache.COLLECTED_NEWS_KEY, articleDetail.getId());
                    articleDetail.setIsCollect(isStored);

                    int isPraised = SubscribeCache.getInstance()
                            .isItemStored(SubscribeCache.PRAISED_NEWS_KEY, articleDetail.getId());
                    articleDetail.setIsPraise(isPraised);

                    //付费文章：获取正文内容处理后替换地址
                    if (articleDetail.getPayAmount() > 0) {
                        // For a paid article (payAmount above 0), the page at the article URL is
                        // downloaded synchronously and passed, with the article id, to
                        // DesSecretUtil.saveDecryptedHtml. fetchBody passes null if the download
                        // failed.
                        String localUrl = DesSecretUtil.saveDecryptedHtml(
                                articleDetail.getId(), fetchBody(articleDetail.getUrl()));
                        // Only a non-empty local address replaces the URL. Otherwise the article
                        // keeps its remote URL.
                        if (!TextUtils.isEmpty(localUrl)) {
                            articleDetail.setUrl(localUrl);
                        }
                    }
                } else if (newsDetailParams.getContentType() == 7
                        && liveBean != null) {
                    // For type 7 with a live bean, the collect state shares COLLECTED_NEWS_KEY
                    // with articles, while praise uses the separate PRAISED_LIVE_KEY.
                    int isCollected =
                            SubscribeCache.getInstance().isItemStored(
                                    SubscribeCache.COLLECTED_NEWS_KEY, liveBean.getId());
                    liveBean.setIsCollect(isCollected);
                    int isLivePraised =
                            SubscribeCache.getInstance().isItemStored(
                                    SubscribeCache.PRAISED_LIVE_KEY, liveBean.getId());
                    liveBean.setIsPraise(isLivePraised);
                }
            }

        } catch (IOException e) {
            // An IOException from either request branch leaves the empty default from the top of
            // the method as the result.
            e.printStackTrace();
        }
        return detailResult;
    }

    /**
     * 添加直播评论
     */
    public CommonResponse addLiveComment(AddLiveCommentParams addLiveCommentParams) {
        // Posts a comment on a live and returns the CommonResponse.
        return RequestUtils.requestData(CommonResponse.class, service.doLiveComment(addLiveCommentParams.getMapNotNull()));
    }

    /**
     * 获取直播评论列表
     */
    public LiveCommentListResult getLiveCommentList(LiveCommentListParams liveCommentListParams) {

        // In JSON mode this reads a static comment file and parses it here, returning a new empty
        // result on IOException. The query branch below goes through requestData instead.
        if (liveCommentListParams.isRequestJson()) {
            Call<ResponseBody> bodyApiCall = service.fetchLiveCommentListJson(liveCommentListParams.getJsonPath());
            try {
                return ResponseParser2.parseLiveCommentList(bodyApiCall.execute());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return new LiveCommentListResult();
        }

        return RequestUtils.requestData(LiveCommentListResult.class, service.getLiveCommentList(liveCommentListParams.getMapNotNull()));
    }

    /**
     * 获取直播文章详情
     */
    public GetArticlesTxtInfoResponse getArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        // Gets the text detail of a live article for the given params.
        return RequestUtils.requestData(GetArticlesTxtInfoResponse.class, service.getArticlesTxtInfo(params.getMapNotNull()));
    }

    /**
     * 添加直播点赞
     */
    public NewsPraiseBean addLivePraise(LiveAddPraiseParams liveAddPraiseParams) {
        // Adds a like to a live and returns the resulting NewsPraiseBean.
        return RequestUtils.requestData(NewsPraiseBean.class, service.addLivePraise(liveAddPraiseParams.getMapNotNull()));
    }


    /**
     * 删除直播点赞
     */
    public NewsPraiseBean sendLivePraise(LiveAddPraiseParams liveAddPraiseParams) {
        // Calls deleteLivePraise, which removes the like that addLivePraise sets. Both take the
        // same params type.
        return RequestUtils.requestData(NewsPraiseBean.class, service.deleteLivePraise(liveAddPraiseParams.getMapNotNull()));
    }

    /**
     * 获取直播点赞数
     */
    public LivePraiseCountResult getLivePraiseCount(LivePraiseCountParams params) {
        // Reads live statistics into the praise count result.
        return RequestUtils.requestData(LivePraiseCountResult.class, service.getLiveStatistics(params.getMapNotNull()));
    }

    /**
     * 获取24小时热点列表
     */
    public Hot24ListBean getHot24List(Hot24Params baseParam) {
        // Reads the 24-hour hot list from a static JSON path through the generic fetchJson, parsed
        // by ResponseParser. The empty bean is returned on IOException.
        Call<ResponseBody> liveJson = service.fetchJson(baseParam.getJsonPath());
        Hot24ListBean responses = new Hot24ListBean();
        try {
            responses = ResponseParser.parseHot24List(liveJson.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responses;
    }

    /**
     * 获取直播节目单
     */
    public NewsLiveProgramResponse getLiveProgram(NewsLiveProgramParams baseParam) {
        // Gets the current program of a live channel from getChannelLivingProgram.
        return RequestUtils.requestData(NewsLiveProgramResponse.class, service.getChannelLivingProgram(baseParam.getMapNotNull()));
    }

    /**
     * 添加内容点赞
     */
    public NewsPraiseBean addContentPraise(NewsAddPraiseParams liveAddPraiseParams) {
        // Adds a like to content. deleteContentPraise removes it using the same params type.
        return RequestUtils.requestData(NewsPraiseBean.class, service.addContentPraise(liveAddPraiseParams.getMapNotNull()));
    }

    /**
     * 删除内容点赞
     */
    public NewsPraiseBean deleteContentPraise(NewsAddPraiseParams liveAddPraiseParams) {
        // Removes the content like through deleteContentPraise.
        return RequestUtils.requestData(NewsPraiseBean.class, service.deleteContentPraise(liveAddPraiseParams.getMapNotNull()));
    }

    /**
     * 获取焦点图
     */
    public NewsContentResult getCarouselContents(CarouseListParams carouseListParams) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Gets carousel items from the API query. getCarouselByPath reads its data from a static
        // file and parses it the same way.
        Call<ResponseBody> apiCall = service.getCarouselList(carouseListParams.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取焦点图
     */
    public NewsContentResult getCarouselByPath(CarouseListParams carouseListParams) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Gets the carousel from the static path held in the params, not from their map.
        Call<ResponseBody> apiCall = service.fetchCarouselJson(carouseListParams.getCarouselJsonPath());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }


    /**
     * 获取置顶联动内容
     */
    public NewsContentResult getStickyLinkage() {
        // Reads a fixed static JSON file for the sticky linkage content; no params are involved.
        String url = "https://static.example/json/linkage/stickyTask.linkageContentjson";
        NewsContentResult newsContentResult = new NewsContentResult();
        Call<ResponseBody> liveJson = service.fetchStickyLinkageJson(url);
        try {
            newsContentResult = ResponseParser2.parseNewsContent(liveJson.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取置顶内容的版本号
     */
    public long getStickyVersion() {
        String url = "https://static.example/json/linkage/stickyVersion.stickyVersionJson";
        // Reads the version of the sticky content from a fixed static file. The method returns 0
        // both when the request throws and when the file's version is 0, so callers cannot tell
        // these apart by value.
        long currentversion = 0;
        Call<ResponseBody> liveJson = service.fetchStickyVersionJson(url);
        try {
            NewsContentResult newsContentResult = ResponseParser2.parseNewsContent(liveJson.execute());
            // The file is parsed as a full content result only so that its version field can be
            // read.
            currentversion = newsContentResult.getVersion();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return currentversion;
    }

    /**
     * 获取音频列表
     */
    public NewsContentResult getAudioList(GetAudioListParams getAroundTopicParams) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Queries the audio list with the audio params and parses it as a content list.
        Call<ResponseBody> liveJson = service.getAudioListBySort(getAroundTopicParams.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(liveJson.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取专题音频列表
     */
    public NewsContentResult getTopicAudioAround(GetTopicAudioAroundParams getAroundTopicParams) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Gets audio contents around a topic through getTopicAudioContents.
        Call<ResponseBody> liveJson = service.getTopicAudioContents(getAroundTopicParams.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(liveJson.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取直播预约列表
     */
    public LiveNoticeListResponse getLiveNoticeList(LiveNoticeListParams liveNoticeListParams) {
        // Gets the live list filtered by state, which is returned here as the notice list.
        return RequestUtils.requestData(LiveNoticeListResponse.class, service.getLiveListByState(liveNoticeListParams.getMapNotNull()));
    }

    /**
     * 获取预约直播数量
     */
    public GetAdvanceCountResponse getAdvanceCount() {
        // Gets the count of booked lives, sent with CommonParams only.
        return RequestUtils.requestData(GetAdvanceCountResponse.class, service.getLiveAdvanceCount(new CommonParams().getMapNotNull()));
    }

    /**
     * 预约直播
     */
    public DoAdvanceResult doAdvance(DoAdvanceParams doAdvanceParams) {
        // Books a live. cancelAdvance undoes it with the same params type, and both return
        // DoAdvanceResult.
        return RequestUtils.requestData(DoAdvanceResult.class, service.doLiveAdvance(doAdvanceParams.getMapNotNull()));
    }

    /**
     * 取消预约直播
     */
    public DoAdvanceResult cancelAdvance(DoAdvanceParams doAdvanceParams) {
        // Cancels the booking through cancelLiveAdvance.
        return RequestUtils.requestData(DoAdvanceResult.class, service.cancelLiveAdvance(doAdvanceParams.getMapNotNull()));
    }

    /**
     * 获取报道列表
     */
    public LiveReportListResult getLiveReportList(LiveReportParams liveReportParams) {
        // Unlike getLiveCommentList, the choice here depends on the JSON path itself. A null or
        // empty path means the API query; anything else means the static file.
        if (TextUtils.isEmpty(liveReportParams.getJsonPath())) {
            return RequestUtils.requestData(LiveReportListResult.class, service.getLiveReportList(liveReportParams.getMapNotNull()));
        } else {
            Call<ResponseBody> apiCall = service.fetchLiveReportListJson(liveReportParams.getJsonPath());
            try {
                return ResponseParser2.parseLiveReportList(apiCall.execute());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This is reached only when the static-file request throws IOException.
        return new LiveReportListResult();
    }

    /**
     * 获取报道列表
     */
    public LiveReportListResult getReportList(ReportParams reportParams) {
        // Makes the same two-way choice as getLiveReportList, but for reports outside a live. Both
        // methods end in the same result type and the same parser.
        if (TextUtils.isEmpty(reportParams.getJsonPath())) {
            return RequestUtils.requestData(LiveReportListResult.class, service.getNoLiveReportList(reportParams.getMapNotNull()));
        } else {
            Call<ResponseBody> apiCall = service.fetchReportListJson(reportParams.getJsonPath());
            try {
                return ResponseParser2.parseLiveReportList(apiCall.execute());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Only the IOException path reaches this.
        return new LiveReportListResult();
    }


    /**
     * 新闻推荐列表
     */
    public NewsContentResult getNewsRecommend(GetNewsRecommmentDataParams getNewsRecommmentDataParams) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Posts the params to the recommendation service's fixed address for a personalised list.
        Call<ResponseBody> apiCall = service.postPersonalizedContentList("https://recommend.example/recommendapi/", getNewsRecommmentDataParams.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 首页推荐
     */
    public NewsContentResult getRecommendInfo(GetRecommendInfoParams params) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Gets the home page recommendation for a style card from getStyleCardRecommendInfo.
        Call<ResponseBody> apiCall = service.getStyleCardRecommendInfo(params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取新闻摇一摇列表
     */
    public ShakeNewsBean getShakeNews(GetNewsRecommmentDataParams params) {
        // Gets random head news from the recommendation service, parsed through requestData into
        // ShakeNewsBean.
        return RequestUtils.requestData(ShakeNewsBean.class, service.postRandomHeadNews("https://recommend.example/recommendapi/", params.getMapNotNull()));
    }

    /**
     * 获取推荐板块
     */
    public NewsContentResult getHomeSubscribe(HomeSubscribeParams params) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Gets a personalised list through a different recommendation method,
        // postPersonalizedContentListByDy.
        Call<ResponseBody> apiCall = service.postPersonalizedContentListByDy("https://recommend.example/recommendapi/", params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取摇一摇热门内容
     */
    public ShakeNewsListBean getHotContentList() {
        // The hot-content file for a fixed style card code is formatted into a static URL. It is
        // read with ResponseParser, and the empty bean is returned on IOException.
        String url = String.format("https://static.example/json/styleCard/styleCardDetail/%s/hotContent.contentjson", "rebangyaoyiyao");
        Call<ResponseBody> apiCall = service.fetchJson(url);
        ShakeNewsListBean responses = new ShakeNewsListBean();
        try {
            responses = ResponseParser.parseShakeNewsList(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responses;
    }


    /**
     * 获取视频新闻列表
     */
    public NewsVideoListResult getVideoNews(VideoNewsParams param) {
        // Gets the video news list from getNewsVideoList.
        return RequestUtils.requestData(NewsVideoListResult.class, service.getNewsVideoList(param.getMapNotNull()));
    }


    /**
     * 获取热门推荐
     */
    public NewsContentResult getNewsContentList(RecommNewsParams params) {
        // This overload takes RecommNewsParams and calls the getIsTopContentList query, not the
        // channel list used by the overload that takes NewsContentListParams.
        NewsContentResult newsContentResult = new NewsContentResult();
        Call<ResponseBody> apiCall = service.getIsTopContentList(params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取相关推荐
     */
    public NewsContentResult getRelatedRecomList(GetRelatedRecomListParams params) {
        NewsContentResult newsContentResult = new NewsContentResult();

        // The request map comes from RelatedListParams, which wraps the uar module's params and
        // uses getMap() rather than getMapNotNull(). It is posted to the recommendation address.
        Call<ResponseBody> apiCall = service.postRelateContentList(
                "https://recommend.example/recommendapi/", new RelatedListParams(params).getMap()
        );
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取相关推荐
     */
    public NewsContentResult getRelatedContent(RelatedContentParams params) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Gets related content from the main API, not from the recommendation service.
        Call<ResponseBody> apiCall = service.getRelatedContent(params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取列表的文本信息
     */
    public NewsContentTextBean getNewsContentText(NewsContentTextParams newsContentTextParams) {
        // Keeps static JSON as raw text. On a 2xx response the bean is marked OK and the body
        // string is stored unparsed; a non-2xx response or an IOException leaves the bean empty
        // and unmarked.
        NewsContentTextBean newsContentTextBean = new NewsContentTextBean();
        String url = newsContentTextParams.getJsonPath();
        Call<ResponseBody> apiCall = service.fetchNewsContentTextJson(url);
        try {
            Response<ResponseBody> response = apiCall.execute();
            if (response.isSuccessful()) {
                newsContentTextBean.statusOK();
                newsContentTextBean.setJsonText(response.body().string());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentTextBean;
    }


    /**
     * 根据站点编码获取新闻列表
     */

    public NewsContentResult getNewsBySiteCode(GetNewsBySiteCodeParams getNewsBySiteCodeParams) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Gets the site channel list for a site code through getSiteChannelListByCode.
        Call<ResponseBody> apiCall = service.getSiteChannelListByCode(getNewsBySiteCodeParams.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取弹窗图标
     */
    public PopNewsBean getPopNews(PopNewsParams params) {
        // Gets the popup icon config from the static JSON URL in the params, parsed by
        // ResponseParser2.parsePopNews.
        Call<ResponseBody> apiCall = service.fetchJson(params.getJsonUrl());
        PopNewsBean popBean = new PopNewsBean();
        try {
            popBean = ResponseParser2.parsePopNews(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return popBean;
    }

    /**
     * 进阶获取已有的新闻列表数据
     */
    public NewsContentResult getPagedNewsList(NewsContentListParams param) {
        //避免页码小于1的请求
        if (param.getPageNum() < 1) {
            // Nothing is fetched, and cachedResult stays as it was.
            return new NewsContentResult();
        }

        //判断是否到缓存点，或者当前缓存数据为空
        boolean isTheCachePoint = param.getPageNum() % PAGE_GROUP_SIZE == 1;
        // Serves client pages out of groups of PAGE_GROUP_SIZE pages fetched in one request.
        // Client pages 1, 4, 7 and so on (pageNum % 3 == 1) always refetch; other pages reuse
        // cachedResult. That cache is shared by every call on this instance and is not keyed by
        // channel or any other param, so a new listing must start at a group-start page.
        boolean isTheCacheEmpty = (null == cachedResult);

        // Worked example with pageSize 10: page 4 gives 4 / 3 + 1 = 2 and a server page size of
        // 30, so server page 2 holds items 30 to 59, which are client pages 4, 5 and 6. Page 1
        // gives 0 + 1 = 1.
        if (isTheCachePoint || isTheCacheEmpty) {
            //复制参数，避免修改调用方的参数
            NewsContentListParams newParam = (NewsContentListParams) param.clone();
            //缓存的时候要算多读取了多少页数据
            int toAskingPageNum = param.getPageNum() / PAGE_GROUP_SIZE +
                    (param.getPageNum() % PAGE_GROUP_SIZE > 0 ? 1 : 0);

            //本次需要请求的新页数
            newParam.setPageNum(toAskingPageNum);

            //本次需要请求的数据量，为原始请求数量的PAGE_GROUP_SIZE倍
            newParam.setPageSize(param.getPageSize() * PAGE_GROUP_SIZE);

            //网络请求
            Call<ResponseBody> apiCall = service.getContentListByPublishTime(newParam.getMapNotNull());
            try {
                // Sorting newest first happens only inside the fetched group. The order across
                // groups is whatever the server's paging returns.
                cachedResult = ResponseParser2.parseNewsContent(apiCall.execute());
                //按发布时间倒序排序
                Collections.sort(cachedResult.getList(),
                        (e1, e2) -> e2.getPublishTime().compareTo(e1.getPublishTime()));
            } catch (IOException e) {
                e.printStackTrace();
                // When execute throws, the assignment above never happens and the old cache stays.
                // This call still returns an empty result.
                return new NewsContentResult();
            }
        }

        //拿到的数据一般是远大于需要展示的数量的，要从中取出来应该显示的部分
        List<NewsItemBean> pagedList = new ArrayList<>();
        // Offset inside the group is (pageNum - 1) % 3 * pageSize. With size 10, page 4 gives 0,
        // page 5 gives 4 % 3 * 10 = 10, and page 6 gives 20.
        int startPoint = (param.getPageNum() - 1) % PAGE_GROUP_SIZE * param.getPageSize();
        // The end is capped at the list size. With 25 cached items, page 6 takes items 20 up to
        // 25.
        int endPutPoint = cachedResult.getList().size() < (startPoint + param.getPageSize()) ?
                cachedResult.getList().size() : (startPoint + param.getPageSize());
        // Math.min keeps the start from passing the end. With 15 cached items, page 6 becomes
        // subList(15, 15), an empty page instead of an exception.
        pagedList.addAll(cachedResult.getList().subList(Math.min(startPoint, endPutPoint), endPutPoint));

        //根据取出来的数据和页码，动态改写pageSize和总页数
        NewsContentResult result = (NewsContentResult) cachedResult.clone();
        // Starts from a clone of the cached group result, then replaces the list, page number,
        // page size and page count with values for this page.
        result.setList(pagedList);
        result.setPageNum(param.getPageNum());
        // Divides the cached group's page size by 3, so 30 becomes 10 again.
        result.setPageSize(cachedResult.getPageSize() / PAGE_GROUP_SIZE);
        // The page count is the total divided by the client page size, rounded up. A total of 47
        // with size 10 gives 4 + 1 = 5 pages; a total of 40 gives exactly 4.
        boolean hasNotEnough = cachedResult.getTotal() % param.getPageSize() > 0;
        int pageCount = cachedResult.getTotal() / param.getPageSize() + (hasNotEnough ? 1 : 0);
        result.setPages(pageCount);
        return result;
    }


    /**
     * 获取直播列表
     */
    public NewsLiveListResult getLiveList(RequestLiveListParams params) {
        // Gets all lives for the given list params from getAllLiveList.
        return RequestUtils.requestData(NewsLiveListResult.class, service.getAllLiveList(params.getMapNotNull()));
    }

    /**
     * 获取服务器时间戳
     */
    public TimeStampResult getTimeStamp() {
        // Calls the survey timestamp endpoint with base params only. The entry and vote
        // counterparts are getSystemTime and getServerTime.
        return RequestUtils.requestData(TimeStampResult.class, service.getSurveyTimestamp(new BaseParam().getMapNotNull()));
    }


    /**
     * 获取问卷的内容
     */

    public SurveyDetailResult getSurveyDetail(SurveyDetailParams surveyDetailParams) {
        // Gets the survey content through the fixed-address overload.
        return RequestUtils.requestData(SurveyDetailResult.class, service.getSurveyDetail("https://events.example/", surveyDetailParams.getMapNotNull()));
    }


    /**
     * 获取首页频道列表
     */
    public ChannelListResult getLocalNews(LocalNewsParams localNewsParams) {
        // Gets the channel list by code, returned as a ChannelListResult.
        return RequestUtils.requestData(ChannelListResult.class, service.getChannelListByCode(localNewsParams.getMapNotNull()));
    }

    /**
     * 获取直播专题列表
     */

    public NewsContentResult getTopicInfoList(TopicInfoParams topicInfoParams) {
        // Calls service.getTopicInfo. The method named getTopicInfo further down calls
        // getListTopicsInfo instead, with the same params type.
        NewsContentResult newsContentResult = new NewsContentResult();
        Call<ResponseBody> apiCall = service.getTopicInfo(topicInfoParams.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }


    /**
     * Gets the breaking news list with CommonParams only, so no caller input shapes the request;
     * the empty default is returned on IOException.
     */
    public NewsContentResult getDefaultNewsList() {
        NewsContentResult newsContentResult = new NewsContentResult();
        Call<ResponseBody> apiCall = service.getBreakingNews(new CommonParams().getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 直播专题列表
     */
    public NewsContentResult getTopicInfo(TopicInfoParams param) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Gets list-form topic info through getListTopicsInfo.
        Call<ResponseBody> apiCall = service.getListTopicsInfo(param.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 通知后台统计首次安装和当天首次启动数据
     */
    public CommonResponse submitFirstInstallation(FirstInstallationParams params) {

        // Posts the params to saveOperationStatistics and returns the CommonResponse.
        return RequestUtils.requestData(CommonResponse.class, service.saveOperationStatistics(params.getMapNotNull()));
    }

    /**
     * 获取当前直播内容相关的模板属性
     */
    public NewsPropertiesResult getNewsProperties(NewsPropertiesParams params) {
        // Reads the properties through getContentProperties, keyed by the params.
        return RequestUtils.requestData(NewsPropertiesResult.class, service.getContentProperties(params.getMapNotNull()));

    }

    /**
     * 分享统计
     */
    public CommonResponse addShareCount(AddShareCountParams addShareCountParams) {
        // Posts one share event to addShareCount.
        return RequestUtils.requestData(CommonResponse.class, service.addShareCount(addShareCountParams.getMapNotNull()));
    }

    /**
     * 获取服务器的配置文件，任一版本号不为0时视为成功
     */
    public NewsVersionResponse getNewsVersion(NewsVersionParams newsVersionParams) {
        // The version file path comes from the params and is read through requestData.
        NewsVersionResponse response = RequestUtils.requestData(NewsVersionResponse.class, service.fetchNewsVersion(newsVersionParams.getJsonPath()));
        // For example, values 0, 3 and 0 count as success. When all three are 0 the response is
        // returned unmarked, and a null response is passed through.
        if (null != response && (response.getC() != 0 || response.getS() != 0 || response.getL() != 0)) {
            response.statusOK();
        }
        return response;
    }

    /**
     * 轮播的广告获取
     */

    public PosterResponse getPosterList() {
        // Gets the poster JSON from a service call that takes no params.
        Call<ResponseBody> apiCall = service.getPosterJson();
        PosterResponse posterResponse = new PosterResponse();
        try {
            Response<ResponseBody> response = apiCall.execute();
            if (response.isSuccessful()) {
                // The body is a bare JSON array, turned by Gson into a list of PosterBean through
                // ListType. The status is set before the list.
                posterResponse.statusOK();
                posterResponse.setList(new Gson().fromJson(response.body().string(), new ListType(PosterBean.class)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return posterResponse;
    }

    /**
     * 获取市，县级行政区的code
     */
    public CityCodeListBean getCityCodeList() {
        // Gets city and county codes, parsed with ResponseParser. A new empty bean is returned on
        // IOException.
        Call<ResponseBody> apiCall = service.requestCityCode();
        try {
            return ResponseParser.parseCityCodeList(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new CityCodeListBean();
    }


    /**
     * ai智能
     */
    public AICommentResponse getAiComment(AICommentParams aiCommentParams) {
        // Fetches AI comment data for the params through requestData.
        return RequestUtils.requestData(AICommentResponse.class, service.getAiComment(aiCommentParams.getMapNotNull()));
    }

    /**
     * 获取搜索前的推荐内容
     */
    public NewsContentResult getNewsRecommend(CarouseListParams params) {

        NewsContentResult newsContentResult = new NewsContentResult();

        // This overload takes CarouseListParams and queries the share carousel list. The other
        // getNewsRecommend overload calls the recommendation service instead.
        Call<ResponseBody> apiCall = service.getShareCarouselList(params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 获取运行类型配置，runType为high时视为成功
     */
    public RunTypeJsonResponse getRunType() {
        // The relative path is joined straight onto the theme base URL; no separator is added
        // here.
        String httpUrl = AppThemeInstance.getInstance().getAppTheme().getBaseUrl();
        String runTypeUrl = httpUrl + "json/runType.json";
        RunTypeJsonResponse response = RequestUtils.requestData(RunTypeJsonResponse.class, service.fetchRunTypeJson(runTypeUrl));
        if (response != null) {
            // _success is overwritten either way. It is true only for runType "high" in any letter
            // case, such as "HIGH"; any other value or a null runType gives false.
            response._success = "high".equalsIgnoreCase(response.getRunType());
        }
        return response;
    }

    /**
     * 获取点赞与收藏状态
     */
    public PraisedCollectedResponse getPraisedCollected(CommonParams params) {
        // Gets the praise and collect states for the items in the params.
        return RequestUtils.requestData(PraisedCollectedResponse.class, service.getPraisesAndCollect(params.getMapNotNull()));
    }

    /**
     * 获取混合内容
     */
    public NewsContentResult getChannelAllContents(GetChannelAllContentsParams params) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Posts the params for a channel's mixed contents and parses them as a content list.
        Call<ResponseBody> apiCall = service.postChannelAllContents(params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * 筛选类型获取直播的数据
     */
    public NewsContentResult searchLiveType(SearchLiveTypeParams params) {
        NewsContentResult newsContentResult = new NewsContentResult();
        // Gets live data filtered by type through postSearchLiveByCode.
        Call<ResponseBody> apiCall = service.postSearchLiveByCode(params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * Runs a content search filtered by content type through searchContentV3. The empty default is
     * returned on IOException.
     */
    public NewsContentResult searchNewsByContentType(SearchNewsByContentTypeParams ps) {
        NewsContentResult contentResult = new NewsContentResult();
        Call<ResponseBody> apiCall = service.searchContentV3(ps.getMapNotNull());
        try {
            contentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentResult;

    }

    /**
     * Uses getActivityListFromChannel with the search params, while searchNewsContent sends the
     * same params type to searchContent.
     */
    public NewsContentResult searchNews(SearchNewsParams params) {
        NewsContentResult newsContentResult = new NewsContentResult();
        Call<ResponseBody> apiCall = service.getActivityListFromChannel(params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }

    /**
     * Runs a keyword search through searchContent, parsed like the other content lists.
     */
    public NewsContentResult searchNewsContent(SearchNewsParams params) {
        NewsContentResult newsContentResult = new NewsContentResult();
        Call<ResponseBody> apiCall = service.searchContent(params.getMapNotNull());
        try {
            newsContentResult = ResponseParser2.parseNewsContent(apiCall.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newsContentResult;
    }
}
