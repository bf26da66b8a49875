/*
 * Lists XcLiveBean items with a single row type, 10011, using news_item_xc_live and XcHolder. A
 * live style value is held on the adapter through a public field and its accessors. getViewType
 * does not look at it, so the style never changes which layout a row gets.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.XcHolder;

public class XcLiveAdapter extends BaseMultiTypeAdapter<XcLiveBean, BaseViewHolder> {

    private static final int TYPE_XC_LIVE = 10011;

    public int liveStyle;

    public XcLiveAdapter(Context context) {
        super(context);

        addItemType(TYPE_XC_LIVE, R.layout.news_item_xc_live, XcHolder.class);
    }

    public int getLiveStyle() {
        return liveStyle;
    }

    public void setLiveStyle(int liveStyle) {
        this.liveStyle = liveStyle;
    }

    @Override
    protected String getItemKey(XcLiveBean itemBean) {
        return "";
    }

    @Override
    protected int getViewType(XcLiveBean itemBean) {
        return TYPE_XC_LIVE;
    }
}
