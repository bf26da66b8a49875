/*
 * Keeps recently read items in memory as a lazily created singleton, loaded from SpUtils under one
 * key on first request. addRecord changes only the in-memory list, and saveRecords must be called
 * to persist it. getRecords hands out that same live list, which ReadTextColorHelper reads.
 */
package com.solmelio.gansu.dao.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.model.others.ReadHistoryBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;

import java.util.ArrayList;
import java.util.List;

public class ReadHistoryCache {
    private static final String HISTORY_CACHE_KEY = "history_cache";
    private List<ReadHistoryBean> records;

    /**
     * The holder class defers loading from storage until the first call and relies on class
     * initialisation to construct the instance once.
     */
    public static ReadHistoryCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ReadHistoryCache() {
        records = SpUtils.getObject(AppContext.getContext(), HISTORY_CACHE_KEY, ReadHistoryBean.class);
        if (records == null) {
            records = new ArrayList<>();
        }
    }

    /**
     * Items without an id are ignored. The new entry goes to the front, so the list runs newest
     * first.
     */
    public void addRecord(@NonNull NewsItemBean itemBean) {
        if (itemBean == null) {
            return;
        }

        if (TextUtils.isEmpty(itemBean.getId())) {
            return;
        }

        ReadHistoryBean bean = new ReadHistoryBean();
        bean.setContentId(itemBean.getId());
        bean.setContentType(itemBean.getContentType());
        bean.setTitle(itemBean.getTitle());
        bean.setTime(System.currentTimeMillis());
        bean.setmListpattern(itemBean.getMListpattern());
        bean.setUrl(itemBean.getUrl());
        // Only content type 6 copies the topic's ischild flag, defaulting to 0 when the topic bean
        // is missing; every other type gets 0.
        bean.setIschild(itemBean.getContentType() == 6 ? itemBean.getTopicBean() == null ? 0 : itemBean.getTopicBean().getIschild() : 0);
        // Content types 22 to 27 inclusive carry radio or television details.
        if (itemBean.getContentType() >= 22 && itemBean.getContentType() <= 27) {
            RadioTelevisionBean mRadioTelevisionBean = itemBean.getRadioTelevisionBean();
            if (mRadioTelevisionBean != null) {
                bean.setRadioTelevisionBean(mRadioTelevisionBean);
            }
        }


        // Drops an earlier entry with the same content id, so re-reading an item moves it to the
        // front.
        for (int i = 0; i < records.size(); i++) {
            if (bean.getContentId().equals(records.get(i).getContentId())) {
                records.remove(i);
            }
        }

        records.add(0, bean);
        //最多存储最近20条
        if (records.size() > 20) {
            // Keeps the first 20 entries, which are the newest; the result is a view backed by the
            // previous list.
            records = records.subList(0, 20);
        }
    }

    public void clearRecords() {
        if (null != records) {
            records.clear();
        }
    }

    public List<ReadHistoryBean> getRecords() {
        return records;
    }

    public void saveRecords() {
        SpUtils.putObject(AppContext.getContext(), HISTORY_CACHE_KEY, records);

    }

    private static class InstanceHolder {
        private static final ReadHistoryCache INSTANCE = new ReadHistoryCache();
    }

}
