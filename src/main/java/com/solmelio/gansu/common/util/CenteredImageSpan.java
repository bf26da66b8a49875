package com.solmelio.gansu.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Image span drawn centred on the text line, made from a drawable with bounds or from a bitmap
 * at its intrinsic size. The vertical alignment argument is accepted for ImageSpan-style calls;
 * the image is always centred.
 */
public class CenteredImageSpan extends com.solmelio.gansu.common.widget.CenteredImageSpan {

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable);
    }

    public CenteredImageSpan(Context context, Bitmap bitmap) {
        super(boundedDrawable(context, bitmap));
    }

    private static Drawable boundedDrawable(Context context, Bitmap bitmap) {
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
