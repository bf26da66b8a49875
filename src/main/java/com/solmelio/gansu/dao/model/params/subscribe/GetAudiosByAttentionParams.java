/*
 * Carries one id for the request for audio from followed accounts. setId stores it and getMap adds
 * it under "id". It is parcelled after the parent's data and read back in the same position.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 关注的音频列表
 */
public class GetAudiosByAttentionParams extends BaseParam {
    private String id;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The key is put even when the id was never set, so the map then holds a null value under
        // "id".
        this.map.put("id", this.id);
        return this.map;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public GetAudiosByAttentionParams() {
    }

    /**
     * super(in) must run before the id is read, because the parent's data comes first in the
     * parcel.
     */
    protected GetAudiosByAttentionParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetAudiosByAttentionParams> CREATOR = new Creator<GetAudiosByAttentionParams>() {
        @Override
        public GetAudiosByAttentionParams createFromParcel(Parcel source) {
            return new GetAudiosByAttentionParams(source);
        }

        @Override
        public GetAudiosByAttentionParams[] newArray(int size) {
            return new GetAudiosByAttentionParams[size];
        }
    };
}
