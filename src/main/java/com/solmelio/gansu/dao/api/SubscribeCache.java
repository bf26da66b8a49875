/*
 * Keeps one in-memory list of string ids for each key in ALL_KEYS, loads them from a
 * LocalDataManager when the single instance is created (and again in loadAll), and writes a list
 * back to storage after each change. The add, remove and replace methods change the in-memory list
 * and then save it. isItemStored and isFollowed answer from memory, while getFollowedIds,
 * isFollowedCached and hasFollowed read storage directly, so the two can differ until they are
 * saved or reloaded. Calls about subscribed channels skip the map and go straight to the store. A
 * key outside ALL_KEYS has no list, so calls that use it change nothing.
 */
package com.solmelio.gansu.dao.api;

import android.text.TextUtils;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.subscribe.UserFollowListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Description: 用户订阅信息缓存类
 */

public class SubscribeCache {
    /**
     * The named key constants below index into this array, so reordering it changes which string
     * each constant holds. Every entry gets its own list in listCache when the instance is built
     * and in loadAll.
     */
    public static final String[] ALL_KEYS = {
            "FOLLOWED_SUBS",
            "PRAISED_NEWS",
            "COLLECTED_NEWS",
            "PRAISED_SUB_NEWS",
            "COLLECTED_SUB_NEWS",
            "PRAISED_SUB_QA",
            "PRAISED_LIVE"
    };

    public static final String FOLLOWED_KEY = ALL_KEYS[0];

    public static final String PRAISED_NEWS_KEY = ALL_KEYS[1];
    public static final String COLLECTED_NEWS_KEY = ALL_KEYS[2];

    public static final String PRAISED_SUB_NEWS_KEY = ALL_KEYS[3];
    public static final String COLLECTED_SUB_NEWS_KEY = ALL_KEYS[4];

    public static final String PRAISED_SUB_QA_KEY = ALL_KEYS[5];

    public static final String PRAISED_LIVE_KEY = ALL_KEYS[6];

    /**
     * The holder class is initialised only when getInstance first touches it, so the instance, and
     * its read of storage, are created lazily and only once. Java class initialisation makes that
     * creation happen a single time even if several threads call getInstance.
     */
    private static class SingletonHolder {
        private static final SubscribeCache INSTANCE = new SubscribeCache();
    }

    public static SubscribeCache getInstance() {
        return SubscribeCache.SingletonHolder.INSTANCE;
    }

    /**
     * Field initialisers run before the constructor body, so both channelStore and listCache exist
     * when the constructor fills the map.
     */
    private LocalDataManager channelStore = new LocalDataManager(AppContext.getContext());
    /**
     * Holds one mutable list per key. add and remove change these list objects in place, while
     * replaceList and loadAll put new list objects in their place.
     */
    private HashMap<String, List<String>> listCache = new HashMap<>();

    /**
     * 本地添加一条值到列表中
     *
     * @param targetKey
     * @param value
     */
    public void addToList(String targetKey, String value) {
        // Scanning the key set with TextUtils.equals works like a lookup. A null key or an unknown
        // key matches nothing. A value already in the list is not added again, and storage is
        // written only when the list actually changes.
        Set<String> keySet = listCache.keySet();
        for (String key : keySet) {
            if (TextUtils.equals(key, targetKey)) {
                List<String> list = listCache.get(key);
                if (list != null && !list.contains(value)) {
                    list.add(value);
                    channelStore.saveStringList(key, list);
                }
            }
        }
    }

    public void addFollowed(String cid) {
        addToList(FOLLOWED_KEY, cid);
    }

    /**
     * 订阅一个栏目
     *
     * @param channel
     */
    public void saveChannel(ChannelBean channel) {
        channelStore.addChannel(channel);
    }

    public void clearChannels() {
        channelStore.saveSubscribedChannels();
    }

    /**
     * If the in-memory list has entries, it is emptied and the stored key is removed. Otherwise
     * the stored key is removed only when storage still holds followed ids, because memory and
     * storage can disagree.
     */
    public void clearFollowed() {
        List<String> followed = listCache.get(FOLLOWED_KEY);
        if (followed != null && followed.size() > 0) {
            followed.clear();
            channelStore.removeKey(FOLLOWED_KEY);
        } else {
            if (hasFollowed()) {
                channelStore.removeKey(FOLLOWED_KEY);
            }
        }
    }

    /**
     * 是否存储了某项内容，存在返回1，否则返回0
     *
     * @param value
     * @return
     */
    public int isItemStored(String targetKey, String value) {
        // Returns 1 or 0 instead of a boolean. The collection methods in UserRepository compare
        // this result with 0.
        int result = 0;
        Set<String> keySet = listCache.keySet();
        for (String key : keySet) {
            if (TextUtils.equals(key, targetKey)) {
                List<String> list = listCache.get(key);
                if (list != null && list.contains(value)) {
                    result = 1;
                }
            }
        }
        return result;
    }

