/*
 * A list response typed to MediaServiceBean items; it adds no fields and relies on
 * BaseListDataBean for what is parcelled.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;

public class MediaServiceListResponse extends BaseListDataBean<MediaServiceBean> {

    public MediaServiceListResponse() {
    }

    /**
     * Passes the whole parcel to the superclass, so the reading order is whatever
     * BaseListDataBean's writeToParcel defines.
     */
    protected MediaServiceListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MediaServiceListResponse> CREATOR = new Parcelable.Creator<MediaServiceListResponse>() {
        @Override
        public MediaServiceListResponse createFromParcel(Parcel source) {
            return new MediaServiceListResponse(source);
        }

        @Override
        public MediaServiceListResponse[] newArray(int size) {
            return new MediaServiceListResponse[size];
        }
    };
}
