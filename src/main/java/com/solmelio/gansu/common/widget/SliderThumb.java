/*
 * Models one draggable slider thumb: its position, its pressed state and its look, drawn either as
 * one of two bitmaps or as a coloured circle. The owning view places it with setCenterX, switches
 * state with press and release after a hitTest, and calls draw to paint it. The vertical centre is
 * fixed at construction; only the horizontal centre moves.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public class SliderThumb {

    private static final float DEFAULT_TEXT_SIZE_SP = 14F;
    /**
     * This is the lower bound, in dp, for the half-size of the touch box used by hitTest.
     */
    private static final float MIN_TOUCH_SIZE_DP = 24F;

    private static final int DEFAULT_COLOR_NORMAL = 0xFF33B5E5;
    private static final int DEFAULT_COLOR_PRESSED = 0xFF33B5E5;

    private final float centerY;

    private float centerX;
    private boolean pressed = false;

    private final float normalHalfWidth;
    private final float normalHalfHeight;
    private final float pressedHalfWidth;
    private final float pressedHalfHeight;

    /**
     * Half-side, in pixels, of the square area that hitTest accepts.
     */
    private final float touchRadius;

    private float radius;
    private int normalColor;
    private int pressedColor;
    private Paint normalPaint;
    private Paint pressedPaint;

    private final Bitmap normalBitmap;
    private final Bitmap pressedBitmap;

    private boolean useBitmap;

    SliderThumb(Context context, float y, int normalColor, int pressedColor, float size,
                int normalBitmapResId, int pressedBitmapResId) {
        final Resources res = context.getResources();

        normalBitmap = BitmapFactory.decodeResource(res, normalBitmapResId);
        pressedBitmap = BitmapFactory.decodeResource(res, pressedBitmapResId);

        // -1 means the value is not set
        if(size == -1F && normalColor == -1
                && pressedColor == -1) {
            useBitmap = true;
        } else {
            useBitmap = false;
            if (size == -1F) {
                // An unset size gives a 14 dp radius.
                radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE_SP, res.getDisplayMetrics());
            } else {
                radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, res.getDisplayMetrics());
            }
            if (normalColor == -1) {
                this.normalColor = DEFAULT_COLOR_NORMAL;
            } else {
                this.normalColor = normalColor;
            }
            if (pressedColor == -1) {
                this.pressedColor = DEFAULT_COLOR_PRESSED;
            } else {
                this.pressedColor = pressedColor;
            }

            normalPaint = new Paint();
            normalPaint.setColor(this.normalColor);
            normalPaint.setAntiAlias(true);

            pressedPaint = new Paint();
            pressedPaint.setColor(this.pressedColor);
            pressedPaint.setAntiAlias(true);
        }

        // Both resources are decoded and measured even in circle mode, so both ids must refer to
        // decodable bitmaps; decodeResource returns null otherwise.
        normalHalfWidth = normalBitmap.getWidth() / 2f;
        normalHalfHeight = normalBitmap.getHeight() / 2f;
        pressedHalfWidth = pressedBitmap.getWidth() / 2f;
        pressedHalfHeight = pressedBitmap.getHeight() / 2f;

        // The dp value is size floored at 24 and truncated to an int. An unset size of -1 gives 24
        // dp, and 30.7 gives 30 dp, which is 90 pixels at density 3.
        touchRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.max(MIN_TOUCH_SIZE_DP, size), res.getDisplayMetrics());

        // Starting at the normal half-width puts the thumb's left edge at x 0.
        centerX = normalHalfWidth;
        centerY = y;
    }

    void draw(Canvas canvas) {
        if(useBitmap) {
            Bitmap toDraw;
            if (pressed) {
                toDraw = pressedBitmap;
            } else {
                toDraw = normalBitmap;
            }
            // Each bitmap is centred using its own half-size, so pressed and normal images of
            // different sizes share the same centre.
            if (pressed) {
                canvas.drawBitmap(toDraw, centerX - pressedHalfWidth, centerY - pressedHalfHeight, null);
            } else {
                canvas.drawBitmap(toDraw, centerX - normalHalfWidth, centerY - normalHalfHeight, null);
            }
        } else {
            if (pressed) {
                canvas.drawCircle(centerX, centerY, radius, pressedPaint);
            } else {
                canvas.drawCircle(centerX, centerY, radius, normalPaint);
            }
        }
    }

    float getNormalHalfHeight() {
        return normalHalfHeight;
    }

    float getNormalHalfWidth() {
        return normalHalfWidth;
    }

    float getCenterX() {
        return centerX;
    }

    boolean hitTest(float x, float y) {
        // The test area is a square, not a circle: with touchRadius 48, a touch offset by 40 on
        // both axes from the centre still hits.
        return Math.abs(x - centerX) <= touchRadius && Math.abs(y - centerY) <= touchRadius;
    }

    boolean isPressed() {
        return pressed;
    }

    void press() {
        pressed = true;
    }

    void release() {
        pressed = false;
    }

    void setCenterX(float x) {
        this.centerX = x;
    }
}
