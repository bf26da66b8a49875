package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class GetDownloadPageResult extends BaseResponse {

    public GetDownloadPageResult() {
    }

    protected GetDownloadPageResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetDownloadPageResult> CREATOR = new Parcelable.Creator<GetDownloadPageResult>() {
        @Override
        public GetDownloadPageResult createFromParcel(Parcel source) {
            return new GetDownloadPageResult(source);
        }

        @Override
        public GetDownloadPageResult[] newArray(int size) {
            return new GetDownloadPageResult[size];
        }
    };
}