    /**
     * Answers from the in-memory list. isFollowedCached answers the same question from storage.
     */
    public int isFollowed(String value) {
        List<String> followedList = listCache.get(FOLLOWED_KEY);
        if (followedList != null) {
            return followedList.contains(value) ? 1 : 0;
        }
        return 0;
    }

    /**
     * 本地去掉列表中的某一项
     *
     * @param targetKey
     * @param value
     */
    public void removeFromList(String targetKey, String value) {
        // List.remove(Object) removes only the first equal entry. Storage is written only when the
        // value was present.
        Set<String> keySet = listCache.keySet();
        for (String key : keySet) {
            if (TextUtils.equals(key, targetKey)) {
                List<String> list = listCache.get(key);
                if (list != null && list.contains(value)) {
                    list.remove(value);
                    channelStore.saveStringList(key, list);
                }
            }
        }
    }

    /**
     * A null or empty values list returns at once without writing. Otherwise the list is saved
     * even when none of the values were in it.
     */
    public void removeAllFromList(String targetKey, List<String> values) {
        if (values == null || values.isEmpty()) {
            return;
        }
        Set<String> keySet = listCache.keySet();
        for (String key : keySet) {
            if (TextUtils.equals(key, targetKey)) {
                List<String> list = listCache.get(key);
                if (list != null) {
                    list.removeAll(values);
                    channelStore.saveStringList(key, list);
                }
            }
        }
    }

    public void removeFollowed(String value) {
        removeFromList(FOLLOWED_KEY, value);
    }

    /**
     * 从本地删除一个栏目的订阅信息
     *
     * @param channel
     */
    public void removeChannel(ChannelBean channel) {
        channelStore.removeChannel(channel);
    }

    /**
     * Joins the ids of the stored channels with commas. For ids a, b and c, the result goes from
     * "a" to "a,b" to "a,b,c". With no channels it stays "".
     */
    public String getChannelIds() {
        String result = "";
        ChannelListResult requestResult = getChannelList();
        if (requestResult != null && requestResult.getList() != null) {
            List<ChannelBean> list = requestResult.getList();
            for (ChannelBean channel : list) {
                String id = channel.getId();
                if (!TextUtils.isEmpty(result)) {
                    result = String.format("%s,%s", result, id);
                } else {
                    result = id;
                }
            }

        }
        return result;
    }

    /**
     * Reads the followed ids from storage, not from listCache, and joins them with commas the same
     * way getChannelIds does.
     */
    public String getFollowedIds() {
        String result = "";
        List<String> list = channelStore.getStringList(FOLLOWED_KEY);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String id = list.get(i);
                if (!TextUtils.isEmpty(result)) {
                    result = String.format("%s,%s", result, id);
                } else {
                    result = id;
                }
            }
        }
        return result;
    }

    /**
     * 获得所有已订阅的栏目
     *
     * @return
     */
    public ChannelListResult getChannelList() {
        return channelStore.getChannelList();
    }

    /**
     * 已关注的媒体号（本地缓存的 id 列表）
     */
    public UserFollowListResponse getMediaResult() {
        UserFollowListResponse result = new UserFollowListResponse();
        // Passes the cached list object itself, not a copy made here.
        result.setList(listCache.get(FOLLOWED_KEY));
        return result;
    }

    /**
     * 本地是否订阅了栏目
     */
    public boolean isSubscribeUpdated() {
        List<ChannelBean> channels = getChannelList().getList();
        return channels != null && !channels.isEmpty();
    }

    public int isFollowedCached(String value) {
        List<String> followedList = channelStore.getStringList(FOLLOWED_KEY);
        if (followedList != null) {
            return followedList.contains(value) ? 1 : 0;
        }
        return 0;
    }

    public boolean hasFollowed() {
        List<String> followedList = channelStore.getStringList(FOLLOWED_KEY);
        return followedList != null && followedList.size() > 0;
    }

    /**
     * Clears the map and rebuilds it from storage. After this, list objects handed out earlier,
     * such as the one inside a getMediaResult response, are no longer the ones the cache uses. A
     * key missing from storage gets an empty list, so every key stays present.
     */
    public void loadAll() {
        listCache.clear();
        for (String key : ALL_KEYS) {
            List<String> list = channelStore.getStringList(key);
            if (list == null) {
                list = new ArrayList<>();
            }
            listCache.put(key, list);
        }
    }

    public void replaceList(String targetKey, List<String> values) {
        Set<String> keySet = listCache.keySet();
        for (String key : keySet) {
            if (TextUtils.equals(key, targetKey)) {
                // From here on the cache uses the caller's list object, so later calls to
                // addToList and removeFromList change that same list.
                listCache.put(key, values);
                channelStore.saveStringList(key, values);
            }
        }
    }

    /**
     * Fills the map the same way loadAll does. There is nothing to clear because the map starts
     * out empty.
     */
    private SubscribeCache() {
        for (String key : ALL_KEYS) {
            List<String> list = channelStore.getStringList(key);
            if (list == null) {
                list = new ArrayList<>();
            }
            listCache.put(key, list);
        }
    }
}
