/*
 * A seek bar that draws a "position/duration" label, formatted by DateUtils2.formatTime, that
 * slides with the thumb, and reports a matching bubble offset on each draw. Callers push state
 * through updateProgress, which moves the bar only while the user is not dragging. The tracking
 * flag is set by the platform listener installed in initPaint and by onTouchEvent. Callers
 * register SeekBarCallbacks through the setOnSeekBarChangeListener overload, and the internal
 * listener forwards start and stop tracking to them.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.util.DateUtils2;

public class CustomSeekBar extends AppCompatSeekBar {

    private Rect textBounds = new Rect();

    /**
     * Pixel widths of the moving label box and of the bubble reported to onThumbPositioned; field
     * initialisers run after the super constructor, so resources are available.
     */
    private int thumbWidth = dpToPx(66);
    private int bubbleWidth = dpToPx(50);

    private SeekBarCallbacks listener;
    private boolean tracking = false;
    /**
     * Time values shown in the label, kept separate from the bar's progress scale.
     */
    private int currentValue;
    private int totalValue;
    private Paint textPaint;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();

    }

    private float offset = 0;

    private void initPaint() {
        textPaint = new TextPaint();
        // 抗锯齿
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#ffffff"));
        float textSize = 9;
        textPaint.setTextSize(spToPx(textSize));
        // Registered once here; callers' SeekBarCallbacks go through the overload below, so this
        // listener stays in place.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * sp转为PX
     */
    private int spToPx(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                getResources().getDisplayMetrics());
    }


    /**
     * dip转为PX
     */
    public int dpToPx(float dipValue) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }


    public void updateProgress(int progress, int secondaryProgress, int position, int duration) {
        // While the user drags, the bar stays where the finger put it, but the label's times still
        // update.
        if (!tracking) {
            // 设置进度刷新
            setProgress(progress, true);
        }
        this.currentValue = position;
        this.totalValue = duration;
        invalidate();

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 通过setProgress设置当前进度
        float current = (float) getProgress();
        float total = (float) getMax();

        // Fraction of the bar filled, from 0 to 1.
        float pro = current / total;

        String text = String.format("%s/%s", DateUtils2.formatTime(currentValue), DateUtils2.formatTime(totalValue));
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Centres the text in a thumbWidth-wide box whose left edge runs from 0 to getWidth()
        // minus thumbWidth; e.g. with width 1000, thumbWidth 198, text width 100 and pro 0.5, posX
        // = 49 - 99 = -50, so x = 450.
        float posX = ((thumbWidth - textBounds.width()) / 2) - pro * thumbWidth;
        canvas.drawText(text, pro * getWidth() + posX, getHeight() / 2.0F + (textBounds.height() / 2.0F), textPaint);
        if (listener != null) {
            // dx places a bubbleWidth-wide view centred over the same box; with bubbleWidth 150
            // the example gives 500 + 24 - 99 = 425, whose centre 500 matches the box's centre.
            listener.onThumbPositioned(this, getProgress(), (pro * getWidth()) - ((bubbleWidth - thumbWidth) / 2) - pro * thumbWidth);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_MOVE sets tracking here; other actions clear it before super runs, though
        // super may set it again through onStartTrackingTouch.
        if (event != null && event.getAction() == MotionEvent.ACTION_MOVE) {
            tracking = true;
        } else {
            tracking = false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * An overload, not an override: it stores the custom callbacks without replacing the platform
     * listener from initPaint.
     */
    public void setOnSeekBarChangeListener(SeekBarCallbacks l) {
        this.listener = l;
    }

    @Override
    public void setProgress(int progress, boolean animate) {
        super.setProgress(progress, animate);
    }

    public interface SeekBarCallbacks {

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);

        void onThumbPositioned(SeekBar seekBar, int value, float dx);
    }
}
