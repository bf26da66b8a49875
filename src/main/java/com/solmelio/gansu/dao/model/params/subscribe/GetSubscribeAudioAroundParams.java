/*
 * Carries an id and a media id for the request for audio around followed accounts. Both are set
 * through setters and always added to the request map. They are parcelled after the parent's data
 * as id then mediaId, and the Parcel constructor reads them in that order.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 关注的媒体号音频周边列表
 */
public class GetSubscribeAudioAroundParams extends BaseParam {
    private String id;
    private String mediaId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both keys are put whether or not they were set, so an unset value goes in as null.
        this.map.put("id", this.id);
        this.map.put("mediaId", this.mediaId);
        return this.map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * The write order is id, mediaId. Swapping these two lines without changing the Parcel
     * constructor would swap the two values when the object is rebuilt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
    }

    public GetSubscribeAudioAroundParams() {
    }

    /**
     * super(in) first, then id and mediaId exactly as written.
     */
    protected GetSubscribeAudioAroundParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.mediaId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetSubscribeAudioAroundParams> CREATOR = new Creator<GetSubscribeAudioAroundParams>() {
        @Override
        public GetSubscribeAudioAroundParams createFromParcel(Parcel source) {
            return new GetSubscribeAudioAroundParams(source);
        }

        @Override
        public GetSubscribeAudioAroundParams[] newArray(int size) {
            return new GetSubscribeAudioAroundParams[size];
        }
    };
}
