/*
 * Holds a content id and three counts as a parcelable value that exposes only getters. An instance
 * built with the no-argument constructor starts with a null id and zero counts. writeToParcel and
 * the Parcel constructor handle the fields in declaration order, and CREATOR lets typed lists
 * rebuild each element.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Current counts of one content item.
 */
public class NewsPropertiesBean implements Parcelable {
    private String contentId;
    private int praiseCount;
    private int visitCount;
    private int commentCount;

    public NewsPropertiesBean() {
    }

    public String getContentId() {
        return contentId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public int describeContents() {
        // Returns zero because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, praise, visit, comment must match the reads below; swapping two writeInt
        // calls would not fail, it would silently swap two counts, since all three are plain ints.
        dest.writeString(this.contentId);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.commentCount);
    }

    protected NewsPropertiesBean(Parcel in) {
        this.contentId = in.readString();
        this.praiseCount = in.readInt();
        this.visitCount = in.readInt();
        this.commentCount = in.readInt();
    }

    public static final Creator<NewsPropertiesBean> CREATOR = new Creator<NewsPropertiesBean>() {
        @Override
        public NewsPropertiesBean createFromParcel(Parcel source) {
            return new NewsPropertiesBean(source);
        }

        @Override
        public NewsPropertiesBean[] newArray(int size) {
            return new NewsPropertiesBean[size];
        }
    };
}
