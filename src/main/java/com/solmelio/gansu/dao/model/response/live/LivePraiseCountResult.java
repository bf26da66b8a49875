/*
 * Carries three integer counters on top of BaseResponse and supports both ways of reading a
 * Parcel. writeToParcel writes the superclass part and then praiseCount, visitCount and
 * commentCount. The protected constructor and readFromParcel each read the superclass part first
 * and then the three ints in that same order, the constructor building a new object through
 * CREATOR and readFromParcel refilling an existing one.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class LivePraiseCountResult extends BaseResponse {

    private int praiseCount;
    private int visitCount;
    private int commentCount;

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void readFromParcel(Parcel parcel) {
        // Lets BaseResponse consume its own values first, so the Parcel position sits at
        // praiseCount when the three int reads start.
        super.readFromParcel(parcel);
        this.praiseCount = parcel.readInt();
        this.visitCount = parcel.readInt();
        this.commentCount = parcel.readInt();
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public LivePraiseCountResult() {
    }

    @Override
    public String toString() {
        return "LivePraiseCountResult{" +
                "praiseCount=" + praiseCount +
                ", visitCount=" + visitCount +
                ", commentCount=" + commentCount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, mirroring super(in) in the constructor and super.readFromParcel in
        // readFromParcel.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.commentCount);
    }

    protected LivePraiseCountResult(Parcel in) {
        super(in);
        this.praiseCount = in.readInt();
        this.visitCount = in.readInt();
        this.commentCount = in.readInt();
    }

    public static final Parcelable.Creator<LivePraiseCountResult> CREATOR = new Parcelable.Creator<LivePraiseCountResult>() {
        @Override
        public LivePraiseCountResult createFromParcel(Parcel source) {
            return new LivePraiseCountResult(source);
        }

        @Override
        public LivePraiseCountResult[] newArray(int size) {
            return new LivePraiseCountResult[size];
        }
    };
}
