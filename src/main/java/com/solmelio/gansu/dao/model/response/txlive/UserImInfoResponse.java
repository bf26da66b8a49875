/*
 * Stores nothing beyond BaseResponse. Its Parcel constructor only delegates to super(in), and
 * CREATOR uses that constructor, so the inherited writeToParcel fully determines what is written.
 */
package com.solmelio.gansu.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The user's signature for the live chat.
 */
public class UserImInfoResponse extends BaseResponse {

    public UserImInfoResponse() {
    }

    protected UserImInfoResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<UserImInfoResponse> CREATOR = new Parcelable.Creator<UserImInfoResponse>() {
        @Override
        public UserImInfoResponse createFromParcel(Parcel source) {
            return new UserImInfoResponse(source);
        }

        @Override
        public UserImInfoResponse[] newArray(int size) {
            return new UserImInfoResponse[size];
        }
    };
}
