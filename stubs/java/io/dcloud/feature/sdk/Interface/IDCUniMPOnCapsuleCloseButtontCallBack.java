// Stand-in for DCloud uni-MP SDK's capsule close button callback (not served here).
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPOnCapsuleCloseButtontCallBack {
    void closeButtonClicked(String appid);
}
