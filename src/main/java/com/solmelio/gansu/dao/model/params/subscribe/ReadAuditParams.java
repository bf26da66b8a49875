/*
 * Adds no fields to BaseParam, so its request map and Parcel form are the inherited ones.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 查询阅读状态
 */
public class ReadAuditParams extends BaseParam {
    public ReadAuditParams() {
    }

    /**
     * Only the base state is restored, because nothing extra is written for this type.
     */
    protected ReadAuditParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Named CREATOR because Android finds the unmarshalling factory by that field name.
     */
    public static final Creator<ReadAuditParams> CREATOR = new Creator<ReadAuditParams>() {
        @Override
        public ReadAuditParams createFromParcel(Parcel source) {
            return new ReadAuditParams(source);
        }

        @Override
        public ReadAuditParams[] newArray(int size) {
            return new ReadAuditParams[size];
        }
    };
}
