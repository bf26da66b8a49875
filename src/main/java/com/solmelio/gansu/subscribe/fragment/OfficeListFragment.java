/*
 * Builds a three-tab page of office lists. The page is a ViewPager fed by FragmentTabAdapter2 and
 * driven by a MagicIndicator. onViewCreated reads searchKey from the arguments first. It then
 * creates three child fragments from the same ARouter route, each with that searchKey and a
 * roomType of 1, 2 or 3. The navigator adapter makes one title view per tabTitles entry. Title i
 * therefore pairs with the fragment of roomType i + 1, so the two orders must stay in step. A
 * fully selected title gets a rounded, coloured background with an icon layer. A title it leaves
 * gets a plain rounded background in a lighter colour.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.subscribe.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 订阅- 入驻机构列表
 */
@Route(path = "/subscribe/fragment/OfficeListFragment")
public class OfficeListFragment extends BaseFragment {

    private MagicIndicator magicIndicator;
    private CommonNavigator navigator;
    private ViewPager viewPager;
    private FragmentTabAdapter2 pagerAdapter;
    /**
     * Its length is the navigator's tab count, so it must hold exactly as many entries as
     * fragments are added in onViewCreated.
     */
    private String[] tabTitles = new String[]{"名家工作室", "品牌工作室", "市县融媒工作室"};
    /**
     * This field outlives the view, so it is cleared before every refill in onViewCreated.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null when there are no arguments or no "searchKey" entry; it is passed unchanged to
     * every child.
     */
    private String searchKey;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.office_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        viewPager = view.findViewById(R.id.view_pager);
        // The child fragment manager makes the tab pages owned by this fragment rather than by the
        // activity.
        pagerAdapter = new FragmentTabAdapter2(getChildFragmentManager());
        if (getArguments() != null) {
            searchKey = getArguments().getString("searchKey");
        }

        // Without this clear, a recreated view would add three more fragments to the ones kept
        // from the previous view, giving six pages for three titles.
        fragments.clear();
        // navigation() returns the instance registered for the route, which is cast to
        // BaseFragment; only roomType differs among the three calls.
        BaseFragment officeListChildFragment = (BaseFragment) ARouter.getInstance()
                .build("/subscribe/fragment/OfficeListChildFragment")
                .withString("searchKey", searchKey)
                .withInt("roomType", 1).navigation();
        fragments.add(officeListChildFragment);

        officeListChildFragment = (BaseFragment) ARouter.getInstance()
                .build("/subscribe/fragment/OfficeListChildFragment")
                .withString("searchKey", searchKey)
                .withInt("roomType", 2).navigation();
        fragments.add(officeListChildFragment);

        officeListChildFragment = (BaseFragment) ARouter.getInstance()
                .build("/subscribe/fragment/OfficeListChildFragment")
                .withString("searchKey", searchKey)
                .withInt("roomType", 3).navigation();
        fragments.add(officeListChildFragment);

        // The fragment list is handed over before the adapter is attached, so the pager sees all
        // three pages at once.
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);

        navigator = new CommonNavigator(getContext());
        // navigatorAdapter is a field initializer, so it already exists by the time the view is
        // created.
        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);
        IndicatorBinder.bind(magicIndicator, viewPager);
        //设置分隔栏
        LinearLayout titleContainer = navigator.getTitleContainer();
        // Dividers go only between titles, not before the first or after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // This ColorDrawable has no colour set, so it draws nothing; only its 12dp intrinsic width
        // matters, acting as a gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getContext(), 12);
            }
        });
    }

    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return tabTitles.length;
        }

        // index is final so the click listener below can capture it.
        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context) {
                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    // Partial scroll progress is ignored. For example, at enterPercent 0.6 nothing
                    // changes, and the styling is applied only once the title is fully selected at
                    // 1.0.
                    if (enterPercent < 1.0F) {
                        return;
                    }
                    super.onEnter(index, totalCount, enterPercent, leftToRight);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(DensityUtils2.dp2px(3));
                    // The base layer is a rectangle with 3dp rounded corners.
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    // The red color resource is used only when the hosting activity's class name
                    // ends with AppConstants.mainActivityClassName and the default theme is active; every
                    // other case takes the theme color.
                    if (requireActivity().getClass().getName().endsWith(AppConstants.mainActivityClassName) && AppThemeInstance.getInstance().isDefaultTheme()) {
                        gradientDrawable.setColor(ContextCompat.getColor(requireActivity(), R.color.color_f54d42));
                    } else {
                        gradientDrawable.setColor(ThemeUtils.getThemeColor());
                    }

                    // Layer 0 is the coloured rectangle and layer 1 is the ic_channel_selected
                    // icon, drawn on top of it.
                    Drawable[] arrayDrawable = new Drawable[]{gradientDrawable, ContextCompat.getDrawable(context, R.drawable.ic_channel_selected)};
                    LayerDrawable layerDrawable = new LayerDrawable(arrayDrawable);
                    // setLayerGravity exists only from API 23. On older devices, the icon layer
                    // keeps LayerDrawable's default placement.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        layerDrawable.setLayerGravity(1, Gravity.RIGHT);
                    }
                    // The layered drawable replaces any earlier background, including the plain
                    // one set on leave.
                    setBackground(layerDrawable);
                }

                @Override
                public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    // Like onEnter, this acts only when the transition is complete.
                    if (enterPercent < 1.0F) {
                        return;
                    }
                    super.onLeave(index, totalCount, enterPercent, leftToRight);
                    // A selected title's LayerDrawable, or a missing background, is replaced with
                    // a new plain rounded rectangle. An existing plain background is only
                    // re-tinted. For example, the first leave after a selection swaps out the
                    // LayerDrawable, and later leaves reuse the rectangle.
                    if (getBackground() == null || getBackground() instanceof LayerDrawable) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(DensityUtils2.dp2px(3));
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setColor(ContextCompat.getColor(context, R.color.color_e2f7f3));
                        setBackground(gradientDrawable);
                    } else {
                        getBackground().setTint(ContextCompat.getColor(context, R.color.color_e2f7f3));
                    }
                }
            };
            // 12dp of horizontal and 8dp of vertical padding, converted with DensityUtils2.
            colorTransitionPagerTitleView.setPadding(DensityUtils2.dp2px(12), DensityUtils2.dp2px(8), DensityUtils2.dp2px(12), DensityUtils2.dp2px(8));
            colorTransitionPagerTitleView.setTextSize(12);
            colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_22));
            colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white));
            colorTransitionPagerTitleView.setText(tabTitles[index]);
            // Clicking jumps straight to the matching page without a smooth scroll.
            colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
            return colorTransitionPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // Returns no indicator line, so the selection shows only through the title backgrounds
            // and text colours.
            return null;
        }
    };

}
