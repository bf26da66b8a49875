/*
 * Static helpers for views: dp, sp and px conversion from the display density; screen, status-bar
 * and text measurements; drawable tinting; and placing compound drawables on TextView, EditText
 * and CheckBox. Methods that take a drawable resource id load it through appContext, which is read
 * from BaseApplication.instance() when the class is first loaded, so the application object must
 * exist by then. Position numbers 0 to 3 stand for left, top, right and bottom, and an id of -1
 * means no drawable. Before attaching a drawable, the code sets its bounds to its minimum size,
 * because setCompoundDrawables draws drawables at their current bounds.
 */
package com.solmelio.gansu.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.solmelio.gansu.common.base.BaseApplication;

import java.lang.reflect.Field;

/**
 * @Description: 视图工具类
 **/
@SuppressWarnings({"unused"})
public class ViewUtils {
    // Initialized once at class load. If BaseApplication.instance() is not ready at that point,
    // class initialization fails.
    private static Context appContext = BaseApplication.instance().getApplicationContext();

    /**
     * 将dp转换为与之相等的px
     */
    public static int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dipValue * scale + 0.5f);
    }

    // 将px转换为dp
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dp2px with the same rounding. For example, 28px at density 2.75 gives 10.18 +
        // 0.5, which truncates to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将sp转换为与之相等的px
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so the result grows when system
        // text is enlarged.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    // StateListDrawable uses the first state set that matches, in the order added. Selected
    // therefore beats pressed, pressed beats checked, and so on. The empty set matches everything,
    // so it must come last. An enabled view that is in none of the earlier states shows
    // state_enabled, which leaves the default for disabled views.
    public static StateListDrawable buildStateDrawable(Drawable state_selected,
                                                       Drawable state_pressed, Drawable state_checked,
                                                       Drawable state_enabled, Drawable state_default) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, state_selected);
        drawable.addState(new int[]{android.R.attr.state_pressed}, state_pressed);
        drawable.addState(new int[]{android.R.attr.state_checked}, state_checked);
        drawable.addState(new int[]{android.R.attr.state_enabled}, state_enabled);
        drawable.addState(new int[]{}, state_default);
        return drawable;
    }

    /**
     * 获取文本编辑框的内容
     * 不为空,去掉首尾空格,否则为空字符串
     */
    public static String getTrimmedText(EditText editText) {
        // Returns "" for a null view or empty text, and whitespace-only text trims to "". The
        // result is therefore never null.
        String text = "";
        if (editText != null && !TextUtils.isEmpty(editText.getText()))
            text = editText.getText().toString().trim();

        return text;
    }

    /**
     * 获取屏幕高度
     *
     * @param activity
     * @return
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context activity) {
        // Uses the deprecated Display size in pixels. Any Context works, not only an Activity.
        return ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
    }

    /**
     * 获取屏幕宽度
     *
     * @param activity
     * @return
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context activity) {
        return ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Reads the status_bar_height dimension id from the framework's internal R class by
            // reflection. Any failure is caught and printed, and the height stays 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = (Integer) field.get(obj);
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A 0 result, from a failure or a resource of 0, falls back to 25dp. At density 2.75 that
        // is 25*2.75 + 0.5, which rounds to 69.
        if (statusBarHeight == 0) {
            statusBarHeight = dp2px(context, 25f);
        }
        return statusBarHeight;
    }

    // An Integer is treated as a string resource id. Any other non-null object gives its
    // toString(), and null returns null.
    public static String resolveText(Context context, Object text) {
        if (text == null)
            return null;
        if (text instanceof Integer)
            return context.getString((int) text);
        return text.toString();
    }

    // Measures the tight bounds of the single glyph "Q" as a fixed height that does not depend on
    // the text actually drawn.
    public static float getFontHeight(Paint paint) {
        Rect r = new Rect();
        paint.getTextBounds("Q", 0, 1, r);
        return r.height();
    }

    // 获取文本height
    public static float getTextHeight(Paint paint, String text) {
        if (text == null || text.length() == 0)
            return 0;
        Rect r = new Rect();
        // The bounds enclose only the drawn glyphs, so the result varies with the characters and
        // is not the font's line height.
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    // 获取文本width
    public static float getTextWidth(Paint paint, String text) {
        if (text == null || text.length() == 0)
            return 0;
        // measureText gives the advance width, which can differ from the tight glyph bounds used
        // in getTextHeight.
        return paint.measureText(text);
    }

    //region setDrawable(Res)

    /**
     * 为图片着色
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        // wrap may return a different object from the one passed in, and the tint is applied to
        // that wrapper, so callers must use the returned drawable.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    // Same as tintDrawable, but with a ColorStateList, so the tint changes with the view's state.
    public static Drawable tintDrawableWithStateList(@NonNull Drawable drawable, ColorStateList colorStateList) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, colorStateList);
        return drawable;
    }

    // A side is loaded only when its position argument equals its slot number (0 left, 1 top, 2
    // right, 3 bottom) and its id is not -1. Any other side is passed as null, which removes a
    // drawable already shown there.
    public static void setTextViewDrawablesRes(TextView firstTextView, int leftPosition,
                                               int topPosition, int rightPosition, int bottomPosition,
                                               int leftDrawableId, int topDrawableId, int rightDrawableId, int bottomDrawableId) {
        Drawable leftDrawable = null, topDrawable = null, rightDrawable = null, bottomDrawable = null;
        if (leftPosition == 0 && leftDrawableId != -1) {
            leftDrawable = appContext.getResources().getDrawable(leftDrawableId);
            leftDrawable.setBounds(0, 0, (leftDrawable.getMinimumWidth()),
                    (leftDrawable.getMinimumHeight()));
        }
        if (topPosition == 1 && topDrawableId != -1) {
            topDrawable = appContext.getResources().getDrawable(topDrawableId);
            topDrawable.setBounds(0, 0, (topDrawable.getMinimumWidth()),
                    (topDrawable.getMinimumHeight()));
        }
        if (rightPosition == 2 && rightDrawableId != -1) {
            rightDrawable = appContext.getResources().getDrawable(rightDrawableId);
            rightDrawable.setBounds(0, 0, (rightDrawable.getMinimumWidth()),
                    (rightDrawable.getMinimumHeight()));
        }
        if (bottomPosition == 3 && bottomDrawableId != -1) {
            bottomDrawable = appContext.getResources().getDrawable(bottomDrawableId);
            bottomDrawable.setBounds(0, 0, (bottomDrawable.getMinimumWidth()),
                    (bottomDrawable.getMinimumHeight()));
        }
        firstTextView.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable,
                bottomDrawable);
    }

    // Only one side is shown and the other three are cleared. A null drawable or a position
    // outside 0 to 3 clears all four.
    public static void setTextViewDrawable(TextView firstTextView, int position, Drawable drawable) {
        if (drawable != null) {
            if (position == 0) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                firstTextView.setCompoundDrawables(drawable, null, null, null);
            } else if (position == 1) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                firstTextView.setCompoundDrawables(null, drawable, null, null);
            } else if (position == 2) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                firstTextView.setCompoundDrawables(null, null, drawable, null);
            } else if (position == 3) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                firstTextView.setCompoundDrawables(null, null, null, drawable);
            } else {
                firstTextView.setCompoundDrawables(null, null, null, null);
            }
        } else {
            firstTextView.setCompoundDrawables(null, null, null, null);
        }
    }

    // Unlike setTextViewDrawable, an id of -1 or an unknown position attaches nothing and leaves
    // the existing drawables in place, as the check below enforces.
    @SuppressLint("UseCompatLoadingForDrawables")
    public static void setTextViewDrawableRes(TextView firstTextView, int position,
                                              int drawableId) {
        Drawable leftDrawable = null, topDrawable = null, rightDrawable = null, bottomDrawable = null;
        if (position == 0) {
            if (drawableId != -1) {
                leftDrawable = appContext.getResources().getDrawable(drawableId);
                leftDrawable.setBounds(0, 0, (leftDrawable.getMinimumWidth()),
                        (leftDrawable.getMinimumHeight()));
            }
        } else if (position == 1) {
            if (drawableId != -1) {
                topDrawable = appContext.getResources().getDrawable(drawableId);
                topDrawable.setBounds(0, 0, (topDrawable.getMinimumWidth()),
                        (topDrawable.getMinimumHeight()));
            }
        } else if (position == 2) {
            if (drawableId != -1) {
                rightDrawable = appContext.getResources().getDrawable(drawableId);
                rightDrawable.setBounds(0, 0, (rightDrawable.getMinimumWidth()),
                        (rightDrawable.getMinimumHeight()));
            }
        } else if (position == 3) {
            if (drawableId != -1) {
                bottomDrawable = appContext.getResources().getDrawable(drawableId);
                bottomDrawable.setBounds(0, 0, (bottomDrawable.getMinimumWidth()),
                        (bottomDrawable.getMinimumHeight()));
            }
        }
        // 仅在成功加载图片时更新，否则保留原有图片
        if (leftDrawable != null || topDrawable != null || rightDrawable != null || bottomDrawable != null) {
            firstTextView.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable,
                    bottomDrawable);
        }
    }

    // An id of -1 or an unknown position clears all four sides. Otherwise the one loaded drawable
    // replaces whatever was there.
    public static void setEditTextDrawableRes(EditText firstEditText, int position,
                                              int drawableId) {
        Drawable leftDrawable = null, topDrawable = null, rightDrawable = null, bottomDrawable = null;
        if (position == 0) {
            if (drawableId != -1) {
                leftDrawable = appContext.getResources().getDrawable(drawableId);
                leftDrawable.setBounds(0, 0, (leftDrawable.getMinimumWidth()),
                        (leftDrawable.getMinimumHeight()));
                firstEditText.setCompoundDrawables(leftDrawable, null, null, null);
            } else {
                firstEditText.setCompoundDrawables(null, null, null, null);
            }
        } else if (position == 1) {
            if (drawableId != -1) {
                topDrawable = appContext.getResources().getDrawable(drawableId);
                topDrawable.setBounds(0, 0, (topDrawable.getMinimumWidth()),
                        (topDrawable.getMinimumHeight()));
                firstEditText.setCompoundDrawables(null, topDrawable, null, null);
            } else {
                firstEditText.setCompoundDrawables(null, null, null, null);
            }
        } else if (position == 2) {
            if (drawableId != -1) {
                rightDrawable = appContext.getResources().getDrawable(drawableId);
                rightDrawable.setBounds(0, 0, (rightDrawable.getMinimumWidth()),
                        (rightDrawable.getMinimumHeight()));
                firstEditText.setCompoundDrawables(null, null, rightDrawable, null);
            } else {
                firstEditText.setCompoundDrawables(null, null, null, null);
            }
        } else if (position == 3) {
            if (drawableId != -1) {
                bottomDrawable = appContext.getResources().getDrawable(drawableId);
                bottomDrawable.setBounds(0, 0, (bottomDrawable.getMinimumWidth()),
                        (bottomDrawable.getMinimumHeight()));
                firstEditText.setCompoundDrawables(null, null, null, bottomDrawable);
            } else {
                firstEditText.setCompoundDrawables(null, null, null, null);
            }
        } else {
            firstEditText.setCompoundDrawables(null, null, null, null);
        }
    }

    // Bounds are set only for a drawable whose position argument matches its slot. A non-null
    // drawable with a non-matching position is still attached, with whatever bounds it already
    // had.
    public static void setEditTextDrawables(EditText firstEditText, int leftPosition,
                                            int topPosition, int rightPosition, int bottomPosition, Drawable leftDrawable,
                                            Drawable topDrawable, Drawable rightDrawable, Drawable bottomDrawable) {
        if (leftPosition == 0 && leftDrawable != null) {
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                    leftDrawable.getMinimumHeight());
        }
        if (topPosition == 1 && topDrawable != null) {
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
                    topDrawable.getMinimumHeight());
        }
        if (rightPosition == 2 && rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
        }
        if (bottomPosition == 3 && bottomDrawable != null) {
            bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(),
                    bottomDrawable.getMinimumHeight());
        }

        firstEditText.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    // Sets bounds on the given drawable when the position is 0 to 3, but never attaches it. The
    // EditText always ends with all four compound drawables cleared.
    public static void clearEditTextDrawable(EditText firstEditText, int position, Drawable drawable) {
        if (position == 0) {
            if (drawable != null)
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
        } else if (position == 1) {
            if (drawable != null)
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
        } else if (position == 2) {
            if (drawable != null)
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
        } else if (position == 3) {
            if (drawable != null)
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
        }
        firstEditText.setCompoundDrawables(null, null, null, null);
    }
    //endregion

    //region setTextValue
    public static void setTextValue(TextView txtView, Object value) {
        // An Integer is used as a string resource id and null clears the text. A value of any
        // other type leaves the current text unchanged.
        if (value == null)
            txtView.setText(null);
        else if (value instanceof Integer)
            txtView.setText((int) value);
        else if (value instanceof String)
            txtView.setText(value.toString());
    }
    //endregion

    //region CheckBox
    public static void setCheckBoxDrawable(CheckBox firstCheckBox, int position, Drawable drawable) {
        // One side gets the drawable and the other three are cleared. A null drawable or a
        // position outside 0 to 3 clears all four.
        Drawable leftDrawable = null, topDrawable = null, rightDrawable = null, bottomDrawable = null;
        switch (position) {
            case 0:
                if (drawable != null) {
                    // 前两个参数设的是图片大小位置,后两个参数可配置上下左右图片的宽高
                    drawable.setBounds(0, 0, (drawable.getMinimumWidth()),
                            (drawable.getMinimumHeight()));
                    leftDrawable = drawable;
                }
                break;
            case 1:
                if (drawable != null) {
                    drawable.setBounds(0, 0, (drawable.getMinimumWidth()),
                            (drawable.getMinimumHeight()));
                    topDrawable = drawable;
                }
                break;
            case 2:
                if (drawable != null) {
                    drawable.setBounds(0, 0, (drawable.getMinimumWidth()),
                            (drawable.getMinimumHeight()));
                    rightDrawable = drawable;
                }
                break;
            case 3:
                if (drawable != null) {
                    drawable.setBounds(0, 0, (drawable.getMinimumWidth()),
                            (drawable.getMinimumHeight()));
                    bottomDrawable = drawable;
                }
                break;
        }
        firstCheckBox.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable,
                bottomDrawable);
    }
    //endregion
}
