package com.solmelio.gansu.dao.api;

import android.content.Context;

import com.solmelio.gansu.common.net.DownloadManager;
import com.solmelio.gansu.common.net.request.fetcher.Fetcher;

/**
 * Base of the repositories: keeps the context and, given an api interface, its Retrofit service
 * built on the app's one HTTP client.
 */
public abstract class BaseApi<T> {
    protected Context context;
    protected T service;

    public BaseApi(Context context) {
        this.context = context;
    }

    public BaseApi(Context context, Class<T> apiClass) {
        this(context);
        service = DownloadManager.getInstance().create(apiClass);
    }

    public Fetcher createFetcher(String url) {
        return new Fetcher(url);
    }
}
