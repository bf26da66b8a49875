// Stand-in for DCloud uni-MP SDK's mini program closed callback (not served here).
package io.dcloud.feature.sdk.Interface;

public interface IUniMPOnCloseCallBack {
    void onClose(String appid);
}
