/*
 * A reply type with no fields of its own beside the base reply's: parcel reading goes through
 * super(in), writing goes through the inherited writeToParcel, and CREATOR supplies new objects
 * and sized arrays to Parcel.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class PhoneRegisterResult extends BaseResponse {

    public PhoneRegisterResult() {
    }

    protected PhoneRegisterResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PhoneRegisterResult> CREATOR = new Parcelable.Creator<PhoneRegisterResult>() {
        @Override
        public PhoneRegisterResult createFromParcel(Parcel source) {
            return new PhoneRegisterResult(source);
        }

        @Override
        public PhoneRegisterResult[] newArray(int size) {
            return new PhoneRegisterResult[size];
        }
    };
}
