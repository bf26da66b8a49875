/*
 * Draws a switch from two fields, checked and the on colour, and routes every state change through
 * setChecked, which redraws and calls the listener. The click listener set in the constructor just
 * inverts the state through setChecked. onMeasure gives a 46 by 26 dp default, and onDraw fills
 * the padded content box.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round knob. A tap toggles it; every change of
 * state, also from setChecked, is reported to the listener.
 */
public class MyToggleButton extends View {

    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private int colorBackLayerOn = 0xFF4CD964;
    private boolean checked;
    private OnToggleCheckedListener listener;

    public interface OnToggleCheckedListener {
        void onCheckedChanged(MyToggleButton button, boolean isChecked);
    }

    public MyToggleButton(Context context) {
        this(context, null);
    }

    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Toggling through setChecked means taps and code changes share one path to the listener.
        setOnClickListener(v -> setChecked(!checked));
    }

    public void setOnCheckedChangeListener(OnToggleCheckedListener listener) {
        this.listener = listener;
    }

    /** Track colour while on. */
    public void setColorBackLayerOn(int color) {
        colorBackLayerOn = color;
        invalidate();
    }

    public void setChecked(boolean checked) {
        // Setting the current state again does nothing: there is no redraw and no callback.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default is 46 by 26 dp unless the spec fixes or limits the size; at density 2 that
        // is 92 by 52 px.
        setMeasuredDimension(resolveSize((int) (46 * density), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + h);
        paint.setColor(checked ? colorBackLayerOn : COLOR_OFF);
        // Alpha is set after setColor because setColor resets it; a disabled switch draws the
        // track at half opacity, while the knob's setColor below restores full opacity.
        paint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        // The knob radius is 5h/12, leaving an h/12 rim; for h = 52 px it is about 21.7 px,
        // centred h/2 in from the track end.
        float r = h / 2 - h / 12;
        float cx = checked ? track.right - h / 2 : track.left + h / 2;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, track.centerY(), r, paint);
    }
}
