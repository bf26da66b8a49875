/*
 * Smooth-scrolls a ViewPagerLayoutManager's RecyclerView to a page position, given directly or
 * taken from a child view. It asks the layout manager for the distance and scrolls along its
 * orientation only.
 */
package com.solmelio.gansu.core.widget.carouse.layoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动到确定的位置的抽取类
 */

public class ViewPagerScroller {

    /**
     * @param targetPos 目标位置
     */
    public static void scrollByOffset(RecyclerView recyclerView,
                                      ViewPagerLayoutManager layoutManager,
                                      int targetPos){
        // smoothScrollBy takes pixels, so this value is the remaining distance to the target,
        // applied to y for vertical and to x otherwise.
        int distance = layoutManager.getOffsetToPosition(targetPos);
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            recyclerView.smoothScrollBy(0,distance);
        }else {
            recyclerView.smoothScrollBy(distance,0);
        }
    }

    /**
     * 滚动到确定的一个view
     */
    public static void scrollToView(RecyclerView recyclerView, View targetView){
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Any other layout manager, or none, is ignored.
        if (!(manager instanceof ViewPagerLayoutManager)) {
            return;
        }
        ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) manager;
        int targetPos = layoutManager.getLayoutPositionOfView(targetView);
       scrollByOffset(recyclerView,layoutManager,targetPos);
    }
}
