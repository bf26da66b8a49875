/*
 * A list reply typed to MsgBean items and built on BaseListDataBean; it declares no fields, so its
 * parcel constructor only calls super(in), and CREATOR wires it into Parcel's rebuilding of
 * objects and arrays.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

public class MsgListResponse extends BaseListDataBean<MsgBean> {

    public MsgListResponse() {
    }

    protected MsgListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MsgListResponse> CREATOR = new Parcelable.Creator<MsgListResponse>() {
        @Override
        public MsgListResponse createFromParcel(Parcel source) {
            return new MsgListResponse(source);
        }

        @Override
        public MsgListResponse[] newArray(int size) {
            return new MsgListResponse[size];
        }
    };
}
