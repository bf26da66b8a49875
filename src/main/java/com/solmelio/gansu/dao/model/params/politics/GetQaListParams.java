/*
 * A field-less list-request parameter type. Everything sent or parcelled is defined by the base
 * list class, and this class adds the Creator and describeContents.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Description ：问政列表参数
 */
public class GetQaListParams extends BaseListParam {
    public GetQaListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GetQaListParams(Parcel in) {
        // Consumes exactly the base list fields.
        super(in);
    }

    public static final Parcelable.Creator<GetQaListParams> CREATOR = new Parcelable.Creator<GetQaListParams>() {
        @Override
        public GetQaListParams createFromParcel(Parcel source) {
            return new GetQaListParams(source);
        }

        @Override
        public GetQaListParams[] newArray(int size) {
            return new GetQaListParams[size];
        }
    };
}
