/*
 * Draws a filled circle with a white stroked mark chosen by the followed flag: a plus on the add
 * colour, or a tick on the success colour. showFollowed, resetState and the colour setters each
 * call invalidate, so onDraw repaints with the new state.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round follow button: a "+" on the add colour, and after following a tick on the success colour.
 */
public class CircleFollowButton extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int addBackgroundColor = Color.RED;
    private int successBackgroundColor = Color.RED;
    private boolean followed;

    public CircleFollowButton(Context context) {
        this(context, null);
    }

    public CircleFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setColor(Color.WHITE);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 2dp converted to px, so the mark keeps its weight on any screen density.
        markPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setAddBackgroundColor(int color) {
        addBackgroundColor = color;
        invalidate();
    }

    public void setSuccessBackgroundColor(int color) {
        successBackgroundColor = color;
        invalidate();
    }

    /** Back to the "+" look. */
    public void resetState() {
        followed = false;
        invalidate();
    }

    public void showFollowed() {
        followed = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        // The radius is half the shorter side, so a view that is not square still gets a whole
        // circle centred in it.
        float r = Math.min(cx, cy);
        fillPaint.setColor(followed ? successBackgroundColor : addBackgroundColor);
        canvas.drawCircle(cx, cy, r, fillPaint);
        // The mark's arms reach 45% of the radius; in a 40px view r is 20 and d is 9, so the plus
        // spans from 11 to 29 on each axis.
        float d = r * 0.45F;
        if (followed) {
            canvas.drawLine(cx - d, cy, cx - d / 3, cy + d * 0.6F, markPaint);
            canvas.drawLine(cx - d / 3, cy + d * 0.6F, cx + d, cy - d * 0.6F, markPaint);
        } else {
            canvas.drawLine(cx - d, cy, cx + d, cy, markPaint);
            canvas.drawLine(cx, cy - d, cx, cy + d, markPaint);
        }
    }
}
