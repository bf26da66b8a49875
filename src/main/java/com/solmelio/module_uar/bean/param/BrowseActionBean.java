/*
 * Carries one user browse action for upload and can be passed around as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same nine fields in the same order, and
 * CREATOR rebuilds an instance from that stream. Any added field must go into both methods at the
 * same position.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//用户浏览行为上传bean
public class BrowseActionBean implements Parcelable {

    public String actType;//用户的行为类型

    public PageInfoBean fromPageInfo;//前一文稿的页面信息

    public String fromRecPosId;//文稿页引导用户点击的前一推荐位ID

    public double stayTime;//页面停留时长

    public double scrollProp;//页面滑动百分比

    public String disinterestId;
    public int spamType;
    public String copyrightSource;
    public List<String> keywords;

    /**
     * The constants' name() strings are one way to fill actType, which is stored as a plain
     * String.
     */
    public enum ActionType {
        open,  //打开页面
        close,  //关闭页面
        mark, // 打分
        share, // 分享
        score,  // 评分
        like,  //点赞
        dislike,  //取消点赞
        comment, //评论
        disinterest, //不感兴趣
    }

    public void setSpamType(int spamType) {
        this.spamType = spamType;
    }

    public void setStayTime(double stayTime) {
        this.stayTime = stayTime;
    }

    public String getActType() {
        return actType;
    }

    public String getCopyrightSource() {
        return copyrightSource;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    public String getDisinterestId() {
        return disinterestId;
    }

    public PageInfoBean getFromPageInfo() {
        return fromPageInfo;
    }

    public String getFromRecPosId() {
        return fromRecPosId;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public double getScrollProp() {
        return scrollProp;
    }

    public int getSpamType() {
        return spamType;
    }

    public double getStayTime() {
        return stayTime;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setCopyrightSource(String copyrightSource) {
        this.copyrightSource = copyrightSource;
    }

    public void setDisinterestId(String disinterestId) {
        this.disinterestId = disinterestId;
    }

    public void setFromPageInfo(PageInfoBean fromPageInfo) {
        this.fromPageInfo = fromPageInfo;
    }

    public void setFromRecPosId(String fromRecPosId) {
        this.fromRecPosId = fromRecPosId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actType);
        // A null fromPageInfo is written as a null marker and read back as null.
        dest.writeParcelable(this.fromPageInfo, flags);
        dest.writeString(this.fromRecPosId);
        dest.writeDouble(this.stayTime);
        dest.writeDouble(this.scrollProp);
        dest.writeString(this.disinterestId);
        dest.writeInt(this.spamType);
        dest.writeString(this.copyrightSource);
        // A null list is written as a null marker, and createStringArrayList in the constructor
        // returns null for it, so a null keywords survives the round trip.
        dest.writeStringList(this.keywords);
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setScrollProp(double scrollProp) {
        this.scrollProp = scrollProp;
    }

    public BrowseActionBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value into the wrong field.
     */
    public BrowseActionBean(Parcel in) {
        this.actType = in.readString();
        // PageInfoBean's class loader is needed to find its CREATOR.
        this.fromPageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
        this.fromRecPosId = in.readString();
        this.stayTime = in.readDouble();
        this.scrollProp = in.readDouble();
        this.disinterestId = in.readString();
        this.spamType = in.readInt();
        this.copyrightSource = in.readString();
        this.keywords = in.createStringArrayList();
    }

    /**
     * Used by Parcel readers to rebuild single instances and typed arrays.
     */
    public static final Creator<BrowseActionBean> CREATOR = new Creator<BrowseActionBean>() {
        @Override
        public BrowseActionBean createFromParcel(Parcel source) {
            return new BrowseActionBean(source);
        }

        @Override
        public BrowseActionBean[] newArray(int size) {
            return new BrowseActionBean[size];
        }
    };
}
