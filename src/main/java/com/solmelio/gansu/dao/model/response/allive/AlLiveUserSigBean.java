/*
 * Wraps a BaseResponse reply with no extra state, so moving it through a Parcel uses the base
 * write and read alone.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class AlLiveUserSigBean extends BaseResponse {

    public AlLiveUserSigBean() {
    }

    /**
     * Must stay the mirror of the inherited writeToParcel, since nothing else is read here.
     */
    protected AlLiveUserSigBean(Parcel in) {
        super(in);
    }

    public static final Creator<AlLiveUserSigBean> CREATOR = new Creator<AlLiveUserSigBean>() {
        @Override
        public AlLiveUserSigBean createFromParcel(Parcel source) {
            return new AlLiveUserSigBean(source);
        }

        @Override
        public AlLiveUserSigBean[] newArray(int size) {
            return new AlLiveUserSigBean[size];
        }
    };
}
