// Stand-in for RangeSeekBar of Aliyun's short-video UI kit (not served): a bar with two thumbs that pick
// a range between an absolute minimum and maximum, no narrower than the minimum cut time.
package com.aliyun.svideo.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    public enum Thumb {
        MIN, MAX
    }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action,
                                         boolean isMin, Thumb pressedThumb);
    }

    private final long absoluteMin;
    private final long absoluteMax;
    private long selectedMin;
    private long selectedMax;
    private long minCutTime;
    private boolean notifyWhileDragging;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        selectedMin = absoluteMin;
        selectedMax = absoluteMax;
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public void setSelectedMinValue(long value) {
        selectedMin = value;
        invalidate();
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = value;
        invalidate();
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float toX(long value) {
        return getWidth() * (value - absoluteMin) / (float) Math.max(1, absoluteMax - absoluteMin);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        long value = absoluteMin + (long) (event.getX() / Math.max(1, getWidth()) * (absoluteMax - absoluteMin));
        if (action == MotionEvent.ACTION_DOWN) {
            pressedThumb = Math.abs(event.getX() - toX(selectedMin)) <= Math.abs(event.getX() - toX(selectedMax))
                    ? Thumb.MIN : Thumb.MAX;
        } else if (action == MotionEvent.ACTION_MOVE && pressedThumb != null) {
            if (pressedThumb == Thumb.MIN) {
                selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax - minCutTime));
            } else {
                selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin + minCutTime));
            }
            invalidate();
            if (!notifyWhileDragging) {
                return true;
            }
        }
        if (listener != null && pressedThumb != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.argb(96, 0, 0, 0));
        canvas.drawRect(0, 0, toX(selectedMin), getHeight(), paint);
        canvas.drawRect(toX(selectedMax), 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        float w = 4 * getResources().getDisplayMetrics().density;
        canvas.drawRect(toX(selectedMin), 0, toX(selectedMin) + w, getHeight(), paint);
        canvas.drawRect(toX(selectedMax) - w, 0, toX(selectedMax), getHeight(), paint);
    }
}
