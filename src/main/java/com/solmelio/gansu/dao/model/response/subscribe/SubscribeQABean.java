/*
 * Holds a question-and-answer item as three strings: content, media name and creation time. It
 * parcels them in one fixed order.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscribeQABean implements Parcelable {
    private String content;
    private String mediaName;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * This is the only constructor declared, so outside the package and subclasses an instance
     * comes from CREATOR. The three reads mirror the order in writeToParcel, and a change to one
     * must be made to the other. Null strings read back as null.
     */
    protected SubscribeQABean(Parcel in) {
        this.content = in.readString();
        this.mediaName = in.readString();
        this.createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.mediaName);
        dest.writeString(this.createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubscribeQABean> CREATOR = new Parcelable.Creator<SubscribeQABean>() {
        @Override
        public SubscribeQABean createFromParcel(Parcel source) {
            return new SubscribeQABean(source);
        }

        @Override
        public SubscribeQABean[] newArray(int size) {
            return new SubscribeQABean[size];
        }
    };
}
