/*
 * Adds no fields to the base parameters and overrides neither getMap nor writeToParcel, so its
 * request map and Parcel layout are exactly those of the base class.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：频道信息参数
 */
public class ChannelInfoParams extends BaseParam {
    public ChannelInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the base fields are read, which matches the inherited writeToParcel.
     */
    protected ChannelInfoParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ChannelInfoParams> CREATOR = new Parcelable.Creator<ChannelInfoParams>() {
        @Override
        public ChannelInfoParams createFromParcel(Parcel source) {
            return new ChannelInfoParams(source);
        }

        @Override
        public ChannelInfoParams[] newArray(int size) {
            return new ChannelInfoParams[size];
        }
    };
}
