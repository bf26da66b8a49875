package com.aliyun.svideo.base.http.custom;

import androidx.annotation.h0;

import c.g.c.f_2;

import d.a.b0;
import d.a.d0;
import d.a.d1.b_2;
import d.a.e0;
import d.a.i0;
import d.a.t0.c_2;

import io.reactivex.android.c.a_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MusicUtils {

    public static final String OSS_PATH = "https://oss.vfinemusic.com/";
    public static final String MUSIC_CATEGE = "https://music-config.example/json/musicCateg.json";
    public static final String MUSIC_CATEGE_v2 = "https://music-config.example/json/musicCateg20251126.json";
    private static MusicUtils httpUtils;

    private static f_2 gson;

    public static MusicUtils getInstance() {
        if (httpUtils == null) {
            httpUtils = new MusicUtils();
        }
        return httpUtils;
    }

    @h0
    private static OkHttpClient getOkHttpClient() {
        // A new client is built per request, with a 10 s connect timeout, 30 s read and write
        // timeouts, and retry on connection failure.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }


    public void requestCategoryList(final MusicListener listener) {
        // Without a listener no request is made.
        if (listener == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        OkHttpClient client = getOkHttpClient();
        Request request;
        HttpUrl.Builder httpUrl = HttpUrl.parse(MUSIC_CATEGE_v2).newBuilder();
        // params is empty here, so the URL is sent without extra query parameters.
        addQueryParameter(params, httpUrl);

        request = new Request.Builder()
                .url(httpUrl.build())
                .build();
        // enqueue runs the request asynchronously. The callbacks arrive on an OkHttp background
        // thread, not the caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                b0.p1(new e0<String>() {
                    @Override
                    public void subscribe(d0<String> emitter) throws Exception {
                        emitter.onNext(response.body().string());
                    }
                }).H5(b_2.d()).Z3(a_2.c())
                        .b(new i0<String>() {
                            @Override
                            public void onSubscribe(c_2 d) {

                            }

                            @Override
                            public void onNext(String s) {
                                // gson is created once on first use and shared by later calls.
                                if (gson == null) {
                                    gson = new f_2();
                                }
                                try {

                                    // Any parse failure, including a null result, is caught below
                                    // and passed to requestFailure with the exception message.
                                    CategoryListResponse categoryListResponse = gson.n(s, CategoryListResponse.class);
                                    listener.requestCategorySuccess(categoryListResponse.getListArray());

                                } catch (Exception ex) {
                                    listener.requestFailure(ex.getMessage());
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                listener.requestFailure(e.getMessage());

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });


    }

    public void requestMusicByUuids(final MusicListener listener, String ids) {
    }


    public void requestMusicList(final MusicListener listener, String cateId) {
    }

    /**
     * Adds each entry as a query parameter. HashMap iteration order is not defined, so parameters
     * may appear in any order.
     */
    private void addQueryParameter(HashMap<String, String> params, HttpUrl.Builder httpUrl) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            httpUrl.addQueryParameter(entry.getKey(), entry.getValue());
        }


    }
}
