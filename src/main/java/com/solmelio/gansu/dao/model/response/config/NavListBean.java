/*
 * Holds one top-bar entry as six values and passes it through a Parcel. The four strings go first
 * and the two ints last, and the Parcel constructor reads them back in that same order, so a new
 * field needs a matching write and read at the same position.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a top bar. toolType holds an AppTheme.ToolType name, channelType a ChannelType name.
 */
public class NavListBean implements Parcelable {
    /**
     * How a channel entry shows: a title, level tabs or a pull-down channel list.
     */
    public enum ChannelType {title, level, pull}

    private String toolType;
    private String name;
    private String icon;
    /**
     * The ChannelType constants are lowercase, so Enum.valueOf finds one only on an exact,
     * case-sensitive match of this text. It throws NullPointerException on null and
     * IllegalArgumentException on any other text.
     */
    private String channelType;
    private int layout;
    private int isClick;

    public NavListBean() {
    }

    public String getToolType() {
        return toolType;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getChannelType() {
        return channelType;
    }

    public int getLayout() {
        return layout;
    }

    public int getIsClick() {
        return isClick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.toolType);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.channelType);
        dest.writeInt(this.layout);
        dest.writeInt(this.isClick);
    }

    /**
     * The Parcel carries no field names. Swapping two readString calls here would silently swap
     * those values among toolType, name, icon and channelType instead of failing.
     */
    protected NavListBean(Parcel in) {
        this.toolType = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.channelType = in.readString();
        this.layout = in.readInt();
        this.isClick = in.readInt();
    }

    public static final Creator<NavListBean> CREATOR = new Creator<NavListBean>() {
        @Override
        public NavListBean createFromParcel(Parcel source) {
            return new NavListBean(source);
        }

        @Override
        public NavListBean[] newArray(int size) {
            return new NavListBean[size];
        }
    };
}
