/*
 * Runs one MediaStore query per media kind, newest first, and copies each row into a MediaInfo2
 * tagged with that kind. Both public methods share query, which picks the columns by type and
 * reads them back by position.
 */
package com.solmelio.alrecord.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.solmelio.alrecord.model.MediaInfo2;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's images and videos from the media store, newest first.
 */
public class MediaFileUtils {

    public static List<MediaInfo2> getImageList(Context context) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaInfo2.TYPE_IMAGE);
    }

    public static List<MediaInfo2> getVideoList(Context context) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaInfo2.TYPE_VIDEO);
    }

    private static List<MediaInfo2> query(Context context, Uri uri, int type) {
        List<MediaInfo2> list = new ArrayList<>();
        // Column order is the contract with the index reads below: 0 path, 1 display name, 2 date
        // added, and 3 duration for videos only.
        String[] columns = type == MediaInfo2.TYPE_VIDEO
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED};
        // try-with-resources closes the cursor; a null cursor is allowed and simply yields an
        // empty list.
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                MediaInfo2 info = new MediaInfo2();
                info.path = cursor.getString(0);
                // The file itself serves as its own thumbnail source.
                info.thumbPath = info.path;
                info.name = cursor.getString(1);
                // DATE_ADDED is in seconds since the epoch, not milliseconds.
                info.dateAdded = cursor.getLong(2);
                // Images have no duration column, so they get 0.
                info.duration = type == MediaInfo2.TYPE_VIDEO ? cursor.getLong(3) : 0;
                info.type = type;
                list.add(info);
            }
        }
        return list;
    }
}
