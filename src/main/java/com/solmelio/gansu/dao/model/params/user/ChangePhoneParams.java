/*
 * Has no fields of its own, so the request map, parcelling and describeContents are inherited from
 * BaseParam.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

//***************************************************************
//* 功能: 换绑手机号请求参数
// ****************************************************************

public class ChangePhoneParams extends BaseParam {
    public ChangePhoneParams() {
    }

    /**
     * Only the base constructor runs, which matches the inherited writeToParcel.
     */
    protected ChangePhoneParams(Parcel in) {
        super(in);
    }

    /**
     * Android locates this factory by the name CREATOR to rebuild the subclass.
     */
    public static final Creator<ChangePhoneParams> CREATOR = new Creator<ChangePhoneParams>() {
        @Override
        public ChangePhoneParams createFromParcel(Parcel source) {
            return new ChangePhoneParams(source);
        }

        @Override
        public ChangePhoneParams[] newArray(int size) {
            return new ChangePhoneParams[size];
        }
    };
}
