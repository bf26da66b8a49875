/*
 * Adds no fields to BaseResponse. It inherits writeToParcel, and its Parcel constructor reads only
 * the base part, so both sides stay matched unless a field is added here without both its write
 * and its read.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class NewsVideoListResult extends BaseResponse {

    public NewsVideoListResult() {
    }

    protected NewsVideoListResult(Parcel in) {
        super(in);
    }

    public static final Creator<NewsVideoListResult> CREATOR = new Creator<NewsVideoListResult>() {
        @Override
        public NewsVideoListResult createFromParcel(Parcel source) {
            return new NewsVideoListResult(source);
        }

        @Override
        public NewsVideoListResult[] newArray(int size) {
            return new NewsVideoListResult[size];
        }
    };
}
