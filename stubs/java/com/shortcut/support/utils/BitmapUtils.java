// Stand-in for the shortcut support library's BitmapUtils (private library, not served here): draws a
// drawable into a bitmap, and pads a bitmap into an adaptive-icon canvas (108dp, content in the 72dp centre).
package com.shortcut.support.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap toAdaptiveBitmap(Bitmap bitmap, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(108 * density);
        int inset = Math.round(18 * density);
        Bitmap adaptive = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(adaptive).drawBitmap(bitmap, null, new Rect(inset, inset, size - inset, size - inset),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return adaptive;
    }
}
