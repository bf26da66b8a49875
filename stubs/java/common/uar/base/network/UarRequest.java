// Stand-in for the uar statistics SDK's UarRequest (private library, not served here). Each report is posted
// as JSON through OkHttp to the base URL in the system property "gansu.api.base" under uar/; the paths are
// this project's choice. With the property unset nothing is sent. Every call returns the response body,
// or null when nothing was sent or the request failed.
package common.uar.base.network;

import android.text.TextUtils;

import com.google.gson.Gson;

import common.uar.base.util.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UarRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static String requestInit(Object params) {
        return post("uar/init", params);
    }

    public static String uploadInstallInfo(Object params) {
        return post("uar/install", params);
    }

    public static String reportBehavior(Object params) {
        return post("uar/_base/behavior", params);
    }

    public static String reportKeepAlive(Object params) {
        return post("uar/_base/keepAlive", params);
    }

    public static String reportCustomEvent(Object params) {
        return post("uar/_base/customEvent", params);
    }

    public static String reportPushNews(Object params) {
        return post("uar/_base/pushNews", params);
    }

    public static String updateUserInfo(Object params) {
        return post("uar/_base/userInfo", params);
    }

    private static String post(String path, Object params) {
        String base = System.getProperty("gansu.api.base");
        if (TextUtils.isEmpty(base)) {
            LogUtils.d("uar request skipped, gansu.api.base not set: " + path);
            return null;
        }
        String url = (base.endsWith("/") ? base : base + "/") + path;
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, new Gson().toJson(params)))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().string();
            }
            LogUtils.e("uar", url + " -> HTTP " + response.code());
        } catch (Exception e) {
            LogUtils.e("uar", url + " failed: " + e);
        }
        return null;
    }
}
