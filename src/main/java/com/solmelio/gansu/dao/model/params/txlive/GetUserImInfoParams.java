/*
 * A BaseParam subclass with no fields, whose request map and Parcel data are the base ones.
 */
package com.solmelio.gansu.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：直播间 IM 用户信息参数
 */
public class GetUserImInfoParams extends BaseParam {
    public GetUserImInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Protected, so code outside this package and its subclasses turns a Parcel into an instance
     * through CREATOR.
     */
    protected GetUserImInfoParams(Parcel in) {
        super(in);
    }

    /**
     * Android resolves the unmarshalling factory by this exact field name.
     */
    public static final Parcelable.Creator<GetUserImInfoParams> CREATOR = new Parcelable.Creator<GetUserImInfoParams>() {
        @Override
        public GetUserImInfoParams createFromParcel(Parcel source) {
            return new GetUserImInfoParams(source);
        }

        @Override
        public GetUserImInfoParams[] newArray(int size) {
            return new GetUserImInfoParams[size];
        }
    };
}
