/*
 * Paged challenge list request filtered by topic id. When a keyword is set it is added to the map,
 * which turns the list into a search. The same two strings go through a Parcel after the parent's
 * data and are written and read in the same order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 挑战列表，带关键字时为搜索
 */
public class ChallengeListParams extends BaseListParam {
    private String topicId;
    private String keyword;

    /**
     * Lets callers see which search term is set, if any.
     */
    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // topicId is always put, even when it is null.
        this.map.put("topicId", this.topicId);
        // The keyword is sent only when it is non-empty, so setting it to null or "" turns the
        // request back into a plain list.
        if (!TextUtils.isEmpty(this.keyword)) {
            this.map.put("keyword", this.keyword);
        }
        return this.map;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.topicId);
        dest.writeString(this.keyword);
    }

    public ChallengeListParams() {
    }

    protected ChallengeListParams(Parcel in) {
        super(in);
        this.topicId = in.readString();
        this.keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChallengeListParams> CREATOR = new Creator<ChallengeListParams>() {
        @Override
        public ChallengeListParams createFromParcel(Parcel source) {
            return new ChallengeListParams(source);
        }

        @Override
        public ChallengeListParams[] newArray(int size) {
            return new ChallengeListParams[size];
        }
    };
}
