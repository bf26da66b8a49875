package com.solmelio.gansu.dao.model.gsStat;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Asks the applet server for the latest version of a mini program. path and extraData are not
 * sent: they come back with the reply so the mini program opens where it was asked to.
 */
public class CheckVersionParams extends BaseParam {

    private String name;

    private String appId;

    private String type;

    private String version;

    public String path;

    public String extraData;

    public CheckVersionParams() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.appId);
        dest.writeString(this.type);
        dest.writeString(this.version);
        dest.writeString(this.path);
        dest.writeString(this.extraData);
    }

    protected CheckVersionParams(Parcel in) {
        super(in);
        this.name = in.readString();
        this.appId = in.readString();
        this.type = in.readString();
        this.version = in.readString();
        this.path = in.readString();
        this.extraData = in.readString();
    }

    public static final Parcelable.Creator<CheckVersionParams> CREATOR = new Parcelable.Creator<CheckVersionParams>() {
        @Override
        public CheckVersionParams createFromParcel(Parcel source) {
            return new CheckVersionParams(source);
        }

        @Override
        public CheckVersionParams[] newArray(int size) {
            return new CheckVersionParams[size];
        }
    };
}
