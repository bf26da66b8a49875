/*
 * Draws three vertical rounded bars whose lengths bounce up and down, redrawing on a timer while
 * animating is true. onSizeChanged derives the bar width, spacing and stroke from the view size.
 * Each onDraw advances every bar's height fraction by 0.1 before drawing, so each frame both steps
 * the animation and draws it.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solmelio.gansu.core.R;

public class VolumeView extends View
{
    private Paint paint;

    private int barCount;
    private int barWidth;
    private int barSpacing = 5;
    /**
     * Per-bar state for the three bars: a height fraction and whether that fraction is currently
     * rising.
     */
    private double[] barHeights = {0.6, 0, 0.5};
    private boolean[] barGrowing = {true, false, true};
    private double speed;
    private int width;
    private int height;
    private LinearGradient shader;
    private int strokeScale;
    private int padding;

    boolean animating = true;
    private int reactColor;

    public VolumeView(Context context)
    {
        this(context, null);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.VolumeView);
        reactColor = mTypedArray.getColor(R.styleable.VolumeView_rect_color, context.getResources().getColor(R.color.white));
        mTypedArray.recycle();
        init();
    }

    private void init()
    {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);
        barCount = 3;
    }

    public void startAnimation()
    {
        animating = true;
        this.postInvalidateDelayed(50);
    }

    public void stopAnimation()
    {
        animating = false;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        for (int i = 0; i < barCount; i++)
        {
            // A fraction keeps rising while below 0.7 and falling while above 0.2, turning around
            // at those bounds. The bar that starts at 0 and falling turns at once and steps up to
            // 0.1, then 0.2, and so on.
            double c = barHeights[i];
            // 动态调整高度
            if (barGrowing[i]) {
                if (c < 0.7) {
                    barGrowing[i] = true;
                    barHeights[i] += 0.1;
                } else {
                    barGrowing[i] = false;
                    barHeights[i] -= 0.1;
                }
            } else {
                if (c > 0.2) {
                    barGrowing[i] = false;
                    barHeights[i] -= 0.1;
                } else {
                    barGrowing[i] = true;
                    barHeights[i] += 0.1;
                }

            }

            // The line runs from y to height - y, so it is centred vertically and its length is
            // height times (1 - fraction); a larger fraction gives a shorter bar. With a height of
            // 100 and a fraction of 0.6, the line spans 30 to 70.
            float y = (float) (height * barHeights[i] / 2);

            // With a width of 100, barWidth is 10 and barSpacing is 20, which puts the bar centres
            // at x 10, 40 and 70.
            canvas.drawLine(barWidth / 2 + 5 + i * barWidth + barSpacing * i, y,
                    barWidth / 2 + 5 + i * barWidth + barSpacing * i, height - y, paint);
        }
        // Each frame schedules the next one 25 ms later. stopAnimation only clears the flag, so
        // the loop ends after the frame that is already queued.
        if (animating) {
            this.postInvalidateDelayed(25L);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        // The stroke width equals the bar width, and the round caps extend each end of the line by
        // half the stroke.
        barWidth = (int) (width * 0.3 / barCount);
        barSpacing = (int) (width * 0.2);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(reactColor);
        paint.setStrokeWidth(barWidth);
    }
    public void setReactColor(int color)
    {
        this.reactColor = color;
        paint.setColor(reactColor);
        invalidate();
    }
}
