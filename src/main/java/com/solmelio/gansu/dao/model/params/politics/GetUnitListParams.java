/*
 * Parameters for fetching a unit list, with no fields of their own. The map and Parcel content are
 * both inherited, and this class supplies only the Creator and the describeContents flag.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：问政单位列表参数
 */
public class GetUnitListParams extends BaseParam {
    public GetUnitListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GetUnitListParams(Parcel in) {
        // Only base fields are read, matching the inherited write.
        super(in);
    }

    public static final Parcelable.Creator<GetUnitListParams> CREATOR = new Parcelable.Creator<GetUnitListParams>() {
        @Override
        public GetUnitListParams createFromParcel(Parcel source) {
            return new GetUnitListParams(source);
        }

        @Override
        public GetUnitListParams[] newArray(int size) {
            return new GetUnitListParams[size];
        }
    };
}
