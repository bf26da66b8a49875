/*
 * Parcelable message record with id, mediaId, text content, an int read state and a creation time
 * string. It has no setters, so values come from a Parcel or stay at the defaults left by the
 * public no-argument constructor.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaveMessageBean implements Parcelable {
    private String id;
    private String mediaId;
    private String content;
    private int readState;
    private String createTime;

    public LeaveMessageBean() {
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getContent() {
        return content;
    }

    public int getReadState() {
        return readState;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Mirrors writeToParcel: three strings, then readState as an int, then createTime. Changing
     * one side without the other misreads every later field.
     */
    protected LeaveMessageBean(Parcel in) {
        this.id = in.readString();
        this.mediaId = in.readString();
        this.content = in.readString();
        this.readState = in.readInt();
        this.createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.content);
        dest.writeInt(this.readState);
        dest.writeString(this.createTime);
    }

    /**
     * 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LeaveMessageBean> CREATOR = new Parcelable.Creator<LeaveMessageBean>() {
        @Override
        public LeaveMessageBean createFromParcel(Parcel source) {
            return new LeaveMessageBean(source);
        }

        @Override
        public LeaveMessageBean[] newArray(int size) {
            return new LeaveMessageBean[size];
        }
    };
}
