/*
 * Wraps Glide in static helpers that turn a mode constant and optional placeholder and error
 * resource ids into RequestOptions, then start a load into an ImageView or a Glide Target. Every
 * display overload and displayAs ends in the nine-argument displayImage. That method checks the
 * source, reads a stored Wi-Fi-only switch and calls buildRequestOptions. buildRequestOptions
 * picks each mode's transforms and resolves drawables through resolvePlaceholder, then
 * buildOptions adds caching and priority. Separate helpers load blurred images and rounded
 * thumbnails, and manage Glide's memory cache and request pausing.
 */
package com.solmelio.gansu.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solmelio.gansu.common.R;

import java.io.File;
import java.security.MessageDigest;

public class GlideImageLoader {

    private static volatile GlideImageLoader instance;

    /**
     * 默认模式，使用默认loading图作为占位图和错误图
     */
    public static final int MODE_DEFAULT = 0;
    /**
     * 普通模式，不使用默认占位图
     */
    public static final int MODE_PLAIN = 1;
    /**
     * 圆角
     */
    public static final int MODE_ROUNDED = 2;
    /**
     * 圆形头像
     */
    public static final int MODE_CIRCLE = 3;
    /**
     * 取视频帧
     */
    public static final int MODE_FRAME = 4;
    /**
     * 缩放图片并完全呈现在ImageView中
     */
    public static final int MODE_FIT_CENTER = 5;
    /**
     * 圆形头像
     */
    public static final int MODE_CIRCLE_CROP = 6;
    /**
     * 缩放填充
     */
    public static final int MODE_CENTER_CROP = 7;
    /**
     * 缩略图
     */
    public static final int MODE_THUMBNAIL = 8;

    /**
     * 加载高斯模糊图片
     *
     * @param imgView 显示的imageView
     * @param obj     图片url或者uri或者路径或资源文件
     */
    public static void loadRoundedImage(ImageView imgView, Object obj) {
        // Applies only a BlurTransformation built from 14 and 3, with vc_image_loading_16_9 as
        // both placeholder and error image. It bypasses displayImage's type check, Wi-Fi-only rule
        // and mode handling.
        BlurTransformation blurTransform =
                new BlurTransformation(14, 3);
        RequestOptions options =
                RequestOptions.bitmapTransform(blurTransform)
                        .placeholder(R.drawable.vc_image_loading_16_9)
                        .error(R.drawable.vc_image_loading_16_9);
        Glide.with(imgView.getContext())
                .load(obj)
                .apply(options)
                .into(imgView);
    }


    /**
     * 直接加载显示
     */
    public static void display(int mode, Context context, ImageView imageView,
                               Object obj) {
        // Supplies DEFAULT_RADIUS, which is 3; of all the modes, only MODE_ROUNDED reads the
        // radius.
        display(mode, context, imageView, obj, DEFAULT_RADIUS);
    }

    /**
     * 直接加载显示
     */
    public static void display(int mode, Context context, ImageView imageView,
                               Object obj, float radius) {
        display(mode, context, imageView, obj, radius, null);
    }

    /**
     * 直接加载显示
     */
    public static void display(int mode, Context context, ImageView imageView,
                               Object obj, float radius, Target target) {
        // Placeholder and error ids of 0 let each mode choose its own defaults in
        // buildRequestOptions.
        displayImage(mode, context, imageView, obj, radius, target, 0, 0,null);
    }

    /**
     * 直接加载显示
     */
    public static void display(int mode, Context context, ImageView imageView, Object obj,
                               float radius, Target target,
                               int placeholderDrawable, int errDrawable) {

        displayImage(mode, context, imageView, obj, radius,
                target, placeholderDrawable, errDrawable,null);
    }

