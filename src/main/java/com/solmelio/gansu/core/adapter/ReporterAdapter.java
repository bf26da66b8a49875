/*
 * Lists reporter names in one layout and forwards the base adapter's item clicks to an optional
 * listener, passing the tapped ReporterArrBean. The click hook is installed once in the
 * constructor and reads the listener field at tap time. The listener can therefore be set or
 * changed later, and taps before it is set are dropped.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.news.ReporterArrBean;

import java.util.List;

/**
 * The reporters of an article; a tap reports the reporter to the listener.
 */
public class ReporterAdapter extends BaseListAdapter<ReporterArrBean, BaseViewHolder> {

    public interface OnReporterClickListener {
        void onReporterClick(ReporterArrBean bean);
    }

    private OnReporterClickListener onReporterClickListener;

    public ReporterAdapter(Context context, List<ReporterArrBean> data) {
        super(context, data);
        setItemClickListener((position, item) -> {
            if (onReporterClickListener != null) {
                // The base click callback passes the item untyped, hence the cast to this
                // adapter's element type.
                onReporterClickListener.onReporterClick((ReporterArrBean) item);
            }
        });
    }

    public void setOnReporterClickListener(OnReporterClickListener listener) {
        this.onReporterClickListener = listener;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, ReporterArrBean item) {
        holder.setTextOrHide(R.id.tv_name, item.getName());
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_reporter;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
