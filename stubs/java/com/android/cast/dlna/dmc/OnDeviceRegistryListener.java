// Stand-in for DLNA-Cast's OnDeviceRegistryListener (DLNA casting is not rebuilt: the stand-in
// never finds a device, so these are never called).
package com.android.cast.dlna.dmc;

import org.fourthline.cling.model.meta.Device;

public interface OnDeviceRegistryListener {
    void onDeviceAdded(Device<?, ?, ?> device);

    void onDeviceUpdated(Device<?, ?, ?> device);

    void onDeviceRemoved(Device<?, ?, ?> device);
}
