/*
 * Declares a practice place response as a BaseResponse subtype with no extra fields. Its parcel
 * form is whatever the superclass writes.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * A practice place (field) of an institute.
 */
public class FieldBean extends BaseResponse {

    public FieldBean() {
    }

    /**
     * Reads only the superclass part, since nothing is added on write.
     */
    protected FieldBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<FieldBean> CREATOR = new Parcelable.Creator<FieldBean>() {
        @Override
        public FieldBean createFromParcel(Parcel source) {
            return new FieldBean(source);
        }

        @Override
        public FieldBean[] newArray(int size) {
            return new FieldBean[size];
        }
    };
}
