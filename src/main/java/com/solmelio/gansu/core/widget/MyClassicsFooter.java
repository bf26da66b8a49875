/*
 * Configures the load-more footer: replaces every state text with a Chinese string, shows the
 * pulling text, and sets a 13 title size and the color_99 accent colour.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.solmelio.gansu.core.R;

/**
 * Load-more footer with the app's Chinese texts in small grey type.
 */
public class MyClassicsFooter extends ClassicsFooter {

    public MyClassicsFooter(Context context) {
        super(context);
        mTextPulling = "上拉加载更多";
        mTextRelease = "释放立即加载";
        mTextLoading = "正在加载...";
        mTextRefreshing = "正在刷新...";
        mTextFinish = "加载完成";
        mTextFailed = "加载失败";
        mTextNothing = "没有更多了";
        // Assigning mTextPulling does not change the title already shown, so the text is set on
        // the title view as well.
        mTitleText.setText(mTextPulling);
        setTextSizeTitle(13);
        setAccentColor(ContextCompat.getColor(context, R.color.color_99));
    }
}
