/*
 * Holds a new comment or reply for a content item and supplies it both as request parameters and
 * as a Parcelable. getMap adds contentId, txt, replyId and firstCommentId on top of the superclass
 * entries. forcePublish travels only through its accessors and the parcel, never into the map. The
 * parcel holds the superclass data, four strings, then forcePublish as one byte.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddCommentParams extends BaseParam {

    /**
     * 内容（视频、专题等）的唯一Id
     */
    private String contentId;

    /**
     * 评论内容
     */
    private String txt;

    /**
     * 回复评论的id,用于回复
     */
    private String replyId;

    /**
     * 明确回复的是哪个一级评论，用于回复
     */
    private String firstCommentId;

    /**
     * true直接提交，不经过机器审核
     */
    private boolean forcePublish;


    public AddCommentParams() {
    }


    public String getContentId() {
        return contentId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The superclass fills the shared map first, so any key it also put is replaced by the
        // value below.
        super.getMap();
        map.put("contentId", contentId);
        map.put("txt", txt);
        // An unset replyId or firstCommentId is still put as a key with a null value, which
        // HashMap accepts.
        map.put("replyId", replyId);
        map.put("firstCommentId", firstCommentId);
        return map;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getTxt() {
        return txt;
    }

    public boolean isForcePublish() {
        return forcePublish;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public void setForcePublish(boolean forcePublish) {
        this.forcePublish = forcePublish;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.txt);
        dest.writeString(this.replyId);
        dest.writeString(this.firstCommentId);
        // The boolean is stored as byte 1 or 0 and rebuilt with != 0, so any nonzero byte reads
        // back as true.
        dest.writeByte(this.forcePublish ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    protected AddCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.txt = in.readString();
        this.replyId = in.readString();
        this.firstCommentId = in.readString();
        this.forcePublish = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AddCommentParams> CREATOR = new Parcelable.Creator<AddCommentParams>() {
        @Override
        public AddCommentParams createFromParcel(Parcel source) {
            return new AddCommentParams(source);
        }

        @Override
        public AddCommentParams[] newArray(int size) {
            return new AddCommentParams[size];
        }
    };
}
