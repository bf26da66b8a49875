// Stand-in for BeautyDefaultFaceSettingView of Aliyun's short-video UI kit (not served): only its dp to px
// helper is used here.
package com.aliyun.svideo.base.widget.beauty.face;

import android.content.Context;

public class BeautyDefaultFaceSettingView {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
