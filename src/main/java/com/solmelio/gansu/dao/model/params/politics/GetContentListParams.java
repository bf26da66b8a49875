package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Description ：问政内容列表参数
 */
public class GetContentListParams extends BaseListParam {
    public GetContentListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GetContentListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetContentListParams> CREATOR = new Parcelable.Creator<GetContentListParams>() {
        @Override
        public GetContentListParams createFromParcel(Parcel source) {
            return new GetContentListParams(source);
        }

        @Override
        public GetContentListParams[] newArray(int size) {
            return new GetContentListParams[size];
        }
    };
}
