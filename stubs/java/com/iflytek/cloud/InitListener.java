// Stand-in for iFlytek MSC's InitListener (not served here): engine start-up result callback.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
