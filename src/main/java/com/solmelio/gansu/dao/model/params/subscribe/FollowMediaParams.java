/*
 * Request for following or unfollowing a media account. getMap sends only mediaId. isSubscribe and
 * clear are exposed through getters and travel through a Parcel but never go into the map.
 * writeToParcel writes a string, an int and a byte after the parent's data, and the Parcel
 * constructor reads them in that order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 关注/取消关注媒体号；isSubscribe 与 clear 只用于本地关注缓存
 */
public class FollowMediaParams extends BaseParam {
    public String mediaId;
    /**
     * isSubscribe and clear are not part of the request map. They are kept on the object and in
     * the parcel only.
     */
    private int isSubscribe;
    private boolean clear;

    public String getMediaId() {
        return mediaId;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public boolean isClear() {
        return clear;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The key is put even when mediaId is null.
        this.map.put("mediaId", this.mediaId);
        return this.map;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeInt(this.isSubscribe);
        // clear is stored as the byte 1 or 0 and restored as true for any non-zero byte.
        dest.writeByte(this.clear ? (byte) 1 : (byte) 0);
    }

    public FollowMediaParams() {
    }

    protected FollowMediaParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.isSubscribe = in.readInt();
        this.clear = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FollowMediaParams> CREATOR = new Creator<FollowMediaParams>() {
        @Override
        public FollowMediaParams createFromParcel(Parcel source) {
            return new FollowMediaParams(source);
        }

        @Override
        public FollowMediaParams[] newArray(int size) {
            return new FollowMediaParams[size];
        }
    };
}
