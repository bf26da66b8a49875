/*
 * Clips the image drawing to a path rebuilt on each onDraw. The path is a centred circle when
 * roundAsCircle is set, and otherwise a rounded rectangle from the radii array, which the setters
 * edit before calling invalidate.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Arrays;

/**
 * ImageView clipped to rounded corners (4dp by default, each corner settable) or to a circle.
 */
public class OvalImageView extends AppCompatImageView {

    /**
     * The corner radii are x,y pairs in Path order: top-left, top-right, bottom-right,
     * bottom-left, hence indices 4-5 and 6-7 below.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private boolean roundAsCircle;

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default is 4 dp rounded to the nearest px; density 2.75 gives 11.5, truncated to 11.
        setRadius((int) (4 * getResources().getDisplayMetrics().density + 0.5F));
    }

    /** Same radius in px for all four corners. */
    public void setRadius(int radius) {
        Arrays.fill(radii, radius);
        invalidate();
    }

    public void setBottomLeftRadius(int radius) {
        radii[6] = radius;
        radii[7] = radius;
        invalidate();
    }

    public void setBottomRightRadius(int radius) {
        radii[4] = radius;
        radii[5] = radius;
        invalidate();
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (roundAsCircle) {
            // The diameter is the shorter side, so a 200 by 100 view shows a 100 px circle in its
            // middle.
            path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2F, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        // Saving and restoring limits the clip to the superclass drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
