package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class LiveNoticeListResponse extends BaseResponse {

    public LiveNoticeListResponse() {
    }

    protected LiveNoticeListResponse(Parcel in) {
        super(in);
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
