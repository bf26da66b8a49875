/*
 * Carries only what the base reply carries; its parcel constructor defers wholly to the base
 * class, which also does the writing, so both sides stay in the same order, and CREATOR rebuilds
 * instances from a parcel.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ExamListBean extends BaseResponse {

    public ExamListBean() {
    }

    protected ExamListBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ExamListBean> CREATOR = new Parcelable.Creator<ExamListBean>() {
        @Override
        public ExamListBean createFromParcel(Parcel source) {
            return new ExamListBean(source);
        }

        @Override
        public ExamListBean[] newArray(int size) {
            return new ExamListBean[size];
        }
    };
}
