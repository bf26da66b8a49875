/*
 * Stores each value as the whole content of one file in a single folder. Writes go to a temporary
 * file that is then renamed into place. Strings are stored as UTF-8 bytes, and objects go through
 * Gson on top of the string calls. Read failures come back as null rather than as exceptions.
 */
package com.solmelio.gansu.common.cache.disk;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A key-value store of files in one folder, one file per key (named by the key's MD5). Objects are
 * kept as their Gson JSON text, so getString returns what putObject stored.
 */
public class DiskCache {
    private static final Gson GSON = new Gson();
    private final File directory;

    private DiskCache(File directory) {
        this.directory = directory;
    }

    public static DiskCache open(File directory) throws IOException {
        // An existing folder is reused as it is. If a plain file sits at that path, mkdirs fails
        // and open throws.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskCache(directory);
    }

    /**
     * The file of an existing entry.
     */
    public File getEntry(String key) throws FileNotFoundException {
        File file = fileFor(key);
        if (!file.isFile()) {
            throw new FileNotFoundException(key);
        }
        return file;
    }

    /**
     * Null when the key is absent.
     */
    public byte[] getBytes(String key) throws IOException {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        // The array is sized from the file length at this moment, and the whole entry is read into
        // memory at once.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return bytes;
    }

    public String getString(String key) {
        try {
            byte[] bytes = getBytes(key);
            return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public void putString(String key, String value) {
        File file = fileFor(key);
        // The thread id in the name keeps two threads writing the same key from sharing one
        // temporary file, e.g. name.tmp12 and name.tmp15.
        File tmp = new File(directory, file.getName() + ".tmp" + Thread.currentThread().getId());
        try (OutputStream out = new FileOutputStream(tmp)) {
            // A null value is stored as an empty file, which getString reads back as an empty
            // string, not null.
            out.write(value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        // If the rename fails, the temporary file is removed and any earlier value for the key
        // stays.
        if (!tmp.renameTo(file)) {
            tmp.delete();
        }
    }

    /**
     * Null when the key is absent or its text is not a T.
     */
    public <T> T getObject(String key, Class<T> cls) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public void putObject(String key, Object value) {
        // A null object is stored as the text null, which getObject reads back as null.
        putString(key, GSON.toJson(value));
    }

    public void remove(String key) {
        // Removing an absent key does nothing, since the result of delete is ignored.
        fileFor(key).delete();
    }

    private File fileFor(String key) {
        try {
            // Hashing gives every key a fixed 32-character name made only of hex digits, whatever
            // characters the key holds.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                // %02x writes each byte, negative ones included, as two lowercase hex digits; for
                // example -1 becomes ff.
                name.append(String.format("%02x", b));
            }
            return new File(directory, name.toString());
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only wraps a checked exception.
            throw new IllegalStateException(e);
        }
    }
}
