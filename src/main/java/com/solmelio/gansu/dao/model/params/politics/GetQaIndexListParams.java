/*
 * A list-request parameter type for an index list with no fields of its own. The map, the Parcel
 * content and any paging come from the base list class.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Description ：首页问政列表参数
 */
public class GetQaIndexListParams extends BaseListParam {
    public GetQaIndexListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GetQaIndexListParams(Parcel in) {
        // No fields are added, so only the base list state is restored here.
        super(in);
    }

    public static final Parcelable.Creator<GetQaIndexListParams> CREATOR = new Parcelable.Creator<GetQaIndexListParams>() {
        @Override
        public GetQaIndexListParams createFromParcel(Parcel source) {
            return new GetQaIndexListParams(source);
        }

        @Override
        public GetQaIndexListParams[] newArray(int size) {
            return new GetQaIndexListParams[size];
        }
    };
}
