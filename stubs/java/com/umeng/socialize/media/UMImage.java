// Stand-in for Umeng Share's UMImage (not served here): an image to share, given by its URL, a bitmap
// or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {
    private String url;
    private Bitmap bitmap;
    private UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The image's pixels; null for an image given by URL. */
    public Bitmap asBitmap() {
        return bitmap;
    }
}
