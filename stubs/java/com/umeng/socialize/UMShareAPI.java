// Stand-in for Umeng Share's UMShareAPI (not served here): third-party sign-in is not rebuilt, so a
// request for platform info fails at once with "not available"; activity results have nothing to finish.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, 0, new UnsupportedOperationException("第三方登录暂不可用"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
