/*
 * A parameter type for a practice detail request with no fields of its own. The map, parcelling
 * and describeContents come from the base class. The Creator uses the inherited Creator type name
 * and the protected Parcel constructor.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 实践详情请求参数
// ****************************************************************

public class PracticeDetailsParams extends BaseParam {
    public PracticeDetailsParams() {
    }

    protected PracticeDetailsParams(Parcel in) {
        // Reads exactly what the inherited writeToParcel wrote.
        super(in);
    }

    public static final Creator<PracticeDetailsParams> CREATOR = new Creator<PracticeDetailsParams>() {
        @Override
        public PracticeDetailsParams createFromParcel(Parcel source) {
            return new PracticeDetailsParams(source);
        }

        @Override
        public PracticeDetailsParams[] newArray(int size) {
            return new PracticeDetailsParams[size];
        }
    };
}
