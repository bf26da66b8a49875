/*
 * Holds the IAM token result returned by the server (expiry, url, token and project id) as a
 * BaseResponse that can travel in a Parcel. The data can be rebuilt with the parcel constructor
 * for a new object or with readFromParcel on an existing one. Both read the four strings after the
 * parent's data, in the order writeToParcel writes them. All four values are kept as plain
 * strings, and the expiry is not parsed.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

//***************************************************************
//* 功能: 获取 IAM token 请求返回结果
// ****************************************************************

public class IAMTokenResponse extends BaseResponse {
    private String expiresAt;
    private String url;
    private String token;
    private String projectId;

    public String getExpiresAt() {
        return this.expiresAt;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public String getToken() {
        return this.token;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Calls the parent first so the parcel position is past the base fields before expiresAt, url,
     * token and projectId are read.
     */
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.expiresAt = source.readString();
        this.url = source.readString();
        this.token = source.readString();
        this.projectId = source.readString();
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.expiresAt);
        dest.writeString(this.url);
        dest.writeString(this.token);
        dest.writeString(this.projectId);
    }

    public IAMTokenResponse() {
    }

    /**
     * Uses the same read order as readFromParcel. Changing one without the other would make the
     * two restore paths disagree.
     */
    protected IAMTokenResponse(Parcel in) {
        super(in);
        this.expiresAt = in.readString();
        this.url = in.readString();
        this.token = in.readString();
        this.projectId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IAMTokenResponse> CREATOR = new Creator<IAMTokenResponse>() {
        @Override
        public IAMTokenResponse createFromParcel(Parcel source) {
            return new IAMTokenResponse(source);
        }

        @Override
        public IAMTokenResponse[] newArray(int size) {
            return new IAMTokenResponse[size];
        }
    };
}
