/*
 * Holds a reply whose payload is a list of CollectionMediaBean and moves it through Android
 * parcels. writeToParcel puts the base reply's fields first and the list after them, and the
 * parcel constructor reads them back in that same order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;

public class CollectionMediaResponse extends BaseResponse {
    private ArrayList<CollectionMediaBean> list;

    public CollectionMediaResponse() {
    }

    public ArrayList<CollectionMediaBean> getList() {
        return list;
    }

    protected CollectionMediaResponse(Parcel in) {
        super(in);
        // Read after super(in) to match the write order; a list that was written as null comes
        // back as null, not empty.
        this.list = in.createTypedArrayList(CollectionMediaBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<CollectionMediaResponse> CREATOR = new Parcelable.Creator<CollectionMediaResponse>() {
        @Override
        public CollectionMediaResponse createFromParcel(Parcel source) {
            return new CollectionMediaResponse(source);
        }

        @Override
        public CollectionMediaResponse[] newArray(int size) {
            return new CollectionMediaResponse[size];
        }
    };
}
