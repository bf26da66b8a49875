/*
 * Handles a click on one channel tab title. It pauses the list's tab sync, schedules the tab
 * selection and app bar collapse 200 ms later, and scrolls the list to that channel's header row.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

class TitleClickListener implements View.OnClickListener {
    final int index;
    final TopicChannelNavigatorAdapter navigatorAdapter;

    TitleClickListener(TopicChannelNavigatorAdapter adapter, int i) {
        this.navigatorAdapter = adapter;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        // indicatorSyncing is false only while the list's scroll listener is selecting a tab, and
        // a click does nothing then.
        if (navigatorAdapter.activity.indicatorSyncing) {
            //列表正在同步指示器时不响应点击
            navigatorAdapter.activity.scrollListenerEnabled = false;
            //延迟同步指示器选中状态并收起AppBar
            navigatorAdapter.activity.magicIndicatorTopic.postDelayed(new ScrollToTitleRunnable(this), 200);
            TopicChannelDetailActivity activity = navigatorAdapter.activity;
            LinearLayoutManager manager = activity.layoutManager;
            // moveToPosition turns scrollListenerEnabled back on when it returns.
            activity.moveToPosition(manager, activity.recyclerView, activity.getChannelStartPosition(index));
        }
    }
}
