// Stand-in for DCloud uni-MP SDK's capsule menu click callback (not served here).
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPOnCapsuleMenuButtontCallBack {
    void menuItemClick(String appid, String id);
}
