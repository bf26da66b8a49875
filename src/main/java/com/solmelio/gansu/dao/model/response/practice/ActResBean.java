/*
 * Declares a practice resource response with no fields beyond BaseResponse. Its parcel form is
 * entirely the inherited one.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * A practice resource (activity offer) of an institute.
 */
public class ActResBean extends BaseResponse {

    public ActResBean() {
    }

    /**
     * Delegates all reading to super(in), since writeToParcel is not overridden.
     */
    protected ActResBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ActResBean> CREATOR = new Parcelable.Creator<ActResBean>() {
        @Override
        public ActResBean createFromParcel(Parcel source) {
            return new ActResBean(source);
        }

        @Override
        public ActResBean[] newArray(int size) {
            return new ActResBean[size];
        }
    };
}
