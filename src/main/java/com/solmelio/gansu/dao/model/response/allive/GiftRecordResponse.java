/*
 * Reply type that carries only the BaseResponse part and can be parcelled and rebuilt through its
 * CREATOR.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class GiftRecordResponse extends BaseResponse {

    public GiftRecordResponse() {
    }

    /**
     * A new field would need a matching write after super.writeToParcel and a matching read here,
     * after super(in).
     */
    protected GiftRecordResponse(Parcel in) {
        super(in);
    }

    public static final Creator<GiftRecordResponse> CREATOR = new Creator<GiftRecordResponse>() {
        @Override
        public GiftRecordResponse createFromParcel(Parcel source) {
            return new GiftRecordResponse(source);
        }

        @Override
        public GiftRecordResponse[] newArray(int size) {
            return new GiftRecordResponse[size];
        }
    };
}
