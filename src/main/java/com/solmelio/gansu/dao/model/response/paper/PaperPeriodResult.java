/*
 * Declares an e-paper issue response with no fields beyond BaseResponse. It supplies only
 * constructors and a CREATOR for the inherited parcel layout.
 */
package com.solmelio.gansu.dao.model.response.paper;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class PaperPeriodResult extends BaseResponse {

    public PaperPeriodResult() {
    }

    /**
     * Reads exactly what the inherited writeToParcel wrote, since nothing is added on either side.
     */
    protected PaperPeriodResult(Parcel in) {
        super(in);
    }

    public static final Creator<PaperPeriodResult> CREATOR = new Creator<PaperPeriodResult>() {
        @Override
        public PaperPeriodResult createFromParcel(Parcel source) {
            return new PaperPeriodResult(source);
        }

        @Override
        public PaperPeriodResult[] newArray(int size) {
            return new PaperPeriodResult[size];
        }
    };
}
