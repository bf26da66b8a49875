/*
 * Holds one task record, a code, a name and five integer counters, and moves it between Android
 * components through a Parcel. writeToParcel and the protected Parcel constructor work as a pair:
 * the constructor reads the values back in exactly the order they were written, and CREATOR is how
 * Android rebuilds single instances and sized arrays. The no-argument constructor and the setters
 * are for code that fills the fields directly.
 */
package com.solmelio.gansu.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegralTaskBean implements Parcelable {
    /**
     * Public string constants kept beside the code field; nothing inside this class reads or
     * assigns them.
     */
    public final static String CODE_FLAG = "code_flag";
    public final static String CODE_SUBSCRIBEMP = "subscribeMp";
    public final static String CODE_PPUP = "ppup";

    private String code;
    private String name;
    private int integral;
    private int limitCount;
    private int completed;
    private int completedCount;
    private int totalCount;

    public String getCode() {
        return code;
    }

    public int getCompleted() {
        return completed;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public int getIntegral() {
        return integral;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public String getName() {
        return name;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public IntegralTaskBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeInt(this.integral);
        dest.writeInt(this.limitCount);
        dest.writeInt(this.completed);
        dest.writeInt(this.completedCount);
        dest.writeInt(this.totalCount);
    }

    /**
     * Reads must follow writeToParcel field for field; swapping limitCount and completed here, for
     * example, would not fail but would silently give each the other's value, since both are ints
     * and the Parcel carries no names.
     */
    protected IntegralTaskBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.integral = in.readInt();
        this.limitCount = in.readInt();
        this.completed = in.readInt();
        this.completedCount = in.readInt();
        this.totalCount = in.readInt();
    }

    public static final Parcelable.Creator<IntegralTaskBean> CREATOR = new Parcelable.Creator<IntegralTaskBean>() {
        @Override
        public IntegralTaskBean createFromParcel(Parcel source) {
            return new IntegralTaskBean(source);
        }

        @Override
        public IntegralTaskBean[] newArray(int size) {
            return new IntegralTaskBean[size];
        }
    };
}
