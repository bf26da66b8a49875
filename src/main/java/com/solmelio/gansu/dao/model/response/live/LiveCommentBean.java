/*
 * Holds one comment record of fourteen values, eleven strings and three ints, and copies it
 * through a Parcel. Three routines share one fixed sequence: writeToParcel writes it, the
 * protected constructor reads it when CREATOR rebuilds an object, and readFromParcel reads it into
 * an existing instance, overwriting every field. Any field added, removed or reordered has to
 * change in all three places together, or the values after that point land in the wrong fields.
 * The no-argument constructor and the setters are for code that fills the object directly.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveCommentBean implements Parcelable {
    
    private int auditState;
    
    private String content;
    
    private String createtime;
    
    private String id;
    
    private String liveId;
    
    private String siteId;
    
    private String timeStr;
    
    private int type;
    
    private String userHead;
    
    private String userId;
    
    private String userName;
    
    private String userTel;
    
    private String newUserName;
    private int highFlag;
    
    public int getAuditState() {
        return auditState;
    }
    
    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }
    
    public String getContent() {
        return content;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public String getCreatetime() {
        return createtime;
    }
    
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getLiveId() {
        return liveId;
    }
    
    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
    
    public String getSiteId() {
        return siteId;
    }
    
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
    
    public String getTimeStr() {
        return timeStr;
    }
    
    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public String getUserHead() {
        return userHead;
    }
    
    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }
    
    public String getUserId() {
        return userId;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public String getUserName() {
        return userName;
    }
    
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    public String getUserTel() {
        return userTel;
    }
    
    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }
    
    public String getNewUserName() {
        return newUserName;
    }
    
    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }
    
    public int getHighFlag() {
        return highFlag;
    }
    
    public void setHighFlag(int highFlag) {
        this.highFlag = highFlag;
    }


    public LiveCommentBean() {
    }

    /**
     * Reads ints at the first, eighth and last positions and strings everywhere else, mirroring
     * writeToParcel; reading a string where an int was written would throw off every read after
     * it.
     */
    protected LiveCommentBean(Parcel in) {
        auditState = in.readInt();
        content = in.readString();
        createtime = in.readString();
        id = in.readString();
        liveId = in.readString();
        siteId = in.readString();
        timeStr = in.readString();
        type = in.readInt();
        userHead = in.readString();
        userId = in.readString();
        userName = in.readString();
        userTel = in.readString();
        newUserName = in.readString();
        highFlag = in.readInt();
    }

    /**
     * Used by Parcel readers to rebuild comments; newArray only allocates a sized array whose
     * slots start as null.
     */
    public static final Creator<LiveCommentBean> CREATOR = new Creator<LiveCommentBean>() {
        @Override
        public LiveCommentBean createFromParcel(Parcel in) {
            return new LiveCommentBean(in);
        }

        @Override
        public LiveCommentBean[] newArray(int size) {
            return new LiveCommentBean[size];
        }
    };

    /**
     * Returns 0 because none of the written values are file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Repeats the constructor's read sequence so an existing object can be refilled in place; the
     * caller must pass a Parcel positioned at data written by writeToParcel, since nothing here
     * checks the layout.
     */
    public void readFromParcel(Parcel parcel) {
        this.auditState = parcel.readInt();
        this.content = parcel.readString();
        this.createtime = parcel.readString();
        this.id = parcel.readString();
        this.liveId = parcel.readString();
        this.siteId = parcel.readString();
        this.timeStr = parcel.readString();
        this.type = parcel.readInt();
        this.userHead = parcel.readString();
        this.userId = parcel.readString();
        this.userName = parcel.readString();
        this.userTel = parcel.readString();
        this.newUserName = parcel.readString();
        this.highFlag = parcel.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.auditState);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.liveId);
        dest.writeString(this.siteId);
        dest.writeString(this.timeStr);
        dest.writeInt(this.type);
        dest.writeString(this.userHead);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userTel);
        dest.writeString(this.newUserName);
        dest.writeInt(this.highFlag);
    }

}
