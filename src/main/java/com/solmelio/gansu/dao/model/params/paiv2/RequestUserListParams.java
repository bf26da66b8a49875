/*
 * Builds user-list request parameters by adding an optional keyword to whatever BaseListParam puts
 * in the map. writeToParcel writes the keyword after the BaseListParam data, and the Parcel
 * constructor reads it from that same position.
 */
package com.solmelio.gansu.dao.model.params.paiv2;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * <p> 描述： 派-用户列表的参数 </p>
 */
public class RequestUserListParams extends BaseListParam {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Here the map returned by super.getMap() is used directly, and the keyword is added to
        // that same map.
        HashMap<String, String> map = super.getMap();
        // 处理关键字
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }

        return map;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the keyword only after super(in), so it must follow the
        // superclass data here.
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
    }

    public RequestUserListParams() {
    }


    protected RequestUserListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
    }

    public static final Creator<RequestUserListParams> CREATOR = new Creator<RequestUserListParams>() {
        @Override
        public RequestUserListParams createFromParcel(Parcel source) {
            return new RequestUserListParams(source);
        }

        @Override
        public RequestUserListParams[] newArray(int size) {
            return new RequestUserListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
