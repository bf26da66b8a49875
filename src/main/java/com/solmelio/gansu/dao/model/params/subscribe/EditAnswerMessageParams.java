/*
 * Holds the fields for editing an answered message: content, the message id, media id and the
 * asking user's id. getMap adds all four to the inherited request map under keys of the same
 * names. They go through a Parcel after the parent's data in a fixed order that the Parcel
 * constructor repeats.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 编辑已回复的留言
 */
public class EditAnswerMessageParams extends BaseParam {
    private String content;
    private String id;
    private String mediaId;
    private String askUserId;

    /**
     * Calls super.getMap() first and then fills the inherited map field. Every key is put, so an
     * unset field is stored as a null value instead of being skipped.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("content", this.content);
        this.map.put("id", this.id);
        this.map.put("mediaId", this.mediaId);
        this.map.put("askUserId", this.askUserId);
        return this.map;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    /**
     * The write order is content, id, mediaId, askUserId. The Parcel constructor must read in
     * exactly this order or the values end up in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.askUserId);
    }

    public EditAnswerMessageParams() {
    }

    /**
     * super(in) is called before the four reads so the parent's data is used up first.
     */
    protected EditAnswerMessageParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.id = in.readString();
        this.mediaId = in.readString();
        this.askUserId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EditAnswerMessageParams> CREATOR = new Creator<EditAnswerMessageParams>() {
        @Override
        public EditAnswerMessageParams createFromParcel(Parcel source) {
            return new EditAnswerMessageParams(source);
        }

        @Override
        public EditAnswerMessageParams[] newArray(int size) {
            return new EditAnswerMessageParams[size];
        }
    };
}
