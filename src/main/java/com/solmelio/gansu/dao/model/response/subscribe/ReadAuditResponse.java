/*
 * Adds no data of its own to BaseResponse. It declares no fields and no writeToParcel, so the
 * inherited writeToParcel and super(in) fix the whole parcel layout. CREATOR rebuilds an instance
 * through the Parcel constructor.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ReadAuditResponse extends BaseResponse {

    public ReadAuditResponse() {
    }

    protected ReadAuditResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ReadAuditResponse> CREATOR = new Parcelable.Creator<ReadAuditResponse>() {
        @Override
        public ReadAuditResponse createFromParcel(Parcel source) {
            return new ReadAuditResponse(source);
        }

        @Override
        public ReadAuditResponse[] newArray(int size) {
            return new ReadAuditResponse[size];
        }
    };
}
