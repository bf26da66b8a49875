/*
 * Holds the context of one login (time, coordinates, street name, IP and device details) and
 * flattens it into an Android Parcel so it can travel inside UarBaseParams. A Parcel carries no
 * field names, so the write order in writeToParcel and the read order in the Parcel constructor
 * must stay identical.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @类问题：登陆日志
 */
public class LoginBehavior implements Parcelable {

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor; newArray only
     * allocates an array of the given size filled with nulls.
     */
    public static final Creator<LoginBehavior> CREATOR = new Creator<LoginBehavior>() {
        @Override
        public LoginBehavior createFromParcel(Parcel source) {
            return new LoginBehavior(source);
        }

        @Override
        public LoginBehavior[] newArray(int size) {
            return new LoginBehavior[size];
        }
    };
    /**
     * 登陆时间 必填 (到秒级别的Unix时间戳)
     */
    public String time;
    /**
     * 用户经纬度信息 必填
     */
    public GcBean gc;
    /**
     * 街道名称 必填
     */
    public String streetName;
    /**
     * 用户IP  必填
     */
    public String ip;
    /**
     * 设备信息
     */
    public DevInfoBean devInfo;

    public LoginBehavior() {
    }

    public LoginBehavior(Parcel in) {
        this.time = in.readString();
        // The nested beans are read with their own class loader so the Parcel can find those
        // classes; a null written by writeParcelable comes back as null here.
        this.gc = in.readParcelable(GcBean.class.getClassLoader());
        this.streetName = in.readString();
        this.ip = in.readString();
        this.devInfo = in.readParcelable(DevInfoBean.class.getClassLoader());
    }

    public DevInfoBean getDevInfo() {
        return devInfo;
    }

    public void setDevInfo(DevInfoBean devInfo) {
        this.devInfo = devInfo;
    }

    public GcBean getGc() {
        return gc;
    }

    public void setGc(GcBean gc) {
        this.gc = gc;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is time, gc, streetName, ip, devInfo, matching the constructor above; a
        // new field has to be added at the same position in both methods.
        dest.writeString(this.time);
        dest.writeParcelable(this.gc, flags);
        dest.writeString(this.streetName);
        dest.writeString(this.ip);
        dest.writeParcelable(this.devInfo, flags);
    }
}
