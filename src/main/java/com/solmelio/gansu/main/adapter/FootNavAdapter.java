/*
 * Builds the bottom navigation tabs for a MagicIndicator CommonNavigator from the theme's foot
 * list. Each tab is a FootNavItem wrapped in a CommonPagerTitleView. The navigator's select and
 * deselect callbacks switch the tab between a normal and a selected look, picking icons by
 * drawable name through reflection and text colours by festive mode, party mode and the light or
 * dark style. Taps are only forwarded to the listener, which decides what gets selected.
 * setThemeStyle switches the style and asks for the tabs to be rebuilt.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.holder.FootNavItem;

import java.lang.reflect.Field;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FootNavAdapter extends CommonNavigatorAdapter {

    private static final String TAG = "FootNavAdapter";

    private List<FootListBean> footList;
    private AppTheme theme;
    /**
     * selectedPosition is the last tab given the selected look, so repeated onSelected calls for
     * that tab do nothing; -1 means no tab yet.
     */
    private int clickedPosition = -1, selectedPosition = -1;
    private OnFootClickListener listener;
    private Context context;

    /**
     * Starts light; only STYLE_DARK changes the icon names and the normal text colour.
     */
    private int themeStyle = STYLE_LIGHT;
    public static final int STYLE_LIGHT = 1;
    public static final int STYLE_DARK = 2;
    public FootNavAdapter(AppTheme theme, OnFootClickListener listener) {
        this.theme = theme;
        this.footList = theme.getFootList();
        this.listener = listener;
        // Throws when the theme has no tabs, so getCount and the tab builders never work on a null
        // or empty list.
        if (footList == null || footList.size() == 0) {
            throw new NullPointerException("FootList is null,check json data...");
        }
    }

    /**
     * Reads the R.drawable field with this name, so "ic_foot_2" resolves to that drawable's id. An
     * unknown name logs and returns 0.
     */
    public static int getDrawableId(String name) {
        int id = 0;
        try {
            Field field = R.drawable.class.getField(name);
            id = field.getInt(name);
        } catch (Exception e) {
            LogUtils.log(TAG, "getDrawableId: not found id:" + name);
        }
        return id;
    }

    @Override
    public int getCount() {
        return footList.size();
    }


    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Must be stored before applyNormalState below, because both apply methods read this field
        // for ContextCompat colours.
        this.context = context;
        CommonPagerTitleView titleViewForeground = new CommonPagerTitleView(context);
        titleViewForeground.setClipChildren(false);
        FootNavItem item = new FootNavItem(context, index, theme);
        applyNormalState(index,item);
        titleViewForeground.setContentView(item.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        titleViewForeground.setBackgroundColor(Color.TRANSPARENT);
        titleViewForeground.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int index, int totalCount) {
                applyNormalState(index,item);
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {
                // The guard skips redrawing when the same tab is reported selected again.
                if (selectedPosition != index) {
                    selectedPosition = index;
                    applySelectedState(index,item);
                }
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }
        });
        // A click only records the index and notifies the listener. The selected look comes later,
        // when the navigator reports onSelected.
        titleViewForeground.setOnClickListener(v -> {
            if (listener != null) {
                clickedPosition = index;
                listener.onFootClick(index);
            }
        });
        return titleViewForeground;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    private void applyNormalState(int index,FootNavItem item) {
        String name;
        if (AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isPartyMode()) {
            item.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_66));
        } else {
            item.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_det_text_66_99));
        }
        // The index is zero-based but the names are one-based: tab 0 uses "ic_foot_1", or
        // "ic_foot_1_dark" in dark style, where the text colour set above is also replaced.
        name = "ic_foot_" + (index + 1);
        if(themeStyle == STYLE_DARK){
            name += "_dark";
            item.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_99));
        }
        item.iconView.setImageResource(getDrawableId(name));
        item.nameView.setSelected(false);
    }

    private void applySelectedState(int index,FootNavItem item) {
        String name;
        // Festive mode is checked first, so it wins when party mode is also on. Both of these take
        // the text colour from the theme's footer active font, while the default branch takes icon
        // and colour from ThemeUtils.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            name = "ic_foot_festive_selected_" + (index + 1);
            item.iconView.setImageResource(getDrawableId(name));
            item.nameView.setTextColor(ColorUtils.parseColor(theme.getStyle().getFootNav().getActiveFont()));
        } else if (AppThemeInstance.getInstance().isPartyMode()) {
            name = "ic_foot_party_selected_" + (index + 1);
            item.iconView.setImageResource(getDrawableId(name));
            item.nameView.setTextColor(ColorUtils.parseColor(theme.getStyle().getFootNav().getActiveFont()));
        } else {
            name = "ic_foot_selected_" + (index + 1);
            item.iconView.setImageResource(ThemeUtils.getThemeDrawableId(name));
            item.nameView.setTextColor(ThemeUtils.getThemeColor());
        }
        item.nameView.setSelected(true);
    }

    public void setThemeStyle(int style){
        if(this.themeStyle!=style){
            // Clearing selectedPosition lets the next onSelected for the current tab pass the
            // guard, so its selected look is redrawn in the new style.
            selectedPosition = -1;
            themeStyle = style;
            //刷新主题
            notifyDataSetChanged();
        }

    }

    public interface OnFootClickListener {
        void onFootClick(int index);
    }

}
