/*
 * Holds a file path, exposed through a getter and setter and carried across a Parcel after the
 * base fields. getMap is not overridden, so the path never enters the request map built here.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 上传文件；file 为本地文件路径
 */
public class UploadMissiveParams extends BaseParam {
    private String file;

    /**
     * Apart from parcelling, this getter is the only way the path leaves this object.
     */
    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last here and read last in the Parcel constructor, so the two orders must match.
        dest.writeString(this.file);
    }

    public UploadMissiveParams() {
    }

    protected UploadMissiveParams(Parcel in) {
        super(in);
        this.file = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadMissiveParams> CREATOR = new Creator<UploadMissiveParams>() {
        @Override
        public UploadMissiveParams createFromParcel(Parcel source) {
            return new UploadMissiveParams(source);
        }

        @Override
        public UploadMissiveParams[] newArray(int size) {
            return new UploadMissiveParams[size];
        }
    };
}
