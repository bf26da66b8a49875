/*
 * Reads an asset file fully into memory and decodes it as UTF-8. Any open or read failure is
 * logged and turned into null.
 */
package com.solmelio.gansu.common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetUtils {

    /**
     * The whole asset as UTF-8 text, or null when it is missing or unreadable.
     */
    public static String readString(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 8 KB chunks until read returns -1. Try-with-resources closes the stream,
            // even on failure.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are in keeps a multi-byte character intact when it
            // straddles a chunk boundary.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.log("AssetUtils", "readString " + path + ": " + e.getMessage());
            return null;
        }
    }
}
