/*
 * Carries eight fields across Android Parcels: groupDesc, id, name, sort, topicid, groupJsonUrl, a
 * NewsItemBean contentList and a topicGroupType int. writeToParcel and the Parcel constructor both
 * follow the declaration order of these fields, so any field change has to be applied to both at
 * the same position.
 */
package com.solmelio.gansu.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopicChannelBean  implements Parcelable {

    //TOPIC_GROUP_TYPE_1 --网状盒子
    public static final int TOPIC_GROUP_TYPE_1 = 1;

    //TOPIC_GROUP_TYPE_2 --普通的TAB
    public static final int TOPIC_GROUP_TYPE_2 = 2;

    /**
     * Factory that Parcel uses to rebuild TopicChannelBean instances through the protected
     * constructor and to allocate arrays of them.
     */
    public static final Creator<TopicChannelBean> CREATOR = new Creator<TopicChannelBean>() {
        @Override
        public TopicChannelBean createFromParcel(Parcel in) {
            return new TopicChannelBean(in);
        }

        @Override
        public TopicChannelBean[] newArray(int size) {
            return new TopicChannelBean[size];
        }
    };
    private String groupDesc;
    private String id;
    private String name;
    private int sort;
    private String topicid;
    private String groupJsonUrl;
    private List<NewsItemBean> contentList;
    /**
     * Nothing in this class compares topicGroupType with TOPIC_GROUP_TYPE_1 or TOPIC_GROUP_TYPE_2;
     * any int is stored and parcelled as is.
     */
    private int topicGroupType;

    public TopicChannelBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; contentList comes back null if a null list
     * was written.
     */
    protected TopicChannelBean(Parcel in) {
        this.groupDesc = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.sort = in.readInt();
        this.topicid = in.readString();
        this.groupJsonUrl = in.readString();
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.topicGroupType = in.readInt();
    }

    /**
     * Unlike NewsTopicBean.getContentList, this returns the raw field, which may be null.
     */
    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public String getTopicid() {
        return topicid;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings, ints and typed list in declaration order; topicGroupType must stay last
     * to match the final readInt in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupDesc);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.sort);
        dest.writeString(this.topicid);
        dest.writeString(this.groupJsonUrl);
        dest.writeTypedList(this.contentList);
        dest.writeInt(this.topicGroupType);
    }
}
