/*
 * Parcelable wrapper with no fields of its own, so its parcel form is whatever BaseResponse writes
 * and reads, and its CREATOR rebuilds it through the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * One reservation of the user.
 */
public class MySubsHistoryBean extends BaseResponse {

    public MySubsHistoryBean() {
    }

    protected MySubsHistoryBean(Parcel in) {
        // Delegating to the superclass keeps this read aligned with the inherited writeToParcel,
        // which is not overridden here.
        super(in);
    }

    public static final Parcelable.Creator<MySubsHistoryBean> CREATOR = new Parcelable.Creator<MySubsHistoryBean>() {
        @Override
        public MySubsHistoryBean createFromParcel(Parcel source) {
            return new MySubsHistoryBean(source);
        }

        @Override
        public MySubsHistoryBean[] newArray(int size) {
            return new MySubsHistoryBean[size];
        }
    };
}
