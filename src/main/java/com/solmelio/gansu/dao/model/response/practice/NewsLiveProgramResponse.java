/*
 * Parcelable response holding a channelId, a liveProgramName and a list of more instances of the
 * same class, written after the BaseResponse data in the order channelId, liveProgramName, list.
 * The parcel constructor reads them back in that same order, and both sides must keep it when a
 * field is added.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * The program now on air per channel: the reply holds the list, each entry a channel id and its program name.
 */
public class NewsLiveProgramResponse extends BaseResponse {
    private String channelId;
    private String liveProgramName;
    /**
     * Entries are this same type, so each nested entry parcels its own channelId, name and list as
     * well.
     */
    private List<NewsLiveProgramResponse> list;

    public NewsLiveProgramResponse() {
    }

    protected NewsLiveProgramResponse(Parcel in) {
        super(in);
        channelId = in.readString();
        liveProgramName = in.readString();
        // createTypedArrayList gives null when writeTypedList was given null, so getList can
        // return null after a round trip.
        list = in.createTypedArrayList(NewsLiveProgramResponse.CREATOR);
    }

    public String getChannelId() {
        return channelId;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public List<NewsLiveProgramResponse> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(channelId);
        dest.writeString(liveProgramName);
        // Written last to line up with the final read in the parcel constructor.
        dest.writeTypedList(list);
    }

    public static final Parcelable.Creator<NewsLiveProgramResponse> CREATOR = new Parcelable.Creator<NewsLiveProgramResponse>() {
        @Override
        public NewsLiveProgramResponse createFromParcel(Parcel source) {
            return new NewsLiveProgramResponse(source);
        }

        @Override
        public NewsLiveProgramResponse[] newArray(int size) {
            return new NewsLiveProgramResponse[size];
        }
    };
}
