/*
 * Each addHeart call adds a tinted heart image, animates it for 2.5 s with its own ValueAnimator
 * and removes it when the animation ends, so several hearts can be in flight at once.
 */
package com.solmelio.gansu.common.widget.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solmelio.gansu.common.R;

import java.util.Random;

/**
 * Layer over the live page where each praise sends a coloured heart floating up from the bottom
 * centre along a random curve, fading as it rises.
 */
public class LiveHeartLayout extends FrameLayout {

    private static final int[] COLORS = {0xFFFF5A5F, 0xFFFFB400, 0xFF00A699, 0xFF7B61FF, 0xFFFF7EB3};

    private final Random random = new Random();

    public LiveHeartLayout(Context context) {
        this(context, null);
    }

    public LiveHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.ic_live_heart);
        // SRC_IN paints the drawable's opaque pixels in one colour picked at random from the five.
        heart.setColorFilter(COLORS[random.nextInt(COLORS.length)], PorterDuff.Mode.SRC_IN);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The size is read once per heart, so a later resize does not change a running path.
        final float height = getHeight();
        // These are horizontal control offsets, each between minus and plus half the layout width.
        final float swing1 = (random.nextFloat() - 0.5F) * getWidth();
        final float swing2 = (random.nextFloat() - 0.5F) * getWidth();
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setDuration(2500L);
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // cubic Bezier from the bottom centre (0, 0) to (0, -height)
            heart.setTranslationX(3 * u * u * t * swing1 + 3 * u * t * t * swing2);
            // Height rises linearly with t while x bends; at t = 0.5, x is 0.375 × (swing1 +
            // swing2) and the heart is half the height up.
            heart.setTranslationY(-height * t);
            heart.setAlpha(u);
            // The heart grows from 0.4 and reaches full size at t = 0.2, since 0.4 + 0.2 × 3 = 1,
            // then stays at that size.
            float scale = Math.min(1F, 0.4F + t * 3);
            heart.setScaleX(scale);
            heart.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view when done keeps finished hearts from piling up in the layout.
                removeView(heart);
            }
        });
        animator.start();
    }
}
