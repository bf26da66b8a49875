/*
 * Pairs an id with a nested MediaBean and parcels both. It declares no public constructor, so
 * outside the package and subclasses instances come from CREATOR.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

public class CollectionMediaBean implements Parcelable {
    private String id;
    private MediaBean data;

    public String getId() {
        return id;
    }

    public MediaBean getData() {
        return data;
    }

    protected CollectionMediaBean(Parcel in) {
        this.id = in.readString();
        // readParcelable needs MediaBean's class loader to resolve the class name that
        // writeParcelable stored. A null data value is written as a null marker and reads back as
        // null.
        this.data = in.readParcelable(MediaBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CollectionMediaBean> CREATOR = new Parcelable.Creator<CollectionMediaBean>() {
        @Override
        public CollectionMediaBean createFromParcel(Parcel source) {
            return new CollectionMediaBean(source);
        }

        @Override
        public CollectionMediaBean[] newArray(int size) {
            return new CollectionMediaBean[size];
        }
    };
}
