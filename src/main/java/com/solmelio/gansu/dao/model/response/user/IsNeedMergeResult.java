/*
 * Reply with no fields of its own: the Parcel constructor reads only what BaseResponse wrote, and
 * CREATOR rebuilds the object, or an empty array of the given size.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class IsNeedMergeResult extends BaseResponse {

    public IsNeedMergeResult() {
    }

    protected IsNeedMergeResult(Parcel in) {
        // No subclass fields follow, so nothing more is read from the parcel.
        super(in);
    }

    public static final Parcelable.Creator<IsNeedMergeResult> CREATOR = new Parcelable.Creator<IsNeedMergeResult>() {
        @Override
        public IsNeedMergeResult createFromParcel(Parcel source) {
            return new IsNeedMergeResult(source);
        }

        @Override
        public IsNeedMergeResult[] newArray(int size) {
            return new IsNeedMergeResult[size];
        }
    };
}
