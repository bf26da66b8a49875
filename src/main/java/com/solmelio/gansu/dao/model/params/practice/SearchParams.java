/*
 * A field-less list-request parameter type for a search. Any paging or map entries come from the
 * list base class, which also handles Parcel writing, while this class adds only the Creator.
 */
package com.solmelio.gansu.dao.model.params.practice;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

//***************************************************************
//* 功能: 机构搜索请求参数
// ****************************************************************

public class SearchParams extends BaseListParam {
    public SearchParams() {
    }

    protected SearchParams(Parcel in) {
        // Restores the base list fields only.
        super(in);
    }

    public static final Creator<SearchParams> CREATOR = new Creator<SearchParams>() {
        @Override
        public SearchParams createFromParcel(Parcel source) {
            return new SearchParams(source);
        }

        @Override
        public SearchParams[] newArray(int size) {
            return new SearchParams[size];
        }
    };
}
