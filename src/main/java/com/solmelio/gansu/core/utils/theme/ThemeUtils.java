/*
 * Applies the current theme's color and theme-specific resources to Android views. The static
 * currentTheme drives both main lookups: getThemeColor resolves its color, and
 * getThemeSuffixedName with getThemeDrawableId maps a base resource name to a per-theme mipmap or
 * drawable, falling back to a loading placeholder. Most public methods build on these lookups to
 * tint drawables, recolor backgrounds and strokes, or assemble state lists through
 * ViewUtils.buildStateDrawable. Changing currentTheme affects only later calls, so views themed
 * earlier keep their old colors.
 */
package com.solmelio.gansu.core.utils.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.google.android.flexbox.FlexboxLayout;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ViewUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.AppTheme;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ThemeUtils {

    // 主题标识字段
    public static final String THEME_FLAG = "theme_flag";
    public static final String THEME_AUTO_FLAG = "theme_auto_flag";

    // 默认主题参数
    public static final int DEFAULT_THEME_INDEX = 0;

    // 主题列表
    public static final ThemeStyle[] THEMES = {
            ThemeStyle.dunhuang,
            ThemeStyle.spring,
            ThemeStyle.summer,
            ThemeStyle.boautumn,
            ThemeStyle.winter
    };

    /**
     * Read by getThemeColor, getThemeColorResId and the name-suffix lookup. It starts as dunhuang,
     * the theme whose resource names are used without a suffix.
     */
    public static ThemeStyle currentTheme = ThemeStyle.dunhuang;

    /**
     * The plain image is resolved by ColorUtils without a theme suffix. The themed image goes
     * through getThemeDrawable, so it gets the suffix and the placeholder fallback. The themed
     * image fills the first and third arguments of buildStateDrawable, and the state list is
     * placed at compound index 0.
     */
    public static void applyTextDrawables(TextView textView, String drawable, String themeDrawable) {
        if (textView != null) {
            Drawable drawableOn = ContextCompat.getDrawable(textView.getContext(), ColorUtils.getDrawableId(drawable));
            Drawable drawableOnTint = getThemeDrawable(themeDrawable);
            ViewUtils.setTextViewDrawable(textView, 0,
                    ViewUtils.buildStateDrawable(
                            drawableOnTint,
                            drawableOn,
                            drawableOnTint,
                            drawableOn,
                            drawableOn
                    )
            );
        }
    }

    public static void applyTextBackground(TextView textView) {
        applyBackgroundColor(textView);
    }

    public static void applyTextThemeColor(Context context, TextView textView) {
        setTextThemeColor(textView);
    }

    /**
     * 在 TextView 指定位置设置主题色图标
     */
    public static void setDrawableAt(TextView target, int index, Drawable drawable) {
        // The drawable is tinted with the current theme color before ViewUtils places it at the
        // given index.
        ViewUtils.setTextViewDrawable(target, index, tintWithTheme(drawable));
    }

    /**
     * 设置主题对应的顶部图标（带边界计算）
     */
    public static void setTopDrawable(TextView target, String drawableName) {
        // setCompoundDrawables needs bounds already set, which getDrawableWithBounds does.
        Drawable drawable = getDrawableWithBounds(drawableName);
        // Left, right and bottom are passed as null, so any icon set there earlier is cleared.
        target.setCompoundDrawables(null, drawable, null, null);
    }

    public static void setLeftDrawableRes(TextView target, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(AppContext.getContext(), drawableId);
        // setCompoundDrawables draws with the drawable's current bounds. getMinimumWidth and
        // getMinimumHeight return the intrinsic size, or 0 when the drawable has none.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        drawable = tintDrawable(drawable);
        target.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * 设置 TextView 主题色文字颜色
     */
    public static void setTextThemeColor(TextView textView) {
        textView.setTextColor(getThemeColor());
    }

    /**
     * 应用主题背景色到 ViewGroup
     */
    public static void applyGroupBackground(ViewGroup viewGroup) {
        setGroupBackgroundColor(viewGroup, getThemeColor());
    }

    /**
     * 为 ViewGroup 设置背景色
     */
    public static void setGroupBackgroundColor(ViewGroup viewGroup, int themeColor) {
        // An existing GradientDrawable or ColorDrawable background is recolored in place, so its
        // shape and corners are kept. Any other background type is left unchanged, and a view with
        // no background gets a plain color background.
        if (viewGroup.getBackground() != null) {
            if (viewGroup.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) viewGroup.getBackground()).setColor(themeColor);
            } else if (viewGroup.getBackground() instanceof ColorDrawable) {
                ((ColorDrawable) viewGroup.getBackground()).setColor(themeColor);
            }
        } else {
            viewGroup.setBackgroundColor(themeColor);
        }
    }

    /**
     * 应用主题色到 ImageView
     */
    public static void tintImage(ImageView imageView) {
        // setColorFilter(int) uses SRC_ATOP, so every visible pixel takes the theme color while
        // transparent areas stay transparent.
        imageView.setColorFilter(getThemeColor());
    }

    /**
     * 将主题色头像图标设为 View 背景
     */
    public static void applyAvatarBackground(View view) {
        // A null view is ignored; otherwise the head icon, tinted with the theme color, replaces
        // whatever background the view had.
        if (view != null) {
            view.setBackground(ViewUtils.tintDrawable(
                    ContextCompat.getDrawable(view.getContext(), R.drawable.ic_mc_head),
                    getThemeColor()
            ));
        }
    }

    /**
     * 设置 ImageView 的状态图标，其中一张按当前主题取图
     *
     * @param imageView         目标视图
     * @param drawableName      普通 Drawable 资源名
     * @param themeDrawableName 按主题查找的 Drawable 资源名
     */
    public static void setImageStateDrawable(ImageView imageView, String drawableName, String themeDrawableName) {
        // Same layout as applyTextDrawables: the theme-resolved image fills the first and third
        // arguments of buildStateDrawable, and the plain image fills the rest.
        if (imageView != null) {
            Drawable drawableOn = ContextCompat.getDrawable(imageView.getContext(), ColorUtils.getDrawableId(drawableName));
            Drawable drawableOnTint = getThemeDrawable(themeDrawableName);
            imageView.setImageDrawable(ViewUtils.buildStateDrawable(drawableOnTint,
                    drawableOn, drawableOnTint,
                    drawableOn, drawableOn));
        }
    }

    /**
     * 应用主题色到视图背景
     */
    public static void applyBackgroundColor(View view) {
        setBackgroundColorTo(view, getThemeColor());
    }

    /**
     * 为视图设置背景色（支持多种 Drawable 类型）
     *
     * @param view  目标视图
     * @param color 要设置的颜色
     */
    public static void setBackgroundColorTo(View view, int color) {
        // Same rule as setGroupBackgroundColor, for any View and any color.
        if (view.getBackground() != null) {
            if (view.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) view.getBackground()).setColor(color);
            } else if (view.getBackground() instanceof ColorDrawable) {
                ((ColorDrawable) view.getBackground()).setColor(color);
            }
        } else {
            view.setBackgroundColor(color);
        }
    }

    /**
     * 应用主题色到视图边框
     */
    public static void applyStrokeColor(View view) {
        setStrokeColor(view, getThemeColor());
    }

    /**
     * 为视图设置边框色
     * 如果视图已有 GradientDrawable 背景，则替换其边框色
     * 已有其他背景时创建新的 GradientDrawable 作为背景，无背景时直接设置背景色
     *
     * @param view   目标视图
     * @param color  要设置的边框颜色
     */
    public static void setStrokeColor(View view, int color) {
        // The stroke is 1 dp wide. A replacement GradientDrawable has 3 dp corners and no fill
        // set, so the old background's look is dropped and only the outline shows.
        if (view.getBackground() != null) {
            if (view.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) view.getBackground()).setStroke(DensityUtils2.dp2px(1.0F), color);
            } else {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DensityUtils2.dp2px(3.0F));
                gradientDrawable.setStroke(DensityUtils2.dp2px(1.0F), color);
                view.setBackground(gradientDrawable);
            }
        } else {
            view.setBackgroundColor(color);
        }
    }

    /**
     * 设置 TextView 的选中/未选中颜色状态
     */
    public static void setTextColorBlend(TextView textView, int normalColor) {
        if (textView != null) {
            // The theme color applies only while the view's drawable state includes state_checked;
            // in every other state normalColor is used.
            ColorStateList colors = createColorStateList(getThemeColor(), normalColor);
            textView.setTextColor(colors);
        }
    }


    /**
     * 设置刷新头部颜色
     */
    public static void setRefreshHeaderColor(Context context) {
        CustomRefreshHeader.j = getThemeColor();
    }

    /**
     * 根据主题设置视图背景
     */
    public static void setBackgroundFromName(View view, String drawableName) {
        if (view != null) {
            // The lookup is theme-suffixed, so a missing resource sets the loading placeholder as
            // the background instead of leaving an invalid id.
            view.setBackgroundResource(getThemeDrawableId(drawableName));
        }
    }

    /**
     * 获取带边界的 Drawable
     */
    private static Drawable getDrawableWithBounds(String drawableName) {
        Drawable drawable = getThemeDrawable(drawableName);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 着色 Drawable
     */
    public static Drawable tintDrawable(Drawable drawable) {
        // DrawableCompat.wrap returns a drawable that accepts setTint on every API level, so
        // callers must use the returned object rather than the argument.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, getThemeColor());
        return drawable;
    }

    /**
     * 加载并重新着色 Bitmap
     */
    public static void loadRecoloredBitmap(Context context, ImageView imageView, String imageUrl) {
        // The try covers only building and starting the Glide request. onResourceReady runs later,
        // when the bitmap arrives, so the pixel loop is outside it.
        try {
            Glide
                    .with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(
                                @NonNull Bitmap resource,
                                @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {

                            // Pixels are read from the untouched original and written into a
                            // mutable ARGB_8888 copy, so each pixel is tested against its original
                            // color.
                            Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
                            for (int h = 0; h < resource.getHeight(); h++) {
                                for (int w = 0; w < resource.getWidth(); w++) {
                                    int pixelColor = resource.getPixel(w, h);
                                    int green = Color.green(pixelColor);
                                    int red = Color.red(pixelColor);
                                    int blue = Color.blue(pixelColor);
                                    int alpha = Color.alpha(pixelColor);

                                    // Five exact RGB triples are replaced by (255, 72, 86), and
                                    // alpha is kept. A pixel that differs in even one channel,
                                    // such as an anti-aliased edge, is written back unchanged. The
                                    // single & and | evaluate every comparison, but the result is
                                    // the same as with && and ||.
                                    if ((red == 0x38) & (green == 0x89) & (blue == 0xff) |
                                            (red == 0x7e) & (green == 0x6) & (blue == 0x6) |
                                            (red == 0x1) & (green == 0xad) & (blue == 0x65) |
                                            (red == 0xf8) & (green == 0x81) & (blue == 0) |
                                            (red == 0x17) & (green == 0x7b) & (blue == 0)) {
                                        red = 255;
                                        green = 72;
                                        blue = 86;
                                    }

                                    bitmap.setPixel(w, h, Color.argb(alpha, red, green, blue));
                                }
                            }
                            imageView.setImageBitmap(bitmap);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建 ColorStateList
     */
    private static ColorStateList createColorStateList(int checkedColor, int uncheckedColor) {
        // ColorStateList uses the first state set that matches. The empty set matches every state,
        // so it must come after the checked entry, or the checked color would never show.
        int[] colors = new int[]{checkedColor, uncheckedColor};

        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked};
        states[1] = new int[]{};

        return new ColorStateList(states, colors);
    }

    /**
     * 将颜色转换为 16 进制字符串
     */
    public static String getHexColor(int colorRes) {
        // Alpha is dropped and six digits are kept, e.g.
        // 0x800000FF gives "#0000FF".
        return String.format("#%06X", 0xFFFFFF & AppContext.getContext().getResources().getColor(colorRes));
    }

    /**
     * 获取当前主题色
     */
    public static int getThemeColor() {
        // The color is resolved through the application context on every call, so the result
        // always follows the current value of currentTheme.
        return currentTheme.getColor();
    }

    public static int getThemeColorResId() {
        return currentTheme.getColorRes();
    }

    public static String getThemeHexColor() {
        return getHexColor(currentTheme.getColorRes());
    }

    /**
     * 应用主题色到 Drawable
     */
    public static Drawable tintWithTheme(Drawable drawable) {
        return tintDrawableWith(drawable, getThemeColor());
    }

    public static Drawable tintDrawableWith(Drawable drawable, int color) {
        return ColorUtils.tintDrawable(drawable, color);
    }

    /**
     * 获取主题对应的 Drawable
     */
    public static Drawable getThemeDrawable(String name) {
        // getThemeDrawableId falls back to the placeholder, so the id passed here is never 0.
        return ContextCompat.getDrawable(AppContext.getContext(), getThemeDrawableId(name));
    }

    /**
     * 获取主题对应的 Drawable ID
     */
    public static int getThemeDrawableId(String name) {
        // With currentTheme set to winter, "ic_me_collect" becomes "ic_me_collect_winter"; under
        // dunhuang the name stays "ic_me_collect".
        String themeSpecificName = getThemeSuffixedName(name);
        int resourceId = AppContext.getContext().getResources().getIdentifier(
                themeSpecificName,
                "mipmap",
                AppContext.getContext().getPackageName()
        );
        // getIdentifier returns 0 when nothing matches, so drawable is tried only after mipmap
        // fails. A name that exists in both types resolves to the mipmap.
        if (resourceId == 0) {
            resourceId = AppContext.getContext().getResources().getIdentifier(
                    themeSpecificName,
                    "drawable",
                    AppContext.getContext().getPackageName()
            );
        }
        // There is no retry with the unsuffixed base name. Under a non-default theme, a missing
        // variant shows the loading placeholder, not the default icon.
        return resourceId == 0 ? R.drawable.vc_image_loading_1_1 : resourceId;
    }

    /**
     * 检查是否为非默认主题
     */
    public static boolean isNonDefaultTheme() {
        // Compares the enum constant's name, so the result is true for spring, summer, boautumn
        // and winter.
        return !TextUtils.equals(currentTheme.name(), "dunhuang");
    }

    /**
     * 获取主题特定的名称
     */
    public static String getThemeSuffixedName(String originalName) {
        // The suffix is the enum constant's name, so autumn resources must end in "_boautumn", for
        // example "bac_me_boautumn".
        if (TextUtils.equals(currentTheme.name(), "dunhuang")) {
            return originalName;
        }
        return originalName + "_" + currentTheme.name();
    }


    public static void applyTextViewTint(Context context, TextView textView) {
        textView.setEnabled(true);
        // The background must be a GradientDrawable: any other type throws ClassCastException, and
        // a missing background throws NullPointerException at setColor. The view is enabled first.
        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
        gradientDrawable.setColor(getThemeColor());
    }

    public static void applyButtonTint(Button textView) {
        textView.setEnabled(true);
        // Same precondition as applyTextViewTint: the button's background must be a
        // GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
        gradientDrawable.setColor(getThemeColor());
    }

    public static void applyStateBackground(View view, Drawable checkedDrawable, Drawable uncheckedDrawable) {
        if (view != null) {
            // Only the checked drawable is tinted with the theme color. It fills the first and
            // third arguments of buildStateDrawable, and the unchecked drawable fills the rest.
            Drawable drawableOnTint = ViewUtils.tintDrawable(
                    checkedDrawable,
                    getThemeColor()
            );
            view.setBackground(ViewUtils.buildStateDrawable(
                    drawableOnTint,
                    uncheckedDrawable,
                    drawableOnTint,
                    uncheckedDrawable,
                    uncheckedDrawable
            ));
        }
    }

    public static void setCheckBoxDrawable(CheckBox checkBox, String drawable, String themeDrawable) {
        if (checkBox != null) {
            // Same pairing as applyTextDrawables, set as the CheckBox's button drawable instead of
            // a compound icon.
            Drawable drawableOn = ContextCompat.getDrawable(checkBox.getContext(), ColorUtils.getDrawableId(drawable));
            Drawable drawableOnTint = getThemeDrawable(themeDrawable);
            checkBox.setButtonDrawable(ViewUtils.buildStateDrawable(
                    drawableOnTint,
                    drawableOn,
                    drawableOnTint,
                    drawableOn,
                    drawableOn
            ));
        }
    }

    public static void setThemeImageResource(ImageView target, String resourceName) {
        // The name is built from AppThemeInstance's resource prefix and resolved by
        // ColorUtils.getImageId. It does not use currentTheme or the placeholder fallback of
        // getThemeDrawableId.
        target.setImageResource(ColorUtils.getImageId(AppThemeInstance.getInstance().getResourcePrefix() + resourceName));
    }

    public static void applyIndicatorColor(LinePagerIndicator indicatorView, Context context, AppTheme theme) {
        // In festive mode the indicator gets the fixed color #e9252c instead of the theme color.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            indicatorView.setColors(Color.parseColor("#e9252c"));
        } else {
            indicatorView.setColors(getThemeColor());
        }
    }

    public static void resetTitleStyle(TextView textView, FlexboxLayout ll_live_end_title, TextView countFormatView,ImageView ivNum) {
        // 恢复正常样式
        if (countFormatView != null) {
            setTextThemeColor(countFormatView);
        }
        if (ivNum!=null){
            tintImage(ivNum);
        }

        textView.setText(""); // 清空文本
        // The title container follows textView's visibility: VISIBLE shows it, and INVISIBLE or
        // GONE hides it with GONE. Clearing the text does not change textView's own visibility.
        if (textView.getVisibility() == View.VISIBLE) {
            ll_live_end_title.setVisibility(View.VISIBLE);
        } else {
            ll_live_end_title.setVisibility(View.GONE);
        }
    }

    public static void applyGroupThemeIfLight(ViewGroup v_top, Context context) {
        // In festive mode the group's background is left as it is.
        if (!AppThemeInstance.getInstance().isFestiveMode()) {
            setGroupBackgroundColor(v_top, getThemeColor());
        }
    }

    public static void setThemeMipmap(ImageView ivLogo, String dfLogo) {
        // Like setThemeImageResource, this uses AppThemeInstance's prefix, but it resolves the
        // name explicitly as a mipmap through ColorUtils.getResId.
        ivLogo.setImageResource(ColorUtils.getResId(AppThemeInstance.getInstance().getResourcePrefix() + dfLogo, "mipmap"));
    }

    /**
     * Whatever the parameter names suggest, the first drawable, tinted with the theme color, shows
     * for state_selected, not state_checked. Entries are tried in order, so a view that is not
     * selected gets the second drawable untinted.
     */
    public static StateListDrawable createSelectorDrawable(int checkedDrawableId, int uncheckedDrawableId) {
        StateListDrawable drawable = new StateListDrawable();

        Drawable select = ContextCompat.getDrawable(AppContext.getContext(),checkedDrawableId);
        Drawable normal = ContextCompat.getDrawable(AppContext.getContext(),uncheckedDrawableId);

        drawable.addState(
                new int[]{android.R.attr.state_selected},
                tintDrawable(select)
        );

        drawable.addState(new int[]{-android.R.attr.state_selected}, normal);

        drawable.addState(
                new int[]{},
                normal
        );

        return drawable;
    }

    public static void applySelectedColor(SimplePagerTitleView simplePagerTitleView) {
            setSelectedColor(simplePagerTitleView, getThemeColor());
    }

    public static void setSelectedColor(SimplePagerTitleView simplePagerTitleView,int color) {
        simplePagerTitleView.setSelectedColor(color);
    }

    public static void setTextHeadIcon(Context context,TextView countFormatView){
        // The head icon ends up at compound index 0 in the theme color; setDrawableAt applies the
        // same theme tint again.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_mc_head);
        setDrawableAt(countFormatView, 0, ViewUtils.tintDrawable(drawable, ThemeUtils.getThemeColor()));
    }
}
