/*
 * A reply type that adds no fields to the base reply; parceling reads through super(in) and writes
 * through the inherited writeToParcel, with CREATOR building new instances and arrays for Parcel.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ExamScoreListBean extends BaseResponse {

    public ExamScoreListBean() {
    }

    protected ExamScoreListBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ExamScoreListBean> CREATOR = new Parcelable.Creator<ExamScoreListBean>() {
        @Override
        public ExamScoreListBean createFromParcel(Parcel source) {
            return new ExamScoreListBean(source);
        }

        @Override
        public ExamScoreListBean[] newArray(int size) {
            return new ExamScoreListBean[size];
        }
    };
}
