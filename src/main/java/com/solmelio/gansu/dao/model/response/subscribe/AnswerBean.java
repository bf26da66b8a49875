/*
 * Parcelable answer record holding ids, text, a file link with its int duration, an int read state
 * and a creation time string. It has no public constructor and no setters, so the shown code
 * creates it only from a Parcel through CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerBean implements Parcelable {
    private String id;
    private String mediaId;
    private String content;
    private String fileUrl;
    private int duration;
    private int readState;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getContent() {
        return content;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getDuration() {
        return duration;
    }

    public int getReadState() {
        return readState;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, two ints, then one string.
     * Swapping any two reads would shift every later value.
     */
    protected AnswerBean(Parcel in) {
        this.id = in.readString();
        this.mediaId = in.readString();
        this.content = in.readString();
        this.fileUrl = in.readString();
        this.duration = in.readInt();
        this.readState = in.readInt();
        this.createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.content);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.duration);
        dest.writeInt(this.readState);
        dest.writeString(this.createTime);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AnswerBean> CREATOR = new Parcelable.Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel source) {
            return new AnswerBean(source);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };
}
