/*
 * Declares no fields of its own, so its parcel layout is exactly what BaseResponse writes and
 * reads. CREATOR rebuilds instances through the Parcel constructor, which only calls super(in).
 */
package com.solmelio.gansu.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * A show-live room.
 */
public class LiveDetailResponse extends BaseResponse {

    public LiveDetailResponse() {
    }

    protected LiveDetailResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<LiveDetailResponse> CREATOR = new Parcelable.Creator<LiveDetailResponse>() {
        @Override
        public LiveDetailResponse createFromParcel(Parcel source) {
            return new LiveDetailResponse(source);
        }

        @Override
        public LiveDetailResponse[] newArray(int size) {
            return new LiveDetailResponse[size];
        }
    };
}
