/*
 * A Parcelable row of a ranking: id, rank, username, headimg, integral and highFlag, written and
 * read in that one order. It has no base class, so these six values are the whole parcel. Only
 * rank has a setter, so callers can renumber a row after loading while the other fields stay as
 * received.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class RankResponse implements Parcelable {
    private String id;
    private int rank;
    private String username;
    private String headimg;
    private int integral;
    private int highFlag;

    public RankResponse() {
    }

    public String getId() {
        return id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getIntegral() {
        return integral;
    }

    public int getHighFlag() {
        return highFlag;
    }

    /**
     * The field order here must match writeToParcel exactly; swapping two int reads, such as
     * integral and highFlag, would not fail and would simply mix up the values.
     */
    protected RankResponse(Parcel in) {
        this.id = in.readString();
        this.rank = in.readInt();
        this.username = in.readString();
        this.headimg = in.readString();
        this.integral = in.readInt();
        this.highFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.rank);
        dest.writeString(this.username);
        dest.writeString(this.headimg);
        dest.writeInt(this.integral);
        dest.writeInt(this.highFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RankResponse> CREATOR = new Parcelable.Creator<RankResponse>() {
        @Override
        public RankResponse createFromParcel(Parcel source) {
            return new RankResponse(source);
        }

        @Override
        public RankResponse[] newArray(int size) {
            return new RankResponse[size];
        }
    };
}
