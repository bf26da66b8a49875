/*
 * Tests the rules beneath the detail pages. screenFor opens a bare item through
 * AppRouter.openNewsDetail and reduces the started intent to the activity's simple name, so each
 * content type can be matched to its screen. The other tests cover the one-second guard against
 * repeated opens, praise and collect as toggles checked on both the bar and the server store, and
 * a gallery whose detail load fails. openDetail, count and text are reused from DetailPagesTest.
 */
package com.solmelio.gansu.news;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.logIn;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.resetTapGuard;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.news.DetailPagesTest.count;
import static com.solmelio.gansu.news.DetailPagesTest.openDetail;
import static com.solmelio.gansu.news.DetailPagesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solmelio.gansu.Screens;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.utils.ResponseParser2;
import com.solmelio.gansu.news.detail.PhotoDetailActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The rules the detail pages rest on: which screen a content type opens, the praise and collect toggles, a failed detail. */
@RunWith(RobolectricTestRunner.class)
public class DetailRulesTest {
    /**
     * The account that the toggle test logs in with; praise and collect marks are stored against
     * its user id.
     */
    private static final String PHONE = "13900009900";
    @Rule
    public final Screens.Host host = new Screens.Host();

    /** The simple name of the screen that opening the item starts, or null. */
    private static String screenFor(NewsItemBean item) throws Exception {
        // Reset on every call because consecutive opens within a second would otherwise open
        // nothing.
        resetTapGuard();
        AppRouter.openNewsDetail(item, new AudioBean(), false, false);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // null when nothing was started; the greedy regex removes everything up to the last dot,
        // so ".news.detail.PhotoDetailActivity" becomes "PhotoDetailActivity".
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static NewsItemBean item(int type) {
        // The id is built from the type, for example type 15 gives "915".
        NewsItemBean item = new NewsItemBean("9" + type, type);
        // Every item gets empty topic and live beans, so one helper serves the topic and live
        // types as well.
        item.setTopicBean(new NewsTopicBean());
        item.setLiveBean(new NewsLiveBean());
        return item;
    }

    @Test
    public void eachContentTypeOpensItsDetailScreen() throws Exception {
        assertEquals("PhotoDetailActivity", screenFor(item(2)));
        assertEquals("VideoDetailActivity", screenFor(item(4)));
        assertEquals("AudioDetailActivity", screenFor(item(5)));
        assertEquals("AudioDetailActivity", screenFor(item(15)));
        assertEquals("TopicDetailActivity", screenFor(item(6)));
        assertEquals("LiveActivity", screenFor(item(7)));
        assertEquals("EntryDetailActivity", screenFor(item(9)));
        assertEquals("TopicChannelListActivity", screenFor(item(102)));
        // a vote whose article is of type 3 opens nothing, nor does a type with no screen
        assertNull(screenFor(ResponseParser2.parseNewsItem(new JSONObject("{id:'98', contentType:8, data:{id:'98', type:3}}"))));
        assertNull(screenFor(item(20)));
    }

    @Test
    public void aSecondTapWithinASecondOpensNothing() throws Exception {
        assertEquals("PhotoDetailActivity", screenFor(item(2)));
        // Sent without resetting the guard, right after the photo open, so it falls inside the
        // one-second window and starts no screen.
        AppRouter.openNewsDetail(item(4), new AudioBean(), false, false);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void praiseAndCollectToggleOnTheServerAndOnTheBar() throws Exception {
        logIn(host.server, PHONE);
        String user = UserManager.getInstance().getUserInfo().getId();
        Activity photos = openDetail(host.server, "201");
        await("the gallery", () -> photos.findViewById(R.id.bottom_bar).isShown());

        // Two taps take the label from 8 to 9 and back to 8; the server's counter and mark must
        // follow both ways.
        tap(photos, R.id.iv_bottom_praise);
        await("the praise", () -> "9".equals(text(photos, R.id.tv_bottom_praise_num)));
        tap(photos, R.id.iv_bottom_praise);
        await("the praise taken back", () -> "8".equals(text(photos, R.id.tv_bottom_praise_num)));
        assertEquals(8, count(host.server, "201", "praiseCount"));
        assertFalse(host.server.store().marked("praise", user, "201"));

        tap(photos, R.id.iv_bottom_collection);
        // Collect has no counter on the bar, so each step is confirmed by the toast text the app
        // shows, then by the store.
        await("the collect", () -> photos.getString(R.string.coll_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.server.store().marked("collect", user, "201"));
        tap(photos, R.id.iv_bottom_collection);
        await("the collect taken back", () -> photos.getString(R.string.coll_cancel).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(host.server.store().marked("collect", user, "201"));
    }

    @Test
    public void aGalleryWhoseDetailFailsHidesItsBars() throws Exception {
        resetTapGuard();
        // Id 299 with type 2 opens a gallery whose detail load fails.
        AppRouter.openNewsDetail(new NewsItemBean("299", 2), new AudioBean(), false, false);
        Activity photos = openStarted();
        assertTrue(photos instanceof PhotoDetailActivity);
        // The container turning GONE marks that the failure was handled; the bar and the right
        // button must be hidden along with it.
        await("the failure", () -> photos.findViewById(R.id.bottom_container).getVisibility() == View.GONE);
        assertEquals(View.GONE, photos.findViewById(R.id.bottom_bar).getVisibility());
        assertEquals(View.GONE, photos.findViewById(R.id.right_btn).getVisibility());
    }
}
