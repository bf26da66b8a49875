// Stand-in for LRecyclerView's OnLoadMoreListener (not served): called back by the list stand-in.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
