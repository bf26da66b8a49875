/*
 * Pairs an id with one NewsLiveBean and parcels both. The id goes as a string, then the bean
 * through writeParcelable, which stores the class name before the content so that readParcelable
 * can find its Creator with NewsLiveBean's class loader.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveItemBean implements Parcelable {
    private String id;
    private NewsLiveBean data;

    public LiveItemBean() {
    }

    public String getId() {
        return id;
    }

    public NewsLiveBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.data, flags);
    }

    protected LiveItemBean(Parcel in) {
        this.id = in.readString();
        // Returns null when a null data was written, so getData can give null after a round trip.
        this.data = in.readParcelable(NewsLiveBean.class.getClassLoader());
    }

    public static final Creator<LiveItemBean> CREATOR = new Creator<LiveItemBean>() {
        @Override
        public LiveItemBean createFromParcel(Parcel source) {
            return new LiveItemBean(source);
        }

        @Override
        public LiveItemBean[] newArray(int size) {
            return new LiveItemBean[size];
        }
    };
}
