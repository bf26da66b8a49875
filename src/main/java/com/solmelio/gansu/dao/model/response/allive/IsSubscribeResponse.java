/*
 * Adds one int flag, isSubscribe, to a BaseResponse reply and parcels it right after the base
 * part.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class IsSubscribeResponse extends BaseResponse {
    /**
     * Stays 0 for an object built with the no-argument constructor, because this class has no
     * setter.
     */
    private int isSubscribe;

    public IsSubscribeResponse() {
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first, then the int, which is the same order the Parcel constructor
        // reads them in.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isSubscribe);
    }

    protected IsSubscribeResponse(Parcel in) {
        super(in);
        this.isSubscribe = in.readInt();
    }

    public static final Creator<IsSubscribeResponse> CREATOR = new Creator<IsSubscribeResponse>() {
        @Override
        public IsSubscribeResponse createFromParcel(Parcel source) {
            return new IsSubscribeResponse(source);
        }

        @Override
        public IsSubscribeResponse[] newArray(int size) {
            return new IsSubscribeResponse[size];
        }
    };
}
