/*
 * Runs the delayed half of a tab title click. It selects the clicked channel's tab on the topic
 * indicator, settles the tab at zero scroll offset and collapses the app bar.
 */
package com.solmelio.gansu.news.detail;

class ScrollToTitleRunnable implements Runnable {
    final TitleClickListener titleClickListener;

    ScrollToTitleRunnable(TitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    @Override
    public void run() {
        titleClickListener.navigatorAdapter.activity.magicIndicatorTopic.onPageSelected(titleClickListener.index);
        titleClickListener.navigatorAdapter.activity.magicIndicatorTopic.onPageScrolled(titleClickListener.index, 0.0f, 0);
        titleClickListener.navigatorAdapter.activity.appBar.setExpanded(false);
    }
}
