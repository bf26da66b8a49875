/*
 * Lists share targets with ShareHolder in one of three layouts, chosen for all rows by
 * setViewType.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.holder.ShareHolder;
import com.solmelio.gansu.core.utils.ShareDialogManager;

public class ShareAdapter extends BaseMultiTypeAdapter<ShareDialogManager.ShareItem, BaseViewHolder> {

    public static final int TYPE_SHARE = 1;
    public static final int TYPE_SHARE_POSTER = 2;
    public static final int TYPE_SHARE_VERTICAL = 3;

    public ShareAdapter(Context context) {
        super(context);
        registerItemType(TYPE_SHARE, R.layout.share_item, ShareHolder.class);
        registerItemType(TYPE_SHARE_POSTER, R.layout.share_poster_item, ShareHolder.class);
        registerItemType(TYPE_SHARE_VERTICAL, R.layout.share_item_vertical, ShareHolder.class);
    }

    @Override
    protected String getItemKey(ShareDialogManager.ShareItem item) {
        // The key is the item's hash code as text, so it depends on ShareItem's hashCode.
        return "" + item.hashCode();
    }

    private int viewType;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    protected int getViewType(ShareDialogManager.ShareItem item) {
        // An unset type is 0, which maps to TYPE_SHARE; any other value passes through unchanged,
        // even one with no registered layout.
        return viewType == 0 ? TYPE_SHARE : viewType;
    }
}
