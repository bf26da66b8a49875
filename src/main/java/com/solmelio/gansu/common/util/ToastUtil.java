/*
 * Forwards a message to ToastUtils2.show, the shared toast path.
 */
package com.solmelio.gansu.common.util;

public class ToastUtil {

    public static void showToast(String msg) {
        ToastUtils2.show(msg);
    }
}
