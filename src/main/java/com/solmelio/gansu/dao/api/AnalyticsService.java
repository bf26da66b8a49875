/*
 * Each public call builds its JSON body by hand from its params, gets a token, and sends the
 * request through the Retrofit service with APPLET_HOST as the base address.
 * RequestUtils.requestData turns the call into the parsed response that the method returns.
 * getToken reuses the stored token and authenticates only when none is stored, saving the new one
 * for later calls.
 */
package com.solmelio.gansu.dao.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.solmelio.gansu.dao.api2.AuthApi;
import com.solmelio.gansu.dao.api2.RequestUtils;
import com.solmelio.gansu.dao.model.gsStat.AuthResponse;
import com.solmelio.gansu.dao.model.gsStat.BuryPointParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The applet server over AuthApi: mini program versions and read reports. Its calls carry a token
 * from /auth/authentication, kept in LocalDataManager.
 */
public class AnalyticsService extends BaseApi<AuthApi> {
    private static final String APPLET_HOST = "https://applet.example/";
    private static final String APP_MARK = "xgsapp";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Stores the token between calls and across service instances that share the same store.
     */
    private LocalDataManager localStore;

    public AnalyticsService(Context context, LocalDataManager store) {
        super(context, AuthApi.class);
        localStore = store;
    }

    private String getToken() {
        AuthResponse.Token token = localStore.getStatToken();
        // A missing or empty stored token triggers authentication; any other stored token is
        // reused as it is.
        if (token == null || TextUtils.isEmpty(token.token)) {
            JsonObject json = new JsonObject();
            json.addProperty("appMark", APP_MARK);
            AuthResponse response = RequestUtils.requestData(AuthResponse.class, service.authenticate(APPLET_HOST, body(json)));
            // On failure nothing is saved and null is returned, so the caller passes null on as
            // the token and the next call authenticates again.
            if (response == null || !response._success || response.data == null) {
                return null;
            }
            token = response.data;
            localStore.saveStatToken(token);
        }
        return token.token;
    }

    private static RequestBody body(JsonObject json) {
        // Sent as JSON with UTF-8, as the JSON media type above declares.
        return RequestBody.create(JSON, json.toString());
    }

    public CheckVersionResponse checkVersion(CheckVersionParams params) {
        JsonObject json = new JsonObject();
        json.addProperty("name", params.getName());
        json.addProperty("appId", params.getAppId());
        json.addProperty("type", params.getType());
        json.addProperty("version", params.getVersion());
        // getToken runs before the request is sent and may add an authentication round trip.
        return RequestUtils.requestData(CheckVersionResponse.class, service.checkVersion(APPLET_HOST, getToken(), body(json)));
    }

    public CheckVersionResponse buryPoint(BuryPointParams params) {
        JsonObject json = new JsonObject();
        json.addProperty("articleId", params.getArticleId());
        json.addProperty("signId", params.getSignId());
        // Sends APP_MARK alongside the token, and the reply is parsed as CheckVersionResponse like
        // checkVersion's.
        return RequestUtils.requestData(CheckVersionResponse.class, service.buryPoint(APPLET_HOST, getToken(), APP_MARK, body(json)));
    }
}
