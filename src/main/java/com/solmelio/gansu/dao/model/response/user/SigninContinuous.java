/*
 * Plain data record for a continuous sign-in task, nested inside PersonalIntegralResponse: four
 * text fields, five counters and a creation timestamp. Unlike PersonalIntegralResponse, it
 * implements Parcelable directly instead of extending BaseResponse, so its parcel form holds only
 * its own fields. writeToParcel writes the strings, then the ints, then the long, and the Parcel
 * constructor must read them back in that exact order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class SigninContinuous  implements Parcelable {


    private String code;//连续签到code
    private String information;// 	连续签到说明
    private String name;// 	连续签到名称
    private String remark;// 	连续签到备注

    private int completed;//  连续签到状态
    /**
     * Nothing here ties completedCount to limitCount or totalCount. Each counter is stored exactly
     * as it was set or parcelled.
     */
    private int completedCount;//  	连续签到完成次数
    private int integral;// 	连续签到积分
    private int limitCount;// 	连续签到完成要求
    private int totalCount;// 	连续签到目标完成次数

    /**
     * Parcelled as a long through writeLong and readLong, and it is the last value in the stream.
     */
    private long createTime;// 创建时间


    public SigninContinuous() {
    }

    public String getCode() {
        return code;
    }

    public int getCompleted() {
        return completed;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getInformation() {
        return information;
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

    public String getRemark() {
        return remark;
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

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setInformation(String information) {
        this.information = information;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings first, then ints, then the timestamp, keeping declaration order within each
        // group.
        dest.writeString(this.code);
        dest.writeString(this.information);
        dest.writeString(this.name);
        dest.writeString(this.remark);
        dest.writeInt(this.completed);
        dest.writeInt(this.completedCount);
        dest.writeInt(this.integral);
        dest.writeInt(this.limitCount);
        dest.writeInt(this.totalCount);
        dest.writeLong(this.createTime);
    }

    /**
     * Mirror of writeToParcel: any field added there must be read here at the same position, or
     * every value after it is misread.
     */
    protected SigninContinuous(Parcel in) {
        this.code = in.readString();
        this.information = in.readString();
        this.name = in.readString();
        this.remark = in.readString();
        this.completed = in.readInt();
        this.completedCount = in.readInt();
        this.integral = in.readInt();
        this.limitCount = in.readInt();
        this.totalCount = in.readInt();
        this.createTime = in.readLong();
    }

    /**
     * readParcelable in PersonalIntegralResponse locates this field by name to rebuild the nested
     * record.
     */
    public static final Creator<SigninContinuous> CREATOR = new Creator<SigninContinuous>() {
        @Override
        public SigninContinuous createFromParcel(Parcel source) {
            return new SigninContinuous(source);
        }

        @Override
        public SigninContinuous[] newArray(int size) {
            return new SigninContinuous[size];
        }
    };
}
