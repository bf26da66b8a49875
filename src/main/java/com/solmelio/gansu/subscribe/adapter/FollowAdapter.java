/*
 * Shows followed media as a single row type, TYPE_FOLLOW, bound by MediaFollowItemHolder. Every
 * SubscribeBean gets the same layout and is keyed by its id.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.MediaFollowItemHolder;

public class FollowAdapter extends BaseMultiTypeAdapter<SubscribeBean, BaseViewHolder> {
    public static final int TYPE_FOLLOW = 1;

    public FollowAdapter(Context context) {
        super(context);
//        关注相关布局使用
        addItemType(TYPE_FOLLOW, R.layout.item_media_follow, MediaFollowItemHolder.class);
    }

    @Override
    protected String getItemKey(SubscribeBean ditem) {
        // The key is the bean's id string as it is, so two beans with the same id produce the same
        // key.
        return ditem.getId();
    }

    @Override
    protected int getViewType(SubscribeBean ditem) {
        return TYPE_FOLLOW;
    }
}
