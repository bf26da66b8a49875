package com.solmelio.gansu.core.callback;

import android.content.Context;

/**
 * NavigationCallback under the name the web pages use: the calling page closes on arrival.
 */
public class RouterNavigationCallback extends NavigationCallback {

    public RouterNavigationCallback(Context context) {
        super(context);
    }
}
