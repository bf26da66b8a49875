/*
 * Every method forwards to ToastUtils2.show(String); the Context argument is ignored.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;

public class ToastUtils {

    public static void show(String msg) {
        ToastUtils2.show(msg);
    }

    public static void show(Context context, String msg) {
        ToastUtils2.show(msg);
    }

    public static void showShort(String msg) {
        ToastUtils2.show(msg);
    }
}
