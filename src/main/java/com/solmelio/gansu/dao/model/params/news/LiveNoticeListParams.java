package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：直播预告列表参数
 */
public class LiveNoticeListParams extends BaseParam {
    public LiveNoticeListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected LiveNoticeListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<LiveNoticeListParams> CREATOR = new Parcelable.Creator<LiveNoticeListParams>() {
        @Override
        public LiveNoticeListParams createFromParcel(Parcel source) {
            return new LiveNoticeListParams(source);
        }

        @Override
        public LiveNoticeListParams[] newArray(int size) {
            return new LiveNoticeListParams[size];
        }
    };
}
