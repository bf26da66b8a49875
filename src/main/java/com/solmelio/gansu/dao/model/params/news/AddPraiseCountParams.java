package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：点赞数统计参数
 */
public class AddPraiseCountParams extends BaseParam {
    public AddPraiseCountParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected AddPraiseCountParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AddPraiseCountParams> CREATOR = new Parcelable.Creator<AddPraiseCountParams>() {
        @Override
        public AddPraiseCountParams createFromParcel(Parcel source) {
            return new AddPraiseCountParams(source);
        }

        @Override
        public AddPraiseCountParams[] newArray(int size) {
            return new AddPraiseCountParams[size];
        }
    };
}
