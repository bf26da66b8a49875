/*
 * Shows two fixed tabs over a pager of two child pages fetched by route through AppRouter.
 * initData sets the top background, fills the parallel titles and fragments lists, attaches the
 * pager adapter and builds the tab strip. Tapping a tab switches pages and changes the background
 * and the search icon depending on the theme mode. A MatrixChangeAlphaEvent fades the top
 * background, except in festive and party modes.
 */
package com.solmelio.gansu.news.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.widget.NoScrollViewPager;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.MatrixChangeAlphaEvent;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route path lets ARouter create this fragment by path.
 */
@Route(path = "/news/NewGansuMatrixFragment")
public class NewGansuMatrixFragment extends BasePresenterFragment {

    @BindView(R2.id.matrix_indicator)
    MagicIndicator magicIndicator;

    @BindView(R2.id.matrix_viewPager)
    NoScrollViewPager viewPager;

    @BindView(R2.id.iv_top_bg)
    ImageView iv_top_bg;

    @BindView(R2.id.iv_search)
    ImageView iv_search;

    private FragmentTabAdapter pagerAdapter;

    /**
     * titles and fragments are parallel lists: title i labels page i, so both must be filled in
     * the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private float alpha = 1;

    @Override
    protected void initData() {
        // getTopBgRes also resets the background alpha to 1, which undoes any fade from an earlier
        // MatrixChangeAlphaEvent.
        iv_top_bg.setImageResource(getTopBgRes(0));
        if(NightModeHelper.getInstance().isNightMode()){
            // In night mode, the black filter covers the theme background image.
            iv_top_bg.setColorFilter(Color.BLACK);
        }

        // Clearing both lists first keeps a repeated initData from adding duplicate tabs.
        titles.clear();
        fragments.clear();
        titles.add("融媒矩阵");
        titles.add("融媒工作室");
        fragments.add(AppRouter.getFragment("/subscribe/fragment/MatrixFragment"));
        fragments.add(AppRouter.getFragment("/subscribe/fragment/OfficeListFragment"));

        // An existing adapter is reused rather than rebuilt. Note it is created with
        // getChildFragmentManager(), so nested pages follow this fragment.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);

        setupIndicator();

        // Search opens with the "officeMedia" tool type.
        iv_search.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/main/searchActivity")
                    .withString("toolType", "officeMedia")
                    .navigation();
        });
    }

    /**
     * The returned drawable depends only on the theme mode; the index argument does not change the
     * result.
     */
    private int getTopBgRes(int index){
        iv_top_bg.setAlpha(1f);
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            return R.drawable.status_bar_bg;
        }else if (AppThemeInstance.getInstance().isPartyMode()) {
            return R.drawable.status_bar_party_bg;
        }else{
            return ThemeUtils.getThemeDrawableId("ic_matrix_bg");
        }
    }

    /**
     * 获取指示器颜色
     */
    private int getIndicatorColor(){
        // Uses the same festive or party rule as the tab titles, so the underline matches the text
        // colour.
        if (AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isPartyMode()) {
            return ContextCompat.getColor(requireActivity(), R.color.white);
        } else {
            return ThemeUtils.getThemeColor();
        }
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, so it must match the number of fragments in the
                // adapter.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
                linePagerIndicator.setColors(getIndicatorColor());
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context);

                if (AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isPartyMode()) {
                    colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.white));
                    colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white));
                } else {
                    colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_tit_66_99));
                    colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.common_title));
                }
                colorTransitionPagerTitleView.setTextSize(16);
                // 20dp of padding on each side of every title.
                colorTransitionPagerTitleView.setPadding(DensityUtils2.dp2px(20), 0, DensityUtils2.dp2px(20), 0);

                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // In festive and party modes, the background is reset to the theme drawable
                    // and the search icon turns white. Otherwise the background is shown only on
                    // the first tab.
                    viewPager.setCurrentItem(index);
                    if (AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isPartyMode()) {
                        iv_top_bg.setImageResource(getTopBgRes(index));
                        iv_search.setBackgroundResource(R.drawable.ic_challenge_search_white);
                    } else {
                        iv_top_bg.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
                    }
                    // The search icon is visible only on the second tab (index 1).
                    iv_search.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
                });
                return colorTransitionPagerTitleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Runs on the main thread because it changes a view. Festive and party modes keep their
     * background fully visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changAlpha(MatrixChangeAlphaEvent event){
        if (!AppThemeInstance.getInstance().isPartyMode() && !AppThemeInstance.getInstance().isFestiveMode()){
            iv_top_bg.setAlpha(event.getAlpha());
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gansu_matrix;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
