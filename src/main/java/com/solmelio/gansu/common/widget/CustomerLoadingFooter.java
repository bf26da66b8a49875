/*
 * A LoadingFooter from the LRecyclerView library that keeps the base state handling and only
 * restyles the hint text through EditTextUtil.applyFont.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.jdsjlzx.view.LoadingFooter;
import com.solmelio.gansu.common.util.EditTextUtil;

public class CustomerLoadingFooter extends LoadingFooter {

    public CustomerLoadingFooter(Context context) {
        super(context);
    }

    public CustomerLoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerLoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setState(State state, boolean isScroll) {
        super.setState(state, isScroll);
    }

    @Override
    protected void setFooterFont(TextView tvHint) {
        // The hint TextView gets the shared font treatment from EditTextUtil.
        EditTextUtil.applyFont(tvHint);
    }
}
