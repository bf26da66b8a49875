package com.solmelio.gansu.common.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.solmelio.gansu.common.http.ProgressHelper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The HTTP client of the app: builds the Retrofit services against the API base URL, the one
 * setting that points the app at its server (system property "gansu.api.base", read on each
 * request). A request's "BaseUrlName" header moves it to another base: its path relative to the
 * API base is resolved against the header value (an empty path takes the value itself). Requests
 * for the named placeholder hosts (*.example, the moderation hosts) go to the API base host.
 */
public class DownloadManager {
    private static final String BASE_URL = "http://api.example/";
    private static final Gson GSON = new Gson();
    private static volatile DownloadManager instance;

    private final Retrofit retrofit;
    private volatile DownloadListener listener;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    private DownloadManager() {
        final HttpUrl base = HttpUrl.get(BASE_URL);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(redirect(chain.request(), base)))
                .addNetworkInterceptor(this::trackDownload)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        TypeAdapter<?> adapter = GSON.getAdapter(TypeToken.get(type));
                        return body -> {
                            try {
                                return adapter.read(GSON.newJsonReader(body.charStream()));
                            } finally {
                                body.close();
                            }
                        };
                    }
                })
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * The listener follows the body of the next response only.
     */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    private static Request redirect(Request request, HttpUrl base) {
        HttpUrl url = request.url();
        String baseUrlName = request.header("BaseUrlName");
        if (baseUrlName != null) {
            String full = url.toString();
            String relative = full.startsWith(base.toString()) ? full.substring(base.toString().length()) : "";
            HttpUrl target = HttpUrl.get(baseUrlName);
            url = relative.isEmpty() ? target : target.resolve(relative);
        }
        return request.newBuilder().url(resolve(url.toString())).removeHeader("BaseUrlName").build();
    }

    /**
     * The URL with a placeholder host (*.example, the moderation hosts) moved to the host of the
     * setting gansu.api.base; other URLs as they are. While the setting is unset, placeholder hosts
     * go to a closed port on this machine, so no request for them leaves it.
     */
    public static String resolve(String url) {
        String setting = System.getProperty("gansu.api.base");
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null || !(parsed.host().endsWith(".example") || parsed.host().endsWith(".myhuaweicloud.com"))) {
            return url;
        }
        HttpUrl base = HttpUrl.get(setting != null ? setting : "http://localhost:1/");
        return parsed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    private Response trackDownload(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        final DownloadListener current = listener;
        final ResponseBody body = response.body();
        if (current == null || body == null) {
            return response;
        }
        listener = null;
        final long total = body.contentLength();
        final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            private long read;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long count = super.read(sink, byteCount);
                if (count > 0) {
                    read += count;
                    current.onProgress(read, total, false);
                }
                return count;
            }
        });
        return response.newBuilder().body(new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        }).build();
    }

    public interface DownloadListener {
        /**
         * @param result true once the file is complete
         */
        void onProgress(long currentSize, long totalSize, boolean result);
    }

    public interface ProgressCallback extends ProgressHelper.ProgressCallback {
    }
}
