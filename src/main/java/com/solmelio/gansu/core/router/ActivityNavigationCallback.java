package com.solmelio.gansu.core.router;

import android.app.Activity;

import com.solmelio.gansu.core.callback.NavigationCallback;

/**
 * NavigationCallback under the name the splash screen uses: the splash closes on arrival.
 */
public class ActivityNavigationCallback extends NavigationCallback {

    public ActivityNavigationCallback(Activity activity) {
        super(activity);
    }
}
