/*
 * Request parameters for a paged list of the user's own entries. It adds no fields to
 * BaseListParam, so both the request map and the Parcel form come entirely from the base class.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Description ：我的报名列表参数
 */
public class EntryListParams extends BaseListParam {
    public EntryListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hands the whole Parcel to super(in), which must read back exactly what the inherited
     * writeToParcel wrote.
     */
    protected EntryListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<EntryListParams> CREATOR = new Parcelable.Creator<EntryListParams>() {
        @Override
        public EntryListParams createFromParcel(Parcel source) {
            return new EntryListParams(source);
        }

        @Override
        public EntryListParams[] newArray(int size) {
            return new EntryListParams[size];
        }
    };
}
