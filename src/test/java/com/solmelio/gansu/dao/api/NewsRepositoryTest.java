/*
 * Checks, against a local server started before and stopped after each test, that the repository's
 * cached news-list call answers a repeated first page without a new list request and goes back to
 * the server on a pull refresh. Requests are counted by matching the server's logged request lines
 * against the list endpoint name.
 */
package com.solmelio.gansu.dao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsRepositoryTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds page 1 with ten items for the given channel; the pull-refresh flag is the only value
     * the test changes between calls.
     */
    private static NewsContentListParams firstPage(String channelId, boolean pullRefresh) {
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setPageSize(10);
        params.setPullRefresh(pullRefresh);
        return params;
    }

    /**
     * Counts every logged request whose text contains getContentList, so other calls made along
     * the way do not change the totals.
     */
    private long listRequests() {
        return server.requests().stream().filter(r -> r.contains("getContentList")).count();
    }

    @Test
    public void firstPageIsServedFromTheFiveMinuteCacheUntilAPullRefresh() {
        NewsRepository repository = NewsRepository.getInstance(RuntimeEnvironment.getApplication());
        // A channel id unique to this run means the first call cannot be answered by an entry
        // cached earlier under the same channel.
        String channel = "cache-" + System.nanoTime();
        assertTrue(repository.getNewsContentListWithCache(firstPage(channel, false))._success);
        long afterFirst = listRequests();
        assertTrue(afterFirst > 0);

        assertTrue(repository.getNewsContentListWithCache(firstPage(channel, false))._success);
        assertEquals("a fresh first page comes from the cache", afterFirst, listRequests());

        // A pull refresh of page 1 skips the cache, so exactly one more list request is logged.
        repository.getNewsContentListWithCache(firstPage(channel, true));
        assertEquals("a pull refresh with version 0 loads again", afterFirst + 1, listRequests());
    }
}
