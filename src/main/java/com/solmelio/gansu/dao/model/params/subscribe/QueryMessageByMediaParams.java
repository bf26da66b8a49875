/*
 * A request parameter type that adds no fields, so its map and Parcel data are exactly those of
 * BaseParam.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 媒体号留言集合
 */
public class QueryMessageByMediaParams extends BaseParam {
    public QueryMessageByMediaParams() {
    }

    /**
     * Delegates wholly to the base constructor, since this type writes nothing beyond what the
     * inherited writeToParcel writes.
     */
    protected QueryMessageByMediaParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QueryMessageByMediaParams> CREATOR = new Creator<QueryMessageByMediaParams>() {
        @Override
        public QueryMessageByMediaParams createFromParcel(Parcel source) {
            return new QueryMessageByMediaParams(source);
        }

        @Override
        public QueryMessageByMediaParams[] newArray(int size) {
            return new QueryMessageByMediaParams[size];
        }
    };
}
