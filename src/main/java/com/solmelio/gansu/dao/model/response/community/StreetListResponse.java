/*
 * List of StreetBean records built on BaseListDataBean; it adds no fields, so the base class
 * handles all parcelling.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A list of communities (streets).
 */
public class StreetListResponse extends BaseListDataBean<StreetBean> {

    public StreetListResponse() {
    }

    /**
     * Only the base constructor reads; any field added here would need a matching write in an
     * override of writeToParcel.
     */
    protected StreetListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<StreetListResponse> CREATOR = new Parcelable.Creator<StreetListResponse>() {
        @Override
        public StreetListResponse createFromParcel(Parcel source) {
            return new StreetListResponse(source);
        }

        @Override
        public StreetListResponse[] newArray(int size) {
            return new StreetListResponse[size];
        }
    };
}
