/*
 * Page type with RtfChannelBean as the element type of BaseListDataBean; it adds no fields, and
 * its CREATOR rebuilds it through the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A page of radio or TV channels.
 */
public class RtfChannelListResponse extends BaseListDataBean<RtfChannelBean> {

    public RtfChannelListResponse() {
    }

    protected RtfChannelListResponse(Parcel in) {
        // Reading is left entirely to the superclass.
        super(in);
    }

    public static final Parcelable.Creator<RtfChannelListResponse> CREATOR = new Parcelable.Creator<RtfChannelListResponse>() {
        @Override
        public RtfChannelListResponse createFromParcel(Parcel source) {
            return new RtfChannelListResponse(source);
        }

        @Override
        public RtfChannelListResponse[] newArray(int size) {
            return new RtfChannelListResponse[size];
        }
    };
}
