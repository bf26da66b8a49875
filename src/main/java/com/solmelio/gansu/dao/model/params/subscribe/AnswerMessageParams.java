/*
 * Holds the fields of a reply to a message: content, media id, pid and the asking user's id.
 * getMap adds all four to the inherited request map under keys of the same names. The object goes
 * through a Parcel with the parent's data first and then the four strings in a fixed order, which
 * the Parcel constructor reads back in that order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 回复留言
 */
public class AnswerMessageParams extends BaseParam {
    private String content;
    private String mediaId;
    private String pid;
    private String askUserId;

    /**
     * super.getMap() runs first and its return value is dropped, because the inherited map field
     * is filled and returned instead. The four keys are always put, so a field that was never set
     * goes in as a null value, which HashMap allows.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("content", this.content);
        this.map.put("mediaId", this.mediaId);
        this.map.put("pid", this.pid);
        this.map.put("askUserId", this.askUserId);
        return this.map;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    /**
     * This write order is the read order in the Parcel constructor. Adding or moving a field means
     * changing both places the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.mediaId);
        dest.writeString(this.pid);
        dest.writeString(this.askUserId);
    }

    public AnswerMessageParams() {
    }

    /**
     * super(in) has to come first so the parent's data is read before these four strings.
     */
    protected AnswerMessageParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.mediaId = in.readString();
        this.pid = in.readString();
        this.askUserId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnswerMessageParams> CREATOR = new Creator<AnswerMessageParams>() {
        @Override
        public AnswerMessageParams createFromParcel(Parcel source) {
            return new AnswerMessageParams(source);
        }

        @Override
        public AnswerMessageParams[] newArray(int size) {
            return new AnswerMessageParams[size];
        }
    };
}
