/*
 * Carries one version string, v, on top of the base response, with a getter only. It is parcelled
 * after the parent's fields and read back from the same place.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class WebStyleVersionResult extends BaseResponse {
    /**
     * Kept as a string, not a number; it may be null, and the parcel round trip preserves that
     * null.
     */
    private String v;

    public WebStyleVersionResult() {
    }

    public String getV() {
        return v;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.v);
    }

    protected WebStyleVersionResult(Parcel in) {
        super(in);
        this.v = in.readString();
    }

    public static final Creator<WebStyleVersionResult> CREATOR = new Creator<WebStyleVersionResult>() {
        @Override
        public WebStyleVersionResult createFromParcel(Parcel source) {
            return new WebStyleVersionResult(source);
        }

        @Override
        public WebStyleVersionResult[] newArray(int size) {
            return new WebStyleVersionResult[size];
        }
    };
}
