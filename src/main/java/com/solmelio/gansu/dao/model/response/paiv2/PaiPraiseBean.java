/*
 * Carries the result of a like action on one piece of content, with a success flag, a message and
 * three like counts, and moves it through Android Parcels. Fields are written and read in one
 * fixed order, so a new field has to be added at the same position in both writeToParcel and the
 * Parcel constructor.
 */
package com.solmelio.gansu.dao.model.response.paiv2;

import android.os.Parcel;
import android.os.Parcelable;

public class PaiPraiseBean implements Parcelable {
    private int totalLikeCount;
    private boolean success;
    private String contentId;
    private int supportLikeCount;
    private String message;
    private int realLikeCount;
    private String userId;

    public int getTotalLikeCount() {
        return totalLikeCount;
    }

    public void setTotalLikeCount(int totalLikeCount) {
        this.totalLikeCount = totalLikeCount;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getSupportLikeCount() {
        return supportLikeCount;
    }

    public void setSupportLikeCount(int supportLikeCount) {
        this.supportLikeCount = supportLikeCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRealLikeCount() {
        return realLikeCount;
    }

    public void setRealLikeCount(int realLikeCount) {
        this.realLikeCount = realLikeCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Empty constructor for callers that fill fields through setters; all counts start at 0 and
     * success at false.
     */
    public PaiPraiseBean() {
    }

    public static final Parcelable.Creator<PaiPraiseBean> CREATOR = new Parcelable.Creator<PaiPraiseBean>() {
        @Override
        public PaiPraiseBean createFromParcel(Parcel source) {
            return new PaiPraiseBean(source);
        }

        @Override
        public PaiPraiseBean[] newArray(int size) {
            return new PaiPraiseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalLikeCount);
        // success travels as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.contentId);
        dest.writeInt(this.supportLikeCount);
        dest.writeString(this.message);
        dest.writeInt(this.realLikeCount);
        dest.writeString(this.userId);
    }

    /**
     * Reads in exactly the write order: int, byte, string, int, string, int, string; reading one
     * type out of place shifts every later field.
     */
    protected PaiPraiseBean(Parcel in) {
        this.totalLikeCount = in.readInt();
        // Any nonzero byte reads back as true, so a written 1 restores true and 0 restores false.
        this.success = in.readByte() != 0;
        this.contentId = in.readString();
        this.supportLikeCount = in.readInt();
        this.message = in.readString();
        this.realLikeCount = in.readInt();
        this.userId = in.readString();
    }
}
