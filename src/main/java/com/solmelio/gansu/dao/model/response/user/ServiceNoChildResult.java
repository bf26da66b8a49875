/*
 * A list reply of ServiceBean items built on BaseListDataBean; it adds no fields, so the parcel
 * constructor just calls super(in), and CREATOR lets Parcel make instances and arrays of this
 * type.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

public class ServiceNoChildResult extends BaseListDataBean<ServiceBean> {

    public ServiceNoChildResult() {
    }

    protected ServiceNoChildResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ServiceNoChildResult> CREATOR = new Parcelable.Creator<ServiceNoChildResult>() {
        @Override
        public ServiceNoChildResult createFromParcel(Parcel source) {
            return new ServiceNoChildResult(source);
        }

        @Override
        public ServiceNoChildResult[] newArray(int size) {
            return new ServiceNoChildResult[size];
        }
    };
}