    /**
     * 直接加载显示
     */
    public static void displayImage(int mode, Context context, ImageView imageView, Object obj,
                                    float radius, Target target,
                                    int placeholderDrawable, int errDrawable,
                                    Class transcodeClass) {

        // At least one destination is required. When both are given, the load goes into the
        // target, and imageView is used only to resolve placeholder and error drawables.
        if (imageView == null && target == null) {
            throw new IllegalArgumentException("argument error");
        }

        // A null source returns before any request is made, so the view keeps whatever it was
        // already showing.
        if (obj == null) {
            return;
        }
        //判断是否开启了仅wifi加载图片的开关
        boolean sw = SpUtils.getBoolean(context, "WIFI_SWITCH");
        // True only when the Wi-Fi-only switch is on and Wi-Fi is not connected. The DEFAULT,
        // ROUNDED, circle and THUMBNAIL modes turn it into onlyRetrieveFromCache, so an uncached
        // image then fails to the error drawable instead of downloading.
        boolean canAsk =
                sw && !NetworkUtils.isWifiConnected(context);


        // Only these four model types are loaded; any other type, such as a Bitmap or a byte
        // array, returns silently.
        if (!(obj instanceof File || obj instanceof String ||
                obj instanceof Integer || obj instanceof Uri)) {
            return;
        }

        //构造RequestOptions
        RequestOptions options = buildRequestOptions(
                mode,
                context,
                imageView,
                obj,
                radius,
                canAsk,
                placeholderDrawable,
                errDrawable);

        RequestBuilder transcode;
        // 构造RequestBuilder
        if (transcodeClass != null) {
            // as(transcodeClass) changes the decoded resource type, for example to Bitmap, and the
            // Target must accept that type.
            transcode = Glide.with(context).as(transcodeClass).load(obj).apply(options);
        } else {
            transcode = Glide.with(context).load(obj).apply(options);
        }
        if (target == null) {
            transcode.into(imageView);
        } else {
            transcode.into(target);
        }
    }

    /**
     * 加载图片
     *
     * @param placeholderDrawable 加载过程中使用的占位图
     * @param errDrawable         加载失败时显示的图片
     */
    public static void displayImage(int mode, Context context, ImageView imageView,
                                    Object obj, int placeholderDrawable, int errDrawable) {

        displayImage(mode, context, imageView, obj,
                DEFAULT_RADIUS,
                null, placeholderDrawable, errDrawable,null);
    }

    /**
     * 使用指定的Target加载
     */
    public static void display(int mode, Context context, ImageView imageView,
                               Object obj, Target target) {
        display(mode, context, imageView, obj, DEFAULT_RADIUS, target);
    }

    /**
     * 加载指定圆角的图片
     */
    public static void displayThumbnail(ImageView imageView,
                                        Object obj,
                                        float radius,
                                        boolean ltCorner,
                                        boolean rtCorner,
                                        boolean lbCorner,
                                        boolean rbCorner) {
        // Built on the application context; it receives the four corner flags in parameter order:
        // left-top, right-top, left-bottom, right-bottom.
        ImageTransform transformation = new ImageTransform(AppContext.getContext(), radius);
        transformation.configure(ltCorner, rtCorner, lbCorner, rbCorner);

        RequestOptions options = new RequestOptions()
                .error(ContextCompat.getDrawable(imageView.getContext(), R.drawable.vc_image_loading_2_1))
                .placeholder(ContextCompat.getDrawable(imageView.getContext(), R.drawable.vc_image_loading_2_1))
                .transform(transformation);
        // The main request is bound to the application context, so activity lifecycle changes do
        // not pause or clear it. The thumbnail request loads the loading drawable itself through
        // RoundedCropTransform, so it appears rounded while the real image arrives; a plain
        // placeholder would not go through any transformation.
        RequestBuilder builder = Glide.with(AppContext.getContext())
                .load(obj)
                .apply(options)
                .thumbnail(
                        buildThumbnail(
                                imageView.getContext(),
                                ContextCompat.getDrawable(imageView.getContext(), R.drawable.vc_image_loading_2_1),
                                radius));

        builder.into(imageView);
    }

    public static void displayAs(Class transcodeClass, int mode, Context context,
                                 Object obj, Target target) {
        // With no ImageView, resolvePlaceholder returns null, so the request has no placeholder or
        // error drawable. A null target makes displayImage throw, and the radius of 0 matters only
        // in MODE_ROUNDED.
        displayImage(mode, context, null, obj,
                0, target, 0, 0, transcodeClass);
    }

