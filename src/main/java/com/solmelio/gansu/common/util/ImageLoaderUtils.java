/*
 * Passes its arguments unchanged to GlideImageLoader.display, which does the loading.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoaderUtils {

    public static void display(int mode, Context context, ImageView imageView, Object model) {
        GlideImageLoader.display(mode, context, imageView, model);
    }
}
