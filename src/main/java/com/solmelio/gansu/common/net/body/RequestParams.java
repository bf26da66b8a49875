/*
 * Passes content type and length straight through from the wrapped body. In writeTo it places a
 * counting sink between that body and OkHttp's sink and reports after each chunk.
 */
package com.solmelio.gansu.common.net.body;

import com.solmelio.gansu.common.http.ProgressHelper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that reports to a callback how much of it has been written.
 */
public class RequestParams extends RequestBody {
    private final RequestBody body;
    private final ProgressHelper.ProgressCallback callback;

    public RequestParams(RequestBody body, ProgressHelper.ProgressCallback callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // When the wrapped body's length is unknown this is -1. The done flag then never turns
        // true, because the count cannot equal -1.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (callback != null) {
                    // The done flag is true only when the count hits the length exactly, e.g. 3000
                    // of 3000. A second writeTo, as on a retry, counts again from zero.
                    callback.onProgress(written, total, written == total);
                }
            }
        });
        body.writeTo(counting);
        // The flush pushes the tail still buffered in the wrapper into the counting sink. That
        // tail carries the final progress call, so without the flush it would be lost.
        counting.flush();
    }
}
