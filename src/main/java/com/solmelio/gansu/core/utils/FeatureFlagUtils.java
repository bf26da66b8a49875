package com.solmelio.gansu.core.utils;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;

/**
 * Feature switches of this build, and the user's small-window setting on top of the small-video
 * feature.
 */
public class FeatureFlagUtils {
    private static final boolean SMALL_VIDEO = true;
    private static final boolean LIVE = true;
    private static final boolean APPOINTMENT = true;

    public static boolean isSmallVideoEnabled() {
        return SMALL_VIDEO;
    }

    /**
     * The settings page stores SMALL_VIDEO_SWITCH inverted: true means the user turned it off.
     */
    public static boolean isSmallWindowEnabled() {
        return SMALL_VIDEO && !SpUtils.getBoolean(AppContext.getContext(), "SMALL_VIDEO_SWITCH");
    }

    public static boolean isLiveEnabled() {
        return LIVE;
    }

    public static boolean isAppointmentEnabled() {
        return APPOINTMENT;
    }
}
