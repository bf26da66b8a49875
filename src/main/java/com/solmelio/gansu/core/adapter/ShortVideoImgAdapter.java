/*
 * Shows news items in a single short-video image layout with ShortVideoImgHolder, and keys each
 * row by the item id.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.holder.ShortVideoImgHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class ShortVideoImgAdapter extends BaseMultiTypeAdapter<NewsItemBean, BaseViewHolder> {

    public static final int TYPE_SHORT_VIDEO_IMG = 1;

    public ShortVideoImgAdapter(Context context) {
        super(context);
        registerItemType(TYPE_SHORT_VIDEO_IMG, R.layout.item_short_video_img, ShortVideoImgHolder.class);
    }

    @Override
    protected String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    @Override
    protected int getViewType(NewsItemBean item) {
        return TYPE_SHORT_VIDEO_IMG;
    }
}
