/*
 * Converts a drawable to a Bitmap through one shared instance. A bitmap drawable hands back its
 * own bitmap; any other drawable is drawn onto a new ARGB_8888 bitmap of its intrinsic size.
 */
package com.solmelio.gansu.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

    private static final BitmapUtils INSTANCE = new BitmapUtils();

    public static BitmapUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The drawable's own bitmap, or a rendering of it at its intrinsic size; null when it has
     * no size.
     */
    public Bitmap toBitmap(Drawable drawable) {
        // The drawable's own bitmap object is returned, so recycling or changing it affects the
        // drawable as well.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A null drawable, or one whose intrinsic size is 0 or -1 (as a ColorDrawable reports),
        // ends here with null.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are overwritten to fill the canvas and keep these values after the
        // call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
