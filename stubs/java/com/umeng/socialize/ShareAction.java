// Stand-in for Umeng Share's ShareAction (not served here): sharing is not rebuilt, so share() only tells
// the user that it is not available.
package com.umeng.socialize;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    public void share() {
        Toast.makeText(activity, "分享功能暂不可用", Toast.LENGTH_SHORT).show();
    }
}
