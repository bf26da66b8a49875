/*
 * Request parameters for one vote, identified by voteId. getMap appends the id to the inherited
 * map. The id is parcelled after the base fields and restored in the same order by the protected
 * constructor, which the Creator uses.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：投票详情参数
 */
public class VoteDetailParams extends BaseParam {
    private String voteId;

    public VoteDetailParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call runs first for its side effects on the inherited map. Its result is
        // discarded.
        super.getMap();
        // A null voteId is stored as a null value. HashMap accepts it without error.
        map.put("voteId", voteId);
        return map;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.voteId);
    }

    protected VoteDetailParams(Parcel in) {
        super(in);
        // Must follow super(in) so the base fields are consumed before this string.
        this.voteId = in.readString();
    }

    public static final Parcelable.Creator<VoteDetailParams> CREATOR = new Parcelable.Creator<VoteDetailParams>() {
        @Override
        public VoteDetailParams createFromParcel(Parcel source) {
            return new VoteDetailParams(source);
        }

        @Override
        public VoteDetailParams[] newArray(int size) {
            return new VoteDetailParams[size];
        }
    };
}
