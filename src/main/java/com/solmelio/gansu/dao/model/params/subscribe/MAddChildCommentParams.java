/*
 * Parameters for posting a reply under a comment: the target content id, reply text, the id
 * replied to and the first-level comment id go into the request map, while forcePublish is kept on
 * the object and carried only in the Parcel. The getters let callers read back the text, ids and
 * flag after the request is built. writeToParcel and the Parcel constructor process the base
 * state, four strings and then the flag byte in one fixed order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 媒体号稿件新增回复；forcePublish 为 true 时不经内容审核
 */
public class MAddChildCommentParams extends BaseParam {
    private String contentId;
    private String content;
    private String replyId;
    private String firstCommentId;
    private boolean forcePublish;

    public String getContent() {
        return content;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    /**
     * forcePublish is not placed in getMap's result, so any use of it happens outside this class's
     * map.
     */
    public boolean isForcePublish() {
        return forcePublish;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The four values are put even when null, giving keys with null values.
        super.getMap();
        this.map.put("contentId", this.contentId);
        this.map.put("content", this.content);
        this.map.put("replyId", this.replyId);
        this.map.put("firstCommentId", this.firstCommentId);
        return this.map;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public void setForcePublish(boolean forcePublish) {
        this.forcePublish = forcePublish;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.content);
        dest.writeString(this.replyId);
        dest.writeString(this.firstCommentId);
        dest.writeByte(this.forcePublish ? (byte) 1 : (byte) 0);
    }

    public MAddChildCommentParams() {
    }

    /**
     * Reads in the write order: base, contentId, content, replyId, firstCommentId, then one byte
     * where any nonzero value means true.
     */
    protected MAddChildCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.content = in.readString();
        this.replyId = in.readString();
        this.firstCommentId = in.readString();
        this.forcePublish = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MAddChildCommentParams> CREATOR = new Creator<MAddChildCommentParams>() {
        @Override
        public MAddChildCommentParams createFromParcel(Parcel source) {
            return new MAddChildCommentParams(source);
        }

        @Override
        public MAddChildCommentParams[] newArray(int size) {
            return new MAddChildCommentParams[size];
        }
    };
}
