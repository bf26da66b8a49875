/*
 * A BaseListParam subclass with no fields of its own, so its paging state, map and parcelling are
 * inherited.
 */
package com.solmelio.gansu.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Description ：直播间列表参数
 */
public class GetLiveListParams extends BaseListParam {
    public GetLiveListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads only the base list state, since writeToParcel is not overridden.
     */
    protected GetLiveListParams(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel routes back through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<GetLiveListParams> CREATOR = new Parcelable.Creator<GetLiveListParams>() {
        @Override
        public GetLiveListParams createFromParcel(Parcel source) {
            return new GetLiveListParams(source);
        }

        @Override
        public GetLiveListParams[] newArray(int size) {
            return new GetLiveListParams[size];
        }
    };
}
