/*
 * Collects the keyword, style card id and paging numbers for a search request, and exposes them as
 * a string map or a Parcel. getMap calls the parent first and then adds its four keys, converting
 * the two int page values with String.valueOf. Because the page fields are primitive ints, an
 * unset page number or size is sent as "0" rather than left out. writeToParcel and the parcel
 * constructor handle the parent's data first and then pageNum, pageSize, keyword and styleCardId
 * in one fixed order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 搜索号/媒体接口参数
// ****************************************************************

public class SearchMediaParams extends BaseParam {
    private int pageNum;
    private int pageSize;
    private String keyword;
    private String styleCardId;

    public String getKeyword() {
        return this.keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Unlike the paging keys, keyword and styleCardId can be put with a null value. For
        // example, a search that sets only a keyword yields styleCardId mapped to null.
        this.map.put("keyword", this.keyword);
        this.map.put("styleCardId", this.styleCardId);
        this.map.put("pageNum", String.valueOf(this.pageNum));
        this.map.put("pageSize", String.valueOf(this.pageSize));
        return this.map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStyleCardId() {
        return styleCardId;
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

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
        dest.writeString(this.styleCardId);
    }

    public SearchMediaParams() {
    }

    /**
     * Reads must mirror writeToParcel, two ints and then two strings. Swapping any pair would
     * shift every later value.
     */
    protected SearchMediaParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
        this.styleCardId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchMediaParams> CREATOR = new Creator<SearchMediaParams>() {
        @Override
        public SearchMediaParams createFromParcel(Parcel source) {
            return new SearchMediaParams(source);
        }

        @Override
        public SearchMediaParams[] newArray(int size) {
            return new SearchMediaParams[size];
        }
    };
}
