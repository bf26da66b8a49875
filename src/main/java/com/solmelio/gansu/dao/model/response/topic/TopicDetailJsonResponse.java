/*
 * After the base fields, the parcel holds in order the nested detail, three typed lists, the next
 * page url and two flags. The Parcel constructor reads them back in that same sequence. Only the
 * carousel and content lists have setters, so those two can be replaced on a built instance while
 * the rest keep their parsed values.
 */
package com.solmelio.gansu.dao.model.response.topic;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * A topic page read from its json file: the detail, the carousel, the channels and one
 * page of items with the url of the next page.
 */
public class TopicDetailJsonResponse extends BaseResponse {
    private TopicDetailResult topicDetail;
    private List<NewsItemBean> carouseList;
    private List<TopicChannelBean> channelList;
    private List<NewsItemBean> contentList;
    private String nextJsonUrl;
    private boolean hasNext;
    private boolean hasChild;

    public TopicDetailJsonResponse() {
    }

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    public List<NewsItemBean> getCarouseList() {
        return carouseList;
    }

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public String getNextJsonUrl() {
        return nextJsonUrl;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setCarouseList(List<NewsItemBean> carouseList) {
        this.carouseList = carouseList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name before the detail's own fields, which is why the
        // reader needs a class loader. A null detail is written as a null marker and reads back as
        // null.
        dest.writeParcelable(this.topicDetail, flags);
        dest.writeTypedList(this.carouseList);
        dest.writeTypedList(this.channelList);
        dest.writeTypedList(this.contentList);
        dest.writeString(this.nextJsonUrl);
        // Each flag is stored as one byte, 1 for true and 0 for false. The reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasChild ? (byte) 1 : (byte) 0);
    }

    protected TopicDetailJsonResponse(Parcel in) {
        super(in);
        this.topicDetail = in.readParcelable(TopicDetailResult.class.getClassLoader());
        this.carouseList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.channelList = in.createTypedArrayList(TopicChannelBean.CREATOR);
        // carouseList and contentList share one element type. Reading them in swapped order would
        // not fail; it would silently swap the two lists.
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.nextJsonUrl = in.readString();
        this.hasNext = in.readByte() != 0;
        this.hasChild = in.readByte() != 0;
    }

    public static final Creator<TopicDetailJsonResponse> CREATOR = new Creator<TopicDetailJsonResponse>() {
        @Override
        public TopicDetailJsonResponse createFromParcel(Parcel source) {
            return new TopicDetailJsonResponse(source);
        }

        @Override
        public TopicDetailJsonResponse[] newArray(int size) {
            return new TopicDetailJsonResponse[size];
        }
    };
}
