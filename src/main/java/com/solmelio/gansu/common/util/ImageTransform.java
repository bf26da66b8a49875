/*
 * A Glide transformation that center-crops, paints the image through a shader inside a rounded
 * rectangle, then paints square patches back over the corners turned off by configure. The key
 * string, built from the radius and the four flags, feeds equals, hashCode and the disk cache key,
 * so Glide caches each radius and corner combination separately. For that reason configure should
 * be called before the transformation is given to a request.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Center crop, then rounds the chosen corners with a radius in px; the other corners stay square.
 */
public class ImageTransform extends BitmapTransformation {
    private final float radius;
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public ImageTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void configure(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth();
        int h = source.getHeight();
        // ARGB_8888 with alpha lets the area cut off by the rounded corners stay transparent.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the source in its own pixel coordinates, so any shape drawn with this
        // paint shows the matching part of the image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Each disabled corner gets a radius-by-radius square painted over it, which fills the
        // rounding back in with image pixels.
        if (!leftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            // With w=200 and radius 16, this square spans x 184 to 200 and y 0 to 16.
            canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, h - radius, radius, h, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(w - radius, h - radius, w, h, paint);
        }
        return result;
    }

    private String key() {
        // For example, radius 16 with only the top-left corner kept square gives
        // "ImageTransform:16.0falsetruetruetrue".
        return "ImageTransform:" + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransform && key().equals(((ImageTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}
