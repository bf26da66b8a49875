/*
 * Lays banner pages out as a stack behind the current one. ViewPager2 calls transformPage with
 * each page's offset from the current page, and alpha, scale, horizontal translation and Z order
 * are derived from it. Pages at or left of centre keep full size and fade out, the next two shrink
 * and peek out to the right, the third fades away, and later ones are hidden. dpToPx turns the dp
 * settings into pixels using the context's density.
 */
package com.solmelio.gansu.core.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pager transformer responsible for scaling out of bounds pages based on
 * how close they are to the center page
 */
public class ScalePageTransformer implements ViewPager2.PageTransformer {
    private Context context;
    // 两图间隔
    private int offsetDp;
    // 缩放程度
    private int scaleDp;

    /**
     * Both values are in dp and apply per position step: each step to the right takes 6 dp off a
     * page's scaled height and shifts it out by 6 dp.
     */
    public ScalePageTransformer(Context context) {
        this.context = context;
        offsetDp = 6;
        scaleDp = 6;
    }

    private ViewPager2 findViewPager(@NonNull View page) {
        ViewParent viewPager = page.getParent();
        ViewParent parent = viewPager.getParent();
        if (viewPager instanceof RecyclerView && parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        } else {
            throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
        }
    }

    public int dpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 6 dp at density
        // 2.75 gives 16.5 + 0.5 = 17 px.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void transformPage(View page, float position) {
        float s = (page.getHeight() - dpToPx(position * scaleDp)) / (float) page.getHeight();
        float a;
        Log.d("TAG", "onTransform: position=" + position + ",s=" + s);
        // Alpha is position + 1, so -0.5 gives 0.5 and -1 gives 0. Scale and translation are reset
        // because the same view was transformed as a right-hand page before it became current.
        if (position <= 0) {
            a = position + 1;
            page.setAlpha(a);
            page.setTranslationX(0);
            page.setClickable(true);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 2) {
            s = (page.getHeight() - dpToPx(position * scaleDp)) / (float) page.getHeight();
            // Alpha falls from 1 to 0.4 over the first step and from 0.4 to 0.2 over the second;
            // for example, position 1.5 gives 0.3.
            if (position <= 1) {
                a = (1 - position) * 0.6f + 0.4f;
                page.setAlpha(a);
            } else if (position <= 2) {
                a = (2 - position) * 0.2f + 0.2f;
                page.setAlpha(a);
            }
            page.setClickable(false);
            page.setPivotX(page.getWidth() / 2f);
            page.setPivotY(page.getHeight() / 2f);
            if (s >= 0 && s <= 1) {
                page.setScaleX(s);
                page.setScaleY(s);
                // With height 300 px, density 2 and position 1, s = (300 - 12) / 300 = 0.96. The
                // -width*position term cancels the pager's own offset, width*0.5*(1-s) lines the
                // scaled page's right edge up with the current page's, and the last term lets it
                // stick out 6 dp per step.
                page.setTranslationX(-page.getWidth() * position
                        + page.getWidth() * 0.5f * (1 - s)
                        + dpToPx(offsetDp) * position
                );
            }
        } else if (position > 2 && position <= 3) {
            // Scale stays at the three-step value. Meanwhile alpha drops from 0.2 to 0, and the
            // peek, offsetDp*(4 - position) in total, shrinks from two offsets to one.
            s = (page.getHeight() - dpToPx(scaleDp * 3)) / (float) page.getHeight();
            a = (3 - position) * 0.1f;
            page.setAlpha(a);
            page.setClickable(false);
            page.setPivotX(page.getWidth() / 2f);
            page.setPivotY(page.getHeight() / 2f);
            if (s > 0 && s <= 1) {
                page.setScaleX(s);
                page.setScaleY(s);
                page.setTranslationX(-page.getWidth() * position
                        + page.getWidth() * 0.5f * (1 - s)
                        + dpToPx(offsetDp) * position
                        - dpToPx(offsetDp) * (position - 2) * 2
                );
            }
        } else if (position < 3) {
            return;
        } else {
            // Pages more than three steps to the right are fully transparent and not clickable.
            page.setAlpha(0);
            page.setClickable(false);
        }
        // Lower positions get a higher Z, so the current page draws over the pages stacked behind
        // it.
        page.setTranslationZ(1000 - position);
    }
}
