/*
 * A parameter type with no added state, relying on BaseParam for both the request map and
 * parcelling.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 取消报名
 */
public class UnsubscribeActivityParams extends BaseParam {
    public UnsubscribeActivityParams() {
    }

    /**
     * Runs only the base constructor, the counterpart of the inherited writeToParcel.
     */
    protected UnsubscribeActivityParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel returns this subclass, so the unparcelled object keeps its own type.
     */
    public static final Creator<UnsubscribeActivityParams> CREATOR = new Creator<UnsubscribeActivityParams>() {
        @Override
        public UnsubscribeActivityParams createFromParcel(Parcel source) {
            return new UnsubscribeActivityParams(source);
        }

        @Override
        public UnsubscribeActivityParams[] newArray(int size) {
            return new UnsubscribeActivityParams[size];
        }
    };
}
