/*
 * Adds no state to BaseResponse. Both the Parcel constructor and the inherited writeToParcel
 * handle only base fields, and CREATOR with newArray lets the framework rebuild single objects and
 * arrays of them.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class InputQuestionResponse extends BaseResponse {

    public InputQuestionResponse() {
    }

    protected InputQuestionResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<InputQuestionResponse> CREATOR = new Parcelable.Creator<InputQuestionResponse>() {
        @Override
        public InputQuestionResponse createFromParcel(Parcel source) {
            return new InputQuestionResponse(source);
        }

        @Override
        public InputQuestionResponse[] newArray(int size) {
            return new InputQuestionResponse[size];
        }
    };
}
