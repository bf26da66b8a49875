/*
 * Holds one media item's path, name, timestamps, duration and thumbnail as plain public fields.
 */
package com.solmelio.alrecord.model;

import android.graphics.Bitmap;

public class MediaInfo2 {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public String path;
    public String name;
    public long dateAdded;
    public String thumbPath;
    public long duration;
    /**
     * Holds one of the TYPE_ constants above; nothing here checks the value.
     */
    public int type;
    public Bitmap thumbnail;
}
