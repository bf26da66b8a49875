// Stand-in for LRecyclerView's EmptyRefreshHeader (not served here): a header of no height that never
// starts a refresh, for lists whose pull-to-refresh is handled elsewhere.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.View;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

public class EmptyRefreshHeader extends View implements IRefreshHeader {

    public EmptyRefreshHeader(Context context) {
        super(context);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onRefreshing() {
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
    }

    @Override
    public boolean onRelease() {
        return false;
    }

    @Override
    public void refreshComplete() {
    }

    @Override
    public void refreshComplete(String text, int textColor, int backgroundColor, long duration) {
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        return 0;
    }

    @Override
    public int getVisibleWidth() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }
}
