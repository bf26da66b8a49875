/*
 * Gets one device position fix from the location SDK, passes it to a caller's callback, and keeps
 * the last good fix in fields that the getters return. A caller runs locate on the shared
 * instance, which stores the callback and calls startLocating to build and start a new
 * LocationClient. The inner LocationReceiver then handles each SDK result. A GPS or network fix,
 * or a failure once the retry limit is reached, stops and releases the client and hands the result
 * to deliverResult. The client, the callback and the retry count are all shared state on the
 * single instance.
 */
package com.solmelio.gansu.core.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    public LocationClient client = null;
    private final LocationReceiver listener;
    private BDLocation location;
    private double latitude;
    private double longitude;
    private String address;
    private String cityCode;
    /**
     * Counts restarts after results that are not fixes; it is a field of the singleton, so every
     * locate call on the instance shares the count.
     */
    private int retryCount = 0;
    private String districtAndStreet;
    private LocationCallback callback;
    private boolean pendingCallback;

    public static LocationHelper getInstance() {
        return SingletonHolder.instance;
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public BDLocation getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(BDLocation location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void startLocating(Context context) {
        try {
            // Privacy consent is set before any LocationClient is built, and an existing client is
            // stopped and its listener removed first, so the one listener is attached to only one
            // client.
            LocationClient.setAgreePrivacy(true);
            if (this.client != null) {
                this.client.stop();
                this.client.unRegisterLocationListener(this.listener);
            }
            this.client = new LocationClient(context);
            this.client.registerLocationListener(this.listener);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setIsNeedAddress(true);
            option.setCoorType("bd09ll");
            option.setOpenGps(true);
            option.setLocationNotify(true);
            option.setIgnoreKillProcess(false);
            option.SetIgnoreCacheException(true);
            // The Wi-Fi cache timeout is in milliseconds; 300000 ms is five minutes.
            option.setWifiCacheTimeOut(300000);
            option.setEnableSimulateGps(false);
            this.client.setLocOption(option);
            this.client.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {

    }

    /**
     * Overwrites any earlier callback before starting, so only the latest caller gets a result.
     */
    public void locate(Context context, LocationCallback callback) {
        this.pendingCallback = false;
        this.callback = callback;
        startLocating(context);
    }

    /**
     * The field is cleared before the call, so each stored callback runs at most once, and a
     * callback that calls locate again keeps its new callback.
     */
    private void deliverResult(BDLocation result) {
        LocationCallback cb = this.callback;
        this.callback = null;
        if (cb != null) {
            cb.onLocation(result);
        }
    }

    private LocationHelper() {
        this.listener = new LocationReceiver();
    }

    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // Only GPS and network fix types count as success; any other type goes to the retry
            // branch.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                LocationHelper.this.location = location;
                LocationHelper.this.latitude = location.getLatitude();
                LocationHelper.this.longitude = location.getLongitude();
                LocationHelper.this.address = location.getAddrStr();
                LocationHelper.this.cityCode = location.getCityCode();
                LocationHelper.this.districtAndStreet = location.getDistrict() + location.getStreet();
                // The client is stopped and dropped after the first good fix, so one locate gives
                // one callback.
                if (LocationHelper.this.client != null) {
                    LocationHelper.this.client.stop();
                    LocationHelper.this.client.unRegisterLocationListener(this);
                    LocationHelper.this.client = null;
                }
                LocationHelper.this.deliverResult(location);
            } else if (LocationHelper.this.retryCount < 5) {
                LocationHelper.this.retryCount = LocationHelper.this.retryCount + 1;
                if (LocationHelper.this.client != null) {
                    LocationHelper.this.client.restart();
                }
            } else if (LocationHelper.this.client != null) {
                LocationHelper.this.client.stop();
                LocationHelper.this.client.unRegisterLocationListener(this);
                LocationHelper.this.client = null;
                LocationHelper.this.deliverResult(location);
            }
        }
    }

    /**
     * The holder class delays creating the instance until getInstance first runs, and JVM class
     * initialisation makes that creation happen only once.
     */
    private static class SingletonHolder {
        private static final LocationHelper instance = new LocationHelper();

        private SingletonHolder() {
        }
    }

    public interface LocationCallback {
        void onLocation(BDLocation bDLocation);
    }
}
