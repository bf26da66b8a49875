// Stand-in for Cling's Device (DLNA casting is not rebuilt; no device is ever found): a device
// and its details.
package org.fourthline.cling.model.meta;

public abstract class Device<DI, D extends Device, S> {
    public abstract DeviceDetails getDetails();
}
