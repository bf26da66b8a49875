/*
 * Response type that adds nothing to BaseResponse. Its Parcel constructor reads only the base
 * fields through super(in), and writeToParcel is inherited unchanged.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AuditStatusBean extends BaseResponse {

    public AuditStatusBean() {
    }

    protected AuditStatusBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AuditStatusBean> CREATOR = new Parcelable.Creator<AuditStatusBean>() {
        @Override
        public AuditStatusBean createFromParcel(Parcel source) {
            return new AuditStatusBean(source);
        }

        @Override
        public AuditStatusBean[] newArray(int size) {
            return new AuditStatusBean[size];
        }
    };
}
