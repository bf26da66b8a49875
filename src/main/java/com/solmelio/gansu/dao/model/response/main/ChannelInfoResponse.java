/*
 * Adds no fields of its own to the base response. With no writeToParcel override, and a Parcel
 * constructor that only calls super, parcelling it writes and reads just the parent's data.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class ChannelInfoResponse extends BaseResponse {

    public ChannelInfoResponse() {
    }

    protected ChannelInfoResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ChannelInfoResponse> CREATOR = new Creator<ChannelInfoResponse>() {
        @Override
        public ChannelInfoResponse createFromParcel(Parcel source) {
            return new ChannelInfoResponse(source);
        }

        @Override
        public ChannelInfoResponse[] newArray(int size) {
            return new ChannelInfoResponse[size];
        }
    };
}
