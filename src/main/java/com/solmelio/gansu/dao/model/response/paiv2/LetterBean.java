/*
 * Holds one letter record with its sender fields, text and nested replies, and carries it through
 * Android Parcels. writeToParcel and the Parcel constructor must handle the same eleven scalar
 * fields in the same order, then the child list, because a Parcel has no field names and values
 * are read back purely by position. The CREATOR hands each incoming Parcel to that constructor.
 */
package com.solmelio.gansu.dao.model.response.paiv2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LetterBean implements Parcelable {
    private String userHeadimg;
    private String createTime;
    private String clipsUserId;
    private String siteId;
    private String pid;
    private String id;
    private int state;
    private int type;
    private String userName;
    private String userId;
    private String content;
    /**
     * Nested letters of the same type, so one bean can form a tree; each child is parcelled
     * through this same writeToParcel, recursing as deep as the tree goes.
     */
    private List<LetterBean> child;

    public List<LetterBean> getChild() {
        return child;
    }

    public void setChild(List<LetterBean> child) {
        this.child = child;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public void setUserHeadimg(String userHeadimg) {
        this.userHeadimg = userHeadimg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getClipsUserId() {
        return clipsUserId;
    }

    public void setClipsUserId(String clipsUserId) {
        this.clipsUserId = clipsUserId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Empty constructor for code that fills the bean through setters; every field starts as null
     * or zero.
     */
    public LetterBean() {
    }

    public static final Parcelable.Creator<LetterBean> CREATOR = new Parcelable.Creator<LetterBean>() {
        @Override
        public LetterBean createFromParcel(Parcel source) {
            return new LetterBean(source);
        }

        @Override
        public LetterBean[] newArray(int size) {
            return new LetterBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userHeadimg);
        dest.writeString(this.createTime);
        dest.writeString(this.clipsUserId);
        dest.writeString(this.siteId);
        dest.writeString(this.pid);
        dest.writeString(this.id);
        dest.writeInt(this.state);
        dest.writeInt(this.type);
        dest.writeString(this.userName);
        dest.writeString(this.userId);
        dest.writeString(this.content);
        // writeList writes each element as a generic value tagged with its class, unlike the typed
        // lists in the response classes; it must stay the last write because the constructor reads
        // it last.
        dest.writeList(child);
    }

    protected LetterBean(Parcel in) {
        this.userHeadimg = in.readString();
        this.createTime = in.readString();
        this.clipsUserId = in.readString();
        this.siteId = in.readString();
        this.pid = in.readString();
        this.id = in.readString();
        this.state = in.readInt();
        this.type = in.readInt();
        this.userName = in.readString();
        this.userId = in.readString();
        this.content = in.readString();
        // readList appends into a list it is given rather than creating one, so an empty list is
        // made first; as a result child is never null after unparcelling.
        child = new ArrayList<>();
        in.readList(child, LetterBean.class.getClassLoader());
    }
}
