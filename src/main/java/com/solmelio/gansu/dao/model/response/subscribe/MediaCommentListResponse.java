/*
 * Holds one comment on a media content item, with the content's title and the commenter's name and
 * portrait, and carries it across Android parcels. writeToParcel and the parcel constructor must
 * handle the same five strings in the same order after the base class data, and CREATOR calls that
 * constructor when a parcel is read.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class MediaCommentListResponse extends BaseResponse {
    private String content;
    private String contentTitle;
    private String userName;
    private String userPortrait;
    private String createTime;

    public MediaCommentListResponse() {
    }

    public String getContent() {
        return content;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Reads the base class data first, then the five strings in the exact order writeToParcel
     * wrote them; a string written as null comes back as null.
     */
    protected MediaCommentListResponse(Parcel in) {
        super(in);
        this.content = in.readString();
        this.contentTitle = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.contentTitle);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.createTime);
    }

    /**
     * newArray(3), for example, returns an array of three nulls for the framework to fill.
     */
    public static final Parcelable.Creator<MediaCommentListResponse> CREATOR = new Parcelable.Creator<MediaCommentListResponse>() {
        @Override
        public MediaCommentListResponse createFromParcel(Parcel source) {
            return new MediaCommentListResponse(source);
        }

        @Override
        public MediaCommentListResponse[] newArray(int size) {
            return new MediaCommentListResponse[size];
        }
    };
}
