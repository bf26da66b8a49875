// Stand-in for LRecyclerView's IRefreshHeader (not served here): the pull-to-refresh header that a list
// drives while it is dragged (onMove), released (onRelease), refreshing and done.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    void onReset();

    void onPrepare();

    void onRefreshing();

    void onMove(float offSet, float sumOffSet);

    /** Returns true when the release starts a refresh. */
    boolean onRelease();

    void refreshComplete();

    /** Ends the refresh with a message in the given colours, shown for duration ms. */
    void refreshComplete(String text, int textColor, int backgroundColor, long duration);

    View getHeaderView();

    int getVisibleHeight();

    int getVisibleWidth();

    int getType();
}
