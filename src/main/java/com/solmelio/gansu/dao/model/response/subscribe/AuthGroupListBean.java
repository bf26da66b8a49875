/*
 * Carries only the BaseResponse fields: it declares no data and does not override writeToParcel,
 * so its parcel form is the base layout. CREATOR rebuilds it by handing the Parcel to the base
 * constructor.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AuthGroupListBean extends BaseResponse {

    public AuthGroupListBean() {
    }

    protected AuthGroupListBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AuthGroupListBean> CREATOR = new Parcelable.Creator<AuthGroupListBean>() {
        @Override
        public AuthGroupListBean createFromParcel(Parcel source) {
            return new AuthGroupListBean(source);
        }

        @Override
        public AuthGroupListBean[] newArray(int size) {
            return new AuthGroupListBean[size];
        }
    };
}
