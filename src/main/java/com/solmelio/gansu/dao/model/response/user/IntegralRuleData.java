/*
 * A Parcelable record of three ints, read from and written to the parcel in the fixed order name,
 * integral, highFlag; it has no base class, so nothing comes before them in the parcel.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One grade of the points system: the grade number (name) and the points it starts at.
 */
public class IntegralRuleData implements Parcelable {
    private int name;
    private int integral;
    private int highFlag;

    public int getName() {
        return name;
    }

    public int getIntegral() {
        return integral;
    }

    public int getHighFlag() {
        return highFlag;
    }

    protected IntegralRuleData(Parcel in) {
        // These three readInt calls follow the same order as writeToParcel; a mismatch would not
        // fail, because all three are ints, and would silently swap grade and points.
        this.name = in.readInt();
        this.integral = in.readInt();
        this.highFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.name);
        dest.writeInt(this.integral);
        dest.writeInt(this.highFlag);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor or another special object.
        return 0;
    }

    public static final Parcelable.Creator<IntegralRuleData> CREATOR = new Parcelable.Creator<IntegralRuleData>() {
        @Override
        public IntegralRuleData createFromParcel(Parcel source) {
            return new IntegralRuleData(source);
        }

        @Override
        public IntegralRuleData[] newArray(int size) {
            return new IntegralRuleData[size];
        }
    };
}
