/*
 * Holds a page of NewsTopicBean items after the base list response fields, and parcels them as one
 * typed list following the base data.
 */
package com.solmelio.gansu.dao.model.response.topic;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class TopicListResult extends BaseListResponse {
    private List<NewsTopicBean> list;

    public TopicListResult() {
    }

    public List<NewsTopicBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected TopicListResult(Parcel in) {
        super(in);
        // NewsTopicBean.CREATOR rebuilds each item. This read must follow super(in) because the
        // list is written after the base fields, and a null list comes back as null.
        this.list = in.createTypedArrayList(NewsTopicBean.CREATOR);
    }

    public static final Creator<TopicListResult> CREATOR = new Creator<TopicListResult>() {
        @Override
        public TopicListResult createFromParcel(Parcel source) {
            return new TopicListResult(source);
        }

        @Override
        public TopicListResult[] newArray(int size) {
            return new TopicListResult[size];
        }
    };
}