    /**
     * 构建基础RequestOptions
     */
    private static RequestOptions buildOptions(Drawable errDrawable,
                                               Drawable placeholderDrawable,
                                               boolean canAsk) {
        // DiskCacheStrategy.ALL stores both the fetched source and the transformed result on disk.
        // Later in this method, canAsk becomes onlyRetrieveFromCache, which fails the load rather
        // than fetching anything that is not cached.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // A null drawable leaves that slot unset, so Glide shows nothing while loading or on
        // error.
        if (errDrawable != null) {
            options.error(errDrawable);
        }

        if (placeholderDrawable != null) {
            options.placeholder(placeholderDrawable);
        }
        // 默认情况下使用的Priority是Priority.NORMAL
        options.priority(Priority.HIGH)
                .onlyRetrieveFromCache(canAsk);
        return options;
    }

    /**
     * 请使用此方法获取 placeholderDrawable和errDrawable参数
     */
    private static Drawable resolvePlaceholder(Context context, int id, ImageView imageView) {
        // There are three cases: no ImageView gives null; a non-zero id loads that drawable; an id
        // of 0 reuses the view's current drawable. For example, MODE_PLAIN with both ids 0 keeps
        // the old image visible while loading and after a failure.
        if (imageView == null) {
            return null;
        } else if (id != 0) {
            return ContextCompat.getDrawable(context, id);
        } else {
            return imageView.getDrawable();
        }
    }

