/*
 * Models one option of a vote: its count, a correctness flag and whether the user chose it. It
 * builds display strings for the count and for its share of a total. Its six fields are parceled
 * in a fixed order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * One option of a vote: its votes (amountShow), correctType 1 for a right answer of a quiz.
 */
public class VoteItemBean implements Parcelable {
    private String id;
    private String voteId;
    private String title;
    private int amountShow;
    private int correctType;
    private boolean userJoinVote;

    public VoteItemBean() {
    }

    public String getId() {
        return id;
    }

    public String getVoteId() {
        return voteId;
    }

    /**
     * Only voteId, amountShow and userJoinVote have setters. Callers can change these after the
     * object is built, while id, title and correctType stay as parsed or unparceled.
     */
    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public String getTitle() {
        return title;
    }

    public int getAmountShow() {
        return amountShow;
    }

    public void setAmountShow(int amountShow) {
        this.amountShow = amountShow;
    }

    public int getCorrectType() {
        return correctType;
    }

    public boolean isUserJoinVote() {
        return userJoinVote;
    }

    public void setUserJoinVote(boolean userJoinVote) {
        this.userJoinVote = userJoinVote;
    }

    /**
     * Joins the count with a fixed suffix, so 12 becomes "12票".
     */
    public String getAmountShowS() {
        return amountShow + "票";
    }

    /**
     * Share of the option in all votes, e.g. "25.0%"; "0%" while nobody has voted.
     */
    public String getPercent(int votes) {
        // The caller passes the total across all options. Float division keeps the fraction:
        // amountShow 3 of votes 8 gives 37.5, printed as "37.5%". A zero or negative total returns
        // "0%" before any division. Locale.CHINA fixes the decimal mark, and %% prints the literal
        // percent sign.
        return votes <= 0 ? "0%" : String.format(Locale.CHINA, "%.1f%%", amountShow * 100f / votes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.voteId);
        dest.writeString(this.title);
        dest.writeInt(this.amountShow);
        dest.writeInt(this.correctType);
        // The boolean travels as one byte, 1 or 0. The constructor maps any nonzero byte back to
        // true.
        dest.writeByte(this.userJoinVote ? (byte) 1 : (byte) 0);
    }

    protected VoteItemBean(Parcel in) {
        this.id = in.readString();
        this.voteId = in.readString();
        this.title = in.readString();
        this.amountShow = in.readInt();
        this.correctType = in.readInt();
        this.userJoinVote = in.readByte() != 0;
    }

    public static final Creator<VoteItemBean> CREATOR = new Creator<VoteItemBean>() {
        @Override
        public VoteItemBean createFromParcel(Parcel source) {
            return new VoteItemBean(source);
        }

        @Override
        public VoteItemBean[] newArray(int size) {
            return new VoteItemBean[size];
        }
    };
}
