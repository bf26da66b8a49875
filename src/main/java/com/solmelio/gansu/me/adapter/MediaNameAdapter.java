/*
 * Shows media-name rows whose view type comes from the public viewType field, shared by all rows
 * rather than read from each item. Only code 501 is registered, with MediaNameHolder, and viewType
 * starts at 0.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.MediaNameHolder;

public class MediaNameAdapter<T> extends BaseMultiTypeAdapter<T, BaseViewHolder> {

    private String mediaName;
    /**
     * Public and also reachable through setViewTypeCode; both write the value that getViewType
     * returns for every row.
     */
    public int viewType;


    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public int getViewTypeCode() {
        return viewType;
    }

    public void setViewTypeCode(int viewTypeCode) {
        this.viewType = viewTypeCode;
    }

    public MediaNameAdapter(Context context) {
        super(context);

        registerItemType(501, R.layout.item_change_media_content_me, MediaNameHolder.class);
    }

    @Override
    protected int getViewType(T data) {
        return viewType;
    }

    @Override
    protected String getItemId(T data) {
        return "";
    }
}