    /**
     * 清理内存缓存
     */
    public static void clearMemoryCache(Context context) {
        try {
            // When called from any thread other than the main one, the method returns without
            // clearing anything.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理imageView
     */
    public static void clear(Context context, ImageView imageView) {
        // Cancels any pending load for the view and releases the resource it holds.
        Glide.with(context).clear(imageView);
    }

    /**
     * Pauses the requests of the RequestManager for this context until resumeRequests is called.
     */
    public static void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * 默认圆角半径
     */
    private static final int DEFAULT_RADIUS = 3;


    /**
     * 根据模式构建RequestOptions
     */
    private static RequestOptions buildRequestOptions(int mode,
                                                      Context context,
                                                      ImageView imageView,
                                                      Object obj,
                                                      float radius,
                                                      boolean canAsk,
                                                      int placeholderDrawable,
                                                      int errDrawable) {
        RequestOptions options;
        // Ids of 0 fall back per mode. DEFAULT and ROUNDED use vc_image_loading_2_1, and the two
        // circle modes use ic_circle_replace. THUMBNAIL always uses vc_image_loading_2_1 and
        // ignores the caller's ids. The other modes pass 0 through, so resolvePlaceholder reuses
        // the view's own drawable.
        switch (mode) {
            case MODE_DEFAULT:
                options = buildOptions(
                        resolvePlaceholder(context,
                                (errDrawable == 0) ? R.drawable.vc_image_loading_2_1 : errDrawable,
                                imageView),
                        resolvePlaceholder(context,
                                (placeholderDrawable == 0) ? R.drawable.vc_image_loading_2_1 : placeholderDrawable,
                                imageView),
                        canAsk);
                break;
            // This mode uses the context argument, so the imageView may be null.
            case MODE_ROUNDED:
                options = buildRoundedOptions(
                        obj,
                        radius,
                        canAsk,
                        resolvePlaceholder(context,
                                (placeholderDrawable == 0) ? R.drawable.vc_image_loading_2_1 : placeholderDrawable,
                                imageView),
                        resolvePlaceholder(context,
                                (errDrawable == 0) ? R.drawable.vc_image_loading_2_1 : errDrawable,
                                imageView),
                        context);
                break;
            case MODE_CIRCLE:
            case MODE_CIRCLE_CROP:
                // MODE_CIRCLE and MODE_CIRCLE_CROP build identical options. centerCrop fits the
                // image to the view's shape, then optionalCircleCrop masks a circle. Because the
                // circle step is optional, a resource type that has no registered circle transform
                // loads without the circle instead of failing.
                options = buildOptions(
                        resolvePlaceholder(context,
                                (errDrawable == 0) ? R.drawable.ic_circle_replace : errDrawable,
                                imageView),
                        resolvePlaceholder(context,
                                (placeholderDrawable == 0) ? R.drawable.ic_circle_replace : placeholderDrawable,
                                imageView),
                        canAsk)
                        .centerCrop()
                        .optionalCircleCrop();
                break;
            case MODE_PLAIN:
                // Network loading is always allowed here because false replaces canAsk, as it also
                // does in FRAME, FIT_CENTER and CENTER_CROP.
                options = buildOptions(
                        resolvePlaceholder(context, errDrawable, imageView),
                        resolvePlaceholder(context, placeholderDrawable, imageView),
                        false);
                break;
            case MODE_FRAME:
                // frame(1L) asks Glide for the video frame at 1 microsecond, so a video file or
                // URI displays its opening image.
                options = buildOptions(
                        resolvePlaceholder(context, errDrawable, imageView),
                        resolvePlaceholder(context, placeholderDrawable, imageView),
                        false)
                        .frame(1L);
                break;
            case MODE_FIT_CENTER:
                options = buildOptions(
                        resolvePlaceholder(context, errDrawable, imageView),
                        resolvePlaceholder(context, placeholderDrawable, imageView),
                        false)
                        .fitCenter();
                break;
            case MODE_CENTER_CROP:
                options = buildOptions(
                        resolvePlaceholder(context, errDrawable, imageView),
                        resolvePlaceholder(context, placeholderDrawable, imageView),
                        false).centerCrop();
                break;
            case MODE_THUMBNAIL:
                // override(80) sets both target dimensions to 80 pixels, and fitCenter scales the
                // image to fit within that 80 by 80 box.
                options = buildOptions(
                        resolvePlaceholder(context,
                                R.drawable.vc_image_loading_2_1,
                                imageView),
                        resolvePlaceholder(context,
                                R.drawable.vc_image_loading_2_1,
                                imageView),
                        canAsk)
                        .override(80)
                        .fitCenter();
                break;

            default:
                // An unknown mode yields null options, and that null is what displayImage passes
                // to apply.
                options = null;
                break;
        }
        return options;
    }

    /**
     * 构建圆角RequestOptions
     */
    @SuppressLint("CheckResult")
    private static RequestOptions buildRoundedOptions(Object obj,
                                                      float radius,
                                                      boolean canAsk,
                                                      Drawable placeHolder,
                                                      Drawable err,
                                                      Context context) {
        // Arguments are passed positionally, so err lands in buildOptions' errDrawable
        // slot and placeHolder in its placeholder slot.
        RequestOptions options = buildOptions(err, placeHolder, canAsk);
        // The transforms run in order: cropping first keeps the rounded corners on the final
        // visible edges. The radius goes through DensityUtils2.dp2px before reaching
        // RoundedCorners, which takes pixels.
        options.transform(new CenterCrop(),
                new RoundedCorners(DensityUtils2.dp2px(radius)));
        return options;
    }

    /**
     * 加载高斯模糊图片
     */
    public static void displayBlurred(Context context, Object model, ImageView imageView,
                                      int radius, int sampling) {
        // Unlike displayImage, this adds no placeholder, caching, priority or Wi-Fi-only rule;
        // radius and sampling go straight to BlurTransformation.
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.bitmapTransform(
                        new BlurTransformation(radius, sampling)))
                .into(imageView);
    }

    /**
     * 构建圆角缩略图请求
     */
    private static RequestBuilder buildThumbnail(Context context, Drawable thumbnail,
                                                 float radius) {
        // Loads the Drawable itself as the model so it can be transformed like a bitmap. The
        // radius is used as pixels, with no density conversion.
        return Glide.with(context)
                .load(thumbnail)
                .apply(new RequestOptions()
                        .transform(new RoundedCropTransform(radius)));
    }

    /**
     * 居中裁剪后绘制圆角
     */
    private static class RoundedCropTransform extends CenterCrop {

        /**
         * Corner radius, in bitmap pixels, passed to drawRoundRect.
         */
        private float radius;

        public RoundedCropTransform(float radius) {
            this.radius = radius;
        }


        /**
         * Takes an ARGB_8888 bitmap of the same size from Glide's pool, or creates one if the pool
         * returns null. It then paints the source through a clamped shader inside a rounded
         * rectangle, so pixels outside the corners are never drawn.
         */
        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Center-crops to the requested size before rounding. For example, a 400x200 source
            // requested at 100x100 is scaled to 200x100, cropped to its middle 100x100, and then
            // rounded.
            return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }
    }
}
