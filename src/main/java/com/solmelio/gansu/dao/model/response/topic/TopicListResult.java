package com.solmelio.gansu.dao.model.response.topic;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

public class TopicListResult extends BaseResponse {

    public TopicListResult() {
    }

    protected TopicListResult(Parcel in) {
        super(in);
    }

    public static final Creator<TopicListResult> CREATOR = new Creator<TopicListResult>() {
        @Override
        public TopicListResult createFromParcel(Parcel source) {
            return new TopicListResult(source);
        }

        @Override
        public TopicListResult[] newArray(int size) {
            return new TopicListResult[size];
        }
    };
}
