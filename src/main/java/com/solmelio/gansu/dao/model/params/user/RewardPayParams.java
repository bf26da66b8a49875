/*
 * Parameters for a tip payment that carry only BaseParam state, with no map or Parcel overrides.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 打赏请求参数
// ****************************************************************

public class RewardPayParams extends BaseParam {
    public RewardPayParams() {
    }

    /**
     * A plain super(in) read keeps the Parcel in step with the inherited write.
     */
    protected RewardPayParams(Parcel in) {
        super(in);
    }

    /**
     * Creator for Android unparceling; newArray allocates null slots.
     */
    public static final Creator<RewardPayParams> CREATOR = new Creator<RewardPayParams>() {
        @Override
        public RewardPayParams createFromParcel(Parcel source) {
            return new RewardPayParams(source);
        }

        @Override
        public RewardPayParams[] newArray(int size) {
            return new RewardPayParams[size];
        }
    };
}
