/*
 * Holds only BaseResponse data. Without its own writeToParcel, the inherited one and super(in) set
 * the parcel layout used by CREATOR.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class BindPhoneResult extends BaseResponse {

    public BindPhoneResult() {
    }

    protected BindPhoneResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<BindPhoneResult> CREATOR = new Parcelable.Creator<BindPhoneResult>() {
        @Override
        public BindPhoneResult createFromParcel(Parcel source) {
            return new BindPhoneResult(source);
        }

        @Override
        public BindPhoneResult[] newArray(int size) {
            return new BindPhoneResult[size];
        }
    };
}
