/*
 * Describes one user profile with counts of subscriptions, praise and followers, and parcels it
 * after the fields of the shared response base it extends. The Parcel constructor must read in the
 * exact order writeToParcel writes: base fields first, then the fourteen own fields, five of them
 * ints and nine strings. The list response in this package rebuilds each element through this
 * class's CREATOR, so any change in order here also changes how those lists are read.
 */
package com.solmelio.gansu.dao.model.response.paiv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class PaiUserBean extends BaseResponse {

    private int subScribeCount;
    private String headimg;
    private int praiseCount;
    private int sex;
    private String updateTime;
    /**
     * Kept as an int, not a boolean, and copied as an int in both Parcel directions.
     */
    private int isSubScribe;
    private String createTime;
    private String phone;
    private String intro;
    private String name;
    private String siteId;
    private String id;
    private int followerCount;
    private String username;

    public int getSubScribeCount() {
        return subScribeCount;
    }

    public void setSubScribeCount(int subScribeCount) {
        this.subScribeCount = subScribeCount;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Empty constructor for setter-based filling; int fields start at 0 and strings at null.
     */
    public PaiUserBean() {
    }

    public static final Parcelable.Creator<PaiUserBean> CREATOR = new Parcelable.Creator<PaiUserBean>() {
        @Override
        public PaiUserBean createFromParcel(Parcel source) {
            return new PaiUserBean(source);
        }

        @Override
        public PaiUserBean[] newArray(int size) {
            return new PaiUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields lead the Parcel, matched by super(in) as the first step of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        // From here the order is fixed: each writeInt or writeString must line up with a readInt
        // or readString at the same position below, or every later field is read as the wrong
        // type.
        dest.writeInt(this.subScribeCount);
        dest.writeString(this.headimg);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.sex);
        dest.writeString(this.updateTime);
        dest.writeInt(this.isSubScribe);
        dest.writeString(this.createTime);
        dest.writeString(this.phone);
        dest.writeString(this.intro);
        dest.writeString(this.name);
        dest.writeString(this.siteId);
        dest.writeString(this.id);
        dest.writeInt(this.followerCount);
        dest.writeString(this.username);
    }

    protected PaiUserBean(Parcel in) {
        // Must run before any own field is read, because the base fields were written first.
        super(in);
        this.subScribeCount = in.readInt();
        this.headimg = in.readString();
        this.praiseCount = in.readInt();
        this.sex = in.readInt();
        this.updateTime = in.readString();
        this.isSubScribe = in.readInt();
        this.createTime = in.readString();
        this.phone = in.readString();
        this.intro = in.readString();
        this.name = in.readString();
        this.siteId = in.readString();
        this.id = in.readString();
        this.followerCount = in.readInt();
        this.username = in.readString();
    }
}
