/*
 * Page type with ProgramBean as the element type of BaseListDataBean; it declares no fields, so
 * parceling is handled by the superclass.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A channel's programs.
 */
public class ProgramListResult extends BaseListDataBean<ProgramBean> {

    public ProgramListResult() {
    }

    protected ProgramListResult(Parcel in) {
        // Delegates the whole read to the superclass.
        super(in);
    }

    public static final Parcelable.Creator<ProgramListResult> CREATOR = new Parcelable.Creator<ProgramListResult>() {
        @Override
        public ProgramListResult createFromParcel(Parcel source) {
            return new ProgramListResult(source);
        }

        @Override
        public ProgramListResult[] newArray(int size) {
            return new ProgramListResult[size];
        }
    };
}
