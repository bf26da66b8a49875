/*
 * Area-list request parameters that carry no fields of their own, so the request map and parceling
 * are exactly those of BaseParam.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 区域列表请求参数
// ****************************************************************

public class GetGansuAreaListByTypeParams extends BaseParam {
    public GetGansuAreaListByTypeParams() {
    }

    protected GetGansuAreaListByTypeParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild this concrete type from a Parcel through the protected constructor,
     * which reads only the parent's data.
     */
    public static final Creator<GetGansuAreaListByTypeParams> CREATOR = new Creator<GetGansuAreaListByTypeParams>() {
        @Override
        public GetGansuAreaListByTypeParams createFromParcel(Parcel source) {
            return new GetGansuAreaListByTypeParams(source);
        }

        @Override
        public GetGansuAreaListByTypeParams[] newArray(int size) {
            return new GetGansuAreaListByTypeParams[size];
        }
    };
}
