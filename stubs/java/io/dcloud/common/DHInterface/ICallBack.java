// Stand-in for DCloud's ICallBack (not served here): result of an SDK operation, code 1 on success.
package io.dcloud.common.DHInterface;

public interface ICallBack {
    void onCallBack(int code, Object pArgs);
}
