/*
 * Shows toasts through one path: the show and alias methods turn resource ids into strings and end
 * in showToast, which skips empty text, while showCustom inflates a layout instead. Both hop to
 * the main thread through runOnMain and hand the finished toast to replace. replace cancels the
 * previous toast, so the newest one takes its place.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * App-wide toasts: callable from any thread, a new toast replaces the one still showing.
 */
public class ToastUtils2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The last toast shown; it is read and written only inside runOnMain tasks, so only on the
     * main thread.
     */
    private static Toast current;

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(text(resId));
    }

    public static void show(String msg, int duration) {
        // -1 marks "no gravity" and leaves the system's default toast position.
        showToast(-1, msg, duration);
    }

    public static void show(int gravity, String msg) {
        showToast(gravity, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showShort(String msg) {
        show(msg);
    }

    public static void showShort(int resId) {
        show(resId);
    }

    public static void showText(String msg) {
        show(msg);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showResToast(int resId) {
        show(resId);
    }

    /**
     * Shows {@code layoutId} as the toast, with {@code msg} in its first TextView.
     */
    public static void showCustom(int layoutId, int duration, String msg, int gravity) {
        runOnMain(() -> {
            Context context = AppContext.getContext();
            // Inflated with a null parent, since a toast view has no container; layout params on
            // the root of the XML are therefore not applied.
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            // The message lands in the first TextView found depth-first, parents before children,
            // so a layout with a title above its text gets the title set.
            TextView textView = findTextView(view);
            if (textView != null) {
                textView.setText(msg);
            }
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(gravity, 0, 0);
            replace(toast);
        });
    }

    private static void showToast(int gravity, String msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        runOnMain(() -> {
            Toast toast = Toast.makeText(AppContext.getContext(), msg, duration);
            if (gravity != -1) {
                // CENTER_HORIZONTAL is added to the caller's gravity, so Gravity.TOP gives a toast
                // at the top centre with no offset.
                toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            replace(toast);
        });
    }

    private static String text(int resId) {
        return AppContext.getContext().getString(resId);
    }

    private static void replace(Toast toast) {
        if (current != null) {
            current.cancel();
        }
        current = toast;
        toast.show();
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void runOnMain(Runnable task) {
        // On the main thread the task runs at once, so the toast is shown before the call returns;
        // from any other thread it is posted and shown later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
