/*
 * Describes a request for a channel list under a parent id and how its result may be handled. Only
 * pid and code become request pairs, and each only when it is non-empty. useCache, useLocalSort,
 * version, jsonPath, longCode and isHomeSubscribe are not sent; they are carried for callers
 * through getters and the Parcel. Instances come from the pid constructor, from the empty
 * constructor plus setters, or from CREATOR, which rebuilds all eight fields from a Parcel in the
 * order writeToParcel wrote them.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Function : //栏目列表
 */
public class ChannelListParams extends BaseParam {

    /**
     * pid : dfa985ff39e011e6b686e4a8240d83f3
     * code :
     */

    private String pid;
    private String code;
    private boolean useCache;
    private boolean useLocalSort;
    private long version;
    private String jsonPath;
    /**
     *栏目标识
     */
    private String longCode;
    private int isHomeSubscribe;

    /**
     * Sets only pid; the flags start false, and version and isHomeSubscribe start at 0 until they
     * are set.
     */
    public ChannelListParams(String pid) {
        this.pid = pid;
    }

    public String getCode() {
        return code;
    }

    public int getIsHomeSubscribe() {
        return isHomeSubscribe;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getLongCode() {
        return longCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null or blank pid or code leaves its key out, so an instance built with the empty
        // constructor and no setters adds nothing beyond the base map.
        if (!TextUtils.isEmpty(pid)) {
            map.put("pid", pid);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        return map;
    }

    public String getPid() {
        return pid;
    }

    public long getVersion() {
        return version;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public boolean isUseLocalSort() {
        return useLocalSort;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsHomeSubscribe(int isHomeSubscribe) {
        this.isHomeSubscribe = isHomeSubscribe;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setUseLocalSort(boolean useLocalSort) {
        this.useLocalSort = useLocalSort;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.code);
        // Each boolean takes one byte and version takes a long. The Parcel constructor must use
        // readByte and readLong at the same positions, or every field after them is read
        // misaligned.
        dest.writeByte(this.useCache ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useLocalSort ? (byte) 1 : (byte) 0);
        dest.writeLong(this.version);
        dest.writeString(this.jsonPath);
        dest.writeString(this.longCode);
        dest.writeInt(this.isHomeSubscribe);
    }

    public ChannelListParams() {
    }

    protected ChannelListParams(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.code = in.readString();
        this.useCache = in.readByte() != 0;
        this.useLocalSort = in.readByte() != 0;
        this.version = in.readLong();
        this.jsonPath = in.readString();
        this.longCode = in.readString();
        this.isHomeSubscribe = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild the object from a Parcel; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<ChannelListParams> CREATOR = new Parcelable.Creator<ChannelListParams>() {
        @Override
        public ChannelListParams createFromParcel(Parcel source) {
            return new ChannelListParams(source);
        }

        @Override
        public ChannelListParams[] newArray(int size) {
            return new ChannelListParams[size];
        }
    };
}
