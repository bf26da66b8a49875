/*
 * Request parameters that carry one topic id. getMap puts it into the inherited request map after
 * the base call. The id is written to a Parcel after the base fields and read back in the same
 * order, so a parcelled copy rebuilds with the same topic.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：专题频道文章参数
 */
public class TopicChannelArticleParams extends BaseParam {
    private String topicId;

    public TopicChannelArticleParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Lets the base class do its own map work first. The map filled and returned here is the
        // inherited field, not the value this call returns.
        super.getMap();
        map.put("topicId", topicId);
        return map;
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
        // This must stay the last write, matching the single readString that follows super(in) in
        // the Parcel constructor.
        dest.writeString(this.topicId);
    }

    protected TopicChannelArticleParams(Parcel in) {
        super(in);
        this.topicId = in.readString();
    }

    public static final Parcelable.Creator<TopicChannelArticleParams> CREATOR = new Parcelable.Creator<TopicChannelArticleParams>() {
        @Override
        public TopicChannelArticleParams createFromParcel(Parcel source) {
            return new TopicChannelArticleParams(source);
        }

        @Override
        public TopicChannelArticleParams[] newArray(int size) {
            return new TopicChannelArticleParams[size];
        }
    };
}
