/*
 * Adds paging and the current user id to the public-cloud base parameters for list requests.
 * getMap puts pageNum and pageSize as strings and, when LocalDataManager has a stored user with a
 * non-empty id, puts the userId too. All of this happens before the parent call, so the parent's
 * signature covers these keys. Subclasses such as ExamListParams put their own keys before calling
 * this getMap, so keys go in as subclass keys, then paging and user, then the base fields and
 * signature.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;

import java.util.HashMap;

//***************************************************************
//* 功能: 公共云分页请求参数
// ****************************************************************

public class PublicCloudListCommonParams extends PublicCloudBaseParam {

    private int pageNum;
    private int pageSize;

    @Override
    public HashMap<String, String> getMap() {
        // The int fields default to 0, so an unset page is sent as "0".
        this.map.put("pageNum", String.valueOf(this.pageNum));
        this.map.put("pageSize", String.valueOf(this.pageSize));
        UserInfoBean userInfo = new LocalDataManager(AppContext.getContext()).getUserInfo();
        if ((userInfo != null) && (!TextUtils.isEmpty(userInfo.getId()))) {
            this.map.put("userId", userInfo.getId());
        }
        super.getMap();
        return this.map;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public PublicCloudListCommonParams() {
    }

    /**
     * Reads pageNum and then pageSize after the base fields, matching writeToParcel.
     */
    protected PublicCloudListCommonParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublicCloudListCommonParams> CREATOR = new Creator<PublicCloudListCommonParams>() {
        @Override
        public PublicCloudListCommonParams createFromParcel(Parcel source) {
            return new PublicCloudListCommonParams(source);
        }

        @Override
        public PublicCloudListCommonParams[] newArray(int size) {
            return new PublicCloudListCommonParams[size];
        }
    };
}
