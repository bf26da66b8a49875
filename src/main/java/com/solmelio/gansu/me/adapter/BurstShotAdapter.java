package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.burst.BurstBean;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.BurstListHolder;
import com.solmelio.gansu.me.shot.MyShotHolder;
import com.solmelio.gansu.me.shot.ShotListHolder;

/**
 * Adapter that mixes burst and shot rows. A BurstBean always gets TYPE_BURST; any other item gets
 * whatever viewType was last set, meant to be TYPE_MY_SHOT or TYPE_SHOT_LIST. The default viewType
 * 0 is not among the types registered here, so callers set it before showing non-burst items. Keys
 * come from BurstBean or ShotBean ids; the tag is only stored for callers.
 */
public class BurstShotAdapter<T> extends BaseMultiTypeAdapter<T, BaseViewHolder> {

    public static final int TYPE_BURST = 1;
    public static final int TYPE_MY_SHOT = 2;
    public static final int TYPE_SHOT_LIST = 3;

    private String tag;

    public int viewType;

    public BurstShotAdapter(Context context) {
        super(context);
        addItemType(TYPE_BURST, R.layout.item_burst_bean, BurstListHolder.class);
        // My-shot rows reuse the burst layout but are bound by a different holder.
        addItemType(TYPE_MY_SHOT, R.layout.item_burst_bean, MyShotHolder.class);
        addItemType(TYPE_SHOT_LIST, R.layout.item_shot_video, ShotListHolder.class);
    }

    @Override
    protected int getViewType(T item) {
        if (item instanceof BurstBean) {
            return TYPE_BURST;
        } else {
            // One viewType applies to every non-burst item, so a list cannot mix my-shot and
            // shot-list rows.
            return viewType;
        }
    }

    @Override
    protected String getItemKey(T item) {
        if (item instanceof BurstBean) {
            return ((BurstBean) item).getId();
        } else if (item instanceof ShotBean) return ((ShotBean) item).getId();
        // Items of any other class get a null key.
        return null;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
