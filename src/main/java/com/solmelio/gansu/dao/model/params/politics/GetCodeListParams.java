/*
 * Parameters for fetching a list of codes, with no fields of their own. The map and Parcel content
 * are inherited, and this class adds only the describeContents flag and the Creator.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：问政类型列表参数
 */
public class GetCodeListParams extends BaseParam {
    public GetCodeListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GetCodeListParams(Parcel in) {
        // Only base fields are present in the Parcel for this type.
        super(in);
    }

    public static final Parcelable.Creator<GetCodeListParams> CREATOR = new Parcelable.Creator<GetCodeListParams>() {
        @Override
        public GetCodeListParams createFromParcel(Parcel source) {
            return new GetCodeListParams(source);
        }

        @Override
        public GetCodeListParams[] newArray(int size) {
            return new GetCodeListParams[size];
        }
    };
}
