package com.solmelio.gansu.common.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Navigator of the home screen's bottom tab bar.
 */
public class HomeNavigator extends CommonNavigator {

    public HomeNavigator(Context context) {
        super(context);
    }
}
