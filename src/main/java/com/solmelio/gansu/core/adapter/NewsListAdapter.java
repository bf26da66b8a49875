package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.holder.NewsRelatedContentHolder;
import com.solmelio.gansu.core.holder.NewsRelatedContentVideoHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * The related items under a detail page.
 */
public class NewsListAdapter extends BaseMultiTypeAdapter<NewsItemBean, BaseViewHolder> {

    public static final int TYPE_NEWS = 1;
    public static final int TYPE_VIDEO = 2;

    /** 1 related news, 2 related videos (with the video row), 3 related topics (no source). */
    public int showType;
    /** 3 hides the time line. */
    public int pageType;
    /** Rows share the width between this many columns. */
    public int columnCount = 1;

    public NewsListAdapter(Context context) {
        super(context);
        registerViewType(TYPE_NEWS, R.layout.news_item_related_content, NewsRelatedContentHolder.class);
        registerViewType(TYPE_VIDEO, R.layout.item_related_content_video, NewsRelatedContentVideoHolder.class);
    }

    @Override
    protected int getViewType(NewsItemBean item) {
        return showType == 2 ? TYPE_VIDEO : TYPE_NEWS;
    }

    @Override
    protected String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    public boolean isShowSource() {
        return showType != 3;
    }

    /**
     * The width one row's images are sized against.
     */
    public int getImageMode() {
        return getContentWidth() / Math.max(1, columnCount);
    }
}
