/*
 * Carries a rule name, an int amount and a creation-time string through a Parcel as string, int,
 * string. The reader must call readString, readInt and readString in that order to line up with
 * the writes.
 */
package com.solmelio.gansu.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One points record of the user.
 */
public class IntegralDetailResponse implements Parcelable {
    private String ruleName;
    /**
     * Plain int written with writeInt. It is 0 when unset and may be negative, because nothing in
     * this class limits its range.
     */
    private int integral;
    /**
     * Kept as the raw text received; this class parses no date from it.
     */
    private String createTime;

    public IntegralDetailResponse() {
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getIntegral() {
        return integral;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ruleName);
        dest.writeInt(this.integral);
        dest.writeString(this.createTime);
    }

    /**
     * Reads in write order. An int read in the wrong slot would take the bytes of a string and
     * corrupt every later field.
     */
    protected IntegralDetailResponse(Parcel in) {
        this.ruleName = in.readString();
        this.integral = in.readInt();
        this.createTime = in.readString();
    }

    public static final Creator<IntegralDetailResponse> CREATOR = new Creator<IntegralDetailResponse>() {
        @Override
        public IntegralDetailResponse createFromParcel(Parcel source) {
            return new IntegralDetailResponse(source);
        }

        @Override
        public IntegralDetailResponse[] newArray(int size) {
            return new IntegralDetailResponse[size];
        }
    };
}
