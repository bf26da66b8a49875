/*
 * Describes one splash ad with its media path, link target, start and end times, and a nested
 * PushCustomBean. It implements Parcelable directly. writeToParcel writes the five plain fields in
 * declaration order and then extend, and the Parcel constructor reads them back in the same order,
 * loading extend with PushCustomBean's class loader.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.notification.PushCustomBean;

/**
 * One splash ad: path is the picture or video, linkType 1 opens url, 2 opens the content in extend.
 */
public class SplashADBean implements Parcelable {
    private String path;
    private String url;
    /**
     * The start and end times are kept as raw strings; nothing here parses or range-checks them,
     * so comparing them with the clock is left to the caller.
     */
    private String starttime;
    private String endtime;
    /**
     * Defaults to 0 when absent, which is neither 1 nor 2.
     */
    private int linkType;
    private PushCustomBean extend;

    public SplashADBean() {
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getLinkType() {
        return linkType;
    }

    public PushCustomBean getExtend() {
        return extend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.url);
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
        dest.writeInt(this.linkType);
        // writeParcelable stores extend together with its class name, so the reader needs a class
        // loader that can find PushCustomBean; a null extend is written as null and comes back
        // null.
        dest.writeParcelable(this.extend, flags);
    }

    protected SplashADBean(Parcel in) {
        this.path = in.readString();
        this.url = in.readString();
        this.starttime = in.readString();
        this.endtime = in.readString();
        this.linkType = in.readInt();
        this.extend = in.readParcelable(PushCustomBean.class.getClassLoader());
    }

    public static final Creator<SplashADBean> CREATOR = new Creator<SplashADBean>() {
        @Override
        public SplashADBean createFromParcel(Parcel source) {
            return new SplashADBean(source);
        }

        @Override
        public SplashADBean[] newArray(int size) {
            return new SplashADBean[size];
        }
    };
}
