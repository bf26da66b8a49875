/*
 * Draws a bar with four evenly spaced ticks and a draggable thumb. The thumb object is created in
 * onSizeChanged; until then only thumbIndex records the position. A touch drags the thumb while
 * pressed, and on release it snaps to the nearest tick and reports the index if it changed;
 * setThumbIndices moves it without reporting. The bar ends are inset by half the thumb width, so
 * barLeft, barRight and tickX need the thumb to exist.
 */
package com.solmelio.gansu.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solmelio.gansu.common.R;

/**
 * Slider over a bar of four ticks (the text sizes); its thumb snaps to the nearest tick and each
 * change of tick is reported with the tick index 0..3.
 */
public class RangeBar extends View {

    private static final int TICK_COUNT = 4;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SliderThumb thumb;
    /**
     * The index survives the thumb being rebuilt on resize; onSizeChanged places the new thumb
     * from it.
     */
    private int thumbIndex;
    private OnRangeBarChangeListener listener;

    public interface OnRangeBarChangeListener {
        void onIndexChange(RangeBar rangeBar, int rightThumbIndex);
    }

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFFCCCCCC);
        barPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /** Puts the thumb on tick index (0..3) without telling the listener. */
    public void setThumbIndices(int index) {
        // The index is clamped to 0..3, so 7 becomes 3 and -2 becomes 0.
        thumbIndex = Math.max(0, Math.min(TICK_COUNT - 1, index));
        if (thumb != null) {
            thumb.setCenterX(tickX(thumbIndex));
        }
        invalidate();
    }

    private float barLeft() {
        return getPaddingLeft() + thumb.getNormalHalfWidth();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumb.getNormalHalfWidth();
    }

    private float tickX(int index) {
        // For example, a bar from 20 to 320 px puts the ticks at 20, 120, 220 and 320.
        return barLeft() + (barRight() - barLeft()) * index / (TICK_COUNT - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new thumb is built on every size change, vertically centred at h/2.
        thumb = new SliderThumb(getContext(), h / 2F, -1, -1, -1F,
                R.drawable.ic_range_thumb_normal, R.drawable.ic_range_thumb_pressed);
        thumb.setCenterX(tickX(thumbIndex));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the first size is known.
        if (thumb == null) {
            return;
        }
        float y = getHeight() / 2F;
        float tickHalf = 4 * getResources().getDisplayMetrics().density;
        canvas.drawLine(barLeft(), y, barRight(), y, barPaint);
        for (int i = 0; i < TICK_COUNT; i++) {
            canvas.drawLine(tickX(i), y - tickHalf, tickX(i), y + tickHalf, barPaint);
        }
        thumb.draw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (thumb == null || !isEnabled()) {
            return false;
        }
        // Touch x is clamped to the bar, so dragging past an end stops at that end.
        float x = Math.max(barLeft(), Math.min(barRight(), event.getX()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops ancestors from intercepting the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Only a touch that hits the thumb starts a drag; a tap elsewhere still snaps, on
                // release, to the tick nearest the tap.
                if (thumb.hitTest(event.getX(), event.getY())) {
                    thumb.press();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (thumb.isPressed()) {
                    thumb.setCenterX(x);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                thumb.release();
                // This picks the nearest tick: with the bar from 20 to 320, x = 190 gives 170/300
                // × 3 = 1.7, rounded to 2.
                int index = Math.round((x - barLeft()) / (barRight() - barLeft()) * (TICK_COUNT - 1));
                thumb.setCenterX(tickX(index));
                if (index != thumbIndex) {
                    thumbIndex = index;
                    if (listener != null) {
                        listener.onIndexChange(this, index);
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the move and up events coming to this view.
        return true;
    }
}
