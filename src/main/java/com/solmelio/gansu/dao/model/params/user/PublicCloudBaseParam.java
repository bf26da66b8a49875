/*
 * Base parameter set for public-cloud requests. It holds a shared map that subclasses fill, then
 * getMap adds platform, timestamp, app id and device id, and finally a signature computed over
 * every value in the map. Subclasses put their own keys before calling super.getMap so those keys
 * are covered by the signature. The timestamp is taken at construction and used both as the
 * "timestamp" value and inside the signature key, so a map and its signature match as long as
 * currentTimeMillis is not changed in between. getMapNotNull copies the result without null-valued
 * entries, and the whole state, map included, round-trips through a Parcel.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.solmelio.gansu.common.util.Md5Util;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.utils.DeviceId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//***************************************************************
//* 功能: 公共参数基类
// ****************************************************************

@SuppressLint("ParcelCreator")
public class PublicCloudBaseParam implements Parcelable {
    /**
     * Shared, mutable map that subclasses write into. It is reused across getMap calls, so keys
     * from an earlier call remain.
     */
    protected HashMap<String, String> map;
    protected String siteId;
    /**
     * Set to -1 to turn off the timestamp key, or to 0 to take the time at the next getMap.
     */
    protected long currentTimeMillis;
    protected String versionName;

    protected String platform;
    private boolean isAddTime = true;

    public PublicCloudBaseParam() {
        this.map = new HashMap<>();
        this.siteId = AppThemeInstance.getInstance().getAppTheme().getSiteId();
        this.currentTimeMillis = System.currentTimeMillis();
    }

    // Sorts all parameter values plus the hashed timestamp, concatenates them and hashes the result
    private String createSignature(HashMap<String, String> map) {
        // The hashed timestamp is treated as one more value to sort, so a different
        // currentTimeMillis changes the signature even when no other value does.
        String appKey = Md5Util.md5("timestamp$" + this.currentTimeMillis);
        List<String> list = new ArrayList();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // A "signature" entry left from an earlier getMap call is skipped, so the signature
            // never feeds into itself.
            if (TextUtils.equals(entry.getKey(), "signature")) {
                continue;
            }
            list.add(map.get(entry.getKey()));
        }
        list.add(appKey);
        // Sorting values rather than keys makes the result independent of HashMap iteration order.
        // For example, values "b" and "a" plus the hashed key K are joined as "a"+"b"+K when K
        // sorts last. Every value must be non-null here, since sorting a list that holds a null
        // throws NullPointerException.
        Collections.sort(list);
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer stringBuffer1 = new StringBuffer();
        for (String str : list) {
            stringBuffer.append(str);
        }
        Log.e("md5Log", stringBuffer1.toString());

        return Md5Util.md5(stringBuffer.toString());
    }

    public long getCurrentTimeMillis() {
        return this.currentTimeMillis;
    }

    public HashMap<String, String> getMap() {
        this.map.put("platform", "android");
        // With -1 the timestamp key is left out, although the signature still hashes -1 into its
        // key.
        if (this.currentTimeMillis != -1) {
            // A value of 0, for example after setCurrentTimeMillis(0), is replaced with the
            // current time so the request still carries a real timestamp.
            if (this.currentTimeMillis == 0) {
                this.currentTimeMillis = System.currentTimeMillis();
            }
            this.map.put("timestamp", Long.toString(this.currentTimeMillis));
        }
        this.map.put("appId", "YOUR_APP_ID");
        this.map.put("devId", DeviceId.getUniqueId());
        // Runs last so the signature covers every key already put by subclasses and by this
        // method.
        this.map.put("signature", createSignature(this.map));
        return this.map;
    }

    /**
     * Copies the entries of getMap that have a non-null value into a new map and leaves the shared
     * map as it is.
     */
    public HashMap<String, String> getMapNotNull() {
        HashMap<String, String> params = new HashMap<>();
        for (String key : getMap().keySet()) {
            if (getMap().get(key) != null) {
                params.put(key, getMap().get(key));
            }
        }
        return params;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public boolean isAddTime() {
        return this.isAddTime;
    }

    public void setAddTime(boolean addTime) {
        this.isAddTime = addTime;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The map is written as a Serializable, and the protected constructor reads the fields
        // back in this same order.
        dest.writeSerializable(this.map);
        dest.writeString(this.siteId);
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.versionName);
        dest.writeString(this.platform);
        dest.writeByte(isAddTime ? (byte) 1 : (byte) 0);
    }

    protected PublicCloudBaseParam(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
        this.isAddTime = in.readByte() != 0;
    }

}
