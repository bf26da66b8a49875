/*
 * Grays app windows by replacing the mViews list of android.view.WindowManagerGlobal with a
 * CallbackArrayList. Each root view appended later gets a hardware layer drawn through a
 * zero-saturation color filter when AppThemeInstance reports solemn mode.
 */
package com.solmelio.gansu.grayscale;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.solmelio.gansu.dao.appConifg.AppThemeInstance;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class GrayscaleUtils {
    public static void applyGrayscale() {
        try {
            Class<?> windowMgrGlobalClazz = Class.forName("android.view.WindowManagerGlobal");
            Method getInstanceMethod = windowMgrGlobalClazz.getDeclaredMethod("getInstance");
            // getInstance is static, so the Class object passed as receiver is ignored.
            Object windowMgrGlobalInstance = getInstanceMethod.invoke(windowMgrGlobalClazz);
            Field mViewsField = windowMgrGlobalClazz.getDeclaredField("mViews");
            mViewsField.setAccessible(true);
            // The existing views are copied into the replacement list so no window is lost. They
            // go in through addAll, so the listener is not called for them.
            ArrayList<View> views = (ArrayList<View>) mViewsField.get(windowMgrGlobalInstance);
            final Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0 maps each color to its gray level. A single Paint carrying this filter
            // is shared by every view.
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            ArrayList<View> newViews = new CallbackArrayList<>((list, index) -> {
                View view = list.get(index);
                // Solemn mode is checked as each window is added, so a change affects only windows
                // added afterwards.
                if (AppThemeInstance.getInstance().isSolemnMode())
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            });
            newViews.addAll(views);
            mViewsField.set(windowMgrGlobalInstance, newViews);
        } catch (ClassNotFoundException e) {
            // A reflection failure is only printed, and mViews stays as it was.
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
