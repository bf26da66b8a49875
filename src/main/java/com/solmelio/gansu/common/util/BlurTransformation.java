/*
 * Glide transformation that first downscales the image by sampling. It then blurs the pooled
 * bitmap in place with a box blur, run horizontally and then vertically, and repeats that pair
 * three times. outWidth and outHeight are ignored, so the result is the input size divided by
 * sampling. equals, hashCode and the disk-cache key all depend only on radius and sampling, so
 * Glide reuses a cached result only when both settings match.
 */
package com.solmelio.gansu.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that scales the image down by {@code sampling} and blurs it with a box
 * blur of {@code radius} pixels, run three times (close to a Gaussian blur).
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.solmelio.gansu.common.util.BlurTransformation.";

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // A sampling below 1 is raised to 1, so the divisions in transform never divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, a 1080x720 image with sampling 4 gives 270x180; a tiny image still gives at
        // least 1x1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the whole source into the smaller bitmap. The
        // filter flag smooths the reduction.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The buffers take turns: the horizontal pass writes into buffer and the vertical pass
        // writes back into pixels, so after each pair the result sits in pixels again.
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, 1, width);
            // Swapping the arguments turns rows into columns: each line is one column of height
            // pixels spaced width apart, and the lines are one pixel apart.
            boxBlur(buffer, pixels, height, width, width, 1);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each line of {@code count} pixels (step {@code step} apart, lines {@code lineStep}
     * apart) over a window of 2 * radius + 1 pixels, clamped at the edges.
     */
    private void boxBlur(int[] in, int[] out, int count, int lines, int step, int lineStep) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // Primes the running sums with the window around pixel 0, clamping indices to the
                // line. With radius 2 the window reads pixels 0, 0, 0, 1 and 2.
                int p = in[base + Math.min(Math.max(i, 0), count - 1) * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < count; i++) {
                // Integer division truncates each channel, so each pass can lower a channel by
                // less than 1 compared with the exact average.
                out[base + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                // The window slides one pixel to the right: the pixel entering at i+radius+1 is
                // added and the one at i-radius is dropped, both clamped to the line's ends.
                int add = in[base + Math.min(i + radius + 1, count - 1) * step];
                int sub = in[base + Math.max(i - radius, 0) * step];
                a += (add >>> 24) - (sub >>> 24);
                r += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Equal objects get equal hashes, because both equals and hashCode depend only on radius
        // and sampling.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + sampling).getBytes(StandardCharsets.UTF_8));
    }
}
