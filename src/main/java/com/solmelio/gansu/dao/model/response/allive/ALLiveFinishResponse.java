/*
 * Parcelable reply type with no fields of its own; all it carries and parcels comes from
 * BaseResponse.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class ALLiveFinishResponse extends BaseResponse {

    public ALLiveFinishResponse() {
    }

    /**
     * Passes the entire parcel to the base constructor, which has to read exactly what the
     * inherited writeToParcel wrote.
     */
    protected ALLiveFinishResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ALLiveFinishResponse> CREATOR = new Creator<ALLiveFinishResponse>() {
        @Override
        public ALLiveFinishResponse createFromParcel(Parcel source) {
            return new ALLiveFinishResponse(source);
        }

        @Override
        public ALLiveFinishResponse[] newArray(int size) {
            return new ALLiveFinishResponse[size];
        }
    };
}
