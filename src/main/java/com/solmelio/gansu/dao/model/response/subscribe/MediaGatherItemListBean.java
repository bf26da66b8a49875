/*
 * Wraps a single MediaBean so it can sit in a typed list; parcelling simply nests the bean.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaGatherItemListBean implements Parcelable {
    private MediaBean data;

    public MediaBean getData() {
        return data;
    }

    protected MediaGatherItemListBean(Parcel in) {
        // readParcelable uses MediaBean's class loader to find the class whose name
        // writeParcelable stored; if data was null on write, it is null again here.
        this.data = in.readParcelable(MediaBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed through, so the nested bean sees the same write context.
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaGatherItemListBean> CREATOR = new Parcelable.Creator<MediaGatherItemListBean>() {
        @Override
        public MediaGatherItemListBean createFromParcel(Parcel source) {
            return new MediaGatherItemListBean(source);
        }

        @Override
        public MediaGatherItemListBean[] newArray(int size) {
            return new MediaGatherItemListBean[size];
        }
    };
}
