/*
 * An empty subclass of BaseParam, so building the request map and parcelling are both inherited
 * unchanged.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 按code查询问政列表
 */
public class QueryQuestionByCodeParams extends BaseParam {
    public QueryQuestionByCodeParams() {
    }

    protected QueryQuestionByCodeParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcel machinery looks up this field to rebuild this exact subclass rather than
     * the base type.
     */
    public static final Creator<QueryQuestionByCodeParams> CREATOR = new Creator<QueryQuestionByCodeParams>() {
        @Override
        public QueryQuestionByCodeParams createFromParcel(Parcel source) {
            return new QueryQuestionByCodeParams(source);
        }

        @Override
        public QueryQuestionByCodeParams[] newArray(int size) {
            return new QueryQuestionByCodeParams[size];
        }
    };
}
