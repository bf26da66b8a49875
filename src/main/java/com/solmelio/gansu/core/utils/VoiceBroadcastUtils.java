package com.solmelio.gansu.core.utils;

import android.app.Activity;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice broadcast of a news list: opens the audio page on the whole list, starting at the tapped
 * row, where the articles are read out one after another.
 */
public class VoiceBroadcastUtils {

    public static void startBroadcast(Activity activity, List<NewsItemBean> items, int position) {
        if (activity == null || items == null || position < 0 || position >= items.size()) {
            return;
        }
        AppRouter.openAudioList(new ArrayList<>(items), position, false);
    }

    public static void play(Activity activity, List<NewsItemBean> items, int position) {
        startBroadcast(activity, items, position);
    }
}
