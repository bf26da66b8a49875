/*
 * Robolectric tests of the statistics client against a `LocalServer` started fresh for each test.
 * The first test enables the SDK, runs `init`, and then polls the server's recorded reports to
 * check the fetched settings, a single install upload and one search behavior. The second test
 * drives `TrackTaskManager` directly with a stopped flag to see that it drains its queue and shuts
 * its executor. `StatisticConfig` is static, so the teardown turns the SDK off again.
 */
package com.solmelio.module_uar.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.solmelio.gansu.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatisticManager2Test {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer().start();
    }

    @After
    public void stopServer() {
        // The SDK switch is static state, so it is reset here so that it does not carry over into
        // the next test.
        StatisticConfig.setSdkEnabled(false);
        server.stop();
    }

    /**
     * This polls the server's reports for `path` every 20 ms until at least `count` have arrived
     * or 10 seconds pass. It returns whatever is there, so a short list shows up in the caller's
     * size assertion rather than as a timeout.
     */
    private List<JsonObject> await(String path, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (server.uarReports(path).size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return server.uarReports(path);
    }

    @Test
    public void initFetchesSettingsUploadsInstallOnceAndReportsOnlyWhileEnabled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatisticManager2 manager = StatisticManager2.getInstance();
        // This search is made before the SDK is enabled. Had it been sent, it would arrive first,
        // and the later check that the first behavior's word is the news term would fail.
        manager.reportSearch("hidden");

        StatisticConfig.setSdkEnabled(true);
        manager.init(app, "gansu", "key");
        // `init` fills `appId` and `behaviorHost` from the local server's settings answer. The
        // host is the server's base URL plus `uar/_base/`.
        assertEquals("gansu-app", StatisticConfig.appId);
        assertEquals(server.baseUrl() + "uar/_base/", StatisticConfig.behaviorHost);
        assertEquals("gansu-app", PreferenceManager.getDefaultSharedPreferences(app).getString("statistic_app_id", null));

        assertEquals(1, await("uar/install", 1).size());
        // The install record is saved off the test thread, so this waits up to 5 seconds for the
        // stored install version to equal the app's version name.
        String version = common.uar.base.util.AppUtils.getVersionName(app);
        long end = System.currentTimeMillis() + 5_000;
        while (!version.equals(manager.preferences.getString("statistic_install", null)) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(version, manager.preferences.getString("statistic_install", null));
        // With the installed version set to the current one, a second upload call must not send
        // another install report, which the last line checks.
        manager.installedVersion = version;
        manager.uploadInstallInfo("market");

        manager.reportSearch("新闻");
        // Only one behavior is expected: the one from the enabled search.
        List<JsonObject> behaviors = await("uar/_base/behavior", 1);
        assertEquals(1, behaviors.size());
        assertEquals("search", behaviors.get(0).get("actType").getAsString());
        assertEquals("新闻", behaviors.get(0).get("searchWord").getAsString());
        assertEquals("gansu-app", behaviors.get(0).get("appId").getAsString());
        assertEquals(1, server.uarReports("uar/install").size());
    }

    @Test
    public void stoppedTrackerRunsWhatIsStillQueuedThenShutsDown() throws Exception {
        // The task queue is set by hand on a bare tracker, so the test needs neither `init` nor a
        // server.
        TrackTaskManager tracker = new TrackTaskManager();
        tracker.taskQueue = new TaskQueue();
        List<String> ran = new ArrayList<>();
        // The two tasks may finish off the test thread, so the latch is awaited before `ran` is
        // read.
        CountDownLatch done = new CountDownLatch(2);
        tracker.taskQueue.addTask(() -> { ran.add("report"); done.countDown(); });
        tracker.taskQueue.postTask(() -> { ran.add("install"); done.countDown(); });
        // `stopped` is set before `run`, so `run` must still execute both the added and the posted
        // task, then shut its executor and leave the queue empty for `pollTask`.
        tracker.stopped = true;
        tracker.run();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(tracker.executor.isShutdown());
        assertEquals(2, ran.size());
        assertNull(tracker.taskQueue.pollTask());
    }
}
