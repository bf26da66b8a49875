// Stand-in for LRecyclerView's OnRefreshListener (not served): called back by the list stand-in.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
