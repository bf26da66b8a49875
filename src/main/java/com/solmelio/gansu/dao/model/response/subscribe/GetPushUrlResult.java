/*
 * Response with one pushUrl string after the BaseResponse fields, read through getPushUrl and
 * carried across a Parcel.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class GetPushUrlResult extends BaseResponse {
    private String pushUrl;

    public GetPushUrlResult() {
    }

    public String getPushUrl() {
        return pushUrl;
    }

    protected GetPushUrlResult(Parcel in) {
        super(in);
        // Read after the base fields, in the order writeToParcel writes them; reading it first
        // would hand the base class the wrong values.
        this.pushUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pushUrl);
    }

    public static final Parcelable.Creator<GetPushUrlResult> CREATOR = new Parcelable.Creator<GetPushUrlResult>() {
        @Override
        public GetPushUrlResult createFromParcel(Parcel source) {
            return new GetPushUrlResult(source);
        }

        @Override
        public GetPushUrlResult[] newArray(int size) {
            return new GetPushUrlResult[size];
        }
    };
}
