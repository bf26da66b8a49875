/*
 * Adds no fields to BaseResponse and exists so that a Parcel can be rebuilt as this type through
 * its own CREATOR.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class CollectListResult extends BaseResponse {

    public CollectListResult() {
    }

    /**
     * There is no writeToParcel override, so the parcel holds only what BaseResponse writes, and
     * super(in) reads all of it.
     */
    protected CollectListResult(Parcel in) {
        super(in);
    }

    public static final Creator<CollectListResult> CREATOR = new Creator<CollectListResult>() {
        @Override
        public CollectListResult createFromParcel(Parcel source) {
            return new CollectListResult(source);
        }

        @Override
        public CollectListResult[] newArray(int size) {
            return new CollectListResult[size];
        }
    };
}
