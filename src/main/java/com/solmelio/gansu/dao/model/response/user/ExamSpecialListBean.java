/*
 * Another reply with nothing beyond the base reply's fields: the parcel constructor only calls
 * super(in), writing is left to the base class, and CREATOR gives Parcel a way to make single
 * instances and typed arrays.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ExamSpecialListBean extends BaseResponse {

    public ExamSpecialListBean() {
    }

    protected ExamSpecialListBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ExamSpecialListBean> CREATOR = new Parcelable.Creator<ExamSpecialListBean>() {
        @Override
        public ExamSpecialListBean createFromParcel(Parcel source) {
            return new ExamSpecialListBean(source);
        }

        @Override
        public ExamSpecialListBean[] newArray(int size) {
            return new ExamSpecialListBean[size];
        }
    };
}
