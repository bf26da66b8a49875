/*
 * Checks two shared caches obtained through getInstance. In the subscribe cache, praise, collect
 * and follow sets report membership as 1 or 0 and ignore unknown keys. The read-history cache
 * keeps at most twenty records, newest first, with each content id once.
 */
package com.solmelio.gansu.dao.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalCachesTest {

    @Test
    public void praiseCollectAndFollowSetsHoldEachIdOnce() {
        SubscribeCache cache = SubscribeCache.getInstance();
        cache.addToList(SubscribeCache.PRAISED_NEWS_KEY, "n1");
        cache.addToList(SubscribeCache.PRAISED_NEWS_KEY, "n1");
        // An unknown key stores nothing: the check below reports 0 for it.
        cache.addToList("UNKNOWN", "n2");
        assertEquals(1, cache.isItemStored(SubscribeCache.PRAISED_NEWS_KEY, "n1"));
        // The sets are separate, so praising n1 does not mark it collected.
        assertEquals(0, cache.isItemStored(SubscribeCache.COLLECTED_NEWS_KEY, "n1"));
        assertEquals(0, cache.isItemStored("UNKNOWN", "n2"));
        cache.removeFromList(SubscribeCache.PRAISED_NEWS_KEY, "n1");
        assertEquals(0, cache.isItemStored(SubscribeCache.PRAISED_NEWS_KEY, "n1"));

        cache.addFollowed("m1");
        assertEquals(1, cache.isFollowed("m1"));
        cache.removeFollowed("m1");
        assertEquals(0, cache.isFollowed("m1"));
    }

    private static NewsItemBean article(String id) {
        // A null id leaves the id field out of the JSON, so the parsed item has no id at all.
        String idField = id == null ? "" : "\"id\":\"" + id + "\",";
        return new Gson().fromJson("{" + idField + "\"contentType\":1,\"articleBean\":{\"title\":\"标题\"}}", NewsItemBean.class);
    }

    @Test
    public void readHistoryKeepsTheLatestTwentyNewestFirstWithoutRepeats() {
        ReadHistoryCache history = ReadHistoryCache.getInstance();
        // Clearing first keeps records left by earlier use of the shared instance out of the
        // counts.
        history.clearRecords();
        for (int i = 0; i < 25; i++) {
            history.addRecord(article("n" + i));
        }
        // Re-adding n10 moves it to the front instead of storing a second copy.
        history.addRecord(article("n10"));
        // The item without an id takes no place: afterwards n10 is still first.
        history.addRecord(article(null));
        // Twenty-five adds keep n5 to n24. Moving n10 to the front gives n10, n24, n23 and so on,
        // still twenty entries.
        assertEquals(20, history.getRecords().size());
        assertEquals("n10", history.getRecords().get(0).getContentId());
        assertEquals("n24", history.getRecords().get(1).getContentId());
        long tens = history.getRecords().stream().filter(r -> "n10".equals(r.getContentId())).count();
        assertEquals(1, tens);
    }
}
