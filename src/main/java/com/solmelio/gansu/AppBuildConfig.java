/*
 * Compile-time build constants for the app module: its package id, a release build type with
 * debugging off, and the version code and name.
 */
package com.solmelio.gansu;

public final class AppBuildConfig {

    public static final String APPLICATION_ID = "pdmi.xingansu";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 20260612;

    public static final String VERSION_NAME = "8.0.1";
}
