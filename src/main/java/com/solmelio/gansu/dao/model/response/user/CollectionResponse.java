/*
 * Holds a reply carrying a list of CollectionBean and passes it through Android parcels; the base
 * reply's fields are written and read first, then the typed list, and CREATOR rebuilds the object
 * through the protected parcel constructor.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;

public class CollectionResponse extends BaseResponse {
    private ArrayList<CollectionBean> list;

    public CollectionResponse() {
    }

    public ArrayList<CollectionBean> getList() {
        return list;
    }

    protected CollectionResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CollectionBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This order must mirror the parcel constructor, or the list would be read from the bytes
        // of the base fields.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<CollectionResponse> CREATOR = new Parcelable.Creator<CollectionResponse>() {
        @Override
        public CollectionResponse createFromParcel(Parcel source) {
            return new CollectionResponse(source);
        }

        @Override
        public CollectionResponse[] newArray(int size) {
            return new CollectionResponse[size];
        }
    };
}
