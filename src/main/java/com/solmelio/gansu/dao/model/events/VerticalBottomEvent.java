/*
 * Carries display data for one item (nick name, content text, time string, item id, a view tag, a
 * verification flag and an optional MediaBean) and can be parceled.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

/**
 * description: 个人主页置顶事件
 */
public class VerticalBottomEvent implements Parcelable {

    private String nickName;

    private String contentDetail;

    private String time;

    private String itemId;

    /**
     * Not part of the parcel, so an event rebuilt through CREATOR has null here; the bean only
     * reaches receivers that get this same object directly.
     */
    private MediaBean mediaBean;

    public String getContentDetail() {
        return contentDetail;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getItemId() {
        return itemId;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTime() {
        return time;
    }

    public int getViewTag() {
        return viewTag;
    }

    public void setContentDetail(String contentDetail) {
        this.contentDetail = contentDetail;
    }

    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setViewTag(int viewTag) {
        this.viewTag = viewTag;
    }

    private int viewTag;

    /**
     * An int rather than a boolean; the five-argument constructor leaves it 0, so it must be set
     * through setIsVipAuthentication when needed.
     */
    private int isVipAuthentication;// 是否是认证用户

    /**
     * Fills the five display fields; isVipAuthentication stays 0 and mediaBean stays null.
     */
    public VerticalBottomEvent(String nickName, String contentDetail, String time, String itemId, int viewTag) {
        this.nickName = nickName;
        this.contentDetail = contentDetail;
        this.time = time;
        this.itemId = itemId;
        this.viewTag = viewTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is nickName, contentDetail, time, itemId, viewTag, then isVipAuthentication,
        // matched field for field by the Parcel constructor; mediaBean is not written.
        dest.writeString(this.nickName);
        dest.writeString(this.contentDetail);
        dest.writeString(this.time);
        dest.writeString(this.itemId);
        dest.writeInt(this.viewTag);
        dest.writeInt(this.isVipAuthentication);
    }

    /**
     * For building by setters; strings start null and ints start 0.
     */
    public VerticalBottomEvent() {
    }

    protected VerticalBottomEvent(Parcel in) {
        this.nickName = in.readString();
        this.contentDetail = in.readString();
        this.time = in.readString();
        this.itemId = in.readString();
        this.viewTag = in.readInt();
        this.isVipAuthentication = in.readInt();
    }

    /**
     * Lets the platform recreate events and arrays of them from a parcel, as Parcelable requires.
     */
    public static final Parcelable.Creator<VerticalBottomEvent> CREATOR = new Parcelable.Creator<VerticalBottomEvent>() {
        @Override
        public VerticalBottomEvent createFromParcel(Parcel source) {
            return new VerticalBottomEvent(source);
        }

        @Override
        public VerticalBottomEvent[] newArray(int size) {
            return new VerticalBottomEvent[size];
        }
    };
}
