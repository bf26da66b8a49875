/*
 * Keeps app state in a disk cache that the constructor opens, first under external app files and,
 * if that throws, under internal app files. Each kind of data gets a string key, usually a fixed
 * prefix joined with the current site id, a channel id or code, a user id or an item id, so each
 * save method and its matching get method must build the same key. Flags, numbers and lists are
 * stored as strings and parsed on read, with a default when the entry is missing, while beans go
 * through putObject and getObject. The subscribed channel list is loaded into a field on first
 * read; addChannel and removeChannel change only that in-memory copy, and saveSubscribedChannels
 * must be called afterwards to write it to disk. Cached news content has its subscribe flags
 * refreshed from SubscribeCache on every read.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmelio.gansu.common.cache.disk.DiskCache;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.gsStat.AuthResponse;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.user.IAMTokenResponse;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.ChannelJson;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 作用：用于保存和获取本地文件
 */

public class LocalDataManager extends BaseApi {
    private static final String APP_ID_KEY = "app_id";
    private static final String SNAP_MEDIA_ID_KEY = "SNAP_MEDIA_ID";
    private static final String AD_URL_KEY = "ad_url";
    private DiskCache diskCache;

    /**
     * In-memory copy of the subscribed channel list, filled on the first getChannelList call and
     * returned from then on, so later disk writes under the same key are not read back while this
     * object lives.
     */
    private ChannelListResult channelListCache;

    public LocalDataManager(Context context) {
        super(context);
        try {
            // If opening on external storage throws, the cache is opened in internal app storage.
            diskCache = DiskCache.open(context.getExternalFilesDir("pdmi_cache"));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Internal storage is the fallback; if this also throws, the exception is only
                // printed.
                diskCache = DiskCache.open(new File(context.getFilesDir(), "pdmi_cache"));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Writes the in-memory channel list, loading it from disk first if needed, so edits from
     * addChannel or removeChannel survive only after this call.
     */
    public void saveSubscribedChannels() {
        diskCache.putObject("home_channel_subscribe", getChannelList());
    }

    /**
     * A null bean deletes the stored user info instead of writing null, so getUserInfo then
     * returns whatever getObject yields for a missing key.
     */
    public void saveUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            diskCache.remove("UserInfo");
            return;
        }
        diskCache.putObject("UserInfo", userInfoBean);
    }

    /**
     * Joins the items with commas, e.g. ["a","b"] is stored as "a,b"; a null or empty list is
     * stored as an empty string, which getStringList reads back as null.
     */
    public void saveStringList(String key, List<String> list) {
        String value = "";
        if (list != null && list.size() > 0) {
            value = TextUtils.join(",", list);
        }
        diskCache.putString(key, value);
    }

    /**
     * A null map is ignored and leaves any earlier value in place.
     */
    public void saveLongMap(Map<String, Long> map, String key) {
        if(map!=null){
            diskCache.putObject(key, map);
        }
    }

    /**
     * Stored as the text "true" or "false", which isVideoMute parses back.
     */
    public void setVideoMute(boolean isMute) {
        diskCache.putString("VIDEO_MUTE", String.valueOf(isMute));
    }

