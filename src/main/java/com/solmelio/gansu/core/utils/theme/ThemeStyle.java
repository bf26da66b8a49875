/*
 * Lists the five app themes, each with a numeric id, a color resource, a display label, a
 * background drawable resource and a selected flag. getColor resolves the color resource through
 * the application context on every call. The setters change fields of the enum constants
 * themselves, so a change is seen by every user of that constant for the rest of the process.
 */
package com.solmelio.gansu.core.utils.theme;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.util.AppContext;

public enum ThemeStyle {
    /**
     * Ids run from 0 to 4 in declaration order, the same as ordinal(), and every constant starts
     * unselected.
     */
    dunhuang(0, R.color.theme_color_default, "经典", R.drawable.theme_bg_default,false),
    spring(1, R.color.theme_color_spring, "春季", R.drawable.theme_bg_spring,false),
    summer(2, R.color.theme_color_summer, "夏季",  R.drawable.theme_bg_summer,false),
    boautumn(3, R.color.theme_color_autumn, "秋季", R.drawable.theme_bg_autumn,false),
    winter(4, R.color.theme_color_winter, "冬季", R.drawable.theme_bg_winter,false);

    private int id;
    private int colorRes;
    private String label;
    private int backgroundRes;
    private boolean selected;

    ThemeStyle() {
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }
    public int getColorRes() {
        return colorRes;
    }
    public int getColor() {
        return ContextCompat.getColor(AppContext.getContext(),getColorRes());
    }
    public String getLabel() {
        return label;
    }
    public int getId() {
        return id;
    }
    public boolean isSelected() {
        return selected;
    }
    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public void setId(int id) {
        this.id = id;
    }

    ThemeStyle(int id, int colorRes, String label, int backgroundRes, boolean selected) {
        this.id = id;
        this.colorRes = colorRes;
        this.label = label;
        this.backgroundRes = backgroundRes;
        this.selected = selected;
    }
}
