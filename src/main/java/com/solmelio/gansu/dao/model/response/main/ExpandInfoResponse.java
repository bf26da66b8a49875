/*
 * Holds a darkMode int and a start and end time as longs. Instances are compared by value on all
 * three fields and parcelled in the order darkMode, startTime, endTime.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpandInfoResponse implements Parcelable {


    private int darkMode;
    //红包进度条 开始时间
    private long startTime;
    //红包进度条 结束时间

    private long endTime;

    /**
     * Leaves all three fields at zero.
     */
    public ExpandInfoResponse() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because exact classes are compared, an instance of any subclass never equals an instance
        // of this class.
        if (o == null || ExpandInfoResponse.class != o.getClass()) return false;
        ExpandInfoResponse that = (ExpandInfoResponse) o;
        return darkMode == that.darkMode &&
                startTime == that.startTime &&
                endTime == that.endTime;
    }

    @Override
    public int hashCode() {
        int result = darkMode;
        // Folds each 64-bit time into 32 bits by XORing its high and low halves, so startTime 1L
        // << 32 contributes 1. The running result is multiplied by 31 before each addition, so
        // swapping the field values changes the hash.
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        return result;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setDarkMode(int darkMode) {
        this.darkMode = darkMode;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.darkMode);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    /**
     * Must read the same three values in the order writeToParcel writes them.
     */
    protected ExpandInfoResponse(Parcel in) {
        this.darkMode = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    public static final Parcelable.Creator<ExpandInfoResponse> CREATOR = new Parcelable.Creator<ExpandInfoResponse>() {
        @Override
        public ExpandInfoResponse createFromParcel(Parcel source) {
            return new ExpandInfoResponse(source);
        }

        @Override
        public ExpandInfoResponse[] newArray(int size) {
            return new ExpandInfoResponse[size];
        }
    };
}
