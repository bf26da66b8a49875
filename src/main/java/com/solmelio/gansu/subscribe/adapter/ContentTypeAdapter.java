/*
 * Lists items of any type T with one row layout chosen for the whole list at a time. The caller
 * sets contentType, and getViewType returns that same value for every item, which selects one of
 * the four layouts registered in the constructor. categoryName is stored alongside for callers and
 * plays no part in choosing a layout.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.MediaNameHolder;
import com.solmelio.gansu.subscribe.holder.MediaPaiNameHolder;
import com.solmelio.gansu.subscribe.holder.QueryGiveMessageByMediaHolder;
import com.solmelio.gansu.subscribe.holder.QueryQuestionByMediaHolder;

public class ContentTypeAdapter<T> extends BaseMultiTypeAdapter<T, BaseViewHolder> {

    public int contentType;
    private String categoryName;

    public ContentTypeAdapter(Context context) {
        super(context);

        // Type codes 501, 502, 111 and 208 are the only contentType values for which a row finds a
        // layout and holder here.
        addItemType(501, R.layout.item_change_media_content, MediaNameHolder.class);
        addItemType(502, R.layout.item_change_pai_media_content, MediaPaiNameHolder.class);
        addItemType(111, R.layout.item_query_question_by_media, QueryQuestionByMediaHolder.class);
        addItemType(208, R.layout.item_query_private_msg_by_media, QueryGiveMessageByMediaHolder.class);
    }

    @Override
    protected int getViewType(T response) {
        // The item itself is ignored. contentType starts at 0, which matches none of the
        // registered types until setContentType is called.
        return contentType;
    }

    @Override
    protected String getItemKey(T news) {
        return "";
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getContentType() {
        return contentType;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
