/*
 * A reply type with no fields of its own: the parcel constructor hands everything to the base
 * reply, writeToParcel is inherited from it, and CREATOR lets Parcel rebuild instances and arrays.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ExamDetailBean extends BaseResponse {

    public ExamDetailBean() {
    }

    protected ExamDetailBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ExamDetailBean> CREATOR = new Parcelable.Creator<ExamDetailBean>() {
        @Override
        public ExamDetailBean createFromParcel(Parcel source) {
            return new ExamDetailBean(source);
        }

        @Override
        public ExamDetailBean[] newArray(int size) {
            return new ExamDetailBean[size];
        }
    };
}
