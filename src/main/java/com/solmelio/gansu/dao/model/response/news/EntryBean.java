/*
 * Carries one sign-up record of the user between Android components as a Parcelable. Every field
 * is read-only except state, which setState can change after the record is built. writeToParcel
 * and the protected Parcel constructor must list the sixteen fields in the same order, because a
 * Parcel stores values by position.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sign-up record of the user. free 0 is a free entry, otherwise total is the price; state is the
 * order state.
 */
public class EntryBean implements Parcelable {
    private String recordId;
    private String entryId;
    private String title;
    private String coverImg;
    private String source;
    private String userEntryUrl;
    private int free;
    /**
     * The price is kept as a string, so any arithmetic on it needs parsing first.
     */
    private String total;
    private int count;
    private int state;
    private String createtime;
    private String endtime;
    private String stopTime;
    /**
     * reEnroll, cancel and refund are plain flags taken as received; nothing in this class derives
     * them from state.
     */
    private boolean reEnroll;
    private boolean cancel;
    private boolean refund;

    public EntryBean() {
    }

    public String getRecordId() {
        return recordId;
    }

    public String getEntryId() {
        return entryId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getSource() {
        return source;
    }

    public String getUserEntryUrl() {
        return userEntryUrl;
    }

    public int getFree() {
        return free;
    }

    public String getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public int getState() {
        return state;
    }

    /**
     * The one setter in the class, letting a caller change the order state of this record in place
     * while every other field stays as received.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public boolean isReEnroll() {
        return reEnroll;
    }

    public boolean isCancel() {
        return cancel;
    }

    public boolean isRefund() {
        return refund;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recordId);
        dest.writeString(this.entryId);
        dest.writeString(this.title);
        dest.writeString(this.coverImg);
        dest.writeString(this.source);
        dest.writeString(this.userEntryUrl);
        dest.writeInt(this.free);
        dest.writeString(this.total);
        dest.writeInt(this.count);
        dest.writeInt(this.state);
        dest.writeString(this.createtime);
        dest.writeString(this.endtime);
        dest.writeString(this.stopTime);
        // Each flag goes out as one byte, 1 for true and 0 for false. The constructor reads any
        // nonzero byte as true.
        dest.writeByte(this.reEnroll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.refund ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field for field: six strings, free as an int, total as a string, count
     * and state as ints, the three time strings, and then the three flag bytes.
     */
    protected EntryBean(Parcel in) {
        this.recordId = in.readString();
        this.entryId = in.readString();
        this.title = in.readString();
        this.coverImg = in.readString();
        this.source = in.readString();
        this.userEntryUrl = in.readString();
        this.free = in.readInt();
        this.total = in.readString();
        this.count = in.readInt();
        this.state = in.readInt();
        this.createtime = in.readString();
        this.endtime = in.readString();
        this.stopTime = in.readString();
        this.reEnroll = in.readByte() != 0;
        this.cancel = in.readByte() != 0;
        this.refund = in.readByte() != 0;
    }

    public static final Creator<EntryBean> CREATOR = new Creator<EntryBean>() {
        @Override
        public EntryBean createFromParcel(Parcel source) {
            return new EntryBean(source);
        }

        @Override
        public EntryBean[] newArray(int size) {
            return new EntryBean[size];
        }
    };
}
