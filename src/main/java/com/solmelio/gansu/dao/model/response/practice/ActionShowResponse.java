/*
 * Declares the shown practice results response as a BaseResponse subtype with no state of its own.
 * It parcels through the inherited layout.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The shown results of practice activities.
 */
public class ActionShowResponse extends BaseResponse {

    public ActionShowResponse() {
    }

    /**
     * Mirrors the inherited writeToParcel by reading only the superclass part.
     */
    protected ActionShowResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ActionShowResponse> CREATOR = new Parcelable.Creator<ActionShowResponse>() {
        @Override
        public ActionShowResponse createFromParcel(Parcel source) {
            return new ActionShowResponse(source);
        }

        @Override
        public ActionShowResponse[] newArray(int size) {
            return new ActionShowResponse[size];
        }
    };
}
