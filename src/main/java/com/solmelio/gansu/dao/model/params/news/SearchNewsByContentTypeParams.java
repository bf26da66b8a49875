/*
 * Holds search criteria for news filtered by content type: keyword fields, paging, an analyzer
 * switch, a color value and a publish time range. getMap always sends the content types, paging,
 * the analyzer value and color. It adds each keyword or time bound only when that value is
 * non-empty. The same ten fields are written to and read from a Parcel in one fixed order after
 * the parent's fields, and toString prints them all.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class SearchNewsByContentTypeParams extends BaseParam {
    private String contentTypes;
    private String keyword;
    /**
     * Sent as its decimal string, "0" when never set.
     */
    private int pageNum;
    private int pageSize;
    /**
     * An int sent as a string; this class gives no meaning to particular values.
     */
    private int enableAnalyzer;
    private String color;
    private String textKeyword;
    private String titleKeyword;
    /**
     * Passed through as text with no format check; an empty value leaves the bound out of the map.
     */
    private String publishTimeStartingPoint;
    private String publishTimeEndPoint;

    public String getColor() {
        return color;
    }

    public String getContentTypes() {
        return contentTypes;
    }

    public int getEnableAnalyzer() {
        return enableAnalyzer;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentTypes", contentTypes);
        // These keys are put on every call; a null contentTypes or color becomes a null map value
        // rather than being skipped.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("enableAnalyzer", String.valueOf(enableAnalyzer));
        // A null or empty keyword is left out, e.g. keyword "" adds no "keyword" key, while "news"
        // adds keyword=news.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(titleKeyword)) {
            map.put("titleKeyword", titleKeyword);
        }
        if (!TextUtils.isEmpty(textKeyword)) {
            map.put("textKeyword", textKeyword);
        }
        // Each time bound is checked on its own, so either may be sent without the other.
        if (!TextUtils.isEmpty(publishTimeStartingPoint)) {
            map.put("publishTimeStartingPoint", publishTimeStartingPoint);
        }
        if (!TextUtils.isEmpty(publishTimeEndPoint)) {
            map.put("publishTimeEndPoint", publishTimeEndPoint);
        }
        // pageSize is always sent, as "0" if it was never set.
        map.put("pageSize", String.valueOf(pageSize));
        map.put("color", color);
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPublishTimeEndPoint() {
        return publishTimeEndPoint;
    }

    public String getPublishTimeStartingPoint() {
        return publishTimeStartingPoint;
    }

    public String getTextKeyword() {
        return textKeyword;
    }

    public String getTitleKeyword() {
        return titleKeyword;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContentTypes(String contentTypes) {
        this.contentTypes = contentTypes;
    }

    public void setEnableAnalyzer(int enableAnalyzer) {
        this.enableAnalyzer = enableAnalyzer;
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

    public void setPublishTimeEndPoint(String publishTimeEndPoint) {
        this.publishTimeEndPoint = publishTimeEndPoint;
    }

    public void setPublishTimeStartingPoint(String publishTimeStartingPoint) {
        this.publishTimeStartingPoint = publishTimeStartingPoint;
    }

    public void setTextKeyword(String textKeyword) {
        this.textKeyword = textKeyword;
    }

    public void setTitleKeyword(String titleKeyword) {
        this.titleKeyword = titleKeyword;
    }

    @Override
    public String toString() {
        // Prints all ten fields, with string values in quotes, so a null keyword appears as
        // keyword='null'.
        return "SearchNewsByContentTypeParams{" +
                "contentTypes='" + contentTypes + '\'' +
                ", keyword='" + keyword + '\'' +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", enableAnalyzer=" + enableAnalyzer +
                ", color='" + color + '\'' +
                ", textKeyword='" + textKeyword + '\'' +
                ", titleKeyword='" + titleKeyword + '\'' +
                ", publishTimeStartingPoint='" + publishTimeStartingPoint + '\'' +
                ", publishTimeEndPoint='" + publishTimeEndPoint + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The Parcel constructor must read these ten values in exactly this order; adding a field
        // here needs the same change there.
        parcel.writeString(contentTypes);
        parcel.writeString(keyword);
        parcel.writeInt(pageNum);
        parcel.writeInt(pageSize);
        parcel.writeInt(enableAnalyzer);
        parcel.writeString(color);
        parcel.writeString(textKeyword);
        parcel.writeString(titleKeyword);
        parcel.writeString(publishTimeStartingPoint);
        parcel.writeString(publishTimeEndPoint);
    }

    public SearchNewsByContentTypeParams() {
    }

    protected SearchNewsByContentTypeParams(Parcel in) {
        // Mirrors writeToParcel's order, from contentTypes through publishTimeEndPoint.
        super(in);
        this.contentTypes = in.readString();
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.enableAnalyzer = in.readInt();
        this.color = in.readString();
        this.textKeyword = in.readString();
        this.titleKeyword = in.readString();
        this.publishTimeStartingPoint = in.readString();
        this.publishTimeEndPoint = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchNewsByContentTypeParams> CREATOR = new Parcelable.Creator<SearchNewsByContentTypeParams>() {
        @Override
        public SearchNewsByContentTypeParams createFromParcel(Parcel source) {
            return new SearchNewsByContentTypeParams(source);
        }

        @Override
        public SearchNewsByContentTypeParams[] newArray(int size) {
            return new SearchNewsByContentTypeParams[size];
        }
    };
}
