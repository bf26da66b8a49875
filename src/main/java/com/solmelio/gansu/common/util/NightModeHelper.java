/*
 * Keeps the night-mode flag in memory, loading it from SpUtils on the first read and writing
 * through to SpUtils on every set.
 */
package com.solmelio.gansu.common.util;

/**
 * The user's night-mode choice, kept in {@link SpUtils}.
 */
public class NightModeHelper {
    private static final String KEY_NIGHT_MODE = "night_mode";
    private static final NightModeHelper INSTANCE = new NightModeHelper();
    /**
     * Null means the flag has not been loaded yet; once it holds a value, later reads skip
     * SpUtils.
     */
    private Boolean nightMode;

    public static NightModeHelper getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        if (nightMode == null) {
            nightMode = SpUtils.getBoolean(AppContext.getContext(), KEY_NIGHT_MODE, false);
        }
        return nightMode;
    }

    public void setNightMode(boolean night) {
        // The cached value changes first, so isNightMode reflects the new choice at once.
        nightMode = night;
        SpUtils.putBoolean(AppContext.getContext(), KEY_NIGHT_MODE, night);
    }
}
