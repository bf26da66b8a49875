/*
 * Holds nothing past the base reply's fields; the protected constructor passes the parcel to the
 * base class, writing is inherited, and CREATOR gives Parcel its factory for instances and arrays.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class PayResponse extends BaseResponse {

    public PayResponse() {
    }

    protected PayResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PayResponse> CREATOR = new Parcelable.Creator<PayResponse>() {
        @Override
        public PayResponse createFromParcel(Parcel source) {
            return new PayResponse(source);
        }

        @Override
        public PayResponse[] newArray(int size) {
            return new PayResponse[size];
        }
    };
}
