package com.solmelio.gansu.core.cast.browse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.android.cast.dlna.dmc.k_2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;

import h.d.a.k.w.c_2;

import java.util.List;

/**
 * List adapter for c_2 services that also implements k_2. f adds an entry, j removes one, and d
 * does nothing.
 */
public class DeviceBrowseAdapter extends BaseListAdapter<c_2<?, ?, ?>, BaseViewHolder> implements k_2 {
    private static final int DEFAULT_TYPE = 1;
    /**
     * Bound to the main looper so posted refreshes run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context2;
    public DeviceBrowseAdapter(Context context, List<c_2<?, ?, ?>> services) {
        super(context, services);
    }
    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_device_browse;
    }

    @Override
    public int getItemType(int position) {
        // Every row uses one layout, so the type is fixed.
        return 0;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, c_2<?, ?, ?> entity) {
        ((TextView)holder.getView(R.id.textview)).setText(entity.q().d());
    }


    @Override
    public void f(final c_2<?, ?, ?> entity) {
        // The contains check keeps one entry per service, so a repeated add changes nothing.
        if (!dataList.contains(entity)) {
            dataList.add(entity);
            // Adapter notifications must run on the UI thread, so calls from any other thread post
            // the refresh instead.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                mainHandler.post(this::notifyDataSetChanged);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void j(final c_2<?, ?, ?> entity) {
        // Unknown services are ignored; a removal refreshes the list the same way an add does.
        if (dataList.contains(entity)) {
            dataList.remove(entity);
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                mainHandler.post(this::notifyDataSetChanged);
            } else {
                notifyDataSetChanged();
            }
        }
    }
    @Override
    public void d(c_2<?, ?, ?> entity) {

    }
}
