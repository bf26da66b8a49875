// Stand-in for MediaInfo of Aliyun's short-video UI kit (not served): one picked media file, with the part
// of it to use (start and duration in ms).
package com.aliyun.svideo.media;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements Parcelable, Cloneable {
    public String filePath;
    public String mimeType;
    public long startTime;
    public int duration;
    public int scroll;

    public MediaInfo() {
    }

    protected MediaInfo(Parcel in) {
        filePath = in.readString();
        mimeType = in.readString();
        startTime = in.readLong();
        duration = in.readInt();
        scroll = in.readInt();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(mimeType);
        dest.writeLong(startTime);
        dest.writeInt(duration);
        dest.writeInt(scroll);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel source) {
            return new MediaInfo(source);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
