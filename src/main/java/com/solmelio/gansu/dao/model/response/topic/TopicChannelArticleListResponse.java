/*
 * Holds a topic's channels as a list of TopicChannelBean after the base response fields. It writes
 * that typed list in writeToParcel and reads it back in the Parcel constructor.
 */
package com.solmelio.gansu.dao.model.response.topic;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class TopicChannelArticleListResponse extends BaseResponse {
    private List<TopicChannelBean> channelList;

    public TopicChannelArticleListResponse() {
    }

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.channelList);
    }

    protected TopicChannelArticleListResponse(Parcel in) {
        super(in);
        // TopicChannelBean.CREATOR rebuilds each channel from the values writeTypedList stored.
        // The read must stay right after super(in) to match the write order, and a null list comes
        // back as null.
        this.channelList = in.createTypedArrayList(TopicChannelBean.CREATOR);
    }

    public static final Creator<TopicChannelArticleListResponse> CREATOR = new Creator<TopicChannelArticleListResponse>() {
        @Override
        public TopicChannelArticleListResponse createFromParcel(Parcel source) {
            return new TopicChannelArticleListResponse(source);
        }

        @Override
        public TopicChannelArticleListResponse[] newArray(int size) {
            return new TopicChannelArticleListResponse[size];
        }
    };
}
