// Stand-in for PictureSelector (2.x API; the served build does not fit this app). Instead of the library's own
// gallery, forResult opens the system picker for the requested media kind; the gallery look options are not
// applied. Crop and compress are not done: when asked for, each picked item is copied to a local file whose
// path serves as its cut/compress path, so callers that upload a file get one.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String[] MIME_TYPES = {"*/*", "image/*", "video/*", "audio/*"};
    private static Context appContext;
    /** The request whose result is awaited: obtainMultipleResult applies its options. */
    private static PictureSelector pending;

    private Activity activity;
    private int mimeType;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean enableCrop;
    private boolean compress;
    private final List<LocalMedia> selected = new ArrayList<>();

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelector enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelector compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Items chosen before stay in the result, ahead of the new picks. */
    public PictureSelector selectionMedia(List<LocalMedia> selectionMedia) {
        selected.clear();
        if (selectionMedia != null) {
            selected.addAll(selectionMedia);
        }
        return this;
    }

    // Options of the library's own gallery and crop screens, which the system picker has no use for.
    public PictureSelector theme(int themeStyleId) { return this; }
    public PictureSelector minSelectNum(int minSelectNum) { return this; }
    public PictureSelector imageSpanCount(int imageSpanCount) { return this; }
    public PictureSelector previewImage(boolean enable) { return this; }
    public PictureSelector previewVideo(boolean enable) { return this; }
    public PictureSelector enablePreviewAudio(boolean enable) { return this; }
    public PictureSelector isCamera(boolean isCamera) { return this; }
    public PictureSelector isZoomAnim(boolean zoomAnim) { return this; }
    public PictureSelector cropWH(int width, int height) { return this; }
    public PictureSelector withAspectRatio(int x, int y) { return this; }
    public PictureSelector circleDimmedLayer(boolean circle) { return this; }
    public PictureSelector showCropFrame(boolean show) { return this; }
    public PictureSelector showCropGrid(boolean show) { return this; }
    public PictureSelector isDragFrame(boolean drag) { return this; }
    public PictureSelector hideBottomControls(boolean hide) { return this; }
    public PictureSelector synOrAsy(boolean sync) { return this; }
    public PictureSelector glideOverride(int width, int height) { return this; }
    public PictureSelector isGif(boolean gif) { return this; }
    public PictureSelector rotateEnabled(boolean enabled) { return this; }
    public PictureSelector scaleEnabled(boolean enabled) { return this; }
    public PictureSelector freeStyleCropEnabled(boolean enabled) { return this; }
    public PictureSelector previewEggs(boolean previewEggs) { return this; }
    public PictureSelector minimumCompressSize(int kb) { return this; }
    public PictureSelector recordVideoSecond(int seconds) { return this; }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(MIME_TYPES[mimeType])
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        Activity host = activity;
        activity = null; // the awaited request is kept without its screen
        pending = this;
        host.startActivityForResult(intent, requestCode);
    }

    /** The picks in the picker's result, after the items passed to selectionMedia, at most maxSelectNum. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Unlike the library, which takes the chosen list from an extra of data, this rebuilds the
        // result from the picker's uris and the request last passed to forResult. With none
        // pending, a default request adds no earlier items and keeps the limit of 9.
        PictureSelector request = pending != null ? pending : new PictureSelector(null);
        ArrayList<LocalMedia> result = new ArrayList<>(request.selected);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // The library's gallery refuses a pick past maxSelectNum when it is made. Here, extra
            // uris from the picker are dropped silently in picker order: with 2 earlier items, a
            // limit of 3 and 4 picks, only the first pick is kept.
            if (result.size() < request.maxSelectNum) {
                result.add(request.toMedia(uri));
            }
        }
        return result;
    }

    private LocalMedia toMedia(Uri uri) {
        String type = appContext == null ? null : appContext.getContentResolver().getType(uri);
        long duration = 0;
        if (appContext != null && PictureMimeType.isPictureType(type) != PictureMimeType.ofImage()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(appContext, uri);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = value == null ? 0 : Long.parseLong(value);
            } catch (RuntimeException ignored) {
                // not a playable item: no duration
            }
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing left to free
            }
        }
        // Both paths name the same plain copy, which is neither cropped nor compressed as it would
        // be in the library. When the copy fails, both paths are null even though crop or compress
        // was asked for.
        String local = (enableCrop || compress) && appContext != null ? copyToCache(uri, type) : null;
        return new LocalMedia(uri.toString(), type, duration, enableCrop ? local : null, compress ? local : null);
    }

    private static String copyToCache(Uri uri, String type) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(appContext.getCacheDir(), "picture_" + System.nanoTime() + (ext == null ? "" : "." + ext));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
