/*
 * Page type with RtfChannelLevelBean as the element type of BaseListDataBean; it declares no
 * fields, so parceling is done by the superclass, and CREATOR rebuilds it through the protected
 * constructor.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * The channel levels (tabs) of the radio and TV page.
 */
public class RtfChannelLevelListResponse extends BaseListDataBean<RtfChannelLevelBean> {

    public RtfChannelLevelListResponse() {
    }

    protected RtfChannelLevelListResponse(Parcel in) {
        // Passes the parcel straight to the superclass.
        super(in);
    }

    public static final Parcelable.Creator<RtfChannelLevelListResponse> CREATOR = new Parcelable.Creator<RtfChannelLevelListResponse>() {
        @Override
        public RtfChannelLevelListResponse createFromParcel(Parcel source) {
            return new RtfChannelLevelListResponse(source);
        }

        @Override
        public RtfChannelLevelListResponse[] newArray(int size) {
            return new RtfChannelLevelListResponse[size];
        }
    };
}
