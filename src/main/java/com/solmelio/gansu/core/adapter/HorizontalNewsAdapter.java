/*
 * Multi-type adapter whose view type comes from one adapter-wide field, not from the item, so a
 * strip shows all its items through one of eight registered layout and holder pairs. The setters
 * below only store that type: rows already bound keep their look until the list rebinds. A new
 * type then creates fresh item holders, because holder keys begin with the type. Holders are keyed
 * by news id, so findHolder can return the one bound for a given item.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.holder.NewsHorizontalVideoHolder;
import com.solmelio.gansu.core.holder.NewsPosterItemHolder;
import com.solmelio.gansu.core.holder.NewsVerticalVideoHolder;
import com.solmelio.gansu.core.holder.RecommendServiceStyleItemHolder;
import com.solmelio.gansu.core.holder.TopicHorizontalItemHolder;
import com.solmelio.gansu.core.holder.TopicHorizontalTxtHolder;
import com.solmelio.gansu.core.holder.TopicLiveHolder;
import com.solmelio.gansu.core.holder.TopicWithPicContentHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * The horizontal strip inside a style card or topic row. Every item of one strip has the same
 * look, chosen by the card with one of the type setters.
 */
public class HorizontalNewsAdapter extends BaseMultiTypeAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * These are the values the type setters take; the constructor registers each one with its
     * layout and holder class.
     */
    public static final int TYPE_HORIZONTAL_VIDEO = 1;
    public static final int TYPE_VERTICAL_VIDEO = 2;
    public static final int TYPE_TOPIC = 3;
    public static final int TYPE_TOPIC_PIC = 4;
    public static final int TYPE_SERVICE = 5;
    public static final int TYPE_TOPIC_TXT = 6;
    public static final int TYPE_POSTER = 8;
    public static final int TYPE_TOPIC_LIVE = 9;

    /**
     * The strip uses the horizontal video look when no setter is called.
     */
    private int itemType = TYPE_HORIZONTAL_VIDEO;
    /** The width the parent list sizes its images against. */
    private int imageMode;

    public HorizontalNewsAdapter(Context context) {
        // Types are registered here so their layouts exist before any row is created; a type with
        // no registration would look up layout id 0.
        super(context);
        registerViewType(TYPE_HORIZONTAL_VIDEO, R.layout.item_news_horizontal_video, NewsHorizontalVideoHolder.class);
        registerViewType(TYPE_VERTICAL_VIDEO, R.layout.item_horizontal_vertical_video, NewsVerticalVideoHolder.class);
        registerViewType(TYPE_TOPIC, R.layout.item_topic_horizontal, TopicHorizontalItemHolder.class);
        registerViewType(TYPE_TOPIC_PIC, R.layout.item_topic_with_pic, TopicWithPicContentHolder.class);
        registerViewType(TYPE_SERVICE, R.layout.item_recommend_service, RecommendServiceStyleItemHolder.class);
        registerViewType(TYPE_TOPIC_TXT, R.layout.item_topic_horizontal_txt, TopicHorizontalTxtHolder.class);
        registerViewType(TYPE_POSTER, R.layout.item_news_poster, NewsPosterItemHolder.class);
        registerViewType(TYPE_TOPIC_LIVE, R.layout.item_topic_live, TopicLiveHolder.class);
    }

    @Override
    protected int getViewType(NewsItemBean item) {
        // The item is ignored, so every item in the strip gets the same type.
        return itemType;
    }

    @Override
    protected String getItemKey(NewsItemBean item) {
        // Items with a null id share one holder per type; for example, topic rows without an id
        // all use the key "3:null".
        return item.getId();
    }

    /** The type setters under the names the cards use; all pick the one look of the strip. */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItemStyle(int itemStyle) {
        this.itemType = itemStyle;
    }

    public void setShowType(int showType) {
        this.itemType = showType;
    }

    public void setShowStyle(int showStyle) {
        this.itemType = showStyle;
    }

    public void setImageMode(int imageMode) {
        this.imageMode = imageMode;
    }
}
