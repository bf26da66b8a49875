/*
 * Turns Retrofit replies with OkHttp bodies, plus one already-fetched text envelope, into the
 * app's result beans. Each public method reads the body text once and uses org.json to reach a
 * wrapper such as "data" or a list key. It then passes that text to JsonUtils for binding. On a
 * non-2xx reply it mostly copies the error body and HTTP code into the result and clears _success.
 * Feed items are built in parseNewsItem, which is reached through parseNewsItemList, dispatches on
 * contentType and recurses through cards and topics. Follow and praise flags come from the
 * SubscribeCache singleton at parse time. Every method that takes a Response catches JSON and I/O
 * failures and only prints them.
 */
package com.solmelio.gansu.dao.utils;

import android.text.TextUtils;

import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.news.UarDataBean;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeQABean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.model.response.user.RankResponse;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.UserRankResult;
import com.solmelio.module_uar.bean.response.UarBaseResponse;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields; the only shared state these methods touch is
 * SubscribeCache.
 */
public class ResponseParser2 {

    /**
     * Binds only the "data" member to SplashADResult. A 2xx body without "data" returns the
     * initial empty bean without statusOK(). A payload that binds to null also yields a fresh
     * empty bean. So callers tell success apart by the status the bean carries, never by null.
     */
    public static SplashADResult parseSplashAd(Response<ResponseBody> response) {
        SplashADResult result = new SplashADResult();

        try {
            if (response.isSuccessful()) {
                // ResponseBody.string() drains the stream, so the text is kept in res and the body
                // is not read again.
                String res = response.body().string();
                JSONObject json = new JSONObject(res);
                if (json.has("data")) {
                    // Android's getString hands back the JSON text of "data" even when the value
                    // is an object, which is the form JsonUtils.fromJson takes.
                    String dataresult = json.getString("data");
                    result = JsonUtils.fromJson(dataresult, SplashADResult.class);
                    if (result == null) {
                        return new SplashADResult();
                    }
                    result.statusOK();
                }
            } else {
                // On a non-2xx reply Retrofit puts the payload in errorBody() rather than body(),
                // so the server's error text and the HTTP code are kept for the caller to report.
                result._response = response.errorBody().string();
                result._responseCode = response.code();
                result._success = false;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 分类列表
     *
     * @param json 列表数据
     */
    private static List<ChannelBean> parseChannelList(String json, String key) throws JSONException {
        // Empty or null text, or a missing key, yields an empty list, and elements that bind to
        // null are dropped. Elements are cast to JSONObject, so the array is expected to hold
        // objects only.
        List<ChannelBean> dataList = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return dataList;
        }
        JSONObject dataJson = new JSONObject(json);
        if (dataJson.has(key)) {
            JSONArray jsonArray = dataJson.getJSONArray(key);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is re-serialized and bound on its own, so one element that
                    // fails to bind is skipped without losing the rest.
                    ChannelBean channelBean = JsonUtils.fromJson(((JSONObject) jsonArray.get(i)).toString(), ChannelBean.class);
                    if (channelBean != null) {
                        dataList.add(channelBean);
                    }
                }
            }
        }
        return dataList;
    }

