/*
 * Paged list response of MatrixBean items that extends BaseListResponse. It parcels the inherited
 * fields first, then the list as a typed list.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class MatrixListResponse extends BaseListResponse implements Parcelable {

    private List<MatrixBean> list;

    public MatrixListResponse() {
    }

    public List<MatrixBean> getList() {
        return list;
    }

    /**
     * Reads the base part first, then the list, matching writeToParcel. A null list written by
     * writeTypedList comes back as null rather than as an empty list.
     */
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.list = in.createTypedArrayList(MatrixBean.CREATOR);
    }

    public void setList(List<MatrixBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    /**
     * Called by CREATOR; super(in) consumes the base fields, so the read position then sits at the
     * typed list.
     */
    protected MatrixListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MatrixBean.CREATOR);
    }

    public static final Parcelable.Creator<MatrixListResponse> CREATOR = new Parcelable.Creator<MatrixListResponse>() {
        @Override
        public MatrixListResponse createFromParcel(Parcel source) {
            return new MatrixListResponse(source);
        }

        @Override
        public MatrixListResponse[] newArray(int size) {
            return new MatrixListResponse[size];
        }
    };

}
