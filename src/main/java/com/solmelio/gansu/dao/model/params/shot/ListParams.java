/*
 * Shot list request parameters that add no fields to BaseListParam and only declare
 * describeContents and their own creator.
 */
package com.solmelio.gansu.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Description ：镜头列表参数
 */
public class ListParams extends BaseListParam {
    public ListParams() {
    }

    /**
     * 0 means the parceled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    protected ListParams(Parcel in) {
        super(in);
    }

    /**
     * Gives Android a way to rebuild this concrete type rather than the parent.
     */
    public static final Parcelable.Creator<ListParams> CREATOR = new Parcelable.Creator<ListParams>() {
        @Override
        public ListParams createFromParcel(Parcel source) {
            return new ListParams(source);
        }

        @Override
        public ListParams[] newArray(int size) {
            return new ListParams[size];
        }
    };
}
