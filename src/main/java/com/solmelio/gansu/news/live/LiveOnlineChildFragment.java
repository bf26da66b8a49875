package com.solmelio.gansu.news.live;

import android.os.Bundle;

import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;

/**
 * The comment panel of a live that has not begun, placed inside the booking page.
 */
public class LiveOnlineChildFragment extends LiveChatFragment {

    public static LiveOnlineChildFragment newInstance(NewsLiveBean liveBean) {
        LiveOnlineChildFragment fragment = new LiveOnlineChildFragment();
        Bundle args = new Bundle();
        args.putParcelable("liveBean", liveBean);
        fragment.setArguments(args);
        return fragment;
    }
}
