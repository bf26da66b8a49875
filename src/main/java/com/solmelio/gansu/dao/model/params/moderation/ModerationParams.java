/*
 * Carries the input for a content moderation request and passes it between Android components as a
 * Parcelable. The three constants are the values meant for eventType, which starts as the comment
 * type. The parcel layout is the superclass data followed by text, filePath and eventType, and the
 * Parcel constructor must read them back in that same order.
 */
package com.solmelio.gansu.dao.model.params.moderation;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 评论审核模型类(评论审核、昵称审核、头像审核)
 */

public class ModerationParams extends BaseParam {
    // 评论审核，文本
    public static final String EVENT_TYPE_COMMENT = "comment";
    // 头像审核，文件
    public static final String EVENT_TYPE_HEAD_IMAGE = "head_image";
    // 昵称审核 文本
    public static final String EVENT_TYPE_NICK_NAME = "nickname";

    /**
     * 事件类型
     */
    private String eventType = EVENT_TYPE_COMMENT;
    /**
     * 审核文本
     */
    private String text;
    /**
     * 事件类型是头像审核时的图片文件
     */
    private String filePath;

    public ModerationParams() {
    }

    public String getEventType() {
        return eventType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getText() {
        return text;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first so that super(in) in the Parcel constructor reads exactly
        // its own part before the three strings below.
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
        dest.writeString(this.filePath);
        dest.writeString(this.eventType);
    }

    protected ModerationParams(Parcel in) {
        super(in);
        this.text = in.readString();
        this.filePath = in.readString();
        // This replaces the comment default set at declaration, so a parcel written while
        // eventType was null yields null here.
        this.eventType = in.readString();
    }

    /**
     * Android calls this to rebuild the object from a parcel, always through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ModerationParams> CREATOR = new Parcelable.Creator<ModerationParams>() {
        @Override
        public ModerationParams createFromParcel(Parcel source) {
            return new ModerationParams(source);
        }

        @Override
        public ModerationParams[] newArray(int size) {
            return new ModerationParams[size];
        }
    };
}
