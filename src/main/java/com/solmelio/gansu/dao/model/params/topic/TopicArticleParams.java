/*
 * Holds a topic id and a detail JSON path for a paged list request. Only topicId reaches the
 * request map, while both strings travel in a Parcel after the base list fields.
 */
package com.solmelio.gansu.dao.model.params.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Description ：专题文章参数，detailJsonPath 不为空时读取静态文件
 */
public class TopicArticleParams extends BaseListParam {
    private String topicId;
    /**
     * Left out of getMap, so it never becomes a request parameter. It survives parcelling and is
     * read through getDetailJsonPath.
     */
    private String detailJsonPath;

    public TopicArticleParams() {
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put with no null check, so an unset topicId is sent as a null value.
        map.put("topicId", topicId);
        return map;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // topicId is written before detailJsonPath, and the Parcel constructor reads them in the
        // same order. Swapping either side would exchange the two values.
        dest.writeString(this.topicId);
        dest.writeString(this.detailJsonPath);
    }

    protected TopicArticleParams(Parcel in) {
        super(in);
        this.topicId = in.readString();
        this.detailJsonPath = in.readString();
    }

    public static final Parcelable.Creator<TopicArticleParams> CREATOR = new Parcelable.Creator<TopicArticleParams>() {
        @Override
        public TopicArticleParams createFromParcel(Parcel source) {
            return new TopicArticleParams(source);
        }

        @Override
        public TopicArticleParams[] newArray(int size) {
            return new TopicArticleParams[size];
        }
    };
}
