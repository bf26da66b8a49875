/*
 * Extends BaseResponse with a list of PosterBean items and parcels the base fields first, then the
 * list. Every reader must therefore let the base class consume its part before reading the list.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class PosterResponse extends BaseResponse {
    private List<PosterBean> list;

    public List<PosterBean> getList() {
        return list;
    }

    public void setList(List<PosterBean> list) {
        this.list = list;
    }

    /**
     * Reads the base-class fields, then the list, in the order writeToParcel writes them.
     */
    public void readFromParcel(android.os.Parcel parcel) {
        super.readFromParcel(parcel);
        // createTypedArrayList returns a new ArrayList built with PosterBean.CREATOR, or null when
        // a null list was written.
        list = parcel.createTypedArrayList(PosterBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the size, or -1 for a null list, and then each element through
        // PosterBean.writeToParcel.
        dest.writeTypedList(this.list);
    }

    public PosterResponse() {
    }

    protected PosterResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(PosterBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PosterResponse> CREATOR = new Parcelable.Creator<PosterResponse>() {
        @Override
        public PosterResponse createFromParcel(Parcel source) {
            return new PosterResponse(source);
        }

        @Override
        public PosterResponse[] newArray(int size) {
            return new PosterResponse[size];
        }
    };
}
