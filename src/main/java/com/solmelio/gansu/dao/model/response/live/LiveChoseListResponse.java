/*
 * Holds a list of LiveReportBean items in data on top of the BaseResponse fields. The list is
 * parcelled after the base fields with writeTypedList and read back with LiveReportBean.CREATOR,
 * the same bean type LiveReportListResult uses.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class LiveChoseListResponse extends BaseResponse {
    private List<LiveReportBean> data;

    public LiveChoseListResponse() {
    }

    public List<LiveReportBean> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    /**
     * A null data stays null across the round trip, since createTypedArrayList returns null for
     * the -1 marker that writeTypedList wrote.
     */
    protected LiveChoseListResponse(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(LiveReportBean.CREATOR);
    }

    public static final Creator<LiveChoseListResponse> CREATOR = new Creator<LiveChoseListResponse>() {
        @Override
        public LiveChoseListResponse createFromParcel(Parcel source) {
            return new LiveChoseListResponse(source);
        }

        @Override
        public LiveChoseListResponse[] newArray(int size) {
            return new LiveChoseListResponse[size];
        }
    };
}
