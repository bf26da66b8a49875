package com.solmelio.gansu.core.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    /**
     * Pass the same IntKeyCache instance to unregister that was registered here.
     */
    public static void register(final IntKeyCache object) {
        EventBus.getDefault().post(object);
    }

    public static void unregister(final IntKeyCache object) {
        EventBus.getDefault().postSticky(object);
    }
}
