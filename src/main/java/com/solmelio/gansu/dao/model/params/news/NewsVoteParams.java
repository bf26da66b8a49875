/*
 * Parameters for a vote action, carrying a vote id that is sent and a list position that is not.
 * getMap() adds only voteId to the base map. position is kept for callers through getPosition()
 * and the Parcel.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：投票选项参数，position 为列表位置
 */
public class NewsVoteParams extends BaseParam {
    private String voteId;
    /**
     * Never added to getMap(); it exists only on the object and in its Parcel form.
     */
    private int position;

    public NewsVoteParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("voteId", voteId);
        return map;
    }

    public int getPosition() {
        return position;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.voteId);
        dest.writeInt(this.position);
    }

    /**
     * Reads voteId then position, matching writeString then writeInt in writeToParcel.
     */
    protected NewsVoteParams(Parcel in) {
        super(in);
        this.voteId = in.readString();
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<NewsVoteParams> CREATOR = new Parcelable.Creator<NewsVoteParams>() {
        @Override
        public NewsVoteParams createFromParcel(Parcel source) {
            return new NewsVoteParams(source);
        }

        @Override
        public NewsVoteParams[] newArray(int size) {
            return new NewsVoteParams[size];
        }
    };
}
