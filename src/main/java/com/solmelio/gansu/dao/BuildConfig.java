package com.solmelio.gansu.dao;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.solmelio.gansu.dao";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20260612;
  public static final String VERSION_NAME = "8.0.1";
  public static final String FLAVOR = "xgsapp";
}
