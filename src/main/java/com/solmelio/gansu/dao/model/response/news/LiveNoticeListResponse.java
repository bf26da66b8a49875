/*
 * Holds a list of LiveNoticeResult items, from the live package, on top of BaseResponse and
 * parcels it after the base fields.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.live.LiveNoticeResult;

import java.util.List;

public class LiveNoticeListResponse extends BaseResponse {
    private List<LiveNoticeResult> list;

    public LiveNoticeListResponse() {
    }

    public List<LiveNoticeResult> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected LiveNoticeListResponse(Parcel in) {
        super(in);
        // LiveNoticeResult.CREATOR rebuilds each item, pairing with writeTypedList in
        // writeToParcel. Both must keep the same item type and the same position after the base
        // fields.
        this.list = in.createTypedArrayList(LiveNoticeResult.CREATOR);
    }

    public static final Creator<LiveNoticeListResponse> CREATOR = new Creator<LiveNoticeListResponse>() {
        @Override
        public LiveNoticeListResponse createFromParcel(Parcel source) {
            return new LiveNoticeListResponse(source);
        }

        @Override
        public LiveNoticeListResponse[] newArray(int size) {
            return new LiveNoticeListResponse[size];
        }
    };
}
