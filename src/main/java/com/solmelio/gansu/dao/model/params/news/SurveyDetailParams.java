package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：问卷详情参数
 */
public class SurveyDetailParams extends BaseParam {
    public SurveyDetailParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected SurveyDetailParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SurveyDetailParams> CREATOR = new Parcelable.Creator<SurveyDetailParams>() {
        @Override
        public SurveyDetailParams createFromParcel(Parcel source) {
            return new SurveyDetailParams(source);
        }

        @Override
        public SurveyDetailParams[] newArray(int size) {
            return new SurveyDetailParams[size];
        }
    };
}
