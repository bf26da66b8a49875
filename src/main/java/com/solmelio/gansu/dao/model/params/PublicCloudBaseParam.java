/*
 * Builds signed query parameters. getMap fills a per-instance map with platform, timestamp, app
 * key, device id and an optional version, then adds a signature computed from the map's values and
 * a salt. Subclasses set salt, appId or versionName in their constructors to sign with a different
 * key and salt. The fields are parceled in a fixed order, which the Parcel constructor and
 * readFromParcel repeat.
 */
package com.solmelio.gansu.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.DigestUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.utils.DeviceId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * description: 基础请求参数
 */
@SuppressLint("ParcelCreator")
public class PublicCloudBaseParam implements Parcelable {
    protected String siteId;
    protected HashMap<String, String> map;
    protected long currentTimeMillis;
    protected String versionName;
    protected String platform;
    protected String appId;
    protected String salt = "YOUR_SALT";
    private boolean isAddTime = true;

    public PublicCloudBaseParam() {
        map = new HashMap<>();
        siteId = AppThemeInstance.getInstance().getAppTheme().getSiteId();
        currentTimeMillis = System.currentTimeMillis();
    }

    // Sorts the non-empty values (except the signature itself) together with the salt and digests them
    private String createSignature(HashMap<String, String> params) {
        Set<Map.Entry<String, String>> entries = params.entrySet();
        List<String> arrayList = new ArrayList<>();
        for (Map.Entry<String, String> entry : entries) {
            // Only values are signed, not keys. The old signature is skipped because the shared
            // map still holds it from an earlier getMap call, and null or empty values are left
            // out.
            if (!TextUtils.equals(entry.getKey(), "signature") && !TextUtils.isEmpty(params.get(entry.getKey()))) {
                arrayList.add(params.get(entry.getKey()));
            }
        }
        arrayList.add(salt);
        // Sorting uses String natural order, so the result does not depend on HashMap iteration
        // order. For example, the values android, k1 and 500 with salt s join as 500androidk1s
        // before digesting.
        Collections.sort(arrayList);

        StringBuffer sb = new StringBuffer();
        for (String entry : arrayList) {
            sb.append(entry);
        }
        return DigestUtils.digest(sb.toString());
    }

    public String getAppId() {
        return appId;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public HashMap<String, String> getMap() {
        // An empty appId falls back to the default key and is stored back in the field, so
        // getAppId returns that key afterwards.
        if (TextUtils.isEmpty(appId)) {
            appId = "YOUR_APP_KEY";
        }
        map.put("platform", "android");
        // Uses the same rule as BaseParam: -1 omits the timestamp, 0 sends the time of this call,
        // and any other value is sent as stored.
        if (currentTimeMillis != -1) {
            map.put("timestamp", Long.toString(currentTimeMillis == 0 ? System.currentTimeMillis() : currentTimeMillis));
        }
        map.put("appKey", appId);
        map.put("devId", DeviceId.getUniqueId());//设备id
        if (!TextUtils.isEmpty(versionName)) {
            map.put("versionName", versionName);//App版本信息
        }
        // The signature is put last so it covers every entry already in the map, including entries
        // left from earlier calls or added by a subclass beforehand.
        map.put("signature", createSignature(map));
        return map;
    }

    public HashMap<String, String> getMapNotNull() {

        HashMap<String, String> mapNotNull = new HashMap<>();
        HashMap<String, String> fullMap = getMap();

        for (String keyStr : fullMap.keySet()) {
            // Dropping null values does not change the signature's inputs, since createSignature
            // already ignored them.
            if (fullMap.get(keyStr) != null) {
                mapNotNull.put(keyStr, fullMap.get(keyStr));
            }
        }
        return mapNotNull;
    }

    public String getSiteId() {
        return siteId;
    }

    public boolean isAddTime() {
        return isAddTime;
    }

    public void setAddTime(boolean addTime) {
        isAddTime = addTime;
    }

    public void setAppId(String appid) {
        this.appId = appid;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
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
        dest.writeSerializable(this.map);
        dest.writeString(this.siteId);
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.versionName);
        dest.writeString(this.platform);
        dest.writeString(this.appId);
        dest.writeString(this.salt);
        dest.writeByte(this.isAddTime ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
        this.appId = in.readString();
        this.salt = in.readString();
        this.isAddTime = in.readByte() != 0;
    }

    protected PublicCloudBaseParam(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
        this.appId = in.readString();
        this.salt = in.readString();
        this.isAddTime = in.readByte() != 0;
    }
}
