/*
 * Parcelable reply with no state beyond BaseResponse; writing uses the inherited writeToParcel and
 * reading goes straight to the base constructor.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class EnterIMRoomResponse extends BaseResponse {

    public EnterIMRoomResponse() {
    }

    protected EnterIMRoomResponse(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field by reflection when a Parcel is unmarshalled, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<EnterIMRoomResponse> CREATOR = new Creator<EnterIMRoomResponse>() {
        @Override
        public EnterIMRoomResponse createFromParcel(Parcel source) {
            return new EnterIMRoomResponse(source);
        }

        @Override
        public EnterIMRoomResponse[] newArray(int size) {
            return new EnterIMRoomResponse[size];
        }
    };
}
