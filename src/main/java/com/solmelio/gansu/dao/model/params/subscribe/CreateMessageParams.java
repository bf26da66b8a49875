/*
 * Fields for leaving a message on a media account. getMap always puts content and mediaId, and
 * puts userId only when it is non-empty. The three public fields are set directly, and
 * writeToParcel and the Parcel constructor carry them in the same order after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 给媒体号留言
 */
public class CreateMessageParams extends BaseParam {
    /**
     * These fields are public and have no setters, so callers assign them directly before getMap
     * builds the map.
     */
    public String content;
    public String mediaId;
    public String userId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("content", this.content);
        this.map.put("mediaId", this.mediaId);
        // A null or empty userId is left out of the map instead of being sent blank.
        if (!TextUtils.isEmpty(this.userId)) {
            this.map.put("userId", this.userId);
        }
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.mediaId);
        dest.writeString(this.userId);
    }

    public CreateMessageParams() {
    }

    /**
     * Reads content, mediaId and userId in the order they were written.
     */
    protected CreateMessageParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.mediaId = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateMessageParams> CREATOR = new Creator<CreateMessageParams>() {
        @Override
        public CreateMessageParams createFromParcel(Parcel source) {
            return new CreateMessageParams(source);
        }

        @Override
        public CreateMessageParams[] newArray(int size) {
            return new CreateMessageParams[size];
        }
    };
}
