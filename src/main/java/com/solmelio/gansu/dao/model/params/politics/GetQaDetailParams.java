package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：问政详情参数
 */
public class GetQaDetailParams extends BaseParam {
    public GetQaDetailParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GetQaDetailParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetQaDetailParams> CREATOR = new Parcelable.Creator<GetQaDetailParams>() {
        @Override
        public GetQaDetailParams createFromParcel(Parcel source) {
            return new GetQaDetailParams(source);
        }

        @Override
        public GetQaDetailParams[] newArray(int size) {
            return new GetQaDetailParams[size];
        }
    };
}
