/*
 * Declares a practice activity result response as a bare BaseResponse subtype. Parceling is
 * inherited and rebuilt through super(in) by its CREATOR.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The results of a practice activity.
 */
public class ActionResultResponse extends BaseResponse {

    public ActionResultResponse() {
    }

    /**
     * Nothing follows the superclass data in the parcel, so this constructor reads nothing more.
     */
    protected ActionResultResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ActionResultResponse> CREATOR = new Parcelable.Creator<ActionResultResponse>() {
        @Override
        public ActionResultResponse createFromParcel(Parcel source) {
            return new ActionResultResponse(source);
        }

        @Override
        public ActionResultResponse[] newArray(int size) {
            return new ActionResultResponse[size];
        }
    };
}
