package com.solmelio.gansu.dao.model.gsStat;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Reply of the applet server: data holds the latest version of a mini program and its package url.
 */
public class CheckVersionResponse extends BaseResponse {

    public Data data;

    public static class Data {
        public String version;
        public String linkUrl;
    }

    public CheckVersionResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (data == null ? 0 : 1));
        if (data != null) {
            dest.writeString(data.version);
            dest.writeString(data.linkUrl);
        }
    }

    protected CheckVersionResponse(Parcel in) {
        super(in);
        if (in.readByte() != 0) {
            data = new Data();
            data.version = in.readString();
            data.linkUrl = in.readString();
        }
    }

    public static final Parcelable.Creator<CheckVersionResponse> CREATOR = new Parcelable.Creator<CheckVersionResponse>() {
        @Override
        public CheckVersionResponse createFromParcel(Parcel source) {
            return new CheckVersionResponse(source);
        }

        @Override
        public CheckVersionResponse[] newArray(int size) {
            return new CheckVersionResponse[size];
        }
    };
}
