/*
 * Holds one search title entry: a title, keyword texts, time strings, a selection flag and an
 * integer analyzer setting. It is a plain Parcelable with getters and setters. writeToParcel and
 * the Parcel constructor list all nine fields in the same order, and that shared order is what
 * lets the receiving side rebuild an equal copy. No field is checked or derived, so nulls and
 * empty strings pass through unchanged.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTitleResponse implements Parcelable {

    private String title;
    private String timeStr;
    private String keyword;
    private String keywordTitle;
    private String keywordTitleStr;
    private String startTimeStr;
    private String endTimeStr;
    private boolean isSelect;
    private int enableAnalyzer;

    public int getEnableAnalyzer() {
        return enableAnalyzer;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getKeywordTitle() {
        return keywordTitle;
    }

    public String getKeywordTitleStr() {
        return keywordTitleStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEnableAnalyzer(int enableAnalyzer) {
        this.enableAnalyzer = enableAnalyzer;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeywordTitle(String keywordTitle) {
        this.keywordTitle = keywordTitle;
    }

    public void setKeywordTitleStr(String keywordTitleStr) {
        this.keywordTitleStr = keywordTitleStr;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes seven strings, then the selection flag as one byte (1 for true, 0 for false), then
     * enableAnalyzer. Inserting, removing or moving any write without the same change in the
     * constructor shifts every later field onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.timeStr);
        dest.writeString(this.keyword);
        dest.writeString(this.keywordTitle);
        dest.writeString(this.keywordTitleStr);
        dest.writeString(this.startTimeStr);
        dest.writeString(this.endTimeStr);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.enableAnalyzer);
    }

    public SearchTitleResponse() {
    }

    /**
     * Reads in the write order. Any nonzero byte counts as selected, so a written 1 comes back as
     * true and a 0 as false. String fields written as null come back as null.
     */
    protected SearchTitleResponse(Parcel in) {
        this.title = in.readString();
        this.timeStr = in.readString();
        this.keyword = in.readString();
        this.keywordTitle = in.readString();
        this.keywordTitleStr = in.readString();
        this.startTimeStr = in.readString();
        this.endTimeStr = in.readString();
        this.isSelect = in.readByte() != 0;
        this.enableAnalyzer = in.readInt();
    }

    public static final Parcelable.Creator<SearchTitleResponse> CREATOR = new Parcelable.Creator<SearchTitleResponse>() {
        @Override
        public SearchTitleResponse createFromParcel(Parcel source) {
            return new SearchTitleResponse(source);
        }

        @Override
        public SearchTitleResponse[] newArray(int size) {
            return new SearchTitleResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the written contents hold no file descriptors.
        return 0;
    }
}
