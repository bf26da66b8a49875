/*
 * Builds the common query parameters sent with requests and carries them across Android Parcels.
 * The constructor takes the site id from the app theme and records the current time. getMap then
 * fills the instance's map with site, platform, app version, timestamp, device id, the stored
 * user's id and the theme's API sign. Subclasses call super.getMap first and add their own keys to
 * the same map.
 */
package com.solmelio.gansu.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AppInstallUtils;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.utils.DeviceId;

import java.util.HashMap;

/**
 * description: 基础请求参数
 */
@SuppressLint("ParcelCreator")
public class BaseParam implements Parcelable {
    protected String siteId;
    /**
     * One map per instance, reused by every getMap call, so entries from earlier calls and
     * subclass additions stay in it and are overwritten rather than rebuilt.
     */
    protected HashMap<String, String> map;
    protected long currentTimeMillis;
    protected String versionName;
    protected String platform;
    private boolean isAddTime = true;

    public BaseParam() {
        map = new HashMap<>();
        siteId = AppThemeInstance.getInstance().getAppTheme().getSiteId();
        currentTimeMillis = System.currentTimeMillis();
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public HashMap<String, String> getMap() {
        map.put("siteId", siteId);
        map.put("platform", "android");
        // The version sent is read from the installed app on each call, not from the versionName
        // field.
        map.put("versionName", AppInstallUtils.getVersionName(AppContext.getContext()));
        // currentTimeMillis selects the timestamp: -1 leaves the key out, 0 sends the time of this
        // call, and any other value is sent as stored. For example, setCurrentTimeMillis(0) makes
        // each getMap call send a fresh time.
        if (currentTimeMillis != -1) {
            map.put("currentTimeMillis", Long.toString(currentTimeMillis == 0 ? System.currentTimeMillis() : currentTimeMillis));
        }
        map.put("appId", DeviceId.getUniqueId());
        UserInfoBean userBean = new LocalDataManager(AppContext.getContext()).getUserInfo();
        // userId is added only when a stored user has a non-empty id; otherwise a userId left from
        // an earlier call stays in the shared map.
        if (null != userBean && !TextUtils.isEmpty(userBean.getId())) {
            map.put("userId",userBean.getId());
        }
        map.put("apiSign", AppThemeInstance.getInstance()
                .getAppTheme().getApiSign());
        return map;
    }

    public HashMap<String, String> getMapNotNull() {

        HashMap<String, String> mapNotNull = new HashMap<>();

        // Each getMap call refills the same shared map, and entries whose value is null are left
        // out of the copy.
        for (String keyStr : getMap().keySet()) {
            if (getMap().get(keyStr) != null) {
                mapNotNull.put(keyStr, getMap().get(keyStr));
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

    /**
     * The map is written first as a Serializable. The Parcel constructor and readFromParcel must
     * read these fields in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.map);
        dest.writeString(this.siteId);
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.versionName);
        dest.writeString(this.platform);
        dest.writeByte(this.isAddTime ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
        this.isAddTime = in.readByte() != 0;
    }

    protected BaseParam(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
        this.isAddTime = in.readByte() != 0;
    }
}
