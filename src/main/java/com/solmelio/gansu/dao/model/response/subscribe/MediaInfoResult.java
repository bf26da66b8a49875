/*
 * A media info response with no fields of its own; its parcel content is entirely the base class
 * state.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class MediaInfoResult extends BaseResponse {

    public MediaInfoResult() {
    }

    protected MediaInfoResult(Parcel in) {
        super(in);
    }

    /**
     * A creator of its own is needed so that reading from a parcel yields a MediaInfoResult and
     * not the base type.
     */
    public static final Parcelable.Creator<MediaInfoResult> CREATOR = new Parcelable.Creator<MediaInfoResult>() {
        @Override
        public MediaInfoResult createFromParcel(Parcel source) {
            return new MediaInfoResult(source);
        }

        @Override
        public MediaInfoResult[] newArray(int size) {
            return new MediaInfoResult[size];
        }
    };
}
