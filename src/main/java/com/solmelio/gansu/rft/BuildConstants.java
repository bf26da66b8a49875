/*
 * Compile-time build settings for a release build with debugging off, plus the application id and
 * version code and name.
 */
package com.solmelio.gansu.rft;

public final class BuildConstants {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.solmelio.gansu.rft";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 20260612;
    public static final String VERSION_NAME = "8.0.1";
}
