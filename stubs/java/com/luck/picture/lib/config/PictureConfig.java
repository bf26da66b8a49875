// Stand-in for PictureSelector's PictureConfig (the served build does not fit this app): the request code
// and selection mode constants the app passes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
