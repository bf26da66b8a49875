/*
 * Carries a collected item's title and publish time, both read-only. Android rebuilds it from a
 * Parcel through CREATOR and the protected constructor, which reads the two strings in the order
 * writeToParcel writes them.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A collected article.
 */
public class CollectBean implements Parcelable {
    private String title;
    private String publishTime;

    public CollectBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.publishTime);
    }

    /**
     * Must mirror writeToParcel, title first and then publishTime, because a Parcel holds values
     * by position, not by name.
     */
    protected CollectBean(Parcel in) {
        this.title = in.readString();
        this.publishTime = in.readString();
    }

    public static final Creator<CollectBean> CREATOR = new Creator<CollectBean>() {
        @Override
        public CollectBean createFromParcel(Parcel source) {
            return new CollectBean(source);
        }

        @Override
        public CollectBean[] newArray(int size) {
            return new CollectBean[size];
        }
    };
}
