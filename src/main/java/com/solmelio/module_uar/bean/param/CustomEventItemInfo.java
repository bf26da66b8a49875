/*
 * Holds an item id and name attached to a custom event and makes them Parcelable. The constants
 * are fixed three-digit id strings offered for itemId; the class itself does not check itemId
 * against them.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomEventItemInfo implements Parcelable {
    /**
     * Each constant is a String, so compare with equals rather than ==.
     */
    public static final String PRECISION_DOCTOR_ID = "001";
    public static final String VACCINATION_ID = "002"; //打疫苗
    public static final String DOCTOR_CLASSROOM_ID = "003";
    public static final String DOCTOR_INQUIRY_ID = "004";
    public static final String EMERGENCY_MAP_ID = "005";//应急地图
    public static final String MICRO_CLASS_ID = "006"; //微课堂
    public static final String INTERACTIVE_GAME_ID = "007"; //抗“疫”小游戏
    public static final String GARBAGE_RECYCLING_ID = "008";//垃圾回收
    public static final String ADULT_CHALLENGE_ID = "009";//成人类

    public String itemId;
    public String itemName;

    public CustomEventItemInfo() {
    }

    /**
     * Convenience constructor; the no-argument constructor plus both setters gives the same
     * result.
     */
    public CustomEventItemInfo(String itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes itemId then itemName. The Parcel constructor reads in this order, and a swap
        // would exchange the two values.
        dest.writeString(this.itemId);
        dest.writeString(this.itemName);
    }

    public CustomEventItemInfo(Parcel in) {
        this.itemId = in.readString();
        this.itemName = in.readString();
    }

    /**
     * Rebuilds instances for Parcel readers, including when CustomEventParams reads its itemInfo.
     */
    public static final Creator<CustomEventItemInfo> CREATOR = new Creator<CustomEventItemInfo>() {
        @Override
        public CustomEventItemInfo createFromParcel(Parcel source) {
            return new CustomEventItemInfo(source);
        }

        @Override
        public CustomEventItemInfo[] newArray(int size) {
            return new CustomEventItemInfo[size];
        }
    };
}
