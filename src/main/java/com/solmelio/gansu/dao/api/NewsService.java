/*
 * Topic (专题) requests over TopicApi, made in two styles. Plain lists go through
 * RequestUtils.requestData, or through parseNewsContent, which hands the executed reply to
 * ResponseParser2. getTopicChannels and getTopicDetailJson read the raw body instead: they parse
 * it once with JsonUtils into the response type, then parse the same text again with org.json.
 * That second parse lets ResponseParser2 rebuild the news item lists and set them back onto the
 * typed object. setChannelContents is the shared step that fills each channel's contentList by
 * position.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.api2.TopicApi;
import com.solmelio.gansu.dao.model.params.news.TopicChannelArticleParams;
import com.solmelio.gansu.dao.model.params.news.TopicChildrenArticleParams;
import com.solmelio.gansu.dao.model.params.news.TopicListParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelArticleListResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.model.response.topic.TopicListResult;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Topics (专题) over TopicApi: the topic list, a topic's channels, its content pages and its static
 * json files. Items inside the replies go through ResponseParser2 like every news list.
 */
public class NewsService extends BaseApi<TopicApi> {

    public NewsService(Context context) {
        super(context, TopicApi.class);
    }

    public TopicListResult getTopicList(TopicListParams params) {
        return RequestUtils.requestData(TopicListResult.class, service.getTopicList(params.getMapNotNull()));
    }

    /**
     * 专题内容列表
     */
    public NewsContentResult getTopicContents(TopicArticleParams params) {
        return parseNewsContent(service.getTopicContents(params.getMapNotNull()));
    }

    /**
     * 专题分组内容列表
     */
    public NewsContentResult getTopicChannelContents(TopicChildrenArticleParams params) {
        return parseNewsContent(service.getTopicChannelContentList(params.getMapNotNull()));
    }

    /**
     * 专题频道及各频道的内容
     */
    public TopicChannelArticleListResponse getTopicChannels(TopicChannelArticleParams params) {
        // Returned as is when the HTTP status fails or the body does not parse, so the caller gets
        // an object without statusOK rather than null.
        TopicChannelArticleListResponse result = new TopicChannelArticleListResponse();
        try {
            Response<ResponseBody> response = service.getTopicChannels(params.getMapNotNull()).execute();
            if (!response.isSuccessful()) {
                // The HTTP status code is recorded on the otherwise empty result.
                result._responseCode = response.code();
                return result;
            }
            // An OkHttp body can be read only once, so it is kept as a string and parsed twice
            // below.
            String res = response.body().string();
            TopicChannelArticleListResponse parsed = JsonUtils.fromJson(res, TopicChannelArticleListResponse.class);
            if (parsed != null) {
                result = parsed;
                // A JSONException here leaves result pointing at parsed but without statusOK,
                // because the catch below only logs.
                setChannelContents(new JSONObject(res), result.getChannelList());
                result.statusOK();
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 专题或分组的静态json（详情、轮播、频道、一页内容及下一页地址）
     */
    public TopicDetailJsonResponse getTopicDetailJson(TopicArticleParams params) {
        TopicDetailJsonResponse result = new TopicDetailJsonResponse();
        try {
            // fetchRawBody takes its target from getDetailJsonPath, so the request path comes from
            // the params object rather than a fixed endpoint.
            Response<ResponseBody> response = service.fetchRawBody(params.getDetailJsonPath()).execute();
            if (!response.isSuccessful()) {
                result._responseCode = response.code();
                return result;
            }
            String res = response.body().string();
            TopicDetailJsonResponse parsed = JsonUtils.fromJson(res, TopicDetailJsonResponse.class);
            if (parsed != null) {
                result = parsed;
                JSONObject root = new JSONObject(res);
                // The lists JsonUtils produced are replaced by ResponseParser2 results for the
                // top-level keys carouseList and contentList.
                result.setCarouseList(ResponseParser2.parseNewsItemList(res, "carouseList"));
                result.setContentList(ResponseParser2.parseNewsItemList(res, "contentList"));
                setChannelContents(root, result.getChannelList());
                TopicDetailResult detail = result.getTopicDetail();
                // Both checks are needed: detail comes from the typed parse, and the raw object
                // must hold topicDetail or getJSONObject would throw.
                if (detail != null && root.has("topicDetail")) {
                    String detailJson = root.getJSONObject("topicDetail").toString();
                    detail.setCarouselList(ResponseParser2.parseNewsItemList(detailJson, "carouselList"));
                    detail.setCoverList(ResponseParser2.parseNewsItemList(detailJson, "coverList"));
                }
                result.statusOK();
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void setChannelContents(JSONObject root, List<TopicChannelBean> channels) throws JSONException {
        JSONArray array = root.optJSONArray("channelList");
        // If either side is missing there is nothing to pair, so the channels keep whatever
        // JsonUtils gave them.
        if (channels == null || array == null) {
            return;
        }
        // Channels and array entries pair by index and stop at the shorter list; with 3 channels
        // and 2 entries, only the first two channels get new contents.
        for (int i = 0; i < channels.size() && i < array.length(); i++) {
            channels.get(i).setContentList(ResponseParser2.parseNewsItemList(array.getJSONObject(i).toString(), "contentList"));
        }
    }

    private NewsContentResult parseNewsContent(Call<ResponseBody> call) {
        try {
            return ResponseParser2.parseNewsContent(call.execute());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException while executing yields an empty NewsContentResult instead of null.
        return new NewsContentResult();
    }
}
