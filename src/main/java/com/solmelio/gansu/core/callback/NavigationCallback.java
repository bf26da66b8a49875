package com.solmelio.gansu.core.callback;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Closes the page that started the navigation once the target screen has opened.
 */
public class NavigationCallback extends NavCallback {
    private final Context context;

    public NavigationCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
