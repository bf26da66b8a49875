/*
 * Adds no fields to the paged list base class and overrides neither getMap nor writeToParcel, so
 * its request map and Parcel contents are those of the base.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Description ：收藏列表参数
 */
public class CollectListParams extends BaseListParam {
    public CollectListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads only the base fields, which is what the inherited writeToParcel writes.
     */
    protected CollectListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CollectListParams> CREATOR = new Parcelable.Creator<CollectListParams>() {
        @Override
        public CollectListParams createFromParcel(Parcel source) {
            return new CollectListParams(source);
        }

        @Override
        public CollectListParams[] newArray(int size) {
            return new CollectListParams[size];
        }
    };
}
