/*
 * Builds a themed top navigation bar that inflates its own layout, binds its child views with
 * ButterKnife and sizes itself to sit below the status bar. A host calls bindTheme with a theme
 * and a tab index. That first hides all children of the inner bar and paints the background for
 * the current night, festive, party or header-image mode. It then walks that tab's nav items to
 * fill the left and right icon slots, the centered middle area, the search box or a tab indicator.
 * Each shown slot carries its item's tool type as its tag, and taps are passed on as that tag to a
 * NavClickListener. Getters expose inner views so the host can attach indicators, flippers and the
 * pull-channel label.
 */
package com.solmelio.gansu.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.Downloader;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.config.NavListBean;
import com.solmelio.gansu.dao.model.response.config.TopNavFont;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomTitleBar extends ConstraintLayout {

    private static final String TAG = "CustomTitleBar";
    /**
     * Slot views in the same order as the children of constrainLayout, rebuilt by resetNavItems;
     * bindNavItems picks slots by index, with index 2 used as the centered slot.
     */
    List<RelativeLayout> navItemViews = new ArrayList<>();
    /**
     * Receives slot taps in click; while it is null, taps are ignored.
     */
    private NavClickListener clickListener;
    @BindView(R2.id.constrain_layout)
    ConstraintLayout constrainLayout;
    @BindView(R2.id.iv_nav_top_back)
    ImageView ivNavTopBack;
    @BindView(R2.id.iv_nav_top_middle)
    ImageView ivNavTopMiddle;
    @BindView(R2.id.magic_indicator_nav_top_middle)
    MagicIndicator magicIndicatorNavTopMiddle;
    @BindView(R2.id.llt_tab_content)
    LinearLayout llTabContent;
    @BindView(R2.id.iv_add_channel)
    ImageView ivAddChannel;

    @BindView(R2.id.magic_indicator_content)
    MagicIndicator magicIndicatorContent;

    @BindView(R2.id.ll_flipper)
    LinearLayout ll_flipper;

    @BindView(R2.id.iv_flipper_search)
    ImageView iv_flipper_search;

    @BindView(R2.id.hpb_img)
    ImageView hpb_img;

    @BindView(R2.id.search_nav_top_middle)
    TextView searchNavTopMiddle;
    @BindView(R2.id.tv_nav_top_middle)
    TextView tvNavTopMiddle;
    @BindView(R2.id.tv_pull_channel)
    TextView tvPullChannel;
    @BindView(R2.id.rly_nav_top_left_1)
    RelativeLayout rlyNavTopLeft1;
    @BindView(R2.id.rly_nav_top_left_2)
    RelativeLayout rlyNavTopLeft2;
    @BindView(R2.id.iv_nav_top_left_1)
    ImageView ivNavTopLeft1;
    @BindView(R2.id.iv_nav_top_left_2)
    ImageView ivNavTopLeft2;
    @BindView(R2.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R2.id.rly_nav_top_right_1)
    RelativeLayout rlyNavTopRight1;
    @BindView(R2.id.rly_nav_top_right_2)
    RelativeLayout rlyNavTopRight2;
    @BindView(R2.id.iv_nav_top_right_1)
    ImageView ivNavTopRight1;
    @BindView(R2.id.iv_nav_top_right_2)
    ImageView ivNavTopRight2;
    @BindView(R2.id.rly_nav_top_middle)
    RelativeLayout rlyNavTopMiddle;
    @BindView(R2.id.lly_nav_top_middle)
    LinearLayout llyNavTopMiddle;
    /**
     * Set when a personal nav item is bound; refreshAvatar does nothing until then.
     */
    ImageView avatarView;

    private Unbinder unbinder;
    /**
     * The constructor's context, kept for image loading and drawable lookups.
     */
    private Context hostContext;
    private AppTheme theme;
    private String avatarIconUrl;
    /**
     * Saved by bindNavItems and read by setImgColorFilter to decide whether the header-image tint
     * applies.
     */
    private int tabIndex;

    public CustomTitleBar(Context context) {
        super(context);

        initView(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }


    /**
     * Picks one background per mode. In night mode, the header image applies on tab 0 when it is
     * enabled, and a fixed dark colour applies otherwise. In day mode the order is festive, then
     * party, then header image on tab 0, then the themed header drawable on tab 0. On other
     * day-mode tabs with no special mode, nothing is set, so the current background stays.
     */
    private void applyTitleBackground(AppTheme theme, int tabIndex) {
        if (theme == null || theme.getStyle().getTopNav() == null) {
            return;
        }
        if (NightModeHelper.getInstance().isNightMode()) {
            if (AppThemeInstance.getInstance().getIsOpenHpb() == 1 && tabIndex == 0) {
                // The header image covers the status bar as well as the bar: with a status bar of
                // 72 px and dp2px(49) giving 147, the image is 219 px tall.
                int height = DensityUtils2.getStatusBarHeight(hostContext);
                // A fully transparent gradient lets the header image behind the bar show through.
                GradientDrawable bgDrawable = ColorUtils.createGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        "#00000000", "#00000000");
                constrainLayout.setBackground(bgDrawable);
                ConstraintLayout.LayoutParams params = (LayoutParams) hpb_img.getLayoutParams();
                params.height = DensityUtils2.dp2px(49.0F) + height;
                hpb_img.setLayoutParams(params);
                // On a cache miss the image loads from the URL and a download into the cache
                // folder starts, so a later bind can load it from the local file instead.
                if (!Downloader.isCached(AppThemeInstance.getInstance().getHpbUrl(), AppConstants.hpbCachePath)) {
                    GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, hostContext, hpb_img, AppThemeInstance.getInstance().getHpbUrl(), R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
                    Downloader.getInstance().download(AppThemeInstance.getInstance().getHpbUrl(), AppConstants.hpbCachePath, null);
                } else {
                    File file = new File(AppConstants.hpbCachePath, Downloader.getFileName(AppThemeInstance.getInstance().getHpbUrl()));
                    GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, hostContext, hpb_img, file, R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);

                }

            } else {
                constrainLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_1d1d1e));
            }


        } else {
            // Unlike the night branch, the day branch reads the status bar height up front for all
            // cases, though only the header-image case uses it.
            int height = DensityUtils2.getStatusBarHeight(hostContext);
            if (AppThemeInstance.getInstance().isFestiveMode()) {
                // In festive mode, tab 0 gets its own status-bar drawable and the other tabs share
                // the standard one.
                int resId = tabIndex == 0 ? R.drawable.status_bar_bg_custom : R.drawable.status_bar_bg;
                constrainLayout.setBackgroundResource(resId);
            } else if (AppThemeInstance.getInstance().isPartyMode()) {
                constrainLayout.setBackgroundResource(R.drawable.status_bar_party_bg);
            } else if (AppThemeInstance.getInstance().getIsOpenHpb() == 1 && tabIndex == 0) {
                GradientDrawable bgDrawable = ColorUtils.createGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        "#00000000", "#00000000");
                constrainLayout.setBackground(bgDrawable);
                ConstraintLayout.LayoutParams params = (LayoutParams) hpb_img.getLayoutParams();
                params.height = DensityUtils2.dp2px(49.0F) + height;
                hpb_img.setLayoutParams(params);
                if (!Downloader.isCached(AppThemeInstance.getInstance().getHpbUrl(), AppConstants.hpbCachePath)) {
                    GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, hostContext, hpb_img, AppThemeInstance.getInstance().getHpbUrl(), R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
                    Downloader.getInstance().download(AppThemeInstance.getInstance().getHpbUrl(), AppConstants.hpbCachePath, null);
                } else {
                    File file = new File(AppConstants.hpbCachePath, Downloader.getFileName(AppThemeInstance.getInstance().getHpbUrl()));
                    GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, hostContext, hpb_img, file, R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
                }


            } else if (tabIndex == 0) {
                // The themed header drawable goes on the tab row's parent rather than on the inner
                // bar.
                View view = (View) llTabContent.getParent();
                view.setBackgroundResource(ThemeUtils.getThemeDrawableId("ic_header_green"));
            }
        }

    }

    /**
     * Must run before bindNavItems, because that method reads slots from navItemViews by index.
     * Each direct child of constrainLayout is cast to RelativeLayout, so a child of any other type
     * throws ClassCastException. Both the child and its own children are hidden, so bindNavItems
     * only has to show what the theme asks for.
     */
    private void resetNavItems() {
        navItemViews.clear();
        for (int i = 0; i < constrainLayout.getChildCount(); i++) {
            RelativeLayout child = (RelativeLayout) constrainLayout.getChildAt(i);
            child.setVisibility(GONE);
            for (int k = 0; k < child.getChildCount(); k++) {
                child.getChildAt(k).setVisibility(GONE);
            }
            navItemViews.add(child);
        }
    }


    /**
     * Fills the slots from the tab's nav items in order. Icon items take slots 0, 1 and so on, and
     * an icon item with layout 1 jumps to slot 2 and centers it. Any item that ends in the
     * switch's break, rather than continue, moves the next icon to slot 3. For example, items
     * logo, navCenter and search with layout 0 go to slot 0, the middle area, and then slot 3. A
     * tab index out of range throws IndexOutOfBoundsException. Enum.valueOf throws
     * IllegalArgumentException for a tool type that is not a ToolType constant.
     */
    private void bindNavItems(AppTheme theme, int tabIndex, boolean isExist) {
        // Stored before any setImgColorFilter call below, because that method reads the field.
        this.tabIndex = tabIndex;
        FootListBean tab = theme.getFootList().get(tabIndex);
        List<NavListBean> navBarItems = tab.getTopNav().getNavList();
        if (null == navBarItems || navBarItems.size() <= 0) {
            constrainLayout.setVisibility(GONE);
            return;
        }
        // A serve tab hides the bar even when it has nav items.
        if (AppTheme.ToolType.valueOf(tab.getToolType()) == AppTheme.ToolType.serve) {
            constrainLayout.setVisibility(GONE);
            return;
        }
        constrainLayout.setVisibility(VISIBLE);
        int startPosition = 0;
        for (int i = 0; i < navBarItems.size(); i++) {
            NavListBean navBarItem = navBarItems.get(i);
            switch (AppTheme.ToolType.valueOf(navBarItem.getToolType())) {
                case logo:
                case personal:
                case epaper:
                case burst:
                    // An item with no icon is skipped without moving startPosition, so the next
                    // icon takes this slot.
                    if (TextUtils.isEmpty(navBarItem.getIcon())) {
                        continue;
                    }
                    if (navBarItem.getLayout() == 1) {
                        startPosition = 2;
                        setLayoutInCenter(navItemViews.get(startPosition).getId());

                    }
                    if (AppTheme.ToolType.valueOf(navBarItem.getToolType()) == AppTheme.ToolType.logo) {
                        // Only the logo slot's clickability comes from the theme; a value of 0
                        // makes it untappable.
                        navItemViews.get(startPosition).setClickable(navBarItem.getIsClick() != 0);
                    }
                    navItemViews.get(startPosition).setVisibility(VISIBLE);
                    // The tag is the tool type string that click later hands to the listener.
                    navItemViews.get(startPosition).setTag(navBarItem.getToolType());
                    for (int k = 0; k < navItemViews.get(startPosition).getChildCount(); k++) {
                        View navChildAt = navItemViews.get(startPosition).getChildAt(k);
                        if (navChildAt instanceof ImageView) {
                            navChildAt.setVisibility(VISIBLE);
                            if (AppTheme.ToolType.valueOf(navBarItem.getToolType()) == AppTheme.ToolType.personal) {
                                avatarView = (ImageView) navChildAt;
                                avatarIconUrl = navBarItem.getIcon();
                                // The avatar is filled from the user's login state, not from the
                                // item's icon.
                                refreshAvatar();
                            } else if (AppTheme.ToolType.valueOf(navBarItem.getToolType()) == AppTheme.ToolType.logo) {
                                if (AppThemeInstance.getInstance().isPartyMode() || AppThemeInstance.getInstance().isFestiveMode()) {
                                    ((ImageView) navChildAt).setColorFilter(Color.WHITE);
                                }
                                loadNavIcon(hostContext, (ImageView) navChildAt, navBarItem.getIcon(), isExist);
                            } else if (AppTheme.ToolType.valueOf(navBarItem.getToolType()) == AppTheme.ToolType.epaper) {
                                setImgColorFilter(((ImageView) navChildAt));
                                ((ImageView) navChildAt).setImageResource(R.drawable.ic_eraper);
                            } else {
                                setImgColorFilter(((ImageView) navChildAt));
                                loadNavIcon(hostContext, (ImageView) navChildAt, navBarItem.getIcon(), isExist);
                            }
                            // Exits the child loop, not the switch, so only the first ImageView in
                            // the slot is used.
                            break;
                        }
                    }
                    startPosition++;
                    continue;
                case search: {
                    // A search item that is the only nav item becomes the middle search box,
                    // tinted with the theme's search background and font colours.
                    if (navBarItems.size() == 1) {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        rlyNavTopMiddle.setTag(navBarItem.getToolType());
                        llyNavTopMiddle.setVisibility(VISIBLE);
                        TopNavFont topNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
                        Drawable bg_search_drawable = ColorUtils.getDrawable(hostContext,
                                R.drawable.shape_nav_top_search_bg_corner3);
                        DrawableCompat.setTint(bg_search_drawable, ColorUtils.parseColor(topNav.getSearchBgColor()));
                        searchNavTopMiddle.setTextColor(ColorUtils.parseColor(topNav.getSearchFontColor()));
                        llyNavTopMiddle.setBackground(bg_search_drawable);
                        Drawable[] compoundDrawables = searchNavTopMiddle.getCompoundDrawables();
                        if (compoundDrawables != null && compoundDrawables.length > 0) {
                            // mutate() stops the tint from changing other users of the same
                            // drawable state; index 0 is the start-side drawable.
                            compoundDrawables[0].mutate();
                            DrawableCompat.setTint(compoundDrawables[0], ColorUtils.parseColor(topNav.getSearchFontColor()));
                        }

                        // Leaves the switch, so startPosition is set to 3 after it.
                        break;
                    }
                    if (navBarItem.getLayout() == 0) {
                        // Slot 2 is kept for a centered item, so an icon search item steps past it
                        // to slot 3.
                        if (startPosition == 2) {
                            startPosition = 3;
                        }
                        if (TextUtils.isEmpty(navBarItem.getIcon())) {
                            continue;
                        }

                        navItemViews.get(startPosition).setVisibility(VISIBLE);
                        navItemViews.get(startPosition).setTag(navBarItem.getToolType());
                        for (int k = 0; k < navItemViews.get(startPosition).getChildCount(); k++) {
                            View navChildAt = navItemViews.get(startPosition).getChildAt(k);
                            if (navChildAt instanceof ImageView) {
                                navChildAt.setVisibility(VISIBLE);
                                ImageView image = (ImageView) navChildAt;
                                if (NightModeHelper.getInstance().isNightMode())
                                    image.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_d8));
                                setImgColorFilter(image);
                                loadNavIcon(hostContext, image, navBarItem.getIcon(), isExist);
                                break;
                            }

                        }
                        startPosition++;
                        continue;
                    } else {

                        // A search item with a nonzero layout becomes the middle search box rather
                        // than an icon slot.
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        rlyNavTopMiddle.setTag(navBarItem.getToolType());
                        llyNavTopMiddle.setVisibility(VISIBLE);
                        Drawable bg_search_drawable = ColorUtils.getDrawable(hostContext,
                                R.drawable.bg_shape_tag_search_alph_80);
                        TopNavFont topNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
                        int bgColor = 0;
                        if (NightModeHelper.getInstance().isNightMode()) {
                            bgColor = getResources().getColor(R.color.color_2a2a2c);
                        } else {
                            bgColor = ColorUtils.parseColor(topNav.getSearchBgColor());
                        }

                        int textColor = 0;
                        if (NightModeHelper.getInstance().isNightMode()) {
                            textColor = getResources().getColor(R.color.color_99);
                        } else {
                            textColor = ColorUtils.parseColor(topNav.getSearchFontColor());
                        }
                        // Party, festive and the header image on tab 0 all use the same shape at
                        // 80% opacity with white text. Otherwise the drawable loaded above is kept
                        // with the night or theme text colour.
                        if (AppThemeInstance.getInstance().isPartyMode()) {
                            bg_search_drawable = ColorUtils.getDrawable(hostContext, R.drawable.shape_nav_top_search_bg_party);
                            llyNavTopMiddle.setBackground(bg_search_drawable);
                            llyNavTopMiddle.setAlpha((float) 0.8);
                            textColor = ColorUtils.parseColor("#FFFFFF");
                        } else if (AppThemeInstance.getInstance().isFestiveMode()) {
                            bg_search_drawable = ColorUtils.getDrawable(hostContext, R.drawable.shape_nav_top_search_bg_party);
                            llyNavTopMiddle.setBackground(bg_search_drawable);
                            llyNavTopMiddle.setAlpha((float) 0.8);
                            textColor = ColorUtils.parseColor("#FFFFFF");
                        } else if (AppThemeInstance.getInstance().getIsOpenHpb() == 1 && tabIndex == 0) {
                            bg_search_drawable = ColorUtils.getDrawable(hostContext, R.drawable.shape_nav_top_search_bg_party);
                            llyNavTopMiddle.setBackground(bg_search_drawable);
                            llyNavTopMiddle.setAlpha((float) 0.8);
                            textColor = ColorUtils.parseColor("#FFFFFF");
                        } else {
                            llyNavTopMiddle.setBackground(bg_search_drawable);
                        }

                        // The leading icon takes the same colour as the text.
                        Drawable[] compoundDrawables = searchNavTopMiddle.getCompoundDrawables();
                        if (compoundDrawables != null && compoundDrawables.length > 0) {
                            compoundDrawables[0].mutate();
                            DrawableCompat.setTint(compoundDrawables[0], textColor);
                        }
                        searchNavTopMiddle.setTextColor(textColor);


                        break;
                    }
                }
                case navCenter: {
                    // A wemedia tab of type 1 or an rft tab of type 5 shows the tab indicator in
                    // the middle. Otherwise the item shows as a title text when it has no icon, or
                    // as an icon when it does.
                    if (AppTheme.ToolType.valueOf(tab.getToolType()) == AppTheme.ToolType.wemedia && tab.getWemediaType() == 1) {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                    } else if (AppTheme.ToolType.valueOf(tab.getToolType()) == AppTheme.ToolType.rft && tab.getWemediaType() == 5) {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                    } else if (TextUtils.isEmpty(navBarItem.getIcon())) {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        tvNavTopMiddle.setVisibility(VISIBLE);
                        tvNavTopMiddle.setText(navBarItem.getName());
                        // Special and night modes force a white title; otherwise the theme's title
                        // colour is used.
                        if (AppThemeInstance.getInstance().isSpecialMode() || NightModeHelper.getInstance().isNightMode()) {
                            tvNavTopMiddle.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tvNavTopMiddle.setTextColor(ColorUtils.parseColor(theme.getStyle().getTopNav().getTitleColor()));
                        }
                    } else {
                        rlyNavTopMiddle.setVisibility(VISIBLE);
                        ivNavTopMiddle.setVisibility(VISIBLE);
                        setImgColorFilter(ivNavTopMiddle);
                        loadNavIcon(hostContext, ivNavTopMiddle, navBarItem.getIcon(), isExist);
                    }
                    // Every navCenter item is centered, whichever of the views above was shown.
                    setLayoutInCenter(R.id.rly_nav_top_middle);
                    rlyNavTopMiddle.setTag(navBarItem.getToolType());
                    break;
                }
                case wemedia:
                case politic:
                case video:
                case topic:
                case scene: {
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    rlyNavTopMiddle.setTag(navBarItem.getToolType());
                    magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                    break;
                }
                case channel: {
                    rlyNavTopMiddle.setVisibility(VISIBLE);
                    // The channel type decides between a pull label (tagged so taps report it), a
                    // title text or icon that is then centered, and the middle tab indicator.
                    switch (NavListBean.ChannelType.valueOf(navBarItem.getChannelType())) {
                        case pull: {
                            tvPullChannel.setVisibility(VISIBLE);
                            rlyNavTopMiddle.setTag(navBarItem.getToolType());
                            break;
                        }
                        case title: {
                            if (TextUtils.isEmpty(navBarItem.getIcon())) {
                                tvNavTopMiddle.setVisibility(VISIBLE);
                                tvNavTopMiddle.setText(navBarItem.getName());
                                if (AppThemeInstance.getInstance().isSpecialMode() || NightModeHelper.getInstance().isNightMode()) {
                                    tvNavTopMiddle.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    tvNavTopMiddle.setTextColor(ColorUtils.parseColor(theme.getStyle().getTopNav().getTitleColor()));
                                }
                            } else {
                                ivNavTopMiddle.setVisibility(VISIBLE);
                                setImgColorFilter(ivNavTopMiddle);
                                loadNavIcon(hostContext, ivNavTopMiddle, navBarItem.getIcon(), isExist);
                            }
                            setLayoutInCenter(R.id.rly_nav_top_middle);
                            break;
                        }
                        case level: {
                            magicIndicatorNavTopMiddle.setVisibility(VISIBLE);
                            break;
                        }
                    }
                    break;
                }
                default:
                    // Tool types not listed here are skipped without forcing startPosition to 3.
                    continue;
            }
            // continue placing icons from slot 3
            startPosition = 3;
        }

    }

    /**
     * Tints an icon white in special or night mode. When no user is logged in during festive or
     * party mode, it also puts the logged-out picture on an avatar bound earlier. Because && binds
     * tighter than ||, the last check is true for the header image on tab 0 with a non-empty URL,
     * or for festive mode, or for party mode. In those cases it also swaps the flipper's search
     * icon to the white version.
     */
    private void setImgColorFilter(ImageView image) {
        if (AppThemeInstance.getInstance().isSpecialMode() || NightModeHelper.getInstance().isNightMode()) {
            image.setColorFilter(Color.WHITE);
        }

        if (!UserManager.getInstance().hasUserId()) {
            if (avatarView != null && (AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isPartyMode())) {
                avatarView.setImageResource(ThemeUtils.getThemeDrawableId("vc_home_unlogin"));
            }
        }

        if (AppThemeInstance.getInstance().getIsOpenHpb() == 1 && tabIndex == 0 && !TextUtils.isEmpty(AppThemeInstance.getInstance().getHpbUrl()) || AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isPartyMode()) {
            image.setColorFilter(Color.WHITE);
            iv_flipper_search.setBackgroundResource(R.drawable.main_icon_search_white);
        }
    }

    /**
     * Copies the bar's current constraints, centers the given view horizontally in
     * constrainLayout, gives it a fixed width of 300 dp, and applies the result back.
     */
    private void setLayoutInCenter(int viewId) {

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constrainLayout);
        constraintSet.centerHorizontally(viewId, R.id.constrain_layout);
        constraintSet.constrainWidth(viewId, DensityUtils2.dp2px(300.0F));
        constraintSet.applyTo(constrainLayout);
    }

    /**
     * isExist comes from AppThemeInstance.isHasUpdated in bindTheme. When true, the icon name is
     * read as a file in the current nav icon folder; otherwise it maps to a bundled drawable.
     */
    private void loadNavIcon(Context mContext, ImageView iv, String icon, boolean isExist) {
        if (isExist) {
            loadLocalImage(mContext, iv, icon);
        } else {
            loadResourceIcon(iv, icon);
        }
    }

    /**
     * 加载本地图片
     */
    private void loadLocalImage(Context mContext, ImageView iv, String icon) {
        String currentNavIconPath = AppThemeInstance.getInstance().getCurrentNavIconPath();
        File imgFile = new File(currentNavIconPath + File.separator + icon);
        GlideImageLoader.display(GlideImageLoader.MODE_PLAIN, mContext, iv, imgFile);
    }

    /**
     * 加载本地资源图片
     */
    private void loadResourceIcon(ImageView iv, String icon) {
        // The resource name is "nav" plus the icon name up to its first dot, so "home.png" becomes
        // "navhome". A name with no dot makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        iv.setImageResource(
                ColorUtils.getDrawableResId("nav" + icon.substring(0, icon.indexOf("."))));
    }

    /**
     * Runs from every constructor. Passing this as the root attaches the inflated layout to this
     * view, and ButterKnife must bind before the bound fields are used below.
     */
    private void initView(Context context) {
        hostContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_nav_top, this);
        //绑定布局
        unbinder = ButterKnife.bind(this, view);

        int headerHeight = DensityUtils2.getStatusBarHeight(context);
        LayoutParams params = (LayoutParams) constrainLayout.getLayoutParams();
        // The inner bar is 49 dp plus the status bar height, and its top padding equals the status
        // bar height, so its content sits in the 49 dp below the status bar.
        params.height = DensityUtils2.dp2px(49.0F) + headerHeight;
        constrainLayout.setLayoutParams(params);
        constrainLayout.setPadding(0, headerHeight, 0, 0);


    }

    /**
     * Cancels any pending image load on the avatar first, so a slower earlier request cannot
     * replace the new image. A logged-in user gets a 30 dp avatar with 1 dp padding and a circular
     * white outline, showing the logged-out picture until the circular head image loads. A
     * logged-out user gets the plain logged-out icon with no padding or outline.
     */
    public void refreshAvatar() {
        if (null != avatarView) {
            GlideImageLoader.clear(hostContext, avatarView);
            String headImg = null;
            if (null != UserManager.getInstance().getUserInfo()) {
                headImg = UserManager.getInstance().getUserInfo().getHeadimg();
            }
            if (UserManager.getInstance().hasUserId()) {
                ViewGroup.LayoutParams params = avatarView.getLayoutParams();
                params.width = DensityUtils2.dp2px(30.0F);
                params.height = DensityUtils2.dp2px(30.0F);
                int dp = DensityUtils2.dp2px(1.0F);
                avatarView.setPadding(dp, dp, dp, dp);
                avatarView.setBackground(
                        ContextCompat.getDrawable(hostContext, R.drawable.shape_circle_line_white));
                avatarView.setImageDrawable(ContextCompat.getDrawable(avatarView.getContext(), ThemeUtils.getThemeDrawableId("vc_home_unlogin")));

                if (!TextUtils.isEmpty(headImg)) {
                    GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, hostContext, avatarView, headImg,
                            ThemeUtils.getThemeDrawableId("vc_home_unlogin"), ThemeUtils.getThemeDrawableId("vc_home_unlogin"));
                } else {
                    avatarView.setImageDrawable(ContextCompat.getDrawable(avatarView.getContext(),
                            ThemeUtils.getThemeDrawableId("vc_home_unlogin")));
                }
            } else {
                // The cast holds because the avatar is a child of one of the RelativeLayout slots.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
                params.width = DensityUtils2.dp2px(30.0F);
                params.height = DensityUtils2.dp2px(30.0F);
                avatarView.setPadding(0, 0, 0, 0);
                avatarView.setBackground(null);
                avatarView.setImageResource(ThemeUtils.getThemeDrawableId("vc_home_unlogin"));
            }
        }
    }

    /**
     * Shows the tab row, and shows the add-channel icon only when asked. Festive and party modes
     * give the row their own background and a white add icon.
     */
    public void showTabBar(boolean isShowAddImg) {
        llTabContent.setVisibility(VISIBLE);
        ivAddChannel.setVisibility(isShowAddImg ? VISIBLE : GONE);
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            llTabContent.setBackgroundResource(R.drawable.home_magic_bg);
            ivAddChannel.setColorFilter(Color.WHITE);
        } else if (AppThemeInstance.getInstance().isPartyMode()) {
            llTabContent.setBackgroundResource(R.drawable.home_party_bg);
            ivAddChannel.setColorFilter(Color.WHITE);
        }
    }

    /**
     * The order matters: slots are hidden and rebuilt first, the background is painted next, and
     * nav items come after it, so the slot list exists before it is indexed.
     */
    public void bindTheme(AppTheme theme, int tabIndex, NavClickListener listener) {
        resetNavItems();
        this.theme = theme;
        this.clickListener = listener;
        applyTitleBackground(theme, tabIndex);
        bindNavItems(theme, tabIndex, AppThemeInstance.getInstance().isHasUpdated());
        if (AppThemeInstance.getInstance().isSpecialMode()) {
            tvPullChannel.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Handles taps on all five slots and the add-channel icon.
     */
    @OnClick({R2.id.rly_nav_top_left_1, R2.id.rly_nav_top_left_2,R2.id.rly_nav_top_middle, R2.id.rly_nav_top_right_1
            , R2.id.rly_nav_top_right_2, R2.id.iv_add_channel})
    public void click(View v) {
        if (null == clickListener) {
            return;
        }
        // The tag is the tool type string set during binding, and it is null for a slot that was
        // never tagged. The add-channel icon always reports the fixed value "addChannel".
        String tag = (String) v.getTag();
        if (v.getId() == R.id.iv_add_channel) {
            tag = "addChannel";
        }
        clickListener.onClick(tag);
    }

    public ConstraintLayout getConstrainLayout() {
        return constrainLayout;
    }

    /**
     * Only replaces the field; later binding and background calls then work on the given layout.
     */
    public void setConstrainLayout(ConstraintLayout constrainLayout) {
        this.constrainLayout = constrainLayout;
    }

    public ImageView getIvNavTopBack() {
        return ivNavTopBack;
    }

    public ImageView getIv_flipper_search() {
        return iv_flipper_search;
    }

    public void setHpbImgVisible(int visibility) {
        hpb_img.setVisibility(visibility);
    }

    public LinearLayout getLl_flipper() {
        return ll_flipper;
    }

    public MagicIndicator getMagicIndicatorContent() {
        return magicIndicatorContent;
    }

    public MagicIndicator getMagicIndicatorNavTopMiddle() {
        return magicIndicatorNavTopMiddle;
    }

    /**
     * Returns null unless the pull-channel label is currently shown, so callers must check for
     * null.
     */
    public TextView getPullChannelTV() {
        if (tvPullChannel != null && tvPullChannel.getVisibility() == VISIBLE) {
            return tvPullChannel;
        }
        return null;
    }

    public TextView getSearchNavTopMiddle() {
        return searchNavTopMiddle;
    }

    public ViewFlipper getViewFlipper() {
        return viewFlipper;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinder.unbind clears the bound view fields and listeners. Binding happens only in
        // initView, so the bar is not rebound if it is attached again.
        unbinder.unbind();
    }

    public void setBackVisible(int visible) {
        ivNavTopBack.setVisibility(visible);
    }

    /**
     * Receives the tapped slot's tool type tag, or "addChannel" for the add icon.
     */
    public interface NavClickListener {

        void onClick(String type);
    }
}
