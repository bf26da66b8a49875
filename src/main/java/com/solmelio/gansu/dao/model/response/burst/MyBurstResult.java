/*
 * Page of BurstBean rows built on BaseListDataBean; it declares no fields, so both parcel
 * directions belong wholly to the base class.
 */
package com.solmelio.gansu.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A page of the user's news tips.
 */
public class MyBurstResult extends BaseListDataBean<BurstBean> {

    public MyBurstResult() {
    }

    /**
     * Reads nothing itself; the inherited writeToParcel is the only writer this has to match.
     */
    protected MyBurstResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MyBurstResult> CREATOR = new Parcelable.Creator<MyBurstResult>() {
        @Override
        public MyBurstResult createFromParcel(Parcel source) {
            return new MyBurstResult(source);
        }

        @Override
        public MyBurstResult[] newArray(int size) {
            return new MyBurstResult[size];
        }
    };
}
