/*
 * Response type with no fields of its own; its parcel form is the BaseResponse data alone, rebuilt
 * by CREATOR through the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The institutes found by a practice search.
 */
public class SearchResponse extends BaseResponse {

    public SearchResponse() {
    }

    protected SearchResponse(Parcel in) {
        // Reads nothing beyond the superclass, which matches the un-overridden writeToParcel.
        super(in);
    }

    public static final Parcelable.Creator<SearchResponse> CREATOR = new Parcelable.Creator<SearchResponse>() {
        @Override
        public SearchResponse createFromParcel(Parcel source) {
            return new SearchResponse(source);
        }

        @Override
        public SearchResponse[] newArray(int size) {
            return new SearchResponse[size];
        }
    };
}
