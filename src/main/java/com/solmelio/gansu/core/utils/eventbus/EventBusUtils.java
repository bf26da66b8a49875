package com.solmelio.gansu.core.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    /**
     * Posts the cache to its subscribers; postSticky also keeps it for subscribers that register later.
     */
    public static void post(final IntKeyCache object) {
        EventBus.getDefault().post(object);
    }

    public static void postSticky(final IntKeyCache object) {
        EventBus.getDefault().postSticky(object);
    }
}
