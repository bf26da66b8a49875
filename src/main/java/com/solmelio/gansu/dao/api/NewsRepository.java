/*
 * Acts as one process-wide facade over the app's news back end: each public method takes a params
 * object, hands it to one of many collaborator repositories or services, and returns that
 * collaborator's response. NewsRepository2 serves most calls, while stream lives, bursts, paper
 * issues, pai content and user comment lists go to their own collaborators; some are created
 * eagerly in the constructor and the rest on first use. Feed lists, carousels, style cards and
 * sticky news pass through a five-minute cache kept in a shared LocalDataManager, and versions
 * from the caller decide when a pull-to-refresh may still use it. Praise, collect and live-like
 * calls keep the in-memory SubscribeCache lists in step with the server after a 200 status, and
 * getPraisedCollected reloads those lists wholesale.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.DownloadManager;
import com.solmelio.gansu.common.net.request.fetcher.Fetcher;
import com.solmelio.gansu.dao.model.params.BaseNewsListParams;
import com.solmelio.gansu.dao.model.params.alrecord.CreateALPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.GetALFileInfoParams;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.params.burst.BurstDetailParams;
import com.solmelio.gansu.dao.model.params.burst.MyBurstParams;
import com.solmelio.gansu.dao.model.params.burst.UploadBurstInfoParams;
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
import com.solmelio.gansu.dao.model.params.news.GetNewsBySiteCodeParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsRecommmentDataParams;
import com.solmelio.gansu.dao.model.params.news.GetRecommendInfoParams;
import com.solmelio.gansu.dao.model.params.news.HomeSubscribeParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.LiveNoticeListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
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
import com.solmelio.gansu.dao.model.params.news.SearchNewsByContentTypeParams;
import com.solmelio.gansu.dao.model.params.news.SearchNewsParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.news.SurveyDetailParams;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.params.news.VideoNewsParams;
import com.solmelio.gansu.dao.model.params.news.VoteDetailParams;
import com.solmelio.gansu.dao.model.params.paper.PaperArticleInfoParams;
import com.solmelio.gansu.dao.model.params.paper.PaperPeriodParams;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeListParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowListParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.params.subscribe.RegistMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchLiveTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.SubjectPaiListParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveCommentParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveDetailParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveListParams;
import com.solmelio.gansu.dao.model.params.txlive.GetUserImInfoParams;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.response.alrecord.ALImputFileInfoResponse;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;
import com.solmelio.gansu.dao.model.response.alrecord.SubjectDetailResponse;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.GetAdvanceCountResponse;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.main.PosterResponse;
import com.solmelio.gansu.dao.model.response.main.RunTypeJsonResponse;
import com.solmelio.gansu.dao.model.response.news.AICommentResponse;
import com.solmelio.gansu.dao.model.response.news.AddCommentResponse;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CollectListResult;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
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
import com.solmelio.gansu.dao.model.response.paper.PaperArticleResult;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.model.response.paper.PaperPeriodResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.NewCloudChannelListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.PaiChallengeListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.model.response.txlive.TxLiveListResponse;
import com.solmelio.gansu.dao.model.response.txlive.UserImInfoResponse;
import com.solmelio.gansu.dao.net.RequestExecutor;
import com.solmelio.gansu.dao.net.UserApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NewsRepository extends BaseApi {
    /**
     * Created in the constructor; most methods call it directly rather than through
     * getNewsService, so they rely on that eager creation.
     */
    private NewsRepository2 newsService;
    private FeedbackManager feedbackManager;
    private UserRepository commentManager;
    private SubscribeRepository userManager;
    private PoliticsRepository homeManager;
    private PaperRepository searchManager;
    private PracticeRepository burstManager;
    /**
     * Holds the BurstService behind uploadBurstInfo, getMyBurst and getBurstDetail; those three
     * read the field directly, relying on the constructor's getCacheManager call.
     */
    private BurstService cacheManager;
    private AnalyticsService subscribeManager;
    private RftDataSource paperManager;
    private NewsService videoManager;
    private CommunityService articleManager;
    /**
     * Holds the AlRecordDataSource that getPaiManager creates; the pai publishing, challenge,
     * subject and file-upload methods read this field directly.
     */
    private AlRecordDataSource paiPublishManager;
    /**
     * Holds a LiveApi that only getContentCache creates; it is a separate object from the
     * AlRecordDataSource returned by getPaiManager.
     */
    private LiveApi paiManager;
    private PaiRepository mediaManager;
    private ShotDataSource imManager;
    /**
     * Created in the constructor; getLiveDetail, getLiveList, getLiveComments, addTxLiveComment
     * and getUserImInfo use the field directly.
     */
    private StreamManager streamManager;
    private ContentRepository liveManager;
    /**
     * Local store for cached feed pages, their timestamps, carousels, style cards and sticky news;
     * built first in the constructor and shared with the ContentRepository and AnalyticsService
     * this class creates.
     */
    private LocalDataManager cacheStore;
    /**
     * Becomes true after the first successful getRunType and is never reset in this class; while
     * true, getNewsProperties answers with a failed result instead of calling the server.
     */
    private boolean runTypeLoaded;

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed repository.
     */
    private static volatile NewsRepository instance;

    /**
     * Builds cacheStore before any collaborator, then creates six collaborators eagerly; methods
     * that read newsService, cacheManager, searchManager, paiPublishManager or streamManager
     * without their getters depend on this step having run.
     */
    private NewsRepository(Context context) {
        super(context);
        cacheStore = new LocalDataManager(context);
        getNewsService();
        getCacheManager();
        getSearchManager();
        getPaiManager();
        getStreamManager();
        getMediaManager();
    }

    /**
     * Double-checked locking: the unlocked check keeps later calls cheap, and the second check
     * inside the lock stops two threads that both passed the first check from each building an
     * instance. Only the first caller's context is used; later context arguments are ignored.
     */
    public static NewsRepository getInstance(Context context) {
        if (null == instance) {
            synchronized (NewsRepository.class) {
                if (null == instance) {
                    instance = new NewsRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * Pages a feed list through one cached snapshot: page 1 comes from the cache or the network
     * and refreshes the snapshot, and later pages are sliced out of that snapshot under the same
     * fetcher key, falling back to a direct load once the snapshot runs out. Callers must use the
     * same key for every page of one list, and page 1 must have been loaded before later pages are
     * read.
     */
    private <T extends BaseNewsListParams> NewsContentResult fetchWithCache(final T params, final ContentFetcher fetcher) {
        int pageNum = params.getPageNum();
        int pageSize = params.getPageSize();
        boolean autoRefresh = params.isPullRefresh();
        long localVersion = params.getVersion();
        NewsContentResult resultBean = null;
        if (pageNum == 1) {
            // Taken before the network load, so the saved timestamp marks when the request
            // started, not when it finished.
            long now = System.currentTimeMillis();
            long timestamp = cacheStore.getTimestamp(fetcher.getKey());
            NewsContentResult cacheResult = cacheStore.getNewsContent(fetcher.getKey());
            // 5*60*1000 is 300000 ms; a snapshot saved 4 minutes ago (240000 ms) qualifies, one
            // saved 6 minutes ago (360000 ms) does not.
            if (cacheResult != null && now - timestamp <= 5*60*1000) {
                // Outside a pull-to-refresh a fresh snapshot is always used; a pull-to-refresh
                // reuses it only when the caller's version equals the cached version and is not 0,
                // so version 0 always forces a network load on refresh.
                if (!autoRefresh || (localVersion == cacheResult.getVersion() && localVersion != 0)) {
                    resultBean = cacheResult;
                }
            }
            if (resultBean == null) {
                // Reached when there is no snapshot, it is older than five minutes, or the refresh
                // version check did not match.
                resultBean = fetcher.load();
                if (resultBean._success) {
                    // Timestamp and content are stored separately under the same key, and the age
                    // check above reads both.
                    cacheStore.saveTimestamp(fetcher.getKey(), now);
                    cacheStore.saveNewsContent(fetcher.getKey(), resultBean);
                } else {
                    // On a failed load a cached snapshot, even one older than five minutes, is
                    // returned instead of the failure; with no snapshot the failed result itself
                    // is returned.
                    resultBean = cacheResult == null ? resultBean : cacheResult;
                }
            }
            if (resultBean == null) {
                return new NewsContentResult();
            }
            List<NewsItemBean> list = resultBean.getList();
            if (list == null || list.isEmpty()) {
                return resultBean;
            }
            // Trims page 1 to pageSize items: with pageSize 20 and 50 items the result holds items
            // 0 to 19; with 12 items all 12 are kept.
            int endIndex = pageSize > list.size() ? list.size() : pageSize;
            resultBean.setList(list.subList(0, endIndex));
            return resultBean;
        } else {
            // Later pages read the snapshot saved by page 1 under the same key instead of calling
            // the server.
            resultBean = cacheStore.getNewsContent(fetcher.getKey());
            List<NewsItemBean> list = resultBean.getList();
            // Zero-based offset of the requested page: page 3 with pageSize 20 starts at item 40.
            int startIndex = (pageNum - 1) * pageSize;
            if (list == null || list.isEmpty() || list.size() <= startIndex) {
                if (resultBean.getJsonPresetSize() != 0) {
                    // When the snapshot was cut from a larger preset, the page number is moved
                    // past the items it already served: preset 100, 50 cached items, pageSize 20
                    // and pageNum 4 give (100 - 50) / 20 + 4 = 6, using integer division.
                    params.setPageNum((resultBean.getJsonPresetSize() - list.size()) / pageSize + pageNum);
                }
                // The JSON path is cleared before the direct load, and that loaded page is
                // returned without being saved to the cache.
                params.setJsonPath(null);
                return fetcher.load();
            } else {
                // Clamps the slice to the end of the snapshot: startIndex 40, pageSize 20 and 55
                // items give items 40 to 54.
                int endIndex = Math.min(pageSize + startIndex, list.size());
                resultBean.setList(list.subList(startIndex, endIndex));
                return resultBean;
            }
        }
    }

    /**
     * Picks the carousel source by which params are set: a non-empty carousel JSON path wins, then
     * a non-empty site code, otherwise the default carousel contents.
     */
    private NewsContentResult fetchCarouselList(CarouseListParams params) {
        NewsContentResult result;
        if (!TextUtils.isEmpty(params.getCarouselJsonPath())) {
            result = newsService.getCarouselByPath(params);
        } else if (!TextUtils.isEmpty(params.getSiteCode())) {
            result = newsService.getNewsRecommend(params);
        } else {
            result = newsService.getCarouselContents(params);
        }
        // Only successful results are stamped and cached; a failure is returned as is and leaves
        // the earlier cache entry untouched.
        if (result._success) {
            result.setSaveTime(System.currentTimeMillis());
            // A response without its own version takes the caller's, so a later getCarousel
            // pull-to-refresh with that same non-zero version can reuse this entry.
            if (result.getVersion() == 0) {
                result.setVersion(params.getVersion());
            }
            // Saved under the params object itself, which getCarousel reads back with the same
            // params.
            cacheStore.saveCarouselList(params, result);
        }
        return result;
    }

    /**
     * Same source order and caching rules as fetchCarouselList, applied to style cards: style card
     * JSON path first, then site code, then the plain style card list.
     */
    private NewsContentResult fetchStyleCardList(NewsStyleCardParams params) {
        NewsContentResult result;
        if (!TextUtils.isEmpty(params.getStyleCardJsonPath())) {
            result = newsService.getStyleCardByPath(params);
        } else if (!TextUtils.isEmpty(params.getSiteCode())) {
            result = newsService.getStyleCardNewsList(params);
        } else {
            result = newsService.getStyleCardList(params);
        }
        if (result._success) {
            result.setSaveTime(System.currentTimeMillis());
            if (result.getVersion() == 0) {
                result.setVersion(params.getVersion());
            }
            cacheStore.saveStyleCards(params, result);
        }
        return result;
    }

    /**
     * Pai file info, publishing and personal pai lists go through the AlRecordDataSource in
     * paiPublishManager, which the constructor creates.
     */
    public ALImputFileInfoResponse getAlFileInfo(GetALFileInfoParams params) {
        return paiPublishManager.getFileInfo(params);
    }

    /**
     * Sends EntryParams through newsService.deleteEntry; getEntryInfo and editEntry send the same
     * params type through sendEntry and updateEntry.
     */
    public CommonResponse submitEntry(EntryParams params) {
        return newsService.deleteEntry(params);
    }

    public NewsContentResult searchNewsByContentType(SearchNewsByContentTypeParams params) {
        return newsService.searchNewsByContentType(params);
    }

    public EntryDetailResult getEntryDetail(EntryDetailParams params) {
        return newsService.getEntryDetail(params);
    }

    /**
     * Calls newsService.searchNewsContent; searchNewsByKeyword takes the same SearchNewsParams but
     * calls newsService.searchNews.
     */
    public NewsContentResult searchNewsList(SearchNewsParams params) {
        return newsService.searchNewsContent(params);
    }

    /**
     * Stream live detail and list come from the StreamManager created in the constructor.
     */
    public LiveDetailResponse getLiveDetail(GetLiveDetailParams params) {
        return streamManager.getLiveDetail(params);
    }

    public CommonResponse publishPaipai(PublishPaipaiParams params) {
        return paiPublishManager.submitPaipai(params);
    }

    public EntryListResult getEntryList(EntryListParams params) {
        return newsService.getEntryList(params);
    }

    public CommonResponse uploadBurstInfo(UploadBurstInfoParams params, DownloadManager.ProgressCallback callback) {
        return cacheManager.uploadBurstInfo(params, callback);
    }

    public TxLiveListResponse getLiveList(GetLiveListParams params) {
        return streamManager.getLiveList(params);
    }

    public EntryReasonDetail getEntryReason(EntryParams params) {
        return newsService.getEntryReason(params);
    }

    public LiveNoticeListResponse getLiveNoticeList(LiveNoticeListParams params) {
        return newsService.getLiveNoticeList(params);
    }

    /**
     * Creates the LiveApi on first use and returns that same instance on every later call.
     */
    public LiveApi getContentCache() {
        if (paiManager == null) {
            paiManager = new LiveApi(context);
        }
        return paiManager;
    }

    public NewsContentResult getMyPaipai(GetMyPaipaiParams params) {
        return paiPublishManager.getMyPaipaiContent(params);
    }

    /**
     * Uses carousel params but asks newsService.getCarouselJson directly, so it skips the
     * five-minute carousel cache that getCarousel applies.
     */
    public LiveChoseListResponse getLiveChoseList(CarouseListParams params) {
        return getNewsService().getCarouselJson(params);
    }

    /**
     * Uncached paging via getPagedNewsList; getNewsContentListWithCache takes the same params but
     * loads through getNewsContentList and the shared snapshot cache.
     */
    public NewsContentResult getNewsContentList(NewsContentListParams params) {
        return newsService.getPagedNewsList(params);
    }

    /**
     * Created on first use; getLiveActivityManager returns this same instance.
     */
    public RftDataSource getPaperManager() {
        if (paperManager == null) {
            paperManager = new RftDataSource(context);
        }
        return paperManager;
    }

    /**
     * Live activities are served by the radio/TV source (sceneapi activity list).
     */
    public RftDataSource getLiveActivityManager() {
        return getPaperManager();
    }

    public SurveyDetailResult getSurveyDetail(SurveyDetailParams params) {
        return newsService.getSurveyDetail(params);
    }

    public OtherSiteResult getOtherSite(OtherSiteParams params) {
        return newsService.getOtherSite(params);
    }

    public CommonResponse submitFirstInstallation(FirstInstallationParams params) {
        return newsService.submitFirstInstallation(params);
    }

    /**
     * getRecommNewsInfo and getRecommNews take the same RecommNewsParams but hit different
     * newsService methods: getRecommendNewsList here, getNewsContentList below.
     */
    public NewsContentResult getRecommNewsInfo(RecommNewsParams params) {
        return newsService.getRecommendNewsList(params);
    }

    public Hot24ListBean getHot24(Hot24Params params) {
        return newsService.getHot24List(params);
    }

    public NewsContentResult getRecommNews(RecommNewsParams params) {
        return newsService.getNewsContentList(params);
    }

    public LivePraiseCountResult getLivePraiseCount(LivePraiseCountParams params) {
        return newsService.getLivePraiseCount(params);
    }

    public PaiChallengeListResponse getChallengeList(ChallengeListParams params) {
        return paiPublishManager.getChallengeList(params);
    }

    public NewsContentResult getChallengeDetail(ChallengeDetailParams params) {
        return paiPublishManager.getChallengeContent(params);
    }

    /**
     * Carousel news from SubscribeRepository with no local cache, unlike getCarousel.
     */
    public NewsContentResult getCarouseNewsList(CarouseListParams params) {
        return getUserManager().getCarouselList(params);
    }

    public NewsService getVideoManager() {
        if (videoManager == null) {
            videoManager = new NewsService(context);
        }
        return videoManager;
    }

    /**
     * The content id is added to the local collected list only when a response exists and its
     * status is 200; any other outcome leaves the local list as it was.
     */
    public CommonResponse addCollect(AddCollectParams params) {
        CommonResponse resp = newsService.addCollect(params);
        if (resp != null && resp.status == 200) {
            SubscribeCache.getInstance().addToList(SubscribeCache.COLLECTED_NEWS_KEY, params.getContentId());
        }
        return resp;
    }

    public CommonResponse cancelCollect(CancelCollectParams params) {
        CommonResponse resp = newsService.cancelCollect(params);
        if (resp != null && resp.status == 200) {
            // The ids arrive comma-separated: "101,102" becomes ["101", "102"], and both are
            // removed from the collected list.
            String[] contentIds = TextUtils.split(params.getContentIds(), ",");
            SubscribeCache.getInstance().removeAllFromList(SubscribeCache.COLLECTED_NEWS_KEY, Arrays.asList(contentIds));
        }
        return resp;
    }

    public NewsContentResult getNewsContentAll() {
        return newsService.getDefaultNewsList();
    }

    public PosterResponse getPoster() {
        return newsService.getPosterList();
    }

    public AICommentResponse getAiComment(AICommentParams params){
        return newsService.getAiComment(params);
    }

    public AddIntegralResponse addIntegral(AddIntegralParam param){
        return newsService.addIntegral(param);
    }

    public VoteDetailListBean getNewsVote(NewsVoteParams params) {
        return newsService.getVoteDetailList(params);
    }

    public NewsContentResult getTopicInfo(TopicInfoParams params) {
        return newsService.getTopicInfo(params);
    }

    public NewsContentResult getTopicInfoList(TopicInfoParams params) {
        return newsService.getTopicInfoList(params);
    }

    /**
     * The read, share and praise counters return the server response as is and, unlike praiseNews,
     * do not update SubscribeCache.
     */
    public CommonResponse addReadCount(AddReadCountParams params) {
        return newsService.addReadCount(params);
    }

    public CommonResponse addShareCount(AddShareCountParams params) {
        return newsService.addShareCount(params);
    }

    public CommonResponse addPraiseCount(AddPraiseCountParams params) {
        return newsService.addPraiseCount(params);
    }

    public AddCommentResponse addComment(AddCommentParams params) {
        return newsService.addComment(params);
    }

    public NewsLiveProgramResponse getNewsLiveProgram(NewsLiveProgramParams params) {
        return newsService.getLiveProgram(params);
    }

    public CollectListResult getCollectList(CollectListParams params){
        return newsService.getCollectList(params);
    }

    /**
     * Created on first use with the shared cacheStore, so it works against the same local store as
     * this class.
     */
    public ContentRepository getLiveManager() {
        if (liveManager == null) {
            liveManager = new ContentRepository(context, cacheStore);
        }
        return liveManager;
    }

    public CommonResponse getEntryInfo(EntryParams params) {
        return newsService.sendEntry(params);
    }

    public CommonResponse editEntry(EntryParams params) {
        return newsService.updateEntry(params);
    }

    public CommonResponse submitVoteIds(NewsVoteIdsParams params) {
        return newsService.voteByIds(params);
    }

    /**
     * Goes through getNewsService(); because the constructor already built newsService, this
     * returns the same object that the direct field calls use.
     */
    public NewsContentResult getHomeSubscribe(HomeSubscribeParams params) {
        return getNewsService().getHomeSubscribe(params);
    }

    public ShakeNewsBean getShakeNews(GetNewsRecommmentDataParams params) {
        return getNewsService().getShakeNews(params);
    }

    public CommentListResult getCommentList(CommentListParams params) {
        return newsService.getCommentList(params);
    }

    public CommentListResult getChildComments(GetChildCommentListParams params) {
        return newsService.getChildCommentList(params);
    }

    public CommentListResult getFirstComments(GetFirstCommentListParams params) {
        return newsService.getFirstCommentList(params);
    }

    public CommonResponse addLiveComment(AddLiveCommentParams params) {
        return newsService.addLiveComment(params);
    }

    public LiveCommentListResult getLiveCommentList(LiveCommentListParams params) {
        return newsService.getLiveCommentList(params);
    }

    /**
     * Marks the run type as loaded only on success, so a failed attempt leaves getNewsProperties
     * still calling the server.
     */
    public RunTypeJsonResponse getRunType() {
        RunTypeJsonResponse result = newsService.getRunType();
        if (result._success) {
            runTypeLoaded = true;
        }
        return result;
    }

    public NewsPropertiesResult getNewsProperties(NewsPropertiesParams params) {
        // Once getRunType has succeeded this returns a new result with _success false and makes no
        // request.
        if (!runTypeLoaded) {
            return newsService.getNewsProperties(params);
        } else {
            NewsPropertiesResult result = new NewsPropertiesResult();
            result.set_success(false);
            return result;
        }
    }

    public VoteDetailResult getVoteDetail(VoteDetailParams params) {
        return newsService.getVoteDetail(params);
    }

    public NewsLiveListResult getRequestLiveList(RequestLiveListParams params) {
        return newsService.getLiveList(params);
    }

    public LiveReportListResult getLiveReportList(LiveReportParams params) {
        return newsService.getLiveReportList(params);
    }

    public PopNewsBean getPopNews(PopNewsParams params) {
        return newsService.getPopNews(params);
    }

    public CommentListResponse getLiveComments(GetLiveCommentParams params) {
        return streamManager.getLiveComments(params);
    }

    /**
     * Casts the UserRepository's apiService to UserApi and runs the call through RequestExecutor
     * with MediaCommentListResponse as the result class; a service of another type would throw
     * ClassCastException here. Params are sent as their non-null map.
     */
    public MediaCommentListResponse getMyMediaComments(MyCommentsParams params) {
        return RequestExecutor.execute(MediaCommentListResponse.class,
                ((UserApi) getCommentManager().apiService).getMyMediaComments(params.getMapNotNull()));
    }

    /**
     * Same UserApi path as getMyMediaComments, but the getMyComments endpoint with
     * CommentListResult as the result class.
     */
    public CommentListResult getMyComments(MyCommentsParams params) {
        return RequestExecutor.execute(CommentListResult.class,
                ((UserApi) getCommentManager().apiService).getMyComments(params.getMapNotNull()));
    }

    /**
     * Called first from the constructor, where it creates newsService; later calls return that
     * instance.
     */
    public NewsRepository2 getNewsService() {
        if (newsService == null) {
            newsService = new NewsRepository2(context);
        }
        return newsService;
    }

    public LiveReportListResult reportLive(ReportParams params) {
        return newsService.getReportList(params);
    }

    /**
     * Returns the stored sticky news with no age or version check; getStickyNews adds both checks
     * before deciding to use it.
     */
    public NewsContentResult getCachedNews() {
        return cacheStore.getStickyNews();
    }

    /**
     * Fully qualified because the live package's AddLiveCommentParams is imported for
     * addLiveComment; this method takes the txlive type and goes to StreamManager.
     */
    public CommonResponse addTxLiveComment(com.solmelio.gansu.dao.model.params.txlive.AddLiveCommentParams params) {
        return streamManager.addTxLiveComment(params);
    }

    public PaiRepository getMediaManager() {
        if (mediaManager == null) {
            mediaManager = new PaiRepository(context);
        }
        return mediaManager;
    }

    /**
     * doAdvance and cancelAdvance share DoAdvanceParams; only the newsService method called
     * differs between them.
     */
    public DoAdvanceResult doAdvance(DoAdvanceParams params) {
        return newsService.doAdvance(params);
    }

    public DoAdvanceResult cancelAdvance(DoAdvanceParams params) {
        return newsService.cancelAdvance(params);
    }

    public CommonResponse registMedia(RegistMediaParams params) {
        return paiPublishManager.registMedia(params);
    }

    /**
     * Routes to AlRecordDataSource.publishPaipai, while publishPaipai above routes to
     * submitPaipai; both take PublishPaipaiParams.
     */
    public CommonResponse updatePaipai(PublishPaipaiParams params) {
        return paiPublishManager.publishPaipai(params);
    }

    public GetAdvanceCountResponse getAdvanceCount(){
        return newsService.getAdvanceCount();
    }

    public PoliticsRepository getHomeManager() {
        if (homeManager == null) {
            homeManager = new PoliticsRepository(context);
        }
        return homeManager;
    }

    /**
     * On success replaces six SubscribeCache lists with the server's copies: collected and praised
     * news, collected and praised mp content, praised mp questions, and praised lives. Later
     * collect, praise and live-like calls then adjust those lists one id at a time; a null or
     * failed response leaves every local list unchanged.
     */
    public PraisedCollectedResponse getPraisedCollected(CommonParams params) {
        PraisedCollectedResponse response = newsService.getPraisedCollected(params);
        if (response != null && response._success) {
            SubscribeCache.getInstance().replaceList(SubscribeCache.COLLECTED_NEWS_KEY, response.getContentCollectList());
            SubscribeCache.getInstance().replaceList(SubscribeCache.PRAISED_NEWS_KEY, response.getContentPraiseList());

            SubscribeCache.getInstance().replaceList(SubscribeCache.COLLECTED_SUB_NEWS_KEY, response.getMpContentCollectList());
            SubscribeCache.getInstance().replaceList(SubscribeCache.PRAISED_SUB_NEWS_KEY, response.getMpContentPraiseList());
            SubscribeCache.getInstance().replaceList(SubscribeCache.PRAISED_SUB_QA_KEY, response.getMpQuestionPraiseList());

            SubscribeCache.getInstance().replaceList(SubscribeCache.PRAISED_LIVE_KEY, response.getLivePraiseList());
        }
        return response;
    }

    /**
     * Cached page by page through fetchWithCache, with SubscribeRepository as the loader.
     */
    public NewsContentResult getFollowList(final FollowListParams params) {
        // The key is the class name alone, so every follow list shares one cache entry whatever
        // else the params hold.
        final String key = FollowListParams.class.getSimpleName();
        return fetchWithCache(params, new ContentFetcher() {
            @Override
            public NewsContentResult load() {
                return getUserManager().getFollowList(params);
            }

            @Override
            public String getKey() {
                return key;
            }
        });
    }

    public NewsContentResult getHotList(final HotListParams params) {
        final String key = HotListParams.class.getSimpleName();
        // With needCache off, every page goes straight to SubscribeRepository; otherwise it is
        // paged through fetchWithCache under one key shared by all hot lists.
        return !params.isNeedCache() ? getUserManager().getHotContentList(params) : fetchWithCache(params, new ContentFetcher() {
            @Override
            public NewsContentResult load() {
                return getUserManager().getHotContentList(params);
            }

            @Override
            public String getKey() {
                return key;
            }
        });
    }

    public CommentPraiseBean cancelCommentPraise(NormalCommentPraiseParams params) {
        return newsService.unpraiseComment(params);
    }

    /**
     * Loads the detail, patches the praise count, then makes sure the section matching the content
     * type is non-null so callers can read it without a null check.
     */
    public NewsDetailResult getNewsDetail(NewsDetailParams params) {
        NewsDetailResult result = newsService.getNewsDetail(params);
        if (null != result && null != result.getArticleDetailResult()) {
            // A praised item reporting 0 praises is shown as 1: isPraise 1 with praiseCount 0
            // becomes 1, while isPraise 1 with 7 stays 7 and isPraise 0 with 0 stays 0.
            result.getArticleDetailResult().setPraiseCount(
                    result.getArticleDetailResult().getIsPraise() == 1 &&
                            result.getArticleDetailResult().getPraiseCount() == 0 ?
                            1 : result.getArticleDetailResult().getPraiseCount());
        }
        // A null result is returned as null, so callers must still handle that one case.
        if (null == result) {
            return null;
        }
        int type = params.getContentType();
        // Types 1 to 5 and 8 to 10 use the article section, so type 3 gets an article placeholder
        // if missing; type 6 falls to the topic branch and type 7 to the live branch.
        if ((type > 0 && type < 6) || (type >= 8 && type <= 10)) {
            if (null == result.getArticleDetailResult()) {
                result.setArticleDetailResult(new ArticleDetailResult(false));
            }
        } else if (type == 6) {
            if (null == result.getTopicDetailResult()) {
                result.setTopicDetailResult(new TopicDetailResult(false));
            }
        } else if (type == 7) {
            if (null == result.getLiveDetailResult()) {
                result.setLiveDetailResult(new NewsLiveBean(false));
            }
        } else {
            // Every other type, including 0, negatives and 11 upward, gets a comment-list
            // placeholder instead.
            if (null == result.getCommentListResult()) {
                result.setCommentListResult(new CommentListResult(false));
            }
        }
        return result;
    }

    /**
     * The live id enters the local praised-live list only on a non-null response with status 200.
     */
    public NewsPraiseBean likeLive(LiveAddPraiseParams params) {
        NewsPraiseBean resp = newsService.addLivePraise(params);
        if (resp != null && resp.status == 200) {
            SubscribeCache.getInstance().addToList(SubscribeCache.PRAISED_LIVE_KEY, params.getLiveId());
        }
        return resp;
    }

    /**
     * Calls sendLivePraise and, on status 200, removes the live id from the praised-live list that
     * likeLive adds to.
     */
    public NewsPraiseBean unlikeLive(LiveAddPraiseParams params) {
        NewsPraiseBean resp = newsService.sendLivePraise(params);
        if (resp != null && resp.status == 200) {
            SubscribeCache.getInstance().removeFromList(SubscribeCache.PRAISED_LIVE_KEY, params.getLiveId());
        }
        return resp;
    }

    public PracticeRepository getBurstManager() {
        if (burstManager == null) {
            burstManager = new PracticeRepository(context);
        }
        return burstManager;
    }

    public CreatPaipaiResponse createPaipai(CreateALPaipaiParams params) {
        return paiPublishManager.createPaipai(params);
    }

    /**
     * Created on first use with the shared cacheStore.
     */
    public AnalyticsService getSubscribeManager() {
        if (null == subscribeManager) {
            subscribeManager = new AnalyticsService(context, cacheStore);
        }
        return subscribeManager;
    }

    /**
     * Holds a SubscribeRepository, which serves the follow, hot, carousel and cloud channel lists.
     */
    public SubscribeRepository getUserManager() {
        if (userManager == null) {
            userManager = new SubscribeRepository(context);
        }
        return userManager;
    }

    /**
     * Holds a UserRepository whose apiService the my-comments methods cast to UserApi.
     */
    public UserRepository getCommentManager() {
        if (commentManager == null) {
            commentManager = new UserRepository(context);
        }
        return commentManager;
    }

    public FeedbackManager getFeedbackManager() {
        if (feedbackManager == null) {
            feedbackManager = new FeedbackManager(context);
        }
        return feedbackManager;
    }

    public CommunityService getArticleManager() {
        if (articleManager == null) {
            articleManager = new CommunityService(context);
        }
        return articleManager;
    }

    public ShotDataSource getImManager() {
        if (imManager == null) {
            imManager = new ShotDataSource(context);
        }
        return imManager;
    }

    public StreamManager getStreamManager() {
        if (streamManager == null) {
            streamManager = new StreamManager(context);
        }
        return streamManager;
    }

    public BurstService getCacheManager() {
        if (cacheManager == null) {
            cacheManager = new BurstService(context);
        }
        return cacheManager;
    }

    /**
     * getSubjectPaiList returns the subject detail and getSubjectPaiContents its content list,
     * both from the same SubjectPaiListParams.
     */
    public SubjectDetailResponse getSubjectPaiList(SubjectPaiListParams params) {
        return paiPublishManager.getSubjectDetail(params);
    }

    public NewsContentResult getSubjectPaiContents(SubjectPaiListParams params) {
        return paiPublishManager.getSubjectContent(params);
    }

    /**
     * Called by the constructor, so paiPublishManager is set before any pai method reads it.
     */
    public AlRecordDataSource getPaiManager() {
        if (paiPublishManager == null) {
            paiPublishManager = new AlRecordDataSource(context);
        }
        return paiPublishManager;
    }

    public NewsContentResult getRecommendInfo(GetRecommendInfoParams params) {
        return getNewsService().getRecommendInfo(params);
    }

    /**
     * Holds a PaperRepository created in the constructor; the paper article and period methods
     * below use the field directly.
     */
    public PaperRepository getSearchManager() {
        if (searchManager == null) {
            searchManager = new PaperRepository(context);
        }
        return searchManager;
    }

    public PaperArticleResult getPaperArticle(PaperArticleInfoParams params) {
        return searchManager.getPaperArticle(params);
    }

    public PaperLastPeriodResult getPaperLastPeriod() {
        return searchManager.getLastPaperPeriod();
    }

    public PaperPeriodResult getPaperPeriod(PaperPeriodParams params) {
        return searchManager.getPaperPeriod(params);
    }

    /**
     * The three time calls hit different newsService methods: getSystemTime here, getTimeStamp in
     * getTimeStampNow and getServerTime in getServerTime.
     */
    public TimeStampResult getTimeStamp() {
        return newsService.getSystemTime();
    }

    public NewCloudChannelListResponse getNewCloudChannelList(CarouseListParams params) {
        return getUserManager().getCloudChannelList(params);
    }

    public InputFileResponse uploadFile(UploadFileParams params) {
        return paiPublishManager.uploadFile(params);
    }

    /**
     * On status 200 the item id is added to the local praised-news list, which cancelPraiseNews
     * removes it from.
     */
    public NewsPraiseBean praiseNews(NewsAddPraiseParams params) {
        NewsPraiseBean resp = newsService.addContentPraise(params);
        if (resp != null && resp.status == 200) {
            SubscribeCache.getInstance().addToList(SubscribeCache.PRAISED_NEWS_KEY, params.getId());
        }
        return resp;
    }

    public ShakeNewsListBean getShakeNewsList() {
        return getNewsService().getHotContentList();
    }

    public NewsVersionResponse getNewsVersion(NewsVersionParams params) {
        return newsService.getNewsVersion(params);
    }

    public NewsContentResult getRecommendNews(GetNewsRecommmentDataParams params) {
        return getNewsService().getNewsRecommend(params);
    }

    /**
     * Uses the stored carousel when it is at most five minutes old and either this is not a
     * pull-to-refresh or the caller's non-zero version matches; otherwise it fetches. A failed
     * fetch is returned without falling back to the older entry.
     */
    public NewsContentResult getCarousel(CarouseListParams params) {
        NewsContentResult resultBean = cacheStore.getCarouselList(params);
        if (resultBean != null) {
            // Age is measured from the saveTime stamped in fetchCarouselList.
            if (System.currentTimeMillis() - resultBean.getSaveTime() <= 5 * 60 * 1000) {
                if (!params.isPullRefresh() ||
                        (params.getVersion() == resultBean.getVersion() && params.getVersion() != 0)) {
                    return resultBean;
                }
            }
        }

        return fetchCarouselList(params);
    }

    public NewsPraiseBean cancelPraiseNews(NewsAddPraiseParams params) {
        NewsPraiseBean resp = newsService.deleteContentPraise(params);
        if (resp != null && resp.status == 200) {
            SubscribeCache.getInstance().removeFromList(SubscribeCache.PRAISED_NEWS_KEY, params.getId());
        }
        return resp;
    }

    public CommentPraiseBean praiseComment(NormalCommentPraiseParams params) {
        return newsService.praiseComment(params);
    }

    public MyBurstResult getMyBurst(MyBurstParams params) {
        return cacheManager.getMyBurst(params);
    }

    public BurstDetailResult getBurstDetail(BurstDetailParams params) {
        return cacheManager.getBurstDetail(params);
    }

    /**
     * Pages the site's channel feed through fetchWithCache, then on page 1 optionally prepends
     * sticky news.
     */
    public NewsContentResult getNewsBySiteCode(final GetNewsBySiteCodeParams params) {
        NewsContentResult result;
        result = fetchWithCache(params, new ContentFetcher() {
            @Override
            public NewsContentResult load() {
                return newsService.getNewsBySiteCode(params);
            }

            @Override
            public String getKey() {
                // Channel code and site code are joined with no separator: "news" and "gs1" give
                // "newsgs1".
                return params.getChannelCode() + params.getSiteCode();
            }
        });
        // Sticky items are added only on page 1, so later pages sliced from the snapshot do not
        // repeat them.
        if (params.isRequestStickyNews() && params.getPageNum() == 1) {
            NewsContentResult stickyNews = getStickyNews(params.isPullRefresh());
            if (stickyNews._success && stickyNews.getList() != null && !stickyNews.getList().isEmpty()) {
                // A non-empty sticky list marks the whole result successful even when the feed
                // load failed.
                result._success = true;
                if (result.getList() == null) {
                    result.setList(new ArrayList<NewsItemBean>());
                }
                result.getList().addAll(0, stickyNews.getList());
                // Total grows by the sticky count: a feed total of 30 with 3 sticky items becomes
                // 33.
                result.setTotal(result.getTotal() + stickyNews.getList().size());
            }
        }
        return result;
    }

    /**
     * Same paging and sticky merge as getNewsBySiteCode, keyed by channel id, followed by a pass
     * that sets each item's follow state from SubscribeCache.
     */
    public NewsContentResult getNewsContentListWithCache(final NewsContentListParams params) {
        NewsContentResult result = fetchWithCache(params, new ContentFetcher() {
            @Override
            public NewsContentResult load() {
                return newsService.getNewsContentList(params);
            }

            @Override
            public String getKey() {
                return params.getChannelId();
            }
        });

        if (params.isRequestStickyNews() && params.getPageNum() == 1) {
            NewsContentResult stickyNews = getStickyNews(params.isPullRefresh());
            if (stickyNews._success && stickyNews.getList() != null && !stickyNews.getList().isEmpty()) {
                result._success = true;
                if (result.getList() == null) {
                    result.setList(new ArrayList<NewsItemBean>());
                }
                result.getList().addAll(0, stickyNews.getList());
                result.setTotal(result.getTotal() + stickyNews.getList().size());
            }
        }

        /**根据本地缓存设置订阅状态,没有调接口*/
        if (null != result.getList()) {
            for (NewsItemBean newsItemBean : result.getList()) {
                // Items flagged as subscribe are expected to carry a media bean, which is read
                // without a null check; content type 46 items check their subscribe bean first.
                if (newsItemBean.isSubscribe()) {
                    MediaBean mediaBean = newsItemBean.getMediaBean();
                    mediaBean.setIsSubScribe(SubscribeCache.getInstance().isFollowed(mediaBean.getMediaId()));
                } else if (newsItemBean.getContentType() == 46) {
                    SubscribeBean subscribeBean = newsItemBean.getSubscribeBean();
                    if (subscribeBean != null) {
                        subscribeBean.setIsSubscribe(SubscribeCache.getInstance().isFollowed(subscribeBean.getId()));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns sticky news from the store when it is at most five minutes old and either usingCache
     * is false or the stored version equals newsService.getStickyVersion() and is not 0; otherwise
     * it loads from the server. Callers in this class pass their pull-refresh flag as usingCache.
     */
    public NewsContentResult getStickyNews(boolean usingCache) {
        NewsContentResult cacheResult = getCachedNews();
        if (cacheResult != null) {
            if (System.currentTimeMillis() - cacheResult.getSaveTime() <= 5*60*1000) {
                if (!usingCache || (cacheResult.getVersion() == newsService.getStickyVersion() && cacheResult.getVersion() != 0)) {
                    return cacheResult;
                }
            }
        }

        // A failed load is returned as is; an older stored list is not used as a fallback and
        // stays in the store.
        NewsContentResult newsContentResult = newsService.getStickyLinkage();
        if (newsContentResult._success) {
            newsContentResult.setSaveTime(System.currentTimeMillis());
            if (newsContentResult.getList() != null && !newsContentResult.getList().isEmpty()) {
                // Every item is tagged with LIST_TYPE_STICKY before saving, so cached and freshly
                // loaded sticky items carry the same tag.
                for (NewsItemBean newsItemBean : newsContentResult.getList()) {
                    if (newsItemBean != null) {
                        newsItemBean.setListType(NewsItemBean.LIST_TYPE_STICKY);
                    }
                }
            }
            // Saved only on success, after the save time is stamped, so the age check above
            // measures from this load.
            cacheStore.saveStickyNews(newsContentResult);
        }
        return newsContentResult;
    }

    @Override
    public Fetcher createFetcher(String url) {
        return super.createFetcher(url);
    }

    public NewsContentResult searchNewsByKeyword(SearchNewsParams params) {
        return newsService.searchNews(params);
    }

    public NewsContentResult searchLiveType(SearchLiveTypeParams params) {
        return newsService.searchLiveType(params);
    }

    public NewsContentResult getTopicAudioAround(GetTopicAudioAroundParams params) {
        return newsService.getTopicAudioAround(params);
    }

    public NewsVideoListResult getVideoNews(VideoNewsParams params) {
        return newsService.getVideoNews(params);
    }

    public UserImInfoResponse getUserImInfo(GetUserImInfoParams params) {
        return streamManager.getUserImInfo(params);
    }

    /**
     * Style card counterpart of getCarousel: same five-minute and version rules, reading what
     * fetchStyleCardList stored for these params.
     */
    public NewsContentResult getStyleCard(NewsStyleCardParams params) {
        NewsContentResult resultBean = cacheStore.getStyleCards(params);
        if (resultBean != null) {
            if (System.currentTimeMillis() - resultBean.getSaveTime() <= 5 * 60 * 1000) {
                if (!params.isPullRefresh() ||
                        (params.getVersion() == resultBean.getVersion() && params.getVersion() != 0)) {
                    return resultBean;
                }
            }
        }

        return fetchStyleCardList(params);
    }

    /**
     * Plain delegation with no caching, unlike getStyleCard.
     */
    public NewsContentResult getStyleCardContents(StyleCardContentsParams params) {
        return newsService.getStyleCardContents(params);
    }

    public NewsContentResult getRelatedContent(RelatedContentParams params) {
        return newsService.getRelatedContent(params);
    }

    public GetArticlesTxtInfoResponse getArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        return newsService.getArticlesTxtInfo(params);
    }

    public NewsContentResult getAudioList(GetAudioListParams params) {
        return newsService.getAudioList(params);
    }

    public NewsContentResult getChannelAllContents(GetChannelAllContentsParams params) {
        return newsService.getChannelAllContents(params);
    }

    public TimeStampResult getTimeStampNow() {
        return newsService.getTimeStamp();
    }

    public TimeStampResult getServerTime() {
        return newsService.getServerTime();
    }

    /**
     * Supplies fetchWithCache with a network loader and the cache key; load must return a non-null
     * result, since its success flag is read right away, and getKey must give the same value for
     * every page of one list.
     */
    public interface ContentFetcher {
        NewsContentResult load();

        String getKey();
    }
}
