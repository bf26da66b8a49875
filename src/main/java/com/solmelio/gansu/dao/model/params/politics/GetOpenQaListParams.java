/*
 * A field-less list-request parameter type for open entries. Paging and any other list state live
 * in the base list class, which also handles the map and the Parcel.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Description ：公开问政列表参数
 */
public class GetOpenQaListParams extends BaseListParam {
    public GetOpenQaListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GetOpenQaListParams(Parcel in) {
        // Reads only the base list fields that the inherited writeToParcel wrote.
        super(in);
    }

    public static final Parcelable.Creator<GetOpenQaListParams> CREATOR = new Parcelable.Creator<GetOpenQaListParams>() {
        @Override
        public GetOpenQaListParams createFromParcel(Parcel source) {
            return new GetOpenQaListParams(source);
        }

        @Override
        public GetOpenQaListParams[] newArray(int size) {
            return new GetOpenQaListParams[size];
        }
    };
}
