/*
 * Parcelable bean that adds no fields to BaseResponse; parceling goes through the inherited
 * writeToParcel and this class's protected constructor.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * A practice institute (centre, station).
 */
public class StationBean extends BaseResponse {

    public StationBean() {
    }

    protected StationBean(Parcel in) {
        // Any field added here must be read after super(in) and written after the super call in an
        // overriding writeToParcel.
        super(in);
    }

    public static final Parcelable.Creator<StationBean> CREATOR = new Parcelable.Creator<StationBean>() {
        @Override
        public StationBean createFromParcel(Parcel source) {
            return new StationBean(source);
        }

        @Override
        public StationBean[] newArray(int size) {
            return new StationBean[size];
        }
    };
}
