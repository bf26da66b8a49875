/*
 * Read-only Parcelable comment record of seven strings: id, content, creation time, author name
 * and head image, replyName and shootTitle. The parcel constructor and writeToParcel handle them
 * in that same order, which both must keep when a field is added.
 */
package com.solmelio.gansu.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment on a shot.
 */
public class CommentBean implements Parcelable {
    private String id;
    private String content;
    private String createtime;
    private String userName;
    private String headImage;
    /**
     * Only a name string; this class holds no link to another CommentBean.
     */
    private String replyName;
    /**
     * The shot's title travels with each comment as a plain string.
     */
    private String shootTitle;

    public CommentBean() {
    }

    protected CommentBean(Parcel in) {
        id = in.readString();
        content = in.readString();
        createtime = in.readString();
        userName = in.readString();
        headImage = in.readString();
        replyName = in.readString();
        // Last read, matching the last write; Parcel keeps no field names, so order alone pairs
        // values with fields.
        shootTitle = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getShootTitle() {
        return shootTitle;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeString(createtime);
        dest.writeString(userName);
        dest.writeString(headImage);
        dest.writeString(replyName);
        dest.writeString(shootTitle);
    }

    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
