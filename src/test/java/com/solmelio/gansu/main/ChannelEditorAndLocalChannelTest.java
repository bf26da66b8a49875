/*
 * Drives the main screen's home channel bar while the Host rule serves data with consent already
 * given. Three areas are covered: the channel editor opened from the plus button, with a channel
 * removed, city picks in the local channel, and the share popup from a tab tapped twice. The
 * helpers find the home fragment as item 0 of the main pager's adapter and read its private title
 * list by reflection, so the bar is checked as data. Server rows are edited in the host's store
 * before the main screen opens, so the app loads the changed rows.
 */
package com.solmelio.gansu.main;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.awaitShownIn;
import static com.solmelio.gansu.Screens.awaitValue;
import static com.solmelio.gansu.Screens.openMainScreen;
import static com.solmelio.gansu.Screens.openStartedAndSettle;
import static com.solmelio.gansu.Screens.resetTapGuard;
import static com.solmelio.gansu.Screens.serverRow;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static com.solmelio.gansu.Screens.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solmelio.gansu.Screens;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.main.fragment.LocalNewsFragment;
import com.solmelio.gansu.main.fragment.MainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The home channel bar's "+" (the channel editor) and its local channel (a city's news). */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditorAndLocalChannelTest {
    @Rule
    public final Screens.Host host = Screens.Host.withConsentGiven();

    private static MainFragment home(MainActivity main) {
        // The home fragment is item 0 of the fragment pager adapter behind the main view pager.
        return (MainFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager_main)).getAdapter()).getItem(0);
    }

    @SuppressWarnings("unchecked")
    private static List<String> barTitles(MainActivity main) throws Exception {
        // titleNames is private in MainFragment, so it is read by reflection; the list returned is
        // the field's own object.
        java.lang.reflect.Field titles = MainFragment.class.getDeclaredField("titleNames");
        titles.setAccessible(true);
        return (List<String>) titles.get(home(main));
    }

    /** The "+" opens the editor on the bar's channels; a channel taken out in the edit mode leaves the bar. */
    @Test
    public void thePlusOpensTheChannelEditorAndAnEditReachesTheBar() throws Exception {
        MainActivity main = openMainScreen();
        awaitShown(main, "要闻", "甘肃", "图片", "广电", "兰州");
        tap(main, R.id.iv_add_channel);
        // The editor is the activity the tap on the plus started.
        Activity editor = openStartedAndSettle();
        assertTrue(texts(editor).toString(), texts(editor).containsAll(List.of("全部频道", "我的频道", "要闻", "甘肃", "图片", "广电", "兰州", "更多频道")));

        // Edit mode is switched on, then the 图片 channel is tapped to take it out of my channels.
        tap(viewWithText(editor.getWindow().getDecorView(), "编辑"));
        tap(viewWithText(editor.getWindow().getDecorView(), "图片"));
        settle(1);
        // The first back press only leaves edit mode, so the editor stays open; the left button
        // then closes it, and the bar lists the four remaining channels.
        editor.onBackPressed();
        assertFalse("back first leaves the edit mode", editor.isFinishing());
        tap(editor, R.id.left_btn);
        assertTrue(editor.isFinishing());
        assertEquals(List.of("要闻", "甘肃", "广电", "兰州"), barTitles(main));
    }

    /** The local channel, shown once it lists its first city's news. */
    private static Fragment localChannel(MainActivity main) throws Exception {
        // The local channel's tab carries the name of its first city.
        awaitShown(main, "兰州");
        tap(viewWithText(main.getWindow().getDecorView(), "兰州"));
        // Waits for a LocalNewsFragment among the home fragment's children whose view has been
        // created.
        Fragment local = awaitValue("the local channel", () -> home(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocalNewsFragment && f.getView() != null).findFirst().orElse(null));
        awaitShown(local, "兰州", "兰州老街区焕新颜 市民游客纷至沓来");
        return local;
    }

    /** A finger's tap on the city header (reaching whatever lies on top of it), then the city in the grid. */
    private static void pickCity(Fragment local, String shownCity, String city) throws Exception {
        View header = viewWithText(local.requireView(), shownCity);
        // The header's window position plus half its width and height gives its centre. A down
        // event and an up event fifty milliseconds apart are sent there through the decor view, so
        // whichever view lies on top at that point receives the touch.
        int[] at = new int[2];
        header.getLocationInWindow(at);
        float x = at[0] + header.getWidth() / 2f;
        float y = at[1] + header.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        resetTapGuard();
        View screen = local.requireActivity().getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(1);
        // The city grid is a dialog fragment tagged ChannelDialogFragment in the local channel's
        // child fragment manager; the city is tapped inside that dialog's window.
        DialogFragment cities = (DialogFragment) local.getChildFragmentManager().findFragmentByTag("ChannelDialogFragment");
        assertNotNull("the city grid opens", cities);
        tap(viewWithText(cities.requireDialog().getWindow().getDecorView(), city));
    }

    /** The local channel shows its first city's news; a city picked above the list shows its news and titles the tab. */
    @Test
    public void theLocalChannelShowsACitysNewsAndAPickedCityTitlesTheTab() throws Exception {
        MainActivity main = openMainScreen();
        Fragment local = localChannel(main);
        // Before any pick, the second city's news is not on screen.
        assertFalse(texts(local).contains("甘南草原迎来旅游季"));

        pickCity(local, "兰州", "甘南");
        List<String> shown = awaitShown(local, "甘南", "甘南草原迎来旅游季");
        assertFalse(shown.contains("兰州老街区焕新颜 市民游客纷至沓来"));
        // Index 4 is the local channel's tab, now titled with the picked city.
        assertEquals("甘南", barTitles(main).get(4));
    }

    /** A city with no news leaves the city header above its empty list, so another city can be picked. */
    @Test
    public void aCityWithNoNewsStillLetsAnotherCityBePicked() throws Exception {
        // The new city is a copy of row 152 with its own id, name, alias and sort, added before
        // the main screen opens so the city grid lists it.
        JsonObject jiuquan = serverRow(host.server, "channels", "id", "152").deepCopy();
        jiuquan.addProperty("id", "153");
        jiuquan.addProperty("name", "酒泉");
        jiuquan.addProperty("alias", "sz-jiuquan");
        jiuquan.addProperty("sort", 3);
        host.server.store().table("channels").add(jiuquan);
        Fragment local = localChannel(openMainScreen());

        pickCity(local, "兰州", "酒泉");
        // The first city's news leaving the screen shows that the picked city's list has loaded.
        await("the city's empty list", () -> !texts(local).contains("兰州老街区焕新颜 市民游客纷至沓来"));
        // The header now shows the picked city, so this pick starts from 酒泉.
        pickCity(local, "酒泉", "甘南");
        awaitShown(local, "甘南", "甘南草原迎来旅游季");
    }

    /** With a channel before it left out of the bar, tapping a tab twice opens the share popup for that tab's channel. */
    @Test
    public void theSharePopupOfATabIsForThatTabsChannelWhenAnEarlierChannelIsNotSubscribed() throws Exception {
        // Channel 12 stops being a default subscription, so it drops out of the bar. Both
        // introductions are set so the popup can be checked for the right one and against the
        // other.
        serverRow(host.server, "channels", "id", "12").addProperty("isDefaultSub", 0);
        serverRow(host.server, "channels", "id", "12").addProperty("introduction", "甘肃的新闻");
        serverRow(host.server, "channels", "id", "13").addProperty("introduction", "陇原图片");
        MainActivity main = openMainScreen();
        awaitShown(main, "要闻", "图片", "广电");
        assertEquals(List.of("要闻", "图片", "广电", "兰州"), barTitles(main));
        View tab = viewWithText(main.getWindow().getDecorView(), "图片");
        // Two taps on the same tab open the share popup; the latest popup window on the
        // application shadow is the one checked.
        tap(tab);
        tap(tab);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> shown = awaitShownIn(() -> popup, "陇原图片");
        assertFalse(shown.toString(), shown.contains("甘肃的新闻"));
    }
}
