package com.solmelio.gansu.me.adapter;

import android.content.Context;

/**
 * 浏览历史列表: the rows of ReadHistoryAdapter under the name the history screen uses.
 */
public class HistoryListAdapter extends ReadHistoryAdapter {

    public HistoryListAdapter(Context context) {
        super(context);
    }
}
