package com.solmelio.gansu.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Colours from theme strings and resources looked up by name.
 */
public class ColorUtils {

    /**
     * Returned by parseColor for text that is not a colour.
     */
    private static final int INVALID_COLOR = 0;

    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return INVALID_COLOR;
        }
    }

    public static boolean isValidColor(int color) {
        return color != INVALID_COLOR;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * A mutated copy, so tinting it leaves other users of the resource alone.
     */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes).mutate();
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static GradientDrawable createGradientDrawable(GradientDrawable.Orientation orientation, String startColor, String endColor) {
        return new GradientDrawable(orientation, new int[]{parseColor(startColor), parseColor(endColor)});
    }

    /**
     * Resource id of {@code name} of the given type in this app, 0 when there is none.
     */
    public static int getResId(String name, String type) {
        Context context = AppContext.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getDrawableId(String name) {
        return getResId(name, "drawable");
    }

    public static int getDrawableResId(String name) {
        return getDrawableId(name);
    }

    /**
     * An image by name: the mipmap of that name, else the drawable.
     */
    public static int getImageId(String name) {
        int id = getResId(name, "mipmap");
        return id != 0 ? id : getDrawableId(name);
    }

    /**
     * The app icon, used when a share has no picture of its own.
     */
    public static int getDefaultShareImage() {
        return AppContext.getContext().getApplicationInfo().icon;
    }
}
