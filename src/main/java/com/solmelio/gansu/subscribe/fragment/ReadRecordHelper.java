package com.solmelio.gansu.subscribe.fragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.utils.ReadHistoryCache;

/**
 * Puts the article a fragment shows into the reading history once its site is known, and saves
 * the history when the fragment stops. Articles of another site stay out, since history entries
 * are opened on this site.
 */
class ReadRecordHelper {

    private NewsItemBean content;

    void attach(Fragment fragment) {
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_STOP) {
                ReadHistoryCache.getInstance().saveRecords();
            }
        });
    }

    void recordContent(NewsItemBean content) {
        this.content = content;
    }

    void recordSite(String siteId) {
        if (content != null && (TextUtils.isEmpty(siteId) || TextUtils.equals(siteId, AppThemeInstance.getInstance().getSiteId()))) {
            ReadHistoryCache.getInstance().addRecord(content);
        }
    }
}
