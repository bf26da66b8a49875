/*
 * Passes its context, width and height to BottomDialog and adds no behaviour.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;

/**
 * 竖屏视频的底部详情弹窗
 */
public class VerticalBottomDialog extends BottomDialog {

    public VerticalBottomDialog(Context context, int width, int height) {
        super(context, width, height);
    }
}
