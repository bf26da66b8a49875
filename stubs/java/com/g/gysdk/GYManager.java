// Stand-in for Getui one-key login SDK's GYManager (not served here): one-key login is not rebuilt. Every
// call answers onFailed with "not available" and no pre-login result is ever valid.
package com.g.gysdk;

import android.content.Context;

public class GYManager {
    private static final GYManager INSTANCE = new GYManager();
    private static final int CODE_NOT_AVAILABLE = -1;

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, GyCallBack callBack) {
        fail(callBack);
    }

    public void ePreLogin(int timeout, GyCallBack callBack) {
        fail(callBack);
    }

    public void eAccountLogin(EloginActivityParam param, int timeout, GyCallBack callBack) {
        fail(callBack);
    }

    public boolean isPreLoginResultValid() {
        return false;
    }

    public GyPreloginResult getPreLoginResult() {
        return new GyPreloginResult();
    }

    private static void fail(GyCallBack callBack) {
        callBack.onFailed(new GYResponse(CODE_NOT_AVAILABLE, "一键登录不可用"));
    }
}
