/*
 * Public-cloud parameters for the quiz request that add nothing but the current user id. getMap
 * reads the stored user info through LocalDataManager and, when it has a non-empty id, puts it as
 * userId before calling the parent. That order means the id is included in the signature the
 * parent computes. The class has no fields of its own to parcel.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;

import java.util.HashMap;

//***************************************************************
//* 功能: 答题接口请求参数
// ****************************************************************

public class ExamParams extends PublicCloudBaseParam {

    @Override
    public HashMap<String, String> getMap() {
        UserInfoBean userInfo = new LocalDataManager(AppContext.getContext()).getUserInfo();
        // With no stored user, or a user with an empty id, the userId key is left out and only the
        // base fields are sent.
        if ((userInfo != null) && (!TextUtils.isEmpty(userInfo.getId()))) {
            this.map.put("userId", userInfo.getId());
        }
        super.getMap();
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public ExamParams() {
    }

    protected ExamParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExamParams> CREATOR = new Creator<ExamParams>() {
        @Override
        public ExamParams createFromParcel(Parcel source) {
            return new ExamParams(source);
        }

        @Override
        public ExamParams[] newArray(int size) {
            return new ExamParams[size];
        }
    };
}
