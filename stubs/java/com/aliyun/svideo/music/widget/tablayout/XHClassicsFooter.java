// Stand-in for XHClassicsFooter of Aliyun's short-video UI kit (not served): the classic load-more footer
// with a short line on each side that shows once there is no more data.
package com.aliyun.svideo.music.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class XHClassicsFooter extends ClassicsFooter {
    protected View lineLeftBottomNoMoreData;
    protected View lineRightBottomNoMoreData;

    public XHClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineLeftBottomNoMoreData = addLine(RelativeLayout.ALIGN_PARENT_START);
        lineRightBottomNoMoreData = addLine(RelativeLayout.ALIGN_PARENT_END);
    }

    private View addLine(int side) {
        float density = getResources().getDisplayMetrics().density;
        View line = new View(getContext());
        LayoutParams params = new LayoutParams((int) (60 * density), Math.max(1, (int) density));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(side);
        params.setMarginStart((int) (40 * density));
        params.setMarginEnd((int) (40 * density));
        line.setVisibility(GONE);
        addView(line, params);
        return line;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        boolean changed = super.setNoMoreData(noMoreData);
        if (lineLeftBottomNoMoreData != null) {
            lineLeftBottomNoMoreData.setVisibility(noMoreData ? VISIBLE : GONE);
            lineRightBottomNoMoreData.setVisibility(noMoreData ? VISIBLE : GONE);
        }
        return changed;
    }
}
