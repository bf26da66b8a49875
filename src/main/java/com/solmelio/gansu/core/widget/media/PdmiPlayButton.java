/*
 * Draws the play button's image and then, on top of it, a white 2dp ring whose sweep shows
 * playback progress. setProgress clamps the value and asks for a redraw, and onDraw paints the arc
 * after the image so the ring is never covered.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 带进度环的播放按钮：selected while playing (the image is a selector), with the played share drawn as a ring.
 */
public class PdmiPlayButton extends AppCompatImageView {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private int progress;

    public PdmiPlayButton(Context context) {
        this(context, null);
    }

    public PdmiPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The 2dp stroke is converted to pixels, so at density 2 the stroke is 4px wide.
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(0xFFFFFFFF);
    }

    /** 播放进度，0-100 */
    public void setProgress(int progress) {
        // Values are clamped to 0-100 so the sweep below stays between 0 and 360 degrees; for
        // example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke because a stroke is centred on its path, so without
        // the inset the outer half would be clipped at the view edges.
        float inset = ringPaint.getStrokeWidth() / 2;
        ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90 degrees, which is twelve o'clock, and sweeps clockwise 3.6 degrees
        // per percent; progress 25 gives 90 degrees, a quarter ring.
        canvas.drawArc(ringBounds, -90, progress * 3.6f, false, ringPaint);
    }
}
