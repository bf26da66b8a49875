/*
 * Wraps a BaseResponse with one long timestamp, added to the parcel after the superclass fields.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Server time for the vote, survey and entry pages.
 */
public class TimeStampResult extends BaseResponse {
    private long timestamp;

    public TimeStampResult() {
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part is written first. This matches the constructor, which calls
        // super(in) before readLong; reversing either side would misread every value.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.timestamp);
    }

    protected TimeStampResult(Parcel in) {
        super(in);
        this.timestamp = in.readLong();
    }

    public static final Creator<TimeStampResult> CREATOR = new Creator<TimeStampResult>() {
        @Override
        public TimeStampResult createFromParcel(Parcel source) {
            return new TimeStampResult(source);
        }

        @Override
        public TimeStampResult[] newArray(int size) {
            return new TimeStampResult[size];
        }
    };
}
