/*
 * Holds a File and a file type string for the avatar upload request. Only fileType goes into
 * BaseParam's map; the File itself is reached through getFile, and both travel through a Parcel
 * after the base data.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.io.File;
import java.util.HashMap;

//***************************************************************
//* 功能: 上传头像请求参数
// ****************************************************************

public class UploadHeadImgParams extends BaseParam {
    private File file;
    private String fileType;

    public UploadHeadImgParams() {
    }

    public File getFile() {
        return this.file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The file is absent from the map, which holds only strings; a null fileType is put as a
        // null value.
        this.map.put("fileType", this.fileType);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // File implements Serializable, so it is written as a serialized object and comes back as
        // a new File with the same path.
        dest.writeSerializable(this.file);
        dest.writeString(this.fileType);
    }

    protected UploadHeadImgParams(Parcel in) {
        super(in);
        // The cast matches the writeSerializable call above, and the reads follow the write order,
        // file then fileType.
        this.file = (File) in.readSerializable();
        this.fileType = in.readString();
    }

    public static final Creator<UploadHeadImgParams> CREATOR = new Creator<UploadHeadImgParams>() {
        @Override
        public UploadHeadImgParams createFromParcel(Parcel source) {
            return new UploadHeadImgParams(source);
        }

        @Override
        public UploadHeadImgParams[] newArray(int size) {
            return new UploadHeadImgParams[size];
        }
    };
}
