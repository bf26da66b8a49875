/*
 * Lists live notices in a single layout and gives the base adapter each notice's id as its key. It
 * also stores a NoticeClickListener that others fetch through getClickListener; this class only
 * stores it.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.live.LiveNoticeResult;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.holder.LiveNoticeHolder;

public class LiveNoticeAdapter extends BaseMultiTypeAdapter<LiveNoticeResult, CommonViewHolder> {
    private static final int TYPE_NOTICE = 1;
    /**
     * Null until setClickListener is called, so getClickListener may return null.
     */
    private NoticeClickListener clickListener;

    public LiveNoticeAdapter(Context context) {
        super(context);
        addItemType(TYPE_NOTICE, R.layout.item_live_notice, LiveNoticeHolder.class);
    }

    /**
     * The widest the row pictures may be: the screen width.
     */
    public int getPicMargin() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected String getItemKey(LiveNoticeResult data) {
        return data.getId();
    }

    public NoticeClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(NoticeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Always TYPE_NOTICE, the one registered type.
     */
    @Override
    protected int getViewType(LiveNoticeResult liveDataBean) {
        return TYPE_NOTICE;
    }

    /**
     * Callback that receives the notice that was clicked.
     */
    public interface NoticeClickListener {
        void onNoticeClick(LiveNoticeResult bean);
    }
}
