/*
 * Request parameters holding an audio id, a channel id and a group id, turned into a string map
 * for a request and carried between Android components as a Parcel. getMap builds on the base map,
 * and writeToParcel and the Parcel constructor must handle the three strings in the same order
 * after the base state.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 专题音频周边列表
 */
public class GetTopicAudioAroundParams extends BaseParam {
    private String audioId;
    private String channelId;
    private String groupId;

    @Override
    public HashMap<String, String> getMap() {
        // The base getMap runs first, then the three ids are put into the inherited map; a null id
        // still becomes a key with a null value, since HashMap accepts null values.
        super.getMap();
        this.map.put("audioId", this.audioId);
        this.map.put("channelId", this.channelId);
        this.map.put("groupId", this.groupId);
        return this.map;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.audioId);
        dest.writeString(this.channelId);
        dest.writeString(this.groupId);
    }

    public GetTopicAudioAroundParams() {
    }

    /**
     * Reads back in exactly the write order: base state, then audioId, channelId, groupId;
     * reordering either side would swap the values.
     */
    protected GetTopicAudioAroundParams(Parcel in) {
        super(in);
        this.audioId = in.readString();
        this.channelId = in.readString();
        this.groupId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetTopicAudioAroundParams> CREATOR = new Creator<GetTopicAudioAroundParams>() {
        @Override
        public GetTopicAudioAroundParams createFromParcel(Parcel source) {
            return new GetTopicAudioAroundParams(source);
        }

        @Override
        public GetTopicAudioAroundParams[] newArray(int size) {
            return new GetTopicAudioAroundParams[size];
        }
    };
}
