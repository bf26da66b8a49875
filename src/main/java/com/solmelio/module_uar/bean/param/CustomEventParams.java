/*
 * Request parameters for a custom event: area levels, event id and name, user and device ids, an
 * action type and an optional item. Two constructors cover the common shapes, one with the three
 * areas and the event, the other with the event and an item, and setters fill the rest. It is
 * Parcelable: it writes the UarBaseParams fields first, then its own ten strings and the item in
 * one fixed order that the Parcel constructor repeats.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

public class CustomEventParams extends UarBaseParams {
    /**
     * Each ID constant is paired with the NAME constant that follows it; the ids are opaque
     * strings to be passed as given.
     */
    public static final String GARBAGE_ID = "e56cbc3ea68c4bf8ba638010344dbb51";
    public static final String GARBAGE_NAME = "垃圾分类";

    public static final String HEALTH_ID = "564ecf16154e443d9d7c6a7cf498d50a";
    public static final String HEALTH_NAME = "健康有约";

    public static final String SURROUNDING_SERVER_ID = "b1445bdb74c641c5bcaae5bc56d4b982";
    public static final String SURROUNDING_SERVER_NAME = "周边服务";

    public String platformId;
    public String appId;
    public String firstArea;
    public String secondArea;
    public String thirdArea;
    public String eventId;
    public String eventName;
    public String userId;
    public String devId;
    public String actType;//行为事件 参考枚举ActionType
    public CustomEventItemInfo itemInfo;


    public CustomEventParams() {
    }

    /**
     * Leaves platformId, appId, userId, devId, actType and itemInfo null until they are set.
     */
    public CustomEventParams(String firstArea, String secondArea, String thirdArea, String eventId, String eventName) {
        this.firstArea = firstArea;
        this.secondArea = secondArea;
        this.thirdArea = thirdArea;
        this.eventId = eventId;
        this.eventName = eventName;
    }

    /**
     * Leaves the three areas, the platform, app, user and device ids, and actType null until they
     * are set.
     */
    public CustomEventParams(String eventId, String eventName, CustomEventItemInfo itemInfo) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.itemInfo = itemInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setFirstArea(String firstArea) {
        this.firstArea = firstArea;
    }

    public void setItemInfo(CustomEventItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setSecondArea(String secondArea) {
        this.secondArea = secondArea;
    }

    public void setThirdArea(String thirdArea) {
        this.thirdArea = thirdArea;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActType() {
        return actType;
    }

    public String getAppId() {
        return appId;
    }

    public String getDevId() {
        return devId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getFirstArea() {
        return firstArea;
    }

    public CustomEventItemInfo getItemInfo() {
        return itemInfo;
    }

    public String getPlatformId() {
        return platformId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, so the Parcel constructor can hand the same stream to
        // super(in) before reading these.
        super.writeToParcel(dest, flags);
        dest.writeString(this.platformId);
        dest.writeString(this.appId);
        dest.writeString(this.firstArea);
        dest.writeString(this.secondArea);
        dest.writeString(this.thirdArea);
        dest.writeString(this.eventId);
        dest.writeString(this.eventName);
        dest.writeString(this.userId);
        dest.writeString(this.devId);
        dest.writeString(this.actType);
        // writeParcelable records the item's class name, or a null marker when itemInfo is null,
        // so a missing item comes back as null.
        dest.writeParcelable(this.itemInfo, flags);
    }

    public CustomEventParams(Parcel in) {
        // The reads below must match writeToParcel field for field; inserting a field in only one
        // place would shift every later string.
        super(in);
        this.platformId = in.readString();
        this.appId = in.readString();
        this.firstArea = in.readString();
        this.secondArea = in.readString();
        this.thirdArea = in.readString();
        this.eventId = in.readString();
        this.eventName = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        this.actType = in.readString();
        // CustomEventItemInfo's class loader lets readParcelable find its CREATOR.
        this.itemInfo = in.readParcelable(CustomEventItemInfo.class.getClassLoader());
    }

    public static final Creator<CustomEventParams> CREATOR = new Creator<CustomEventParams>() {
        @Override
        public CustomEventParams createFromParcel(Parcel source) {
            return new CustomEventParams(source);
        }

        @Override
        public CustomEventParams[] newArray(int size) {
            return new CustomEventParams[size];
        }
    };

    public String getSecondArea() {
        return secondArea;
    }

    public String getThirdArea() {
        return thirdArea;
    }
}
