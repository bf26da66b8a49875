/*
 * Parameters for requesting an audio list scoped by channel id, channel code and an audio id. Each
 * setter fills one field. getMap() copies all three into the inherited map after the base entries.
 * The Parcel methods write and read them in the same order after the base state.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：音频列表参数
 */
public class GetAudioListParams extends BaseParam {
    private String channelId;
    private String channelCode;
    private String audioId;

    public GetAudioListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Any of the three left unset goes into the map with a null value rather than being
        // skipped.
        super.getMap();
        map.put("channelId", channelId);
        map.put("channelCode", channelCode);
        map.put("audioId", audioId);
        return map;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.audioId);
    }

    /**
     * The order channelId, channelCode, audioId must stay identical to writeToParcel, because
     * Parcel reads are positional and a swap would silently exchange values.
     */
    protected GetAudioListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.audioId = in.readString();
    }

    public static final Parcelable.Creator<GetAudioListParams> CREATOR = new Parcelable.Creator<GetAudioListParams>() {
        @Override
        public GetAudioListParams createFromParcel(Parcel source) {
            return new GetAudioListParams(source);
        }

        @Override
        public GetAudioListParams[] newArray(int size) {
            return new GetAudioListParams[size];
        }
    };
}
