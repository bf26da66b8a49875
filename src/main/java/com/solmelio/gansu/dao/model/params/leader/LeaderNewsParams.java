/*
 * Holds the query for a paged leader-message search and turns it into string key/value pairs
 * through getMap, on top of whatever the base class puts in. All four fields are always added,
 * with the page numbers converted to text. The same fields are written to and read back from a
 * Parcel in one fixed order.
 */
package com.solmelio.gansu.dao.model.params.leader;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Function : 领导留言参数
 */
public class LeaderNewsParams extends BaseParam {

    /**
     * keyword : //查询条件关键词
     * labelCode : leader //默认
     * pageNum : 1
     * pageSize : 10
     */

    private String keyword;
    /**
     * Defaults to "leader" and has no setter, but the Parcel constructor overwrites it with
     * whatever value was written, since field initializers run before the constructor body.
     */
    private String labelCode = "leader";
    private int pageNum;
    private int pageSize;

    public String getKeyword() {
        return keyword;
    }

    public String getLabelCode() {
        return labelCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        map = super.getMap();
        // The keyword is put even when it is null, so the key is present with a null value; an
        // unset pageNum or pageSize is sent as "0".
        map.put("keyword", keyword);
        map.put("labelCode", labelCode);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
        dest.writeString(this.keyword);
        dest.writeString(this.labelCode);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public LeaderNewsParams() {
    }

    protected LeaderNewsParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.labelCode = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LeaderNewsParams> CREATOR = new Parcelable.Creator<LeaderNewsParams>() {
        @Override
        public LeaderNewsParams createFromParcel(Parcel source) {
            return new LeaderNewsParams(source);
        }

        @Override
        public LeaderNewsParams[] newArray(int size) {
            return new LeaderNewsParams[size];
        }
    };
}
