// Stand-in for DCloud uni-MP SDK's DCUniMPJSCallback (not served here): answers a mini program's call.
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
