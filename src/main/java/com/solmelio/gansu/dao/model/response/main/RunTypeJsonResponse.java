/*
 * Adds one string, runType, to the base response and parcels it after the parent's fields; the
 * Parcel constructor reads it back from the same position.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class RunTypeJsonResponse extends BaseResponse {
    /**
     * May be null; writeString and readString carry null through unchanged, so callers of
     * getRunType must allow for it.
     */
    private String runType;

    public RunTypeJsonResponse() {
    }

    public String getRunType() {
        return runType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.runType);
    }

    protected RunTypeJsonResponse(Parcel in) {
        super(in);
        this.runType = in.readString();
    }

    public static final Creator<RunTypeJsonResponse> CREATOR = new Creator<RunTypeJsonResponse>() {
        @Override
        public RunTypeJsonResponse createFromParcel(Parcel source) {
            return new RunTypeJsonResponse(source);
        }

        @Override
        public RunTypeJsonResponse[] newArray(int size) {
            return new RunTypeJsonResponse[size];
        }
    };
}
