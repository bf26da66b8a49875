/*
 * A Parcelable record of a media account's id and name, plus a snapName and an int select that
 * callers can change after creation, and a nested list of MediaServiceBean written with the
 * typed-list calls. The public constructor fills only the id and the name, leaving snapName null,
 * select at 0 and serviceList null.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One media account of the logged-in user, with the services it may use.
 */
public class MediaIdListBean implements Parcelable {
    private String mediaId;
    private String name;
    private String snapName;
    private int select;
    private List<MediaServiceBean> serviceList;

    public MediaIdListBean(String mediaId, String name) {
        this.mediaId = mediaId;
        this.name = name;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getName() {
        return name;
    }

    public String getSnapName() {
        return snapName;
    }

    public void setSnapName(String snapName) {
        this.snapName = snapName;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Returns the list held here, not a copy, and it may be null, as it is when the object came
     * from the two-argument constructor.
     */
    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, the select int, then the
     * service list, with each MediaServiceBean rebuilt through its own CREATOR.
     */
    protected MediaIdListBean(Parcel in) {
        this.mediaId = in.readString();
        this.name = in.readString();
        this.snapName = in.readString();
        this.select = in.readInt();
        this.serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mediaId);
        dest.writeString(this.name);
        dest.writeString(this.snapName);
        dest.writeInt(this.select);
        dest.writeTypedList(this.serviceList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaIdListBean> CREATOR = new Parcelable.Creator<MediaIdListBean>() {
        @Override
        public MediaIdListBean createFromParcel(Parcel source) {
            return new MediaIdListBean(source);
        }

        @Override
        public MediaIdListBean[] newArray(int size) {
            return new MediaIdListBean[size];
        }
    };
}
