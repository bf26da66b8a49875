/*
 * Page type with VodProgramBean as the element type of BaseListDataBean; it declares no fields, so
 * parceling is the superclass's, and CREATOR rebuilds it through the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * The episodes of an on-demand program.
 */
public class VodProgramListResult extends BaseListDataBean<VodProgramBean> {

    public VodProgramListResult() {
    }

    protected VodProgramListResult(Parcel in) {
        // Passes the parcel unread to the superclass.
        super(in);
    }

    public static final Parcelable.Creator<VodProgramListResult> CREATOR = new Parcelable.Creator<VodProgramListResult>() {
        @Override
        public VodProgramListResult createFromParcel(Parcel source) {
            return new VodProgramListResult(source);
        }

        @Override
        public VodProgramListResult[] newArray(int size) {
            return new VodProgramListResult[size];
        }
    };
}
