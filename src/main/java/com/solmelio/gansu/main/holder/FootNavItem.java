/*
 * Builds one bottom-navigation tab view from the app theme. It picks a layout, finds the icon and
 * name views, then sets the name text and the default font color from the foot-list entry at
 * navPosition. The public fields expose the inflated view and its two children so the caller can
 * attach and restyle them.
 */
package com.solmelio.gansu.main.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.main.R;

import java.util.List;

public class FootNavItem {
    public View view;
    public ImageView iconView;
    public TextView nameView;

    private List<FootListBean> footList;

    public FootNavItem(Context context, int navPosition, AppTheme appThemeBean) {
        footList = appThemeBean.getFootList();
        // When footAcr is 1, the middle tab (index size/2) gets its own layout. For five tabs this
        // is index 2, and for four tabs it is also index 2.
        if (appThemeBean.getFootAcr() == 1 && navPosition == footList.size() / 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_foot_acr_nav, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_foot_nav_new, null);
        }

        iconView = view.findViewById(R.id.iv_foot_icon);
        nameView = view.findViewById(R.id.tv_foot_name);

        nameView.setText(footList.get(navPosition).getName());
        nameView.setTextColor(ColorUtils.parseColor(appThemeBean.getStyle().getFootNav().getDefaultFont()));

        // Foot type 1 hides the name and type 2 shows it. Any other type keeps the visibility the
        // inflated layout gives.
        if (footList.get(navPosition).getFootType() == 1) {
            nameView.setVisibility(View.GONE);
        } else if (footList.get(navPosition).getFootType() == 2) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(footList.get(navPosition).getName());
        }
        // This check runs after the type check, so in footAcr mode the middle tab hides its name
        // even when its type is 2.
        if (appThemeBean.getFootAcr() == 1 && navPosition == footList.size() / 2) {
            nameView.setVisibility(View.GONE);
        }

    }
}
