/*
 * Parameters for a paper period lookup with no extra fields. Building the map and parcelling are
 * both left to the base class, and the Creator rebuilds instances from a Parcel.
 */
package com.solmelio.gansu.dao.model.params.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：报纸期次参数
 */
public class PaperPeriodParams extends BaseParam {
    public PaperPeriodParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PaperPeriodParams(Parcel in) {
        // Consumes only the base fields that the inherited writeToParcel produced.
        super(in);
    }

    public static final Parcelable.Creator<PaperPeriodParams> CREATOR = new Parcelable.Creator<PaperPeriodParams>() {
        @Override
        public PaperPeriodParams createFromParcel(Parcel source) {
            return new PaperPeriodParams(source);
        }

        @Override
        public PaperPeriodParams[] newArray(int size) {
            return new PaperPeriodParams[size];
        }
    };
}
