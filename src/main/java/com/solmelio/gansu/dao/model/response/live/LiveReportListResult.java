/*
 * Keeps two LiveReportBean lists, list and data, after BaseResponse's fields, and setList lets a
 * caller replace list. The Parcel order is base fields, list, data on both sides, and either list
 * may be null after a round trip if it was null before.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * Reports of a live room. The json file carries them in data, the API in list.
 */
public class LiveReportListResult extends BaseResponse {
    private List<LiveReportBean> list;
    private List<LiveReportBean> data;

    public LiveReportListResult() {
    }

    public List<LiveReportBean> getList() {
        return list;
    }

    /**
     * Replaces the list reference as given; data is left untouched.
     */
    public void setList(List<LiveReportBean> list) {
        this.list = list;
    }

    public List<LiveReportBean> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.data);
    }

    protected LiveReportListResult(Parcel in) {
        super(in);
        // Both lists use LiveReportBean.CREATOR. The read order, list then data, must match
        // writeToParcel, because the Parcel cannot tell the two apart and swapped reads would swap
        // their contents without error.
        this.list = in.createTypedArrayList(LiveReportBean.CREATOR);
        this.data = in.createTypedArrayList(LiveReportBean.CREATOR);
    }

    public static final Creator<LiveReportListResult> CREATOR = new Creator<LiveReportListResult>() {
        @Override
        public LiveReportListResult createFromParcel(Parcel source) {
            return new LiveReportListResult(source);
        }

        @Override
        public LiveReportListResult[] newArray(int size) {
            return new LiveReportListResult[size];
        }
    };
}
