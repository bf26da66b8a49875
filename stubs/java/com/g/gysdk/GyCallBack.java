// Stand-in for Getui one-key login SDK's GyCallBack (not served here): result callbacks.
package com.g.gysdk;

public abstract class GyCallBack {

    public abstract void onSuccess(GYResponse response);

    public abstract void onFailed(GYResponse response);
}
