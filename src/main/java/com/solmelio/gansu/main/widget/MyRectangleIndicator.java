/*
 * Draws banner page indicators as a row of rounded rectangles. The current page is drawn at the
 * selected width in the theme colour, and the view sizes itself to fit the row exactly. With at
 * most one page, nothing custom is drawn or measured.
 */
package com.solmelio.gansu.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.youth.banner.indicator.BaseIndicator;

public class MyRectangleIndicator extends BaseIndicator {
    RectF indicatorRect = new RectF();

    public MyRectangleIndicator(Context context) {
        this(context, null);
    }

    public MyRectangleIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRectangleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = 0;
        int count = config.getIndicatorSize();
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                mPaint.setColor(config.getCurrentPosition() == i ? ThemeUtils.getThemeColor() : config.getNormalColor());
                int w;
                if (config.getCurrentPosition() == i) {
                    w = config.getSelectedWidth();
                } else {
                    w = config.getNormalWidth();
                }
                indicatorRect.set(left, 0, w + left, config.getHeight());
                left += w + config.getIndicatorSpace();
                canvas.drawRoundRect(indicatorRect, config.getRadius(), config.getRadius(), mPaint);
            }
        }
    }

    /**
     * Width is every item at normal width plus the gaps, plus the extra width of the one selected
     * item. With 3 items, normal 10, selected 20 and space 5, that is 30 + 10 + 20 - 10 = 50, the
     * point where onDraw's last rectangle ends.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count > 1) {
            int w = count * config.getNormalWidth() + (count - 1) * config.getIndicatorSpace() + config.getSelectedWidth() - config.getNormalWidth();
            setMeasuredDimension(w, config.getHeight());
        }
    }

}
