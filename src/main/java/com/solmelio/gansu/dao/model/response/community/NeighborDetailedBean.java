/*
 * Parcelable reply that adds no fields to BaseResponse; its parcel holds only the base part,
 * written by the inherited writeToParcel.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Comments and praise of a post.
 */
public class NeighborDetailedBean extends BaseResponse {

    public NeighborDetailedBean() {
    }

    /**
     * Reading stops at the base part, mirroring the inherited writer.
     */
    protected NeighborDetailedBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<NeighborDetailedBean> CREATOR = new Parcelable.Creator<NeighborDetailedBean>() {
        @Override
        public NeighborDetailedBean createFromParcel(Parcel source) {
            return new NeighborDetailedBean(source);
        }

        @Override
        public NeighborDetailedBean[] newArray(int size) {
            return new NeighborDetailedBean[size];
        }
    };
}
