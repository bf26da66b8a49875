/*
 * Holds one message record of strings and ints, with getters and setters that contain no logic. It
 * implements Parcelable directly with no superclass. A parcel therefore holds only its twelve
 * fields, and writeToParcel and the Parcel constructor must keep them in the same order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgBean implements Parcelable {

    private String content;
    private String contentId;// 消息内容id
    private int contentType;// （1文章 2投稿 3节目 4斩仇）
    /**
     * Kept as a raw string with no date parsing, so callers must format or compare it themselves.
     */
    private String createTime;
    private String id;
    private String jumpUrl;
    private String msgCode;
    /**
     * An int code whose values are not checked here. Any int written is parcelled and read back
     * unchanged.
     */
    private int msgType;
    private String siteId;
    private int status;
    private String userId;
    private String title;

    public MsgBean() {
    }

    /**
     * Used by Android to rebuild messages from a parcel. createFromParcel goes through the
     * protected constructor, and newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<MsgBean> CREATOR = new Parcelable.Creator<MsgBean>() {
        @Override
        public MsgBean createFromParcel(Parcel source) {
            return new MsgBean(source);
        }

        @Override
        public MsgBean[] newArray(int size) {
            return new MsgBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, with title last. Each int sits between strings, so
     * the read side must use readInt at exactly those positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.msgCode);
        dest.writeInt(this.msgType);
        dest.writeString(this.siteId);
        dest.writeInt(this.status);
        dest.writeString(this.userId);
        dest.writeString(this.title);
    }

    /**
     * Mirrors the write order one for one. Inserting a field on one side only would shift every
     * later read, for example making msgType read from the msgCode string data.
     */
    protected MsgBean(Parcel in) {
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.createTime = in.readString();
        this.id = in.readString();
        this.jumpUrl = in.readString();
        this.msgCode = in.readString();
        this.msgType = in.readInt();
        this.siteId = in.readString();
        this.status = in.readInt();
        this.userId = in.readString();
        this.title = in.readString();
    }
}
