/*
 * Wraps one StreetBean in a BaseResponse reply and parcels it as a nested Parcelable after the
 * base part.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The community (street) the user follows at a place.
 */
public class SpecifyStreetResponse extends BaseResponse {
    /**
     * May be null; writeParcelable and readParcelable carry null through.
     */
    private StreetBean data;

    public SpecifyStreetResponse() {
    }

    protected SpecifyStreetResponse(Parcel in) {
        super(in);
        // StreetBean's class loader lets readParcelable resolve the class name that
        // writeParcelable stored ahead of the bean's fields.
        data = in.readParcelable(StreetBean.class.getClassLoader());
    }

    public StreetBean getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base part, matching the read.
        dest.writeParcelable(data, flags);
    }

    public static final Parcelable.Creator<SpecifyStreetResponse> CREATOR = new Parcelable.Creator<SpecifyStreetResponse>() {
        @Override
        public SpecifyStreetResponse createFromParcel(Parcel source) {
            return new SpecifyStreetResponse(source);
        }

        @Override
        public SpecifyStreetResponse[] newArray(int size) {
            return new SpecifyStreetResponse[size];
        }
    };
}
