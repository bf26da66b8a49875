package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 广电评论请求参数
// ****************************************************************

public class AddRTFCommandParams extends BaseParam {
    public AddRTFCommandParams() {
    }

    protected AddRTFCommandParams(Parcel in) {
        super(in);
    }

    public static final Creator<AddRTFCommandParams> CREATOR = new Creator<AddRTFCommandParams>() {
        @Override
        public AddRTFCommandParams createFromParcel(Parcel source) {
            return new AddRTFCommandParams(source);
        }

        @Override
        public AddRTFCommandParams[] newArray(int size) {
            return new AddRTFCommandParams[size];
        }
    };
}
