/*
 * Has no fields of its own, so the request map and Parcel content are exactly those of BaseParam.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 报名参加活动
 */
public class SubscribeActivityParams extends BaseParam {
    public SubscribeActivityParams() {
    }

    /**
     * Restores only the base state, since writeToParcel is not overridden here.
     */
    protected SubscribeActivityParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android resolves this field by the name CREATOR when unmarshalling.
     */
    public static final Creator<SubscribeActivityParams> CREATOR = new Creator<SubscribeActivityParams>() {
        @Override
        public SubscribeActivityParams createFromParcel(Parcel source) {
            return new SubscribeActivityParams(source);
        }

        @Override
        public SubscribeActivityParams[] newArray(int size) {
            return new SubscribeActivityParams[size];
        }
    };
}
