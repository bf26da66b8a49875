/*
 * Parcels one dated group of media items: the date string followed by its typed list of
 * MediaGatherItemListBean entries. The only constructor is the protected parcel one, so code
 * outside the package and subclasses can get an instance through CREATOR but not with new.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The contents of one day of a media account.
 */
public class MediaGatherBean implements Parcelable {
    private String datetime;
    private List<MediaGatherItemListBean> list;

    public String getDatetime() {
        return datetime;
    }

    public List<MediaGatherItemListBean> getList() {
        return list;
    }

    protected MediaGatherBean(Parcel in) {
        this.datetime = in.readString();
        // Reads the date and then the list in writeToParcel's order; each item is rebuilt by
        // MediaGatherItemListBean.CREATOR.
        this.list = in.createTypedArrayList(MediaGatherItemListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.datetime);
        dest.writeTypedList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaGatherBean> CREATOR = new Parcelable.Creator<MediaGatherBean>() {
        @Override
        public MediaGatherBean createFromParcel(Parcel source) {
            return new MediaGatherBean(source);
        }

        @Override
        public MediaGatherBean[] newArray(int size) {
            return new MediaGatherBean[size];
        }
    };
}
