// Stand-in for DCloud uni-MP SDK's event callback (not served here): events sent by a mini program.
package io.dcloud.feature.sdk.Interface;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

import org.json.JSONObject;

public interface IOnUniMPEventCallBack {
    void onUniMPEventReceive(String appid, String event, JSONObject data, DCUniMPJSCallback callback);
}
