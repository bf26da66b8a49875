/*
 * A media detail response that declares no fields of its own, so all of its parcel data is what
 * the base class writes and reads.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class MediaDetailBean extends BaseResponse {

    public MediaDetailBean() {
    }

    protected MediaDetailBean(Parcel in) {
        super(in);
    }

    /**
     * Gives unparcelling a creator that builds this subclass rather than the base type.
     */
    public static final Parcelable.Creator<MediaDetailBean> CREATOR = new Parcelable.Creator<MediaDetailBean>() {
        @Override
        public MediaDetailBean createFromParcel(Parcel source) {
            return new MediaDetailBean(source);
        }

        @Override
        public MediaDetailBean[] newArray(int size) {
            return new MediaDetailBean[size];
        }
    };
}
