/*
 * Parameters for posting a first-level comment: the content id and text go into the request map,
 * and forcePublish stays on the object, carried only in the Parcel. writeToParcel and the Parcel
 * constructor handle the base state, the two strings and the flag byte in the same order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 媒体号稿件新增一级评论；forcePublish 为 true 时不经内容审核
 */
public class MAddFirstCommentParams extends BaseParam {
    private String contentId;
    private String content;
    private boolean forcePublish;

    public String getContent() {
        return content;
    }

    /**
     * The flag is not put into getMap's result; callers read it here.
     */
    public boolean isForcePublish() {
        return forcePublish;
    }

    @Override
    public HashMap<String, String> getMap() {
        // contentId and content are put even when null.
        super.getMap();
        this.map.put("contentId", this.contentId);
        this.map.put("content", this.content);
        return this.map;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForcePublish(boolean forcePublish) {
        this.forcePublish = forcePublish;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.content);
        // Stored as one byte, 1 or 0; the Parcel constructor turns any nonzero byte back into
        // true.
        dest.writeByte(this.forcePublish ? (byte) 1 : (byte) 0);
    }

    public MAddFirstCommentParams() {
    }

    protected MAddFirstCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.content = in.readString();
        this.forcePublish = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MAddFirstCommentParams> CREATOR = new Creator<MAddFirstCommentParams>() {
        @Override
        public MAddFirstCommentParams createFromParcel(Parcel source) {
            return new MAddFirstCommentParams(source);
        }

        @Override
        public MAddFirstCommentParams[] newArray(int size) {
            return new MAddFirstCommentParams[size];
        }
    };
}
