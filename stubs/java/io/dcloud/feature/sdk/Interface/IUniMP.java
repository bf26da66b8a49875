// Stand-in for DCloud uni-MP SDK's IUniMP (not served here): a running mini program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    String getAppid();

    boolean closeUniMP();
}
