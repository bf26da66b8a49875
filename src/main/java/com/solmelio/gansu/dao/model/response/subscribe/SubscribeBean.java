/*
 * Holds one media account as five strings and two int flags, and flattens it to a Parcel and back.
 * The Parcel constructor reads the seven values in exactly the order writeToParcel writes them.
 * Any field added later must go into both methods at the same position.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media account in the follow and recommend lists.
 */
public class SubscribeBean implements Parcelable {
    private String id;
    private String name;
    private String logo;
    private String siteId;
    private String sourceType;
    /**
     * This is kept as an int rather than a boolean, so callers compare it with the values the
     * server sends. Apart from id, it is the only field with a setter, so it can be changed on an
     * existing instance.
     */
    private int isSubscribe;
    private int isVipAuthentication;

    public SubscribeBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    protected SubscribeBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.siteId = in.readString();
        this.sourceType = in.readString();
        this.isSubscribe = in.readInt();
        this.isVipAuthentication = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.siteId);
        dest.writeString(this.sourceType);
        dest.writeInt(this.isSubscribe);
        dest.writeInt(this.isVipAuthentication);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubscribeBean> CREATOR = new Parcelable.Creator<SubscribeBean>() {
        @Override
        public SubscribeBean createFromParcel(Parcel source) {
            return new SubscribeBean(source);
        }

        @Override
        public SubscribeBean[] newArray(int size) {
            return new SubscribeBean[size];
        }
    };
}
