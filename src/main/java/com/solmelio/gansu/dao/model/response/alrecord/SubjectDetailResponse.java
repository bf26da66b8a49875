/*
 * Carries a single subject bean in data alongside the BaseResponse fields. When parceled, the bean
 * is written after the base fields and restored in the same order.
 */
package com.solmelio.gansu.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class SubjectDetailResponse extends BaseResponse {

    private SubjectBean data;

    public SubjectBean getData() {
        return data;
    }

    public void setData(SubjectBean data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the bean's class name before its fields, which is why
        // readParcelable is given a class loader able to find SubjectBean. A null data is written
        // as a null marker and read back as null.
        dest.writeParcelable(this.data, flags);
    }

    public SubjectDetailResponse() {
    }

    protected SubjectDetailResponse(Parcel in) {
        // The base fields must be consumed before data is read, mirroring the order of
        // writeToParcel.
        super(in);
        this.data = in.readParcelable(SubjectBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubjectDetailResponse> CREATOR = new Parcelable.Creator<SubjectDetailResponse>() {
        @Override
        public SubjectDetailResponse createFromParcel(Parcel source) {
            return new SubjectDetailResponse(source);
        }

        @Override
        public SubjectDetailResponse[] newArray(int size) {
            return new SubjectDetailResponse[size];
        }
    };
}
