/*
 * Draws an ImageSpan's drawable so its bottom sits dimen3 above the bottom of the line. With
 * baseline alignment it also lifts the drawable by the font descent when the text holds a letter
 * or digit. Only drawing is changed; the span's size still comes from ImageSpan.
 */
package com.solmelio.gansu.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.base.BaseApplication;

/**
 * 图片对齐行底部绘制，并上移 dimen3 的距离
 */

public class BottomAlignedImageSpan extends ImageSpan {

    public BottomAlignedImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
    @Override
    public void draw(
            final Canvas canvas,
            final CharSequence text,
            final int start, final int end,
            final float x,
            final int top, final int y, final int bottom,
            final Paint paint) {
        final Drawable drawable = this.getDrawable();
        canvas.save();
        // The translation places the drawable's own bounds in the line. For example, bottom 100,
        // bounds bottom 40 and dimen3 6 give 54, which puts the drawable's bottom edge at 94.
        int transY = (int) (bottom - drawable.getBounds().bottom  - BaseApplication.instance().getResources().getDimension(R.dimen.dimen3));
        if (mVerticalAlignment == ALIGN_BASELINE) {
            final int length = text.length();
            for (int index = 0; index < length; index++) {
                final char charAt = text.charAt(index);
                // The scan covers the whole text, not just start to end. One letter or digit
                // anywhere subtracts the descent once, so 54 becomes 46 with a descent of 8.
                if (Character.isLetterOrDigit(charAt)) {
                    transY -= paint.getFontMetricsInt().descent;
                    break;
                }
            }
        }
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
