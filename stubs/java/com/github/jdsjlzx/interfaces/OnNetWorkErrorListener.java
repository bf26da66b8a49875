// Stand-in for LRecyclerView's OnNetWorkErrorListener (not served): called back by the list stand-in.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
