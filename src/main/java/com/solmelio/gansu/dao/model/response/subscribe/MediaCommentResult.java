/*
 * Holds one media comment (its text, the commenter's name and portrait, and the time it was
 * created) and moves it through Android parcels. The parcel constructor must read the base class
 * data and then the four strings in the order writeToParcel writes them.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class MediaCommentResult extends BaseResponse {
    private String content;
    private String userName;
    private String userPortrait;
    private String createTime;

    public MediaCommentResult() {
    }

    public String getContent() {
        return content;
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
     * The order must match writeToParcel; since all four fields are strings, a swapped pair would
     * not fail but would put, say, the user name into content.
     */
    protected MediaCommentResult(Parcel in) {
        super(in);
        this.content = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.createTime);
    }

    public static final Parcelable.Creator<MediaCommentResult> CREATOR = new Parcelable.Creator<MediaCommentResult>() {
        @Override
        public MediaCommentResult createFromParcel(Parcel source) {
            return new MediaCommentResult(source);
        }

        @Override
        public MediaCommentResult[] newArray(int size) {
            return new MediaCommentResult[size];
        }
    };
}
