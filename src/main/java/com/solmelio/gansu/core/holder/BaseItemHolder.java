/*
 * Base for per-item binders that keep a RecyclerView adapter and fill a BaseViewHolder from one
 * item of type K through bindData, which subclasses implement. The sizing helpers work as a pair:
 * recountMargin sums the horizontal space taken between a view and the item root, and setViewRatio
 * subtracts that sum from the adapter's item width and sets the height from an aspect code.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.adapter.BaseListAdapter;

/**
 * 基础的ItemHolder
 *
 */

public abstract class BaseItemHolder<T extends RecyclerView.Adapter, V extends BaseViewHolder, K> {
    private final T adapter;

    public BaseItemHolder(T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    public abstract void bindData(V holder, K item, int position);

    /**
     * Walks from currentContent up through its parents until it reaches holder.itemView, adding
     * start and end margins plus left and right padding for each view whose layout params are
     * MarginLayoutParams. Other views add nothing, not even their padding. currentContent must be
     * itemView or lie under it, since the walk stops only there.
     */
    protected int recountMargin(BaseViewHolder holder, View currentContent) {
        int margin = 0;
        ViewGroup.LayoutParams params = currentContent.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            margin += ((ViewGroup.MarginLayoutParams) params).getMarginStart()
                    + ((ViewGroup.MarginLayoutParams) params).getMarginEnd();
            margin += currentContent.getPaddingLeft() + currentContent.getPaddingRight();
        }
        if (currentContent != holder.itemView) {
            View parent = (View) currentContent.getParent();
            return margin + recountMargin(holder, parent);
        }
        return margin;
    }

    /**
     * @param type 数字为宽高比例
     */
    protected void setViewRatio(BaseViewHolder holder, View item, int type) {
        // Aspect code 7 gives 4:1 and 10 gives 16:9; any other code keeps 2:1. For example, item
        // width 1080 with 40 of margins gives width 1040, and code 10 gives height 1040*9/16 = 585
        // with integer division. The layout is left unchanged unless the adapter is a
        // BaseListAdapter.
        String ratio = "2:1";
        if (type == 7) {
            ratio = "4:1";
        } else if (type == 10) {
            ratio = "16:9";
        }
        String[] ratioS = ratio.split(":");
        if (getAdapter() instanceof BaseListAdapter) {
            ViewGroup.LayoutParams p = item.getLayoutParams();
            p.width = ((BaseListAdapter) getAdapter()).getItemWidth() - recountMargin(holder, item);
            p.height = p.width * Integer.parseInt(ratioS[1]) / Integer.parseInt(ratioS[0]);
            item.setLayoutParams(p);
        }
    }



    /**
     * Does nothing in this class.
     */
    public void setScrollHor(int i) {

    }
}
