package com.solmelio.gansu.main;

import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.awaitValue;
import static com.solmelio.gansu.Screens.openMainScreen;
import static com.solmelio.gansu.Screens.openStartedAndSettle;
import static com.solmelio.gansu.Screens.settle;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static com.solmelio.gansu.Screens.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.Screens;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.main.fragment.LocalNewsFragment;
import com.solmelio.gansu.main.fragment.MainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home channel bar's "+" (the channel editor) and its local channel (a city's news). */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditorAndLocalChannelTest {
    @Rule
    public final Screens.Host host = Screens.Host.withConsentGiven();

    private static MainFragment home(MainActivity main) {
        return (MainFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager_main)).getAdapter()).getItem(0);
    }

    @SuppressWarnings("unchecked")
    private static List<String> barTitles(MainActivity main) throws Exception {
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
        Activity editor = openStartedAndSettle();
        assertTrue(texts(editor).toString(), texts(editor).containsAll(List.of("全部频道", "我的频道", "要闻", "甘肃", "图片", "广电", "兰州", "更多频道")));

        tap(viewWithText(editor.getWindow().getDecorView(), "编辑"));
        tap(viewWithText(editor.getWindow().getDecorView(), "图片"));
        settle(1);
        editor.onBackPressed();
        assertFalse("back first leaves the edit mode", editor.isFinishing());
        tap(editor, R.id.left_btn);
        assertTrue(editor.isFinishing());
        assertEquals(List.of("要闻", "甘肃", "广电", "兰州"), barTitles(main));
    }

    /** The local channel shows its first city's news; a city picked above the list shows its news and titles the tab. */
    @Test
    public void theLocalChannelShowsACitysNewsAndAPickedCityTitlesTheTab() throws Exception {
        MainActivity main = openMainScreen();
        awaitShown(main, "兰州");
        tap(viewWithText(main.getWindow().getDecorView(), "兰州"));
        Fragment local = awaitValue("the local channel", () -> home(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocalNewsFragment && f.getView() != null).findFirst().orElse(null));
        List<String> shown = awaitShown(local, "兰州", "兰州老街区焕新颜 市民游客纷至沓来");
        assertFalse(shown.contains("甘南草原迎来旅游季"));

        tap(viewWithText(local.requireView(), "兰州"));
        DialogFragment cities = (DialogFragment) local.getChildFragmentManager().findFragmentByTag("ChannelDialogFragment");
        settle(1);
        tap(viewWithText(cities.requireDialog().getWindow().getDecorView(), "甘南"));
        shown = awaitShown(local, "甘南", "甘南草原迎来旅游季");
        assertFalse(shown.contains("兰州老街区焕新颜 市民游客纷至沓来"));
        assertEquals("甘南", barTitles(main).get(4));
    }
}