    /**
     * 解析直播评论列表
     */
    public static LiveCommentListResult parseLiveCommentList(Response<ResponseBody> response) {
        // Unlike the "data"-wrapped parsers, this binds the whole body to LiveCommentListResult. A
        // 2xx body that binds to null gives a fresh bean without statusOK(). The catch takes any
        // Exception, so a failure reading the error body also ends in the default result.
        LiveCommentListResult result = new LiveCommentListResult();
        try {
            if (response.isSuccessful()) {
                String res = response.body().string();
                result = JsonUtils.fromJson(res, LiveCommentListResult.class);
                if (result == null) {
                    return new LiveCommentListResult();
                }
                result.statusOK();
                return result;
            } else {
                result._response = response.errorBody().string();
                result._responseCode = response.code();
                result._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析直播活动详情
     */
    public static LiveActivityBaseResult parseLiveActivity(Response<ResponseBody> response) {
        // Follows the same flow as parseSplashAd: only the "data" member is bound, and a 2xx reply
        // without it keeps the empty result without statusOK().
        LiveActivityBaseResult result = new LiveActivityBaseResult();
        try {
            if (response.isSuccessful()) {
                String res = response.body().string();

                JSONObject root = new JSONObject(res);
                if (root.has("data")) {
                    String data = root.getString("data");
                    result = JsonUtils.fromJson(data, LiveActivityBaseResult.class);
                    if (result == null) {
                        return new LiveActivityBaseResult();
                    }
                    result.statusOK();
                }
            } else {
                result._response = response.errorBody().string();
                result._responseCode = response.code();
                result._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static NewsDetailResult parseNewsLiveDetail(Response<ResponseBody> response, int contentType) {
        // _success is set to true as soon as the reply is 2xx, before any parsing. statusOK() and
        // the live detail are added only when "data" binds to a NewsLiveBean. So a 2xx reply with
        // no "data" comes back with _success true but no live detail.
        NewsDetailResult result = new NewsDetailResult();
        try {
            if (response.isSuccessful()) {
                result._success = true;
                String res = response.body().string();

                JSONObject root = new JSONObject(res);
                if (root.has("data")) {
                    String data = root.getString("data");
                    NewsLiveBean newsLiveBean = JsonUtils.fromJson(data, NewsLiveBean.class);
                    if (newsLiveBean != null) {
                        result.statusOK();
                        result.setLiveDetailResult(newsLiveBean);
                    }
                }
            } else {
                result._response = response.errorBody().string();
                result._responseCode = response.code();
                result._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析直播报道列表
     */
    public static LiveReportListResult parseLiveReportList(Response<ResponseBody> response) {
        // Binds the whole body to LiveReportListResult and returns right after statusOK(). Any
        // exception falls to the broad catch, and whatever result holds at that point is returned.
        LiveReportListResult result = new LiveReportListResult();
        try {
            if (response.isSuccessful()) {
                String res = response.body().string();
                result = JsonUtils.fromJson(res, LiveReportListResult.class);
                result.statusOK();
                return result;
            } else {
                result._response = response.errorBody().string();
                result._responseCode = response.code();
                result._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 解析媒体号
     */
    public static MediaBean parseMedia(Response<ResponseBody> response) {
        // Binds the whole body to MediaBean, then parses the same text again with org.json for the
        // two related lists. A non-2xx reply returns the initial empty MediaBean without copying
        // the error body or code, unlike the other parsers. A body that binds to null is returned
        // as null.
        MediaBean result = new MediaBean();
        if (response.isSuccessful()) {
            try {
                String res = response.body().string();

                result = JsonUtils.fromJson(res, MediaBean.class);

                if (result != null) {
                    result._success = true;
                    // The follow flag is looked up by media id in SubscribeCache and replaces
                    // whatever was bound, so it reflects the cache at parse time.
                    result.setIsSubScribe(SubscribeCache.getInstance().isFollowed(result.getMediaId()));

                    // Related content and topics come from the top-level keys "relatedContentList"
                    // and "relatedTopicList". Each element goes through parseNewsItem, so items
                    // with no id or an unhandled type are dropped.
                    List<NewsItemBean> newsItemBeanList = ResponseParser2.parseNewsItemList(res, "relatedContentList");
                    result.setRelatedContentList(newsItemBeanList);

                    List<NewsItemBean> newsTypeBeanList = ResponseParser2.parseNewsItemList(res, "relatedTopicList");
                    result.setRelatedTopicList(newsTypeBeanList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 新闻列表
     *
     * @param json content
     */
    public static List<NewsItemBean> parseNewsItemList(String json, String key) throws JSONException {
        // Each element of the array under key goes through parseNewsItem, and null results are
        // left out, so the list can be shorter than the array. Empty input or a missing key yields
        // an empty list. Malformed JSON throws JSONException to the caller.
        List<NewsItemBean> dataList = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return dataList;
        }
        JSONObject dataJson = new JSONObject(json);
        if (dataJson.has(key)) {
            JSONArray jsonArray = dataJson.getJSONArray(key);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // parseNewsItem calls back into this method for style cards and topics, so
                    // nested lists are parsed recursively under the same drop rules.
                    NewsItemBean newsItemBean = parseNewsItem((JSONObject) jsonArray.get(i));
                    if (newsItemBean != null) {
                        dataList.add(newsItemBean);
                    }
                }
            }
        }
        return dataList;
    }

    public static NewsContentResult parseNewsContent(Response<ResponseBody> response) {
        // The result is marked OK before the body is read, and the fields below are filled one by
        // one. A failure part-way therefore returns an OK result holding only the fields read
        // before it.
        NewsContentResult result = new NewsContentResult();
        try {
            if (response.isSuccessful()) {
                result.statusOK();
                String res = response.body().string();
                JSONObject root = new JSONObject(res);

                // Paging and version fields are copied only when present, so absent keys keep the
                // bean's defaults. Here status and msg come from the body, not from the HTTP
                // reply.
                if (root.has("status"))
                    result.status = root.getInt("status");
                if (root.has("msg"))
                    result.msg = root.getString("msg");

                if (root.has("pages"))
                    result.setPages(root.getInt("pages"));
                if (root.has("pageNum"))
                    result.setPageNum(root.getInt("pageNum"));
                if (root.has("pageSize"))
                    result.setPageSize(root.getInt("pageSize"));
                if (root.has("version"))
                    result.setVersion(root.getLong("version"));
                if (root.has("total"))
                    result.setTotal(root.getInt("total"));
                if (root.has("jsonPresetSize"))
                    result.setJsonPresetSize(root.getInt("jsonPresetSize"));
                // The items are parsed from the same body text under "list" through
                // parseNewsItemList.
                List<NewsItemBean> newsItemBeanList = ResponseParser2.parseNewsItemList(res, "list");
                result.setList(newsItemBeanList);
            } else {
                // A 404 is treated as an empty page rather than an error. For example, a 404 reply
                // gets statusOK() and an empty list, while a 500 keeps its error body and code
                // with _success false.
                if (response.code() == 404) {
                    result.statusOK();
                    result.setList(new ArrayList<NewsItemBean>());
                } else {
                    result._response = response.errorBody().string();
                    result._responseCode = response.code();
                    result._success = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Binds the whole body, not a "data" member, as an article, topic or live detail chosen by
     * contentType. _success is set true for any 2xx reply before parsing. statusOK() and a detail
     * bean follow only when binding returns non-null.
     */
    public static NewsDetailResult parseNewsDetail(Response<ResponseBody> response, int contentType) {
        NewsDetailResult result = new NewsDetailResult();
        try {
            if (response.isSuccessful()) {
                result._success = true;
                String res = response.body().string();

                // Worked cases: contentType 3 or 9 fails this test and goes to the article branch,
                // while 6 and 7 pass and are handled below. A type such as 11 passes but matches
                // neither inner branch, so only _success is set and no detail is attached.
                if (contentType >= 6 && contentType != 8 && contentType != 9 && contentType != 10) {
                    if (contentType == 6) {
                        TopicDetailResult topicDetailResult = JsonUtils.fromJson(res, TopicDetailResult.class);
                        if (topicDetailResult != null) {
                            result.statusOK();
                            // The topic's carousel and cover lists are re-read from the body
                            // through parseNewsItemList, so each entry gets the same contentType
                            // dispatch as a feed item.
                            topicDetailResult.setCarouselList(ResponseParser2.parseNewsItemList(res, "carouselList"));
                            topicDetailResult.setCoverList(ResponseParser2.parseNewsItemList(res, "coverList"));
                            result.setTopicDetailResult(topicDetailResult);
                        }
                    } else if (contentType == 7) {
                        NewsLiveBean newsLiveBean = JsonUtils.fromJson(res, NewsLiveBean.class);
                        if (newsLiveBean != null) {
                            result.statusOK();
                            result.setLiveDetailResult(newsLiveBean);
                        }
                    }
                } else {
                    ArticleDetailResult articleDetailResult = JsonUtils.fromJson(res, ArticleDetailResult.class);
                    if (articleDetailResult != null) {
                        result.statusOK();
                        // Related news and topics are parsed the same way, from the top-level keys
                        // "relateNews" and "relateTopic".
                        articleDetailResult.setRelateNews(ResponseParser2.parseNewsItemList(res, "relateNews"));
                        articleDetailResult.setRelateTopic(ResponseParser2.parseNewsItemList(res, "relateTopic"));
                        result.setArticleDetailResult(articleDetailResult);
                    }
                }
            } else {
                result._response = response.errorBody().string();
                result._responseCode = response.code();
                result._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析 一条 news item
     */
    public static NewsItemBean parseNewsItem(JSONObject object) {
        try {
            // Builds one feed item from an element whose typed payload sits under "data": ids and
            // flags are set first, then one payload bean is chosen by contentType. Failures such
            // as a missing required key, a non-numeric flag or a null payload where a bean is used
            // are caught at the end and turn into null. The list parsers drop that null.
            NewsItemBean newsItemBean = new NewsItemBean();
            // An element without "id" is rejected outright, so every returned item carries an id.
            if (object.has("id")) {
                newsItemBean.setId(object.getString("id"));
            } else {
                return null;
            }
            if (object.has("contentId")) {
                newsItemBean.setContentId(object.getString("contentId"));
            }
            // contentType defaults to 0 when absent. 0 matches no typed branch, so such an element
            // is kept only as a style card with stylrCardType from 1 to 6.
            int contentType = 0;
            if (object.has("contentType")) {
                contentType = object.getInt("contentType");
            }
            if (object.has("carouselImgUrl")) {
                newsItemBean.setCarouselImgUrl(object.getString("carouselImgUrl"));
            }
            if (object.has("isTop")) {
                // isTop, sort and isFreeze are read as strings and converted, so both "1" and 1
                // work. An empty string gives 0. Text that is not a number makes Integer.valueOf
                // throw, which drops the whole item.
                String isTop = object.getString("isTop");
                int top = 0;
                if (!TextUtils.isEmpty(isTop)) {
                    top = Integer.valueOf(isTop);
                }
                newsItemBean.setIsTop(top);
            }

            if (object.has("sort")) {
                String sort = object.getString("sort");
                int sortNum = 0;
                if (!TextUtils.isEmpty(sort)) {
                    sortNum = Integer.valueOf(sort);
                }
                newsItemBean.setSort(sortNum);
            }

            if (object.has("isFreeze")) {
                String isFreeze = object.getString("isFreeze");
                int freeze = 0;
                if (!TextUtils.isEmpty(isFreeze)) {
                    freeze = Integer.valueOf(isFreeze);
                }
                newsItemBean.setIsFreeze(freeze);
            }
            // stylrCardType is read under this exact key. It is consulted only after every
            // contentType branch has failed to match.
            int stylrCardType = 0;
            if (object.has("stylrCardType")) {
                stylrCardType = object.getInt("stylrCardType");
            }
            if (object.has("siteId")) {
                newsItemBean.setSiteId(object.getString("siteId"));
            }
            if (object.has("isTopCarousel")) {
                newsItemBean.setIsTopCarousel(object.getInt("isTopCarousel"));
            }
            String creatorTyp = "";
            if (object.has("creatorType")) {
                // The value is kept in creatorTyp so that, for video types, a non-empty
                // creatorType from the element replaces the one in the payload.
                creatorTyp = object.optString("creatorType");
                newsItemBean.setCreatorType(creatorTyp);
            }
            // contentType is stored even when it is 0, whereas parseNewsItemArray stores it only
            // when the key is present.
            newsItemBean.setContentType(contentType);
            String data = "";
            if (object.has("data")) {
                JSONObject jsonObject = object.getJSONObject("data");
                // A "widgetCfg" member is replaced by its own string form and written back, so the
                // binder receives it as a JSON string rather than a nested object. data is then
                // the text of the updated payload.
                if (jsonObject.has("widgetCfg")) {
                    jsonObject.put("widgetCfg", jsonObject.getString("widgetCfg"));
                    object.put("data", jsonObject);
                }
                // Without a "data" key, data stays an empty string and is still handed to the
                // binder of whichever branch is chosen.
                data = object.getString("data");
            }
            // Articles cover types 1 to 5 plus 16 and 60. For 16 and 60 the small cover is filled
            // from getMCoverImg(). The praise flag is looked up by the article's own id.
            if ((contentType > 0 && contentType < 6) || contentType == 16 || contentType == 60) {
                NewsArticleBean articleBean = JsonUtils.parseObject(data, NewsArticleBean.class);
                if (contentType == 16 || contentType == 60) {
                    articleBean.setCoverImg_s(articleBean.getMCoverImg());
                }
                articleBean.setIsPraise(SubscribeCache.getInstance().isItemStored(SubscribeCache.PRAISED_NEWS_KEY, articleBean.getId()));
                newsItemBean.setArticleBean(articleBean);
            } else if (contentType == 6) {   //话题
                // The topic is built from the raw element by parseNewsTopic, which reads "data"
                // itself and parses its nested lists.
                newsItemBean.setTopicBean(parseNewsTopic(object));
            } else if (contentType == 7) {   //直播
                newsItemBean.setLiveBean(JsonUtils.parseObject(data, NewsLiveBean.class));
            } else if (contentType == 8 || contentType == 9 || contentType == 10) {   //图文
                NewsArticleBean articleBean = JsonUtils.parseObject(data, NewsArticleBean.class);
                // For types 8 to 10, a payload that binds to null makes the whole item null.
                if (articleBean == null) {
                    return null;
                }
                newsItemBean.setArticleBean(articleBean);
            } else if (contentType == 11 || contentType == 13 || contentType == 14 || contentType == 15 || contentType == 17) {    //视频
                // For video types, the follow flag is keyed by media id but the praise flag by the
                // item's contentId. A null payload is still stored, so the item survives without a
                // media bean.
                MediaBean mediaBean = JsonUtils.parseObject(data, MediaBean.class);
                if (mediaBean != null) {
                    mediaBean.setIsSubScribe(SubscribeCache.getInstance().isFollowed(mediaBean.getMediaId()));
                    mediaBean.setIsPraise(SubscribeCache.getInstance().isItemStored(SubscribeCache.PRAISED_NEWS_KEY, newsItemBean.getContentId()));
                    if (!TextUtils.isEmpty(creatorTyp)) {
                        mediaBean.setCreatorType(creatorTyp);
                    }
                }
                newsItemBean.setMediaBean(mediaBean);
            } else if (contentType == 20) { //卡片
                // Cards with cardType 7 hold channels and all others hold feed items. Either way
                // the entries come from "list" inside the payload, and feed entries pass back
                // through parseNewsItemList.
                StyleCardBean styleCardBean = JsonUtils.parseObject(data, StyleCardBean.class);
                if (styleCardBean.getCardType() == 7) {
                    styleCardBean.setChannelList(parseChannelList(data, "list"));
                } else {
                    styleCardBean.setContentList(parseNewsItemList(data, "list"));
                }
                newsItemBean.setStyleCardBean(styleCardBean);
            } else if (contentType == 21) { //服务
                newsItemBean.setServiceBean(JsonUtils.parseObject(data, ServiceBean.class));
            } else if (contentType == 22 || contentType == 23 || contentType == 26 || contentType == 27) {  //广播or电视
                newsItemBean.setRadioTelevisionBean(JsonUtils.parseObject(data, RadioTelevisionBean.class));
            } else if (contentType == 30) {
                newsItemBean.setUarDataBean(JsonUtils.parseObject(data, UarDataBean.class));
            } else if (contentType == 46) {  //订阅
                // The subscribe flag is looked up by the subscription's id in SubscribeCache when
                // the payload binds.
                SubscribeBean subscribeBean = JsonUtils.parseObject(data, SubscribeBean.class);
                if (subscribeBean != null) {
                    subscribeBean.setIsSubscribe(SubscribeCache.getInstance().isFollowed(subscribeBean.getId()));
                }
                newsItemBean.setSubscribeBean(subscribeBean);
            } else if (contentType == 42) {  //问答订阅
                SubscribeQABean subscribeQABean = JsonUtils.parseObject(data, SubscribeQABean.class);
                newsItemBean.setSubscribeQABean(subscribeQABean);
            } else if (stylrCardType <= 6 && stylrCardType > 0) {  //话题卡片
                // This check runs only after every contentType branch above has missed. For
                // example, contentType 61 with stylrCardType 2 becomes a topic card here and never
                // reaches the matrix branch. An element with contentType 0 and stylrCardType 3 is
                // kept the same way.
                newsItemBean.setStyleCardBean(parseStyleCard(object, stylrCardType));
            } else if (contentType == 61 || contentType == 62) {//泛矩阵集合类型
                // For matrix collections, the payload's "list" is bound as MatrixBean entries, and
                // title and id are copied over. An empty or unbindable list drops the item, and so
                // does a missing title or id, which throws. A payload with no "list" keeps the
                // item with no card set.
                JSONObject dataobject = new JSONObject(data);
                StyleCardBean styleCardBean = new StyleCardBean();
                if (dataobject.has("list")) {
                    JSONArray jsonArray = dataobject.getJSONArray("list");
                    if (jsonArray != null) {
                        List<MatrixBean> list = JsonUtils.parseArray(jsonArray.toString(), MatrixBean.class);
                        styleCardBean.setMatrixlist(list);
                        styleCardBean.setTitle(dataobject.getString("title"));
                        styleCardBean.setId(dataobject.getString("id"));
                        newsItemBean.setStyleCardBean(styleCardBean);
                        //为空直接返回null
                        if (list == null || list.size() < 1) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            } else {
                // Any other type has no payload branch, so the item is left out of lists.
                return null;
            }
            return newsItemBean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 解析 新闻列表
     */
    public static NewsContentResult parseNewsItemArray(Response<ResponseBody> response) {
        // Parses a body that is a bare JSON array of feed items. Unlike in parseNewsItem, each
        // element is its own payload: the whole element text goes to the binder, and no id is
        // required. Types 16, 60, 61 and 62 have no branch here.
        NewsContentResult result = new NewsContentResult();
        try {
            if (response.isSuccessful()) {
                String json = response.body().string();
                JSONArray jsonArray = new JSONArray(json);
                List<NewsItemBean> newsItemBeanList = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Elements that are not objects are skipped rather than failing the page.
                    JSONObject obj = jsonArray.optJSONObject(i);
                    if (obj == null) {
                        continue;
                    }

                    NewsItemBean newsItemBean = new NewsItemBean();
                    if (obj.has("id")) {
                        newsItemBean.setId(obj.getString("id"));
                    }
                    if (obj.has("contentId")) {
                        newsItemBean.setContentId(obj.getString("contentId"));
                    }
                    int contentType = 0;
                    if (obj.has("contentType")) {
                        contentType = obj.getInt("contentType");
                        // contentType is stored only when present; otherwise the bean keeps its
                        // default.
                        newsItemBean.setContentType(contentType);
                    }
                    if (obj.has("carouselImgUrl")) {
                        newsItemBean.setCarouselImgUrl(obj.getString("carouselImgUrl"));
                    }
                    if (obj.has("isTop")) {
                        String isTop = obj.getString("isTop");
                        int top = 0;
                        if (!TextUtils.isEmpty(isTop)) {
                            // NumberFormatException from a non-numeric flag is caught only at
                            // method level. One bad flag therefore aborts the whole page, and the
                            // result comes back without statusOK() or a list.
                            top = Integer.valueOf(isTop);
                        }
                        newsItemBean.setIsTop(top);
                    }

                    if (obj.has("sort")) {
                        String sort = obj.getString("sort");
                        int sortNum = 0;
                        if (!TextUtils.isEmpty(sort)) {
                            sortNum = Integer.valueOf(sort);
                        }
                        newsItemBean.setSort(sortNum);
                    }

                    if (obj.has("isFreeze")) {
                        String isFreeze = obj.getString("isFreeze");
                        int freeze = 0;
                        if (!TextUtils.isEmpty(isFreeze)) {
                            freeze = Integer.valueOf(isFreeze);
                        }
                        newsItemBean.setIsFreeze(freeze);
                    }
                    if (obj.has("siteId")) {
                        newsItemBean.setSiteId(obj.getString("siteId"));
                    }

                    // The entire element is passed as data, so typed beans bind from the item's
                    // top-level fields.
                    String data = obj.toString();

                    if ((contentType > 0 && contentType < 6)) {
                        NewsArticleBean articleBean = JsonUtils.parseObject(data, NewsArticleBean.class);
                        if (articleBean == null) {
                            continue;
                        }
                        articleBean.setIsPraise(SubscribeCache.getInstance().isItemStored(SubscribeCache.PRAISED_NEWS_KEY, articleBean.getId()));
                        newsItemBean.setArticleBean(articleBean);
                    } else if (contentType == 6) {   //话题
                        newsItemBean.setTopicBean(parseNewsTopic(obj));
                    } else if (contentType == 7) {   //直播
                        newsItemBean.setLiveBean(JsonUtils.parseObject(data, NewsLiveBean.class));
                    } else if (contentType == 8 || contentType == 9 || contentType == 10) {   //图文
                        NewsArticleBean articleBean = JsonUtils.parseObject(data, NewsArticleBean.class);
                        if (articleBean == null) {
                            continue;
                        }
                        newsItemBean.setArticleBean(articleBean);
                    } else if (contentType == 11 || contentType == 13 || contentType == 14 || contentType == 15 || contentType == 17) {    //视频
                        MediaBean mediaBean = JsonUtils.parseObject(data, MediaBean.class);
                        if (mediaBean != null) {
                            mediaBean.setIsSubScribe(SubscribeCache.getInstance().isFollowed(mediaBean.getMediaId()));
                            mediaBean.setIsPraise(SubscribeCache.getInstance().isItemStored(SubscribeCache.PRAISED_NEWS_KEY, newsItemBean.getContentId()));
                            if (obj.has("creatorType") && !TextUtils.isEmpty(obj.getString("creatorType"))) {
                                mediaBean.setCreatorType(obj.getString("creatorType"));
                            }
                        }
                        newsItemBean.setMediaBean(mediaBean);
                    } else if (contentType == 20) { //卡片
                        StyleCardBean styleCardBean = JsonUtils.parseObject(data, StyleCardBean.class);
                        // Uses the same card split as parseNewsItem, but data is the whole
                        // element, so the inner "list" comes from the element itself.
                        if (styleCardBean.getCardType() == 7) {
                            styleCardBean.setChannelList(parseChannelList(data, "list"));
                        } else {
                            styleCardBean.setContentList(parseNewsItemList(data, "list"));
                        }
                        newsItemBean.setStyleCardBean(styleCardBean);
                    } else if (contentType == 21) { //服务
                        newsItemBean.setServiceBean(JsonUtils.parseObject(data, ServiceBean.class));
                    } else if (contentType == 22 || contentType == 23 || contentType == 26 || contentType == 27) {  //广播or电视
                        newsItemBean.setRadioTelevisionBean(JsonUtils.parseObject(data, RadioTelevisionBean.class));
                    } else if (contentType == 30) {
                        newsItemBean.setUarDataBean(JsonUtils.parseObject(data, UarDataBean.class));
                    } else if (contentType == 46) {  //订阅
                        SubscribeBean subscribeBean = JsonUtils.parseObject(data, SubscribeBean.class);
                        if (subscribeBean != null) {
                            subscribeBean.setIsSubscribe(SubscribeCache.getInstance().isFollowed(subscribeBean.getId()));
                        }
                        newsItemBean.setSubscribeBean(subscribeBean);
                   }else if (contentType == 42) {  //问答订阅
                        SubscribeQABean subscribeQABean = JsonUtils.parseObject(data, SubscribeQABean.class);
                        newsItemBean.setSubscribeQABean(subscribeQABean);
                    } else if (obj.has("stylrCardType") && obj.getInt("stylrCardType") <= 6 && obj.getInt("stylrCardType") > 0) {  //话题卡片
                        StyleCardBean styleCardBean = new StyleCardBean();
                        if (obj.has("list")) {
                            JSONArray cardItemArray = obj.getJSONArray("list");
                            if (cardItemArray != null) {
                                List<NewsItemBean> list = new ArrayList<>();
                                for (int j = 0; j < cardItemArray.length(); j++) {
                                    NewsItemBean item = parseNewsItem((JSONObject) cardItemArray.get(j));
                                    if (item != null) {
                                        list.add(item);
                                    }
                                }
                                styleCardBean.setContentList(list);
                                styleCardBean.setCardType(obj.getInt("stylrCardType"));
                                styleCardBean.setId(obj.getString("id"));
                            }
                            newsItemBean.setStyleCardBean(styleCardBean);
                        }
                    }

                    // Every object element is added, even one without an id or with an unrecognised
                    // type, so entries may carry no bean at all; only an article whose bean does not
                    // deserialize is skipped above.
                    newsItemBeanList.add(newsItemBean);
                }
                // statusOK() and the list are set only after every element is processed, so a
                // failure part-way returns a result with no list.
                result.statusOK();
                result.setList(newsItemBeanList);

            } else {
                // As in parseNewsContent, a 404 becomes an OK empty list.
                if (response.code() == 404) {
                    result.statusOK();
                    result.setList(new ArrayList<NewsItemBean>());
                } else {
                    result._response = response.errorBody().string();
                    result._responseCode = response.code();
                    result._success = false;
                }
            }
        } catch (JSONException | IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static PopNewsBean parsePopNews(Response<ResponseBody> response) {
        // Binds the whole body. A body that binds to null returns a fresh bean without statusOK(),
        // and any exception leaves the default bean.
        PopNewsBean result = new PopNewsBean();
        try {
            if (response.isSuccessful()) {
                String res = response.body().string();

                result = JsonUtils.fromJson(res, PopNewsBean.class);
                if (result == null) {
                    return new PopNewsBean();
                }
                result.statusOK();
            } else {
                result._response = response.errorBody().string();
                result._responseCode = response.code();
                result._success = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 解析 话题卡片
     */
    private static StyleCardBean parseStyleCard(JSONObject object, int cardType) throws JSONException {
        // Each element of "list" goes through parseNewsItem, and nulls are dropped. Card type and
        // id are set only when "list" exists. An element with "list" but no "id" throws
        // JSONException, which parseNewsItem turns into a dropped item.
        StyleCardBean styleCardBean = new StyleCardBean();
        if (object.has("list")) {
            JSONArray cardItemArray = object.getJSONArray("list");
            List<NewsItemBean> list = new ArrayList<>();
            for (int j = 0; j < cardItemArray.length(); j++) {
                NewsItemBean item = parseNewsItem((JSONObject) cardItemArray.get(j));
                if (item != null) {
                    list.add(item);
                }
            }
            styleCardBean.setContentList(list);
            styleCardBean.setCardType(cardType);
            styleCardBean.setId(object.getString("id"));
        }
        return styleCardBean;
    }

    /**
     * 解析 话题
     */
    private static NewsTopicBean parseNewsTopic(JSONObject object) throws JSONException {
        // Returns null when the element has no "data". Otherwise it binds the payload and fills
        // its carousel, cover and content lists from the payload's own keys through
        // parseNewsItemList.
        NewsTopicBean newsTopicBean = null;
        if (object.has("data")) {
            String topic = object.getString("data");
            newsTopicBean = JsonUtils.parseObject(topic, NewsTopicBean.class);
            List<NewsItemBean> carouselList;
            List<NewsItemBean> coverList;
            List<NewsItemBean> list;
            carouselList = parseNewsItemList(topic, "carouselList");
            coverList = parseNewsItemList(topic, "coverList");
            list = parseNewsItemList(topic, "list");
            newsTopicBean.setCarouselList(carouselList);
            newsTopicBean.setCoverList(coverList);
            newsTopicBean.setContentList(list);
        }
        return newsTopicBean;
    }


    /**
     * Takes text that was already fetched: the outer envelope is bound to UarBaseResponse, and its
     * result string carries the page. Empty text, or an envelope that binds to null, returns a
     * default result. On a failed envelope, its error text and code are copied across.
     */
    public static NewsContentResult parseUarNewsContent(String content) {
        NewsContentResult result = new NewsContentResult();
        if (TextUtils.isEmpty(content)) {
            return result;
        }
        UarBaseResponse handlerResponse = JsonUtils.fromJson(content, UarBaseResponse.class);
        if (handlerResponse == null) {
            return result;
        }
        try {
            if (handlerResponse._success) {
                // getResult() is parsed twice, once here for paging fields and again by
                // parseNewsItemList for "list". jsonPresetSize is not read on this path.
                JSONObject root = new JSONObject(handlerResponse.getResult());
                if (root.has("status"))
                    result.status = root.getInt("status");
                if (root.has("msg"))
                    result.msg = root.getString("msg");

                if (root.has("pages"))
                    result.setPages(root.getInt("pages"));
                if (root.has("pageNum"))
                    result.setPageNum(root.getInt("pageNum"));
                if (root.has("pageSize"))
                    result.setPageSize(root.getInt("pageSize"));
                if (root.has("version"))
                    result.setVersion(root.getLong("version"));
                if (root.has("total"))
                    result.setTotal(root.getInt("total"));

                // _success is set directly instead of through statusOK(), and only after the
                // paging fields. A JSON failure above therefore leaves it at its initial value.
                result._success = true;
                List<NewsItemBean> newsItemBeanList = ResponseParser2.parseNewsItemList(handlerResponse.getResult(), "list");
                result.setList(newsItemBeanList);
            } else {
                result._response = handlerResponse._response;
                result._responseCode = handlerResponse._responseCode;
                result._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static UserRankResult parseUserRank(Response<ResponseBody> response) {
        // Reads the body as an object holding a "list" array of rank entries. Each object element
        // is bound on its own, and elements that are not objects are skipped. Error replies keep
        // the error body and HTTP code.
        UserRankResult result = new UserRankResult();
        try {
            if (response.isSuccessful()) {
                String json = response.body().string();
                JSONObject object = new JSONObject(json);
                // The result is marked OK only when "list" is present. Whatever fromJson returns
                // for each object element is added unchecked.
                if (object.has("list")) {
                    JSONArray jsonArray = object.getJSONArray("list");
                    List<RankResponse> rankResponseList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.optJSONObject(i);
                        if (obj == null) {
                            continue;
                        }
                        rankResponseList.add(JsonUtils.fromJson(obj.toString(), RankResponse.class));
                    }
                    result.statusOK();
                    result.setList(rankResponseList);
                }
            } else {
                result._response = response.errorBody().string();
                result._responseCode = response.code();
                result._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static VersionUpdateResult parseVersionUpdate(Response<ResponseBody> response) {
        VersionUpdateResult result = new VersionUpdateResult();
        try {
            if (response.isSuccessful()) {
                String res = response.body().string();
                JSONObject object = new JSONObject(res);
                if (object.has("data")) {
                    // The Android entry sits under data.android. "data" is taken as text and
                    // parsed again, which works whether it is a nested object or a string holding
                    // JSON.
                    JSONObject root = new JSONObject(object.getString("data"));
                    // Worked cases: with no "data" the default result returns without statusOK(),
                    // and "data" without "android" keeps the default bean but still reaches
                    // statusOK(). An "android" value that binds to null returns a fresh bean
                    // without statusOK().
                    if (root.has("android"))
                        result = JsonUtils.fromJson(root.getString("android"), VersionUpdateResult.class);
                    if (result == null) {
                        return new VersionUpdateResult();
                    }
                } else {
                    return result;
                }
                result.statusOK();
            } else {
                result._response = response.errorBody().string();
                result._responseCode = response.code();
                result._success = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