    /**
     * 删除频道
     *
     * @param channel
     */
    public void removeChannel(ChannelBean channel) {
        if (channel != null) {
            ChannelListResult channelListCache = getChannelList();
            if (channelListCache.getList() != null) {
                Iterator<ChannelBean> iterator = channelListCache.getList().iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next().getId(), channel.getId())) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while scanning the list.
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * A missing or empty entry yields an empty string rather than null.
     */
    public String getAdUrl() {
        String value = diskCache.getString(AD_URL_KEY);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return "";
    }

    /**
     * The caller passes the response code; the user id is appended to match the key
     * saveIntegralResponse builds, e.g. code "sign" and user id "42" give "sign42"; this needs
     * stored user info, since getUserInfo() is dereferenced.
     */
    public AddIntegralResponse getIntegralResponse(String key) {
        key += getUserInfo().getId();
        return diskCache.getObject(key, AddIntegralResponse.class);
    }

    public String getAppId() {
        return diskCache.getString(APP_ID_KEY);
    }

    /**
     * Per-user key of prefix, user id and news id; addAppointment stores the news id itself, so a
     * match means this user booked this item.
     */
    public boolean isAppointed(String newsId) {
        String key = "appointment_" + UserManager.getInstance().getUserId() + newsId;
        String id = diskCache.getString(key);
        return TextUtils.equals(id, newsId);
    }

    /**
     * Reads the entry as a string and parses it with Gson into a LinkedHashMap; a missing or empty
     * entry gives an empty map.
     */
    public Map<String, CommentActionBean> getCachedAudioListDetail() {
        Map<String, CommentActionBean> cached = new LinkedHashMap<>();
        String json = diskCache.getString("cacheAudioListDetail");
        if(!TextUtils.isEmpty(json)){
            Type type = new TypeToken<LinkedHashMap<String, CommentActionBean>>() {
            }.getType();
            cached = new Gson().fromJson(json, type);
        }
        return cached;
    }

    /**
     * Falls back to the channel code when the channel id is empty, e.g. site "7" and code "news"
     * give key "CarouseList7news", the same key saveCarouselList builds.
     */
    public NewsContentResult getCarouselList(CarouseListParams params) {
        String channelId = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        String url = "CarouseList" + AppThemeInstance.getInstance().getSiteId() + channelId;
        return diskCache.getObject(url, NewsContentResult.class);
    }
    /**
     * Gson returns null for a missing entry, so callers get null rather than an empty list.
     */
    public List<ChannelJson> getChannelJsonList(){
        String key = "Channels"+AppThemeInstance.getInstance().getSiteId();
        String jsonStr = diskCache.getString(key);
        return new Gson().fromJson(jsonStr,new TypeToken<ArrayList<ChannelJson>>(){
        }.getType());
    }

    /**
     * Missing or empty entries count as 0; setFlag and clearFlag store "1" and "0", which this
     * reads back as 1 and 0. A non-numeric value throws NumberFormatException.
     */
    public int getInt(String key) {
        String value = diskCache.getString(key);
        if (!TextUtils.isEmpty(value)) {
            return Integer.parseInt(value);
        }
        return 0;
    }

    /**
     * False when unset; otherwise only the text "true", ignoring case, gives true.
     */
    public boolean isRecommendChannelDisallowed() {
        String v = diskCache.getString("DISALLOW_RECOMMEND_CHANNEL");
        if (TextUtils.isEmpty(v)) {
            return false;
        }
        return Boolean.parseBoolean(v);
    }

    /**
     * Stored per site, under the same key that saveIAMToken builds.
     */
    public IAMTokenResponse getIAMToken() {
        String url = "IAMTokenResponse" + AppThemeInstance.getInstance().getSiteId();
        return diskCache.getObject(url, IAMTokenResponse.class);
    }

    /**
     * True only when the stored value is exactly "1000"; a missing entry or any other value gives
     * false.
     */
    public boolean isPolicySuccess() {
        return !TextUtils.isEmpty(diskCache.getString("policy_success_key")) && diskCache.getString("policy_success_key").equals("1000");
    }

    /**
     * Shares the "praise_" key space with savePraise, keyed by the media id; any readable entry
     * counts as praised.
     */
    public boolean isMediaPraised(MediaBean mediaBean) {
        boolean ret = false;
        if (mediaBean != null) {
            String key = "praise_" + mediaBean.getId();
            byte[] result = null;
            try {
                result = diskCache.getBytes(key);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error("getMediaPraiseStatus error " + e.getMessage());
                // An entry that fails to read is deleted, so the media is reported as not praised
                // now and on later calls.
                diskCache.remove(key);
            }
            ret = result != null;
        }

        return ret;
    }

    /**
     * A missing entry yields an empty result rather than null; a cached one has its subscribe
     * flags overwritten from SubscribeCache before return, so follow state reflects the current
     * cache instead of the time of saving.
     */
    public NewsContentResult getNewsContent(String key) {
        String url = "NewsContentResult" + key;
        NewsContentResult newsContent = diskCache.getObject(url, NewsContentResult.class);
        if (newsContent == null) {
            newsContent = new NewsContentResult();
        } else {
            if (newsContent.getList() != null && !newsContent.getList().isEmpty()) {
                for (NewsItemBean newsItem : newsContent.getList()) {

                    // Items flagged as subscribe take the follow state of their media bean, looked
                    // up by media id.
                    if (newsItem.isSubscribe()) {
                        MediaBean mediaBean = newsItem.getMediaBean();
                        if (mediaBean != null) {
                            mediaBean.setIsSubScribe(SubscribeCache.getInstance().isFollowed(mediaBean.getMediaId()));
                        }
                    } else if (newsItem.getContentType() == 20) {
                        // 处理默认卡片中横滑的订阅类型的数据
                        StyleCardBean styleCardBean = newsItem.getStyleCardBean();
                        // Only style cards of CARD_TYPE_4 are scanned, and within them only nested
                        // items of content type 46.
                        if (styleCardBean != null && styleCardBean.getCardType() == StyleCardBean.CARD_TYPE_4) {
                            List<NewsItemBean> smallItems = styleCardBean.getContentList();
                            if (smallItems != null) {
                                for (NewsItemBean smallItem : smallItems) {
                                    if (smallItem.getContentType() == 46) {
                                        SubscribeBean subscribeBean = smallItem.getSubscribeBean();
                                        if (subscribeBean != null) {
                                            subscribeBean.setIsSubscribe(
                                                    SubscribeCache.getInstance().isFollowed(subscribeBean.getId())
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    } else if (newsItem.getContentType() == 46) {
                        // Top-level items of content type 46 are updated by subscribe bean id, the
                        // same way as the nested ones above.
                        SubscribeBean subscribeBean = newsItem.getSubscribeBean();
                        if (subscribeBean != null) {
                            subscribeBean.setIsSubscribe(
                                    SubscribeCache.getInstance().isFollowed(subscribeBean.getId())
                            );
                        }
                    }
                }
            }
        }

        return newsContent;
    }

    /**
     * True when the entry savePraise wrote under "praise_" plus the id holds that same id.
     */
    public boolean isPraised(String newsId) {
        String key = "praise_" + newsId;
        String id = diskCache.getString(key);
        return TextUtils.equals(id, newsId);
    }

    /**
     * Keyed as "time:" plus site id, e.g. "time:7"; a missing entry gives 0, and a non-numeric
     * value throws NumberFormatException.
     */
    public long getTimestamp(String siteId) {
        String key = "time:" + siteId;
        String v = diskCache.getString(key);
        if (!TextUtils.isEmpty(v)) {
            return Long.parseLong(v);
        }
        return 0;
    }

    public String getSnapMediaId() {
        String mediaId = diskCache.getString(SNAP_MEDIA_ID_KEY);
        if (!TextUtils.isEmpty(mediaId)) {
            return mediaId;
        }

        return "";
    }

    /**
     * Single fixed key, not tied to a site or user.
     */
    public AuthResponse.Token getStatToken(){
        String key = "gansu_stat_token";
        return diskCache.getObject(key,AuthResponse.Token.class);
    }

    /**
     * A missing entry yields an empty result instead of null.
     */
    public NewsContentResult getStickyNews() {
        String keyId = "StickyNews" + AppThemeInstance.getInstance().getSiteId();
        NewsContentResult newsContent = diskCache.getObject(keyId, NewsContentResult.class);
        return newsContent == null ? new NewsContentResult() : newsContent;
    }

    /**
     * Same channel-id-or-code fallback as the carousel key, under the "StyleCards" prefix.
     */
    public NewsContentResult getStyleCards(NewsStyleCardParams params) {
        String channelId = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        String keyId = "StyleCards" + AppThemeInstance.getInstance().getSiteId() + channelId;
        return diskCache.getObject(keyId, NewsContentResult.class);
    }

    /**
     * Loads once and caches; a missing disk entry becomes an empty ChannelListResult, so callers
     * always get a non-null object, though its list may be null.
     */
    public ChannelListResult getChannelList() {
        if (channelListCache != null) {
            return channelListCache;
        }
        if (diskCache.getObject("home_channel_subscribe", ChannelListResult.class) == null) {
            channelListCache = new ChannelListResult();
        } else {
            channelListCache = diskCache.getObject("home_channel_subscribe", ChannelListResult.class);
        }
        return channelListCache;
    }


    public UserInfoBean getUserInfo() {
        return diskCache.getObject("UserInfo", UserInfoBean.class);
    }

    public void saveAdUrl(String adUrl) {
        diskCache.putString(AD_URL_KEY, adUrl);
    }

    /**
     * Splits on commas, so items that contained a comma come back split, and trailing empty items
     * are dropped by String.split, e.g. "a," gives ["a"].
     */
    public List<String> getStringList(String key) {
        String value = diskCache.getString(key);
        if (!TextUtils.isEmpty(value)) {
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(value.split(",")));
            return list;
        }
        // Null, not an empty list, for a missing or empty entry.
        return null;
    }

    /**
     * Keyed by response code plus the stored user id, the same key getIntegralResponse builds from
     * a code; needs stored user info.
     */
    public void saveIntegralResponse(AddIntegralResponse response) {
        if (response != null) {
            String url = response.getCode() + getUserInfo().getId();
            diskCache.putObject(url, response);
        }
    }

    /**
     * Parses the stored string with Gson; a missing or empty entry gives an empty map.
     */
    public Map<String, Long> getLongMap(String key){
        Map<String, Long> cached = new LinkedHashMap<>();
        String json = diskCache.getString(key);
        if(!TextUtils.isEmpty(json)){
            Type type = new TypeToken<HashMap<String, Long>>() {
            }.getType();
            cached = new Gson().fromJson(json, type);
        }
        return cached;
    }

    /**
     * Keyed only by site id, so each site keeps one splash result, read back by getSplashAD.
     */
    public void saveSplashAD(String siteId, SplashADResult result) {
        String url = "SplashADResult" + siteId;
        diskCache.putObject(url, result);
    }

    /**
     * Defaults to not muted when nothing has been stored.
     */
    public boolean isVideoMute() {
        String value = diskCache.getString("VIDEO_MUTE");
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return Boolean.parseBoolean(value);
    }

    /**
     * True when the cache returns an entry for the key; any exception counts as absent, and only
     * FileNotFoundException is logged.
     */
    public boolean hasKey(String key) {
        try {
            if (diskCache.getEntry(key) != null) {
                return true;
            }
        }catch(FileNotFoundException e){
            Log.e("LocalDataManager", "hasKey: "+key);
        }catch (Throwable e) {
            // any other failure means the key is treated as absent
        }

        return false;
    }

    public void setAppId(String appId) {
        diskCache.putString(APP_ID_KEY, appId);
    }

    /**
     * Deletes the entry saveArticle wrote under the article id itself.
     */
    public void removeArticle(NewsArticleBean newsArticleBean) {
        if (newsArticleBean != null) {
            String siteId = newsArticleBean.getId();
            diskCache.remove(siteId);
        }
    }

    /**
     * Empty ids are ignored; the stored value is the news id, which isAppointed compares against.
     */
    public void addAppointment(String newsId) {
        if (!TextUtils.isEmpty(newsId)) {
            String key = "appointment_" + UserManager.getInstance().getUserId() + newsId;
            diskCache.putString(key, newsId);
        }
    }

    /**
     * Builds the key with the current user id, so it removes only that user's appointment.
     */
    public void removeAppointment(String newsId) {
        if (!TextUtils.isEmpty(newsId)) {
            String key = "appointment_" + UserManager.getInstance().getUserId() + newsId;
            diskCache.remove(key);
        }
    }

    /**
     * A null map is ignored and leaves the stored one in place.
     */
    public void saveCachedAudioListDetail(Map<String, CommentActionBean> cached) {
        if(cached!=null){
            diskCache.putObject("cacheAudioListDetail", cached);
        }
    }

    public void clearCachedAudioListDetail() {
        diskCache.remove("cacheAudioListDetail");
    }


    /**
     * The key must match getCarouselList, including the fallback to the channel code when the id
     * is empty.
     */
    public void saveCarouselList(CarouseListParams params, NewsContentResult object) {
        String channelId = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        String url = "CarouseList"
                + AppThemeInstance.getInstance().getSiteId()
                + channelId;
        diskCache.putObject(url, object);
    }


    /**
     * Also clears what isMediaPraised sees when the ids are the same, because both use the
     * "praise_" prefix.
     */
    public void removePraise(String newsId) {
        if (!TextUtils.isEmpty(newsId)) {
            String key = "praise_" + newsId;
            diskCache.remove(key);
        }
    }
    /**
     * Stored per site under the key getChannelJsonList reads.
     */
    public void saveChannelJsonList(List<ChannelJson> object){
        String key = "Channels"+AppThemeInstance.getInstance().getSiteId();
        diskCache.putObject(key,object);
    }

    public void removeKey(String constants) {
        diskCache.remove(constants);
    }

    /**
     * Stores "1", which getInt reads back as 1.
     */
    public void setFlag(String flagKey) {
        String v = String.valueOf(1);
        diskCache.putString(flagKey, v);
    }
    public void removeCacheEntry(String key){
        diskCache.remove(key);
    }

    /**
     * Stores "0" rather than deleting, so hasKey still reports the key as present.
     */
    public void clearFlag(String flagKey) {
        String v = String.valueOf(0);
        diskCache.putString(flagKey, v);
    }

    /**
     * Uses the site id from the request, so it finds what saveSplashAD stored for that site.
     */
    public SplashADResult getSplashAD(RequestSplashADParam param) {
        String url = "SplashADResult" + param.getSiteId();
        return diskCache.getObject(url, SplashADResult.class);
    }

    public void setRecommendChannelDisallowed(boolean disallowed) {
        String v = String.valueOf(disallowed);
        diskCache.putString("DISALLOW_RECOMMEND_CHANNEL", v);
    }

    /**
     * Falls back to the channel code when the parent id is empty, e.g. site "7" and code "home"
     * give "ChannelListResult7home".
     */
    public ChannelListResult getChannelListByParams(ChannelListParams params) {
        String parentId = TextUtils.isEmpty(params.getPid()) ? params.getCode() : params.getPid();
        String key = "ChannelListResult" + AppThemeInstance.getInstance().getSiteId() + parentId;
        return diskCache.getObject(key, ChannelListResult.class);
    }

    public void saveIAMToken(IAMTokenResponse response) {
        String key = "IAMTokenResponse" + AppThemeInstance.getInstance().getSiteId();
        diskCache.putObject(key, response);
    }

    /**
     * Uses the same key as getChannelListByParams, so both must get params with the same pid or
     * code.
     */
    public void saveChannelListResult(ChannelListParams params, ChannelListResult channelListResult) {
        String parentId = TextUtils.isEmpty(params.getPid()) ? params.getCode() : params.getPid();
        String key = "ChannelListResult" + AppThemeInstance.getInstance().getSiteId() + parentId;
        diskCache.putObject(key, channelListResult);
    }

    public void saveNewsContent(String newsId, NewsContentResult newsContent) {
        String key = "NewsContentResult" + newsId;
        diskCache.putObject(key, newsContent);
    }

    public void setPolicySuccess(String succeeded) {
        diskCache.putString("policy_success_key", succeeded);
    }

    /**
     * Empty ids are ignored; the stored value is the id itself, as isPraised expects.
     */
    public void savePraise(String newsId) {
        if (!TextUtils.isEmpty(newsId)) {
            String key = "praise_" + newsId;
            diskCache.putString(key, newsId);
        }
    }

    public void saveTimestamp(String siteId, long timestamp) {
        String key = "time:" + siteId;
        String v = String.valueOf(timestamp);
        diskCache.putString(key, v);
    }

    /**
     * Keyed by the bare article id with no prefix, so it could clash with another entry whose key
     * equals that id.
     */
    public void saveArticle(NewsArticleBean newsArticleBean) {
        if (newsArticleBean != null) {
            String uid = newsArticleBean.getId();
            diskCache.putObject(uid, newsArticleBean);
        }
    }

    public void setSnapMediaId(String mediaId) {
        diskCache.putString(SNAP_MEDIA_ID_KEY, mediaId);
    }

    public void saveStatToken(AuthResponse.Token token){
        String key = "gansu_stat_token";
        diskCache.putObject(key,token);
    }

    /**
     * Stored per site, read back by getStickyNews.
     */
    public void saveStickyNews(NewsContentResult newsContent) {
        String key = "StickyNews" + AppThemeInstance.getInstance().getSiteId();
        diskCache.putObject(key, newsContent);
    }

    public void saveStyleCards(NewsStyleCardParams params, NewsContentResult list) {
        String channelId = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        String key = "StyleCards" + AppThemeInstance.getInstance().getSiteId() + channelId;
        diskCache.putObject(key, list);
    }

    /**
     * 添加频道
     *
     * @param channel
     */
    public void addChannel(ChannelBean channel) {
        if (channel != null) {
            ChannelListResult channelListCache = getChannelList();
            if (channelListCache.getList() != null) {
                if (!channelListCache.isHasSameChannel(channel.getId())) {
                    channelListCache.getList().add(channel);
                }
            } else {
                List<ChannelBean> channelBeans = new ArrayList<>();
                channelBeans.add(channel);
                channelListCache.setList(channelBeans);
            }
        }
    }

    public AppConfigBean getAppConfig() {
        return null;
    }

    public void setAppConfig(AppConfigBean appConfig) {
    }
}
