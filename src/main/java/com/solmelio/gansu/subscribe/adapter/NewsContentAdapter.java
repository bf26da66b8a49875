/*
 * Shows news items, using each item's content type directly as the row layout choice: small
 * picture (11), time header (1) or video (14). Which side the small picture sits on is fixed once
 * from the app theme when the adapter is built.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.MediaContentGatherHolder;
import com.solmelio.gansu.subscribe.holder.SubSmallPicLeftHolder;
import com.solmelio.gansu.subscribe.holder.SubVideoHolder;

public class NewsContentAdapter extends BaseMultiTypeAdapter<NewsItemBean, BaseViewHolder> {

    public static final int TYPE_SMALL_PIC = 11;
    public static final int TYPE_TIME = 1;
    public static final int TYPE_VIDEO = 14;

    public NewsContentAdapter(Context context) {
        super(context);
        // Theme list view type 2 puts the picture on the right, and any other value puts it on the
        // left. Both layouts use SubSmallPicLeftHolder. This check runs only in the constructor,
        // so a theme change reaches only adapters created afterwards.
        if (AppThemeInstance.getInstance().getAppTheme().getListviewType() == 2) {
            addItemType(TYPE_SMALL_PIC, R.layout.sub_item_one_photo_right, SubSmallPicLeftHolder.class);
        } else {
            addItemType(TYPE_SMALL_PIC, R.layout.sub_item_one_photo_left, SubSmallPicLeftHolder.class);
        }
        addItemType(TYPE_TIME, R.layout.item_media_content_time, MediaContentGatherHolder.class);
        addItemType(TYPE_VIDEO, R.layout.sub_item_video, SubVideoHolder.class);
    }

    @Override
    protected String getItemKey(NewsItemBean itemBean) {
        return itemBean.getId();
    }

    @Override
    protected int getViewType(NewsItemBean newsItemBean) {
        // The content type is used unchanged as the view type, so an item with contentType 14 gets
        // the video row. Values other than 11, 1 and 14 have no layout registered here.
        return newsItemBean.getContentType();
    }
}
