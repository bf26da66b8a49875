/*
 * Holds a vote's descriptive strings and the int mListpattern on top of BaseResponse. It parcels
 * them after the superclass part, in an order that the Parcel constructor mirrors field for field.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Detail of a vote.
 */
public class VoteDetailResult extends BaseResponse {
    private String id;
    private String title;
    private String introduce;
    private String url;
    /**
     * Kept as the text the server sent; nothing in this class parses it into a date or number.
     */
    private String publishTime;
    private String mSharePic_s;
    private String posterCoverImg;
    /**
     * Defaults to 0 when absent, as an int cannot be null, while every string field here can be
     * null.
     */
    private int mListpattern;

    public VoteDetailResult() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    public String getPosterCoverImg() {
        return posterCoverImg;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, then seven strings and one int. The constructor reads in the
        // same order, so adding or moving a field on one side only would shift every later value
        // into the wrong field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.introduce);
        dest.writeString(this.url);
        dest.writeString(this.publishTime);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.posterCoverImg);
        dest.writeInt(this.mListpattern);
    }

    protected VoteDetailResult(Parcel in) {
        super(in);
        // Each readString call returns the value written at the same position, including null for
        // a null string.
        this.id = in.readString();
        this.title = in.readString();
        this.introduce = in.readString();
        this.url = in.readString();
        this.publishTime = in.readString();
        this.mSharePic_s = in.readString();
        this.posterCoverImg = in.readString();
        this.mListpattern = in.readInt();
    }

    public static final Creator<VoteDetailResult> CREATOR = new Creator<VoteDetailResult>() {
        @Override
        public VoteDetailResult createFromParcel(Parcel source) {
            return new VoteDetailResult(source);
        }

        @Override
        public VoteDetailResult[] newArray(int size) {
            return new VoteDetailResult[size];
        }
    };
}
