/*
 * Draws an image span centred on the middle of the text's ascent-to-descent box. When asked for
 * its size, it reshapes the line's font metrics so that box is centred on the drawable. Optional
 * start and end padding widen the span, and the image is shifted right by the start padding.
 */
package com.solmelio.gansu.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    private final int startPadding;
    private final int endPadding;

    public CenteredImageSpan(Drawable d) {
        this(d, 0, 0);
    }

    public CenteredImageSpan(@NonNull Drawable d, int startPadding, int endPadding) {
        super(d);
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The halves use integer division from FontMetricsInt. For example, y 100, ascent -40,
        // descent 10 and a 30-pixel drawable give 100 + 10 - 25 - 15 = 70, so the image spans 70
        // to 100 around the text centre at 85.
        float transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (b.getBounds().bottom - b.getBounds().top) / 2;
        canvas.translate(x + startPadding, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable b = getDrawable();
        Rect rect = b.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = pfm.ascent + fontHeight / 2;

            // With ascent -40, descent 10 and a 30-pixel drawable, centerY is -15 and the metrics
            // become -30 to 0. The drawable's height then sets the line's extent, which may be
            // smaller than the font's own.
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        // The width is the drawable's right bound plus both paddings. The end padding is left
        // empty after the image.
        return rect.right + startPadding + endPadding;
    }
}
