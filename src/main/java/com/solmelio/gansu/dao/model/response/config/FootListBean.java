/*
 * Describes one bottom-bar tab with three strings, three int codes and an optional nested
 * TopNavBean holding the tab's top-bar entries. writeToParcel and the Parcel constructor share one
 * order: toolType, name, channelId, footType, channelShow, wemediaType, then topNav. toolType and
 * channelId have setters, so they can change after the object is built; within this class the
 * other fields are set only when reading a parcel.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One tab of the bottom bar. toolType holds an AppTheme.ToolType name.
 */
public class FootListBean implements Parcelable {
    private String toolType;
    private String name;
    private String channelId;
    /**
     * footType, channelShow and wemediaType are int codes passed through as read; this class gives
     * them no meaning.
     */
    private int footType;
    private int channelShow;
    private int wemediaType;
    private TopNavBean topNav;

    public FootListBean() {
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getName() {
        return name;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getFootType() {
        return footType;
    }

    public int getChannelShow() {
        return channelShow;
    }

    public int getWemediaType() {
        return wemediaType;
    }

    public TopNavBean getTopNav() {
        return topNav;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.toolType);
        dest.writeString(this.name);
        dest.writeString(this.channelId);
        dest.writeInt(this.footType);
        dest.writeInt(this.channelShow);
        dest.writeInt(this.wemediaType);
        // The nested bean is written with its class name, or as a null marker if absent, and read
        // back with TopNavBean's loader.
        dest.writeParcelable(this.topNav, flags);
    }

    protected FootListBean(Parcel in) {
        this.toolType = in.readString();
        this.name = in.readString();
        this.channelId = in.readString();
        this.footType = in.readInt();
        this.channelShow = in.readInt();
        this.wemediaType = in.readInt();
        this.topNav = in.readParcelable(TopNavBean.class.getClassLoader());
    }

    public static final Creator<FootListBean> CREATOR = new Creator<FootListBean>() {
        @Override
        public FootListBean createFromParcel(Parcel source) {
            return new FootListBean(source);
        }

        @Override
        public FootListBean[] newArray(int size) {
            return new FootListBean[size];
        }
    };

    /**
     * The top bar shown over this tab.
     */
    public static class TopNavBean implements Parcelable {
        /**
         * Parcelled with writeTypedList, so each NavListBean goes through its own writeToParcel
         * with no per-item class name; a null list reads back as null.
         */
        private List<NavListBean> navList;

        public List<NavListBean> getNavList() {
            return navList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.navList);
        }

        /**
         * This is the only constructor TopNavBean declares, so Java supplies it no no-argument
         * constructor.
         */
        protected TopNavBean(Parcel in) {
            // Rebuilds the list with NavListBean.CREATOR, giving a new ArrayList of new elements.
            this.navList = in.createTypedArrayList(NavListBean.CREATOR);
        }

        public static final Creator<TopNavBean> CREATOR = new Creator<TopNavBean>() {
            @Override
            public TopNavBean createFromParcel(Parcel source) {
                return new TopNavBean(source);
            }

            @Override
            public TopNavBean[] newArray(int size) {
                return new TopNavBean[size];
            }
        };
    }
}
