/*
 * Lists live report entries in one row layout, item_live_manu_scene_video with
 * LiveManySceneVideoHolder, and gives the base adapter each entry's id as its key.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.LiveManySceneVideoHolder;

public class LiveManySceneAdapter extends BaseMultiTypeAdapter<LiveReportBean, CommonViewHolder> {

    public static final int TYPE_MANY_SCENE = 1;

    public LiveManySceneAdapter(Context context) {
        super(context);
        addItemType(TYPE_MANY_SCENE, R.layout.item_live_manu_scene_video, LiveManySceneVideoHolder.class);
    }

    /**
     * The widest the row pictures may be: the screen width.
     */
    public int getItemMargin() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected String getItemKey(LiveReportBean data) {
        return data.getId();
    }

    /**
     * Every entry maps to TYPE_MANY_SCENE, the only type registered, whatever its report type.
     */
    @Override
    protected int getViewType(LiveReportBean liveDataBean) {
        return TYPE_MANY_SCENE;
    }
}
