/*
 * Adds no behaviour to SmartRefreshLayout: both constructors only pass their arguments on, so all
 * refresh handling is the library's.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * SmartRefreshLayout of the news and subscription lists.
 */
public class NewsSmartRefreshLayout extends SmartRefreshLayout {

    public NewsSmartRefreshLayout(Context context) {
        super(context);
    }

    public NewsSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
