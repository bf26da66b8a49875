package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

//***************************************************************
//* 功能: 点播节目列表请求参数
// ****************************************************************

public class VodProgramListParams extends BaseListParam {
    public VodProgramListParams() {
    }

    protected VodProgramListParams(Parcel in) {
        super(in);
    }

    public static final Creator<VodProgramListParams> CREATOR = new Creator<VodProgramListParams>() {
        @Override
        public VodProgramListParams createFromParcel(Parcel source) {
            return new VodProgramListParams(source);
        }

        @Override
        public VodProgramListParams[] newArray(int size) {
            return new VodProgramListParams[size];
        }
    };
}
