/*
 * Eagerly created singleton holding one shared IWXAPI reference; getApi returns null until setApi
 * is called, and a later setApi replaces the reference for every caller.
 */
package com.solmelio.gansu.common.util;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the app-wide WeChat API created at start-up.
 */
public class WeChatManager {
    private static final WeChatManager INSTANCE = new WeChatManager();
    private IWXAPI api;

    public static WeChatManager getInstance() {
        return INSTANCE;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }
}
