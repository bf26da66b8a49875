/*
 * Every builder ends in createMultipartBody. The other methods are aliases that either return that
 * body as is or wrap it in RequestParams with an upload progress callback. Text fields come first,
 * in the map's iteration order, followed by the file entries in theirs.
 */
package com.solmelio.gansu.common.net;

import com.solmelio.gansu.common.http.ProgressHelper;
import com.solmelio.gansu.common.net.body.RequestParams;

import java.io.File;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds multipart form bodies: each entry of params is a text field; each value of files is a
 * File, a path, or a collection of them, and each is sent as a file part under its key. A value
 * that names no local file (a URL of an earlier upload, say) goes as a text field.
 */
public class RequestBuilder2 {

    public static RequestBody createMultipartBody(Map<String, String> params, Map<String, Object> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Object> entry : files.entrySet()) {
            Object value = entry.getValue();
            // A single value becomes a one-element list. A key holding three files therefore
            // yields three parts under the same name.
            Collection<?> items = value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
            for (Object item : items) {
                // A null item adds no part at all, neither file nor text.
                if (item == null) continue;
                File file = item instanceof File ? (File) item : new File(item.toString());
                // isFile is false for a missing path and for a folder, so both are sent as the
                // text of the path.
                if (file.isFile()) {
                    // The type is guessed from the extension alone; a.jpg gives image/jpeg.
                    // Unknown extensions fall back to application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    // The part's filename is the bare name, without its folders.
                    builder.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
                } else {
                    builder.addFormDataPart(entry.getKey(), item.toString());
                }
            }
        }
        return builder.build();
    }

    public static RequestBody buildRequestBody(Map<String, String> params, Map<String, Object> files) {
        return createMultipartBody(params, files);
    }

    public static RequestParams createProgressBody(Map<String, String> params, Map<String, Object> files,
                                                   ProgressHelper.ProgressCallback callback) {
        // Progress counts the whole encoded body, including boundaries, headers and text fields,
        // not just the file bytes.
        return new RequestParams(createMultipartBody(params, files), callback);
    }

    public static RequestParams createProgressMultipartBody(Map<String, String> params, Map<String, Object> files,
                                                            ProgressHelper.ProgressCallback callback) {
        return createProgressBody(params, files, callback);
    }

    public static RequestParams build(Map<String, String> params, Map<String, Object> files,
                                      ProgressHelper.ProgressCallback callback) {
        return createProgressBody(params, files, callback);
    }

    public static RequestParams buildRequestParams(Map<String, String> params, Map<String, Object> files,
                                                   ProgressHelper.ProgressCallback callback) {
        return createProgressBody(params, files, callback);
    }
}
