/*
 * Holds a file name and a channel type set through setters. getMap adds both to the base map, and
 * writeToParcel appends both after the base fields, for the Parcel constructor to read back in the
 * same order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 获取OSS上传配置
 */
public class OSSConfigParams extends BaseParam {
    private String fileName;
    private String channelType;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both keys are put even when unset, and HashMap accepts null values. So if a setter was
        // never called, its key is still sent, holding null.
        this.map.put("fileName", this.fileName);
        this.map.put("channelType", this.channelType);
        return this.map;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // fileName must stay before channelType here and in the Parcel constructor, or the two
        // strings swap on unmarshalling.
        dest.writeString(this.fileName);
        dest.writeString(this.channelType);
    }

    public OSSConfigParams() {
    }

    protected OSSConfigParams(Parcel in) {
        super(in);
        this.fileName = in.readString();
        this.channelType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OSSConfigParams> CREATOR = new Creator<OSSConfigParams>() {
        @Override
        public OSSConfigParams createFromParcel(Parcel source) {
            return new OSSConfigParams(source);
        }

        @Override
        public OSSConfigParams[] newArray(int size) {
            return new OSSConfigParams[size];
        }
    };
}
