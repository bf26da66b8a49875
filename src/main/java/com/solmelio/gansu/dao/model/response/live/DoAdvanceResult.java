/*
 * Extends BaseResponse with a single id string, parcelled after the base fields on both the write
 * and the read side.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class DoAdvanceResult extends BaseResponse {
    private String id;

    public DoAdvanceResult() {
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    /**
     * super(in) reads the base fields first, matching super.writeToParcel; id follows as the last
     * value.
     */
    protected DoAdvanceResult(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<DoAdvanceResult> CREATOR = new Creator<DoAdvanceResult>() {
        @Override
        public DoAdvanceResult createFromParcel(Parcel source) {
            return new DoAdvanceResult(source);
        }

        @Override
        public DoAdvanceResult[] newArray(int size) {
            return new DoAdvanceResult[size];
        }
    };
}
