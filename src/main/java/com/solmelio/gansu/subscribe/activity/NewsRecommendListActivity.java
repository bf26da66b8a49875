/*
 * Shows up to two swipeable tabs for an article passed in through the router: a related-news list
 * and a related-topic list. Each tab is added only when the article's matching list is non-empty.
 * initData injects the router extras, builds the fragment list and the title list in the same
 * order, and hands both to one FragmentTabAdapter on the ViewPager. It then builds the
 * MagicIndicator tab strip, whose adapter reads the shared titles array, so titles must be filled
 * before initIndicator runs. Tapping a tab jumps straight to its page, and the back button
 * finishes the activity.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.fragment.RecommendListFragment;
import com.solmelio.gansu.subscribe.fragment.SpecialListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

@Route(path = "/subscribe/webDetailRecommendList")
public class NewsRecommendListActivity extends BaseActivity {


    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled by ARouter.inject from the extra of the same name; only the related-news fragment
     * receives it.
     */
    @Autowired
    String channelId;
    /**
     * Filled from the "result" extra; initData calls getRelateNews and getRelateTopic on it
     * directly, so the extra must be present and both lists non-null.
     */
    @Autowired(name = "result")
    ArticleDetailResult articleDetail;

    /**
     * Created on the first initData; if it already exists, it is refilled through updateFragments
     * instead of being replaced.
     */
    private FragmentTabAdapter pagerAdapter;
    /**
     * Index i here belongs with index i of titleList, because both are appended together in
     * initData.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Array copy of titleList; navigatorAdapter reads it for the tab count and each tab label.
     */
    private String[] titles;
    List<String> titleList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_recommend_list;
    }

    @Override
    protected void initData() {

        // Must run before the lines below, which read articleDetail and channelId.
        ARouter.getInstance().inject(this);

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setOnClickListener(view -> finish());


        // Fresh lists on each call, so a repeated initData does not append duplicate tabs.
        fragments = new ArrayList<>();
        titleList = new ArrayList<>();
        // Example: 3 related news and 0 topics gives one tab, the related-news one; both lists
        // non-empty gives news at index 0 and topics at index 1; both empty gives no pages and no
        // tabs.
        if (articleDetail.getRelateNews().size() > 0) {
            fragments.add(
                    RecommendListFragment.newInstance(channelId, articleDetail)
            );
            titleList.add(getString(R.string.string_related_news));
        }


        if (articleDetail.getRelateTopic().size() > 0) {
            fragments.add(
                    SpecialListFragment.newInstance(articleDetail)
            );
            titleList.add(getString(R.string.string_related_special));

        }


        // Snapshot of titleList, taken after both optional tabs have been decided.
        titles = titleList.toArray(new String[titleList.size()]);

        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        } else {
            pagerAdapter.updateFragments(fragments, Arrays.asList(titles));
        }

        viewPager.setAdapter(pagerAdapter);


        // The indicator is built after the adapter is set and titles is filled, because its
        // navigator asks for titles.length and titles[index].
        initIndicator();
        initPageListener();

    }

    private void initIndicator() {

        // Without the indicator view the pager still works, just without a tab strip.
        if (magicIndicator != null) {
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            IndicatorBinder.bind(magicIndicator, viewPager);
            LinearLayout titleContainer = commonNavigator.getTitleContainer();
            // SHOW_DIVIDER_MIDDLE puts the gap only between titles, never before the first or
            // after the last.
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // A ColorDrawable with no colour set is transparent. It only adds a gap between
            // titles, whose width comes from UIUtil.dip2px(context, 12).
            titleContainer.setDividerDrawable(new ColorDrawable() {
                @Override
                public int getIntrinsicWidth() {
                    return UIUtil.dip2px(context, 12);
                }
            });
        }


    }

    /**
     * Built when the activity object is constructed, but it reads titles only when the navigator
     * asks, which happens after initData has set it.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            // One tab per title, so the strip always has exactly as many tabs as the pager has
            // pages.
            return titles.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new CustomLinePageIndicator(context);
            // The line colour comes from the app's theme colour string, parsed at the time each
            // indicator is made.
            indicator.setColors(ColorUtils.parseColor(AppThemeInstance.getInstance().getThemeColor()));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            // onEnter turns fake bold on as a title becomes the selected one and onLeave turns it
            // off, so only the current tab's label is bold.
            CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context) {
                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    super.onEnter(index, totalCount, enterPercent, leftToRight);
                    getPaint().setFakeBoldText(true);
                }

                @Override
                public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    super.onLeave(index, totalCount, enterPercent, leftToRight);
                    getPaint().setFakeBoldText(false);
                }
            };
            colorTransitionPagerTitleView.setTextSize(17);
            colorTransitionPagerTitleView.setNormalColor(androidx.core.content.ContextCompat.getColor(NewsRecommendListActivity.this.context, R.color.media_recommend_unselector));
            colorTransitionPagerTitleView.setSelectedColor(androidx.core.content.ContextCompat.getColor(NewsRecommendListActivity.this.context, R.color.media_recommend_selector));
            colorTransitionPagerTitleView.setText(titles[index]);
            // index is the captured tab position; false switches pages without the smooth scroll
            // animation.
            colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index, false));
            return colorTransitionPagerTitleView;


        }
    };

    private void initPageListener() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
