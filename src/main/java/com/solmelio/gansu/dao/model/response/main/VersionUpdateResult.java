/*
 * Adds a version string, a download url, an update mode and a release text to the base response,
 * all read-only. writeToParcel appends them after the parent's data as string, string, int,
 * string, and the Parcel constructor reads the same sequence. The int sits between strings, so
 * moving it on one side only would shift every later read.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The android entry of the version file; isUpdate 3 forces the update.
 */
public class VersionUpdateResult extends BaseResponse {
    private String version;
    private String downUrl;
    /**
     * Read as a plain int; apart from 3, the class gives no value a meaning, and an absent field
     * reads as 0.
     */
    private int isUpdate;
    private String content;

    public VersionUpdateResult() {
    }

    public String getVersion() {
        return version;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.version);
        dest.writeString(this.downUrl);
        dest.writeInt(this.isUpdate);
        dest.writeString(this.content);
    }

    protected VersionUpdateResult(Parcel in) {
        super(in);
        this.version = in.readString();
        this.downUrl = in.readString();
        this.isUpdate = in.readInt();
        this.content = in.readString();
    }

    public static final Creator<VersionUpdateResult> CREATOR = new Creator<VersionUpdateResult>() {
        @Override
        public VersionUpdateResult createFromParcel(Parcel source) {
            return new VersionUpdateResult(source);
        }

        @Override
        public VersionUpdateResult[] newArray(int size) {
            return new VersionUpdateResult[size];
        }
    };
}
