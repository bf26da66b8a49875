/*
 * Shows the devices reported by a DLNA registry as a list with one view type, each row showing the
 * device's friendly name. Registry callbacks may arrive on any thread, so add and remove calls are
 * reposted to the main looper. There they change dataList and refresh the whole list.
 */
package com.solmelio.gansu.core.cast.browse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;

import org.fourthline.cling.model.meta.Device;

import java.util.List;

/**
 * List adapter for Device services that also implements OnDeviceRegistryListener. onDeviceAdded
 * adds an entry, onDeviceRemoved removes one, and onDeviceUpdated does nothing.
 */
public class DeviceBrowseAdapter extends BaseListAdapter<Device<?, ?, ?>, BaseViewHolder> implements OnDeviceRegistryListener {
    private static final int DEFAULT_TYPE = 1;
    /**
     * The handler is bound to the main looper, so posted calls run on the UI thread in the order
     * they were posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context2;
    public DeviceBrowseAdapter(Context context, List<Device<?, ?, ?>> services) {
        super(context, services);
    }
    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_device_browse;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, Device<?, ?, ?> entity) {
        ((TextView)holder.getView(R.id.textview)).setText(entity.getDetails().getFriendlyName());
    }


    @Override
    public void onDeviceAdded(final Device<?, ?, ?> entity) {
        // The list and the adapter's notifications belong to the UI thread, so a call from any
        // other thread is handed to it.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mainHandler.post(() -> onDeviceAdded(entity));
            return;
        }
        // contains uses the device's equals, so a device reported twice still gets one row and
        // triggers no second refresh.
        if (!dataList.contains(entity)) {
            dataList.add(entity);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDeviceRemoved(final Device<?, ?, ?> entity) {
        // This is the same main-thread hand-off as in onDeviceAdded: the posted call re-enters
        // this method, which then passes the check.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mainHandler.post(() -> onDeviceRemoved(entity));
            return;
        }
        // A device that is not in the list is ignored without a refresh.
        if (dataList.contains(entity)) {
            dataList.remove(entity);
            notifyDataSetChanged();
        }
    }
    @Override
    public void onDeviceUpdated(Device<?, ?, ?> entity) {

    }
}
