/*
 * Adds plateId, category and keyword to the paging data of the base list class. All three go into
 * the map and the parcel after the base class's share, in the order plateId, category, keyword.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Description ：社区帖子列表参数（按板块或按关键词搜索）
 */
public class CommunityListParams extends BaseListParam {
    private String plateId;
    private String category;
    private String keyword;

    public CommunityListParams() {
    }

    /**
     * Every key is put whether or not it is set. A keyword search still sends plateId, with a null
     * value if unset, and a board listing still sends keyword the same way.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("plateId", plateId);
        map.put("category", category);
        map.put("keyword", keyword);
        return map;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.plateId);
        dest.writeString(this.category);
        dest.writeString(this.keyword);
    }

    /**
     * Reads plateId, category and keyword after the base data, in the exact order writeToParcel
     * writes them.
     */
    protected CommunityListParams(Parcel in) {
        super(in);
        this.plateId = in.readString();
        this.category = in.readString();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<CommunityListParams> CREATOR = new Parcelable.Creator<CommunityListParams>() {
        @Override
        public CommunityListParams createFromParcel(Parcel source) {
            return new CommunityListParams(source);
        }

        @Override
        public CommunityListParams[] newArray(int size) {
            return new CommunityListParams[size];
        }
    };
}
