/*
 * List parameters for the user's own tip-offs that add nothing to the paging data of the base list
 * class. The map and parcel contents are entirely inherited.
 */
package com.solmelio.gansu.dao.model.params.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Description ：我的爆料列表参数
 */
public class MyBurstParams extends BaseListParam {
    public MyBurstParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads only the base state, in step with the inherited writer.
     */
    protected MyBurstParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MyBurstParams> CREATOR = new Parcelable.Creator<MyBurstParams>() {
        @Override
        public MyBurstParams createFromParcel(Parcel source) {
            return new MyBurstParams(source);
        }

        @Override
        public MyBurstParams[] newArray(int size) {
            return new MyBurstParams[size];
        }
    };
}
