/*
 * Adds nothing to BaseParam, so the request map and Parcel form are inherited unchanged.
 */
package com.solmelio.gansu.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：直播间详情参数
 */
public class GetLiveDetailParams extends BaseParam {
    public GetLiveDetailParams() {
    }

    /**
     * Returning 0 means this type flags no special objects, such as file descriptors, in its
     * Parcel content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    protected GetLiveDetailParams(Parcel in) {
        super(in);
    }

    /**
     * The factory Android looks up by the name CREATOR to unparcel this subclass.
     */
    public static final Parcelable.Creator<GetLiveDetailParams> CREATOR = new Parcelable.Creator<GetLiveDetailParams>() {
        @Override
        public GetLiveDetailParams createFromParcel(Parcel source) {
            return new GetLiveDetailParams(source);
        }

        @Override
        public GetLiveDetailParams[] newArray(int size) {
            return new GetLiveDetailParams[size];
        }
    };
}
