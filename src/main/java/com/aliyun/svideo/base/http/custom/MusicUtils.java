/*
 * Fetches the music category configuration over HTTP and delivers the parsed categories to a
 * MusicListener on the Android main thread. requestCategoryList builds a new OkHttp client and
 * sends an asynchronous GET. It then reads the body on an RxJava io thread and parses it into
 * CategoryListResponse with a lazily created static Gson. Network errors, body-read errors and
 * parse errors all end in requestFailure on the main thread.
 */
package com.aliyun.svideo.base.http.custom;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.solmelio.gansu.common.net.DownloadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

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

    private static Gson gson;

    /**
     * Creates the instance on the first call and returns that same one afterwards. The class keeps
     * its client settings and Gson in statics, so the instance carries no state of its own.
     */
    public static MusicUtils getInstance() {
        if (httpUtils == null) {
            httpUtils = new MusicUtils();
        }
        return httpUtils;
    }

    @NonNull
    private static OkHttpClient getOkHttpClient() {
        // Builds a new client on every call, with a 10 second connect limit, 30 second read and
        // write limits, and OkHttp's retry on connection failure turned on.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }


    public void requestCategoryList(final MusicListener listener) {
        // A null listener makes the call a no-op, and no request is sent.
        if (listener == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        OkHttpClient client = getOkHttpClient();
        Request request;
        // The v2 config URL goes through DownloadManager.resolve before parsing. The params map is
        // empty, so no query parameters are added.
        HttpUrl.Builder httpUrl = HttpUrl.parse(DownloadManager.resolve(MUSIC_CATEGE_v2)).newBuilder();
        addQueryParameter(params, httpUrl);

        request = new Request.Builder()
                .url(httpUrl.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls this on its own thread, so the failure is posted to the main thread
                // before it reaches the listener.
                AndroidSchedulers.mainThread().scheduleDirect(() -> listener.requestFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read on Schedulers.io because string() can block. An exception
                // thrown there becomes onError and ends in requestFailure.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        emitter.onNext(response.body().string());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String s) {
                                if (gson == null) {
                                    gson = new Gson();
                                }
                                try {

                                    // Gson maps JSON keys to field names, so the config must use
                                    // the keys listArray, list and nameclass. An empty body makes
                                    // fromJson return null, and the exception from the next call
                                    // is caught below.
                                    CategoryListResponse categoryListResponse = gson.fromJson(s, CategoryListResponse.class);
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
     * Copies each map entry into the URL as a query parameter, in the map's iteration order.
     */
    private void addQueryParameter(HashMap<String, String> params, HttpUrl.Builder httpUrl) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            httpUrl.addQueryParameter(entry.getKey(), entry.getValue());
        }


    }
}
