/*
 * Holds a list of e-paper issues on top of BaseResponse. The list is parceled after the superclass
 * part through LastPeriodBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.paper;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class PaperLastPeriodResult extends BaseResponse {
    private List<LastPeriodBean> list;

    public PaperLastPeriodResult() {
    }

    public List<LastPeriodBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes a count, then each LastPeriodBean. A null list is written as -1 and read back as
        // null, not as an empty list.
        dest.writeTypedList(this.list);
    }

    protected PaperLastPeriodResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(LastPeriodBean.CREATOR);
    }

    public static final Creator<PaperLastPeriodResult> CREATOR = new Creator<PaperLastPeriodResult>() {
        @Override
        public PaperLastPeriodResult createFromParcel(Parcel source) {
            return new PaperLastPeriodResult(source);
        }

        @Override
        public PaperLastPeriodResult[] newArray(int size) {
            return new PaperLastPeriodResult[size];
        }
    };
}
