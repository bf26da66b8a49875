/*
 * Copies a zip archive bundled in the app assets into a folder on disk, recreating its folders and
 * files. extractZip walks the entries in order from one ZipInputStream. It makes folders for
 * directory entries and writes each file entry's bytes from that same stream. Both streams are
 * closed in finally blocks, and any I/O error propagates to the caller.
 */
package com.solmelio.gansu.main.helper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压zip包中的资源
 */

public class ZipAssetExtractor {

    public static final String TAG = "ZIP";

    /**
     * @param context          上下文
     * @param assetFileName    asset 中的 zip 文件名
     * @param targetFolderPath 解压后的目标文件夹地址
     */
    public static void extractZip(Context context, String assetFileName, String targetFolderPath) throws Exception {
        // If the asset is missing, open throws before the try, so there is no stream to close.
        ZipInputStream stream = new ZipInputStream(context.getAssets().open(assetFileName));
        try {

        ZipEntry zipEntry = null;
        while ((zipEntry = stream.getNextEntry()) != null) {
            String zipEntryName = zipEntry.getName();

            if (zipEntry.isDirectory()) {
                // strip the trailing separator of the directory entry
                zipEntryName = zipEntryName.substring(0, zipEntryName.length() - 1);
                File folder = new File(targetFolderPath + File.separator + zipEntryName);

                folder.mkdirs();
            } else {

                Log.e(TAG, targetFolderPath + File.separator + zipEntryName);
                File file = new File(targetFolderPath + File.separator + zipEntryName);
                if (!file.exists()) {
                    Log.e(TAG, "Create the file:" + targetFolderPath + File.separator + zipEntryName);
                    // The parent folders are made first so createNewFile succeeds even when no
                    // directory entry for them came earlier.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // Opening this stream truncates an existing file, so a rerun overwrites old
                // contents.
                FileOutputStream fout = new FileOutputStream(file);
                try {
                byte[] buffer = new byte[1024];
                int len = 0;
                // read returns -1 at the end of the current entry, not of the whole archive, so
                // this loop copies exactly one file's bytes.
                while ((len = stream.read(buffer)) != -1) {
                    fout.write(buffer, 0, len);
                    fout.flush();
                }
                } finally {
                    fout.close();
                }
            }
        }
        } finally {
            stream.close();
        }
    }
}
