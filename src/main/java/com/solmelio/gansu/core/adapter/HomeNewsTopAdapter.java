/*
 * Lists news items in one row type keyed by item id. It can start the holder of every row, and it
 * picks a top item by title length.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.holder.HomeNewsTopHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class HomeNewsTopAdapter extends BaseMultiTypeAdapter<NewsItemBean, BaseViewHolder> {



    public HomeNewsTopAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.item_news_home_top_list, HomeNewsTopHolder.class);
    }

    @Override
    protected String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    @Override
    protected int getViewType(NewsItemBean item) {
        return 1;
    }

    private NewsItemBean topNews;

    public NewsItemBean getTopNews() {
        return topNews;
    }

    public void startAll() {
        for (NewsItemBean newsItemBean : getDataList()) {
            // A null holder is skipped.
            HomeNewsTopHolder holder = (HomeNewsTopHolder) findHolder(1, newsItemBean.getId());
            if (holder != null) {
                holder.start();
            }
        }
    }

    /**
     * Keeps the item with the longest title, and the first one on ties, but any item with an empty
     * title replaces the pick when reached. For titles "ab", "", "abc" the pick moves to the
     * second item, then to the third since 3 > 2. An empty list leaves a new blank NewsItemBean.
     */
    public void findTopNews() {
        topNews = new NewsItemBean();
        String title = "";
        for (NewsItemBean newsItemBean : getDataList()) {
            if (TextUtils.isEmpty(newsItemBean.getTitle())) {
                topNews = newsItemBean;
            } else {
                if (newsItemBean.getTitle().length() > title.length()) {
                    title = newsItemBean.getTitle();
                    topNews = newsItemBean;
                }
            }
        }
    }
}
