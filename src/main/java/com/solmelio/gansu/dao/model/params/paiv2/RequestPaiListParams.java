/*
 * Builds the list-request parameters for a keyword and a user id on top of what BaseListParam
 * supplies. getMap leaves out either value when it is null or empty. writeToParcel and the Parcel
 * constructor carry keyword and then clipsUserId after the BaseListParam data, and that order must
 * stay the same on both sides.
 */
package com.solmelio.gansu.dao.model.params.paiv2;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * <p> 描述： 派-请求列表的参数 </p>
 */
public class RequestPaiListParams extends BaseListParam {
    private String keyword;
    private String clipsUserId;

    public String getClipsUserId() {
        return clipsUserId;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The value returned here is discarded. The keys below are added to the inherited map
        // field, which is what this method returns.
        super.getMap();
        // 处理关键字
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(clipsUserId)) {
            map.put("clipsUserId", clipsUserId);
        }

        return map;
    }

    public void setClipsUserId(String clipsUserId) {
        this.clipsUserId = clipsUserId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // keyword is written before clipsUserId, matching the order the Parcel constructor reads
        // them after super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeString(this.clipsUserId);
    }

    public RequestPaiListParams() {
    }


    protected RequestPaiListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.clipsUserId = in.readString();
    }

    public static final Creator<RequestPaiListParams> CREATOR = new Creator<RequestPaiListParams>() {
        @Override
        public RequestPaiListParams createFromParcel(Parcel source) {
            return new RequestPaiListParams(source);
        }

        @Override
        public RequestPaiListParams[] newArray(int size) {
            return new RequestPaiListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
