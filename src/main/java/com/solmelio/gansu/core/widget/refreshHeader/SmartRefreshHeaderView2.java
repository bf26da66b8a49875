/*
 * Builds its whole view in the constructor: it inflates the layout, tints the progress frame
 * animation with the theme colour and loads the logo. After that only onStateChanged acts,
 * starting the animation when the user pulls down or a refresh begins, and stopping it once the
 * layout is back at rest or the refresh has finished.
 */
package com.solmelio.gansu.core.widget.refreshHeader;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;

/**
 * SmartRefreshLayout header in the look of CustomRefreshHeader2: the site logo (or the theme's
 * refresh logo) above a progress icon in the theme colour, which runs from the first pull until the
 * refresh has finished.
 */
public class SmartRefreshHeaderView2 extends SimpleComponent implements RefreshHeader {

    private final AnimationDrawable animation;

    public SmartRefreshHeaderView2(Context context) {
        // No attributes and no default style, so this header can only be created from code.
        super(context, null, 0);
        View.inflate(context, R.layout.layout_custom_refresh_header2, this);
        ImageView progressView = findViewById(R.id.iv_progress);
        progressView.setImageResource(R.drawable.anim_refresh);
        // The cast holds only while anim_refresh is an animation-list drawable; any other drawable
        // type would throw ClassCastException here.
        animation = (AnimationDrawable) progressView.getDrawable();
        DrawableCompat.setTint(animation, ThemeUtils.getThemeColor());
        // The theme's refresh logo id is passed twice after the site logo URL, as the two image
        // ids GlideImageLoader takes.
        int logoId = ThemeUtils.getThemeDrawableId("ic_refresh_logo");
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, context, findViewById(R.id.iv_refresh_logo),
                AppThemeInstance.getInstance().getLogo(), logoId, logoId);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Both PullDownToRefresh and Refreshing start the animation, so it runs from the first
        // pull until loading ends; the check below leaves an animation that is already running
        // alone.
        if (newState == RefreshState.PullDownToRefresh || newState == RefreshState.Refreshing) {
            if (!animation.isRunning()) {
                animation.start();
            }
        } else if (newState == RefreshState.None || newState == RefreshState.RefreshFinish) {
            // States not named here, such as ReleaseToRefresh, leave the animation as it is.
            animation.stop();
        }
    }
}
