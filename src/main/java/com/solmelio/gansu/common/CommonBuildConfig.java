/*
 * Compile-time constants for the common library module: its own package id, plus the same build
 * type, debug flag and version values as the app.
 */
package com.solmelio.gansu.common;

public final class CommonBuildConfig {

    public static final String APPLICATION_ID = "com.solmelio.gansu.common";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 20260612;

    public static final String VERSION_NAME = "8.0.1";
}
