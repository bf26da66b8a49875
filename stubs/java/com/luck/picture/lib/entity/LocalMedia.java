// Stand-in for PictureSelector's LocalMedia (2.x API): one picked item with its original path (a content URI
// string from the system picker), its local cut/compress copies when those were asked for, type and duration.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.config.PictureMimeType;

public class LocalMedia implements Parcelable {
    private final String path;
    private final String pictureType;
    private final long duration;
    private final String cutPath;
    private final String compressPath;

    public LocalMedia(String path, String pictureType, long duration, String cutPath, String compressPath) {
        this.path = path;
        this.pictureType = pictureType;
        this.duration = duration;
        this.cutPath = cutPath;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public int getMimeType() {
        // Worked out from pictureType on each call here, whereas PictureSelector's LocalMedia
        // returns a stored mimeType field.
        return PictureMimeType.isPictureType(pictureType);
    }

    public long getDuration() {
        return duration;
    }

    public String getCutPath() {
        return cutPath;
    }

    /**
     * Here being cut or compressed just means the path is non-null, whereas PictureSelector keeps
     * isCut and compressed as separate flags.
     */
    public boolean isCut() {
        return cutPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(pictureType);
        dest.writeLong(duration);
        dest.writeString(cutPath);
        dest.writeString(compressPath);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in.readString(), in.readString(), in.readLong(), in.readString(), in.readString());
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
