/*
 * Checks that IndicatorBinder.bind keeps a MagicIndicator title bar and a ViewPager in step in
 * both directions. A minimal PagerAdapter supplies three empty TextView pages, and a
 * CommonNavigator with TitleNavigatorAdapter builds one title per page. Both views are laid out in
 * an Activity before binding. Selecting a page must recolour the titles, and tapping a title must
 * move the pager.
 */
package com.solmelio.gansu.core.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solmelio.gansu.core.adapter.TitleNavigatorAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndicatorBinderTest {

    @Test
    public void theChannelBarFollowsThePagerAndATitleTapSwitchesThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> titles = Arrays.asList("要闻", "推荐", "视频");
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        MagicIndicator indicator = new MagicIndicator(activity);
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new TitleNavigatorAdapter(titles, pager));
        indicator.setNavigator(navigator);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Fixed sizes give the indicator and the pager real room to lay out their children without
        // relying on a screen size.
        root.addView(indicator, new LinearLayout.LayoutParams(720, 100));
        root.addView(pager, new LinearLayout.LayoutParams(720, 1000));
        activity.setContentView(root);
        IndicatorBinder.bind(indicator, pager);
        // Idling the main looper runs the pending layout and binding work before the pager is
        // moved.
        shadowOf(Looper.getMainLooper()).idle();

        // false skips the smooth scroll, so the page changes at once without waiting for animation
        // frames.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Titles are read by index from the navigator's title container, so index 2 is the title
        // of the third page.
        TextView selected = (TextView) navigator.getTitleContainer().getChildAt(2);
        TextView normal = (TextView) navigator.getTitleContainer().getChildAt(0);
        // The expected colours come from a new adapter's getters instead of fixed values, so the
        // test follows whatever colours the adapter defines.
        assertEquals("the selected title takes the selected colour", new TitleNavigatorAdapter(titles, pager).getSelectedColor(activity), selected.getCurrentTextColor());
        assertEquals(new TitleNavigatorAdapter(titles, pager).getNormalColor(activity), normal.getCurrentTextColor());

        // Tapping the first title must bring the pager back to page 0 once the looper has run.
        normal.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }
}
