package com.solmelio.gansu.core.widget.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Live-state badge. While isLiving is true, three bars bounce in the left padding, in the text
 * colour.
 */
public class LivingView extends AppCompatTextView {

    private static final long FRAME_MS = 80;

    public boolean isLiving;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int frame;

    public LivingView(Context context) {
        this(context, null);
    }

    public LivingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isLiving) {
            return;
        }
        barPaint.setColor(getCurrentTextColor());
        float barWidth = 2 * density;
        float maxHeight = getHeight() / 2f;
        float bottom = (getHeight() + maxHeight) / 2;
        float left = Math.max(0, (getPaddingLeft() - 4 * barWidth) / 2);
        for (int i = 0; i < 3; i++) {
            // Each bar runs through heights of 1/4 to 4/4 of maxHeight, a step apart from the next.
            float height = maxHeight * (1 + (frame + i) % 4) / 4f;
            float x = left + i * 1.5f * barWidth;
            canvas.drawRect(x, bottom - height, x + barWidth, bottom, barPaint);
        }
        frame++;
        postInvalidateDelayed(FRAME_MS);
    }
}
