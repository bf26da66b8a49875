/*
 * Extends the base response with one flag, exist, that callers can set after creating the object;
 * parcelling appends that flag after the parent's fields.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Result of a file download; exist marks a file that was already on disk.
 */
public class DownloadResponse extends BaseResponse {
    private boolean exist;

    public DownloadResponse() {
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag travels as a byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true. This write, placed after the parent's data, must stay paired with the read in
        // the Parcel constructor.
        dest.writeByte(this.exist ? (byte) 1 : (byte) 0);
    }

    protected DownloadResponse(Parcel in) {
        super(in);
        this.exist = in.readByte() != 0;
    }

    public static final Creator<DownloadResponse> CREATOR = new Creator<DownloadResponse>() {
        @Override
        public DownloadResponse createFromParcel(Parcel source) {
            return new DownloadResponse(source);
        }

        @Override
        public DownloadResponse[] newArray(int size) {
            return new DownloadResponse[size];
        }
    };
}
