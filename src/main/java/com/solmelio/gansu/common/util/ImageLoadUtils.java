package com.solmelio.gansu.common.util;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoadUtils {

    /**
     * Loads {@code model} in GlideImageLoader {@code mode} with the given placeholder and error drawables.
     */
    public static void loadImage(int mode, Context context, ImageView imageView, Object model,
                                 int placeholderRes, int errorRes) {
        GlideImageLoader.displayImage(mode, context, imageView, model, placeholderRes, errorRes);
    }
}
