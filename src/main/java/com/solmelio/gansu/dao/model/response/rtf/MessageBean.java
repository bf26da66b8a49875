/*
 * Holds one message record (its text, sender and recipient names and images, and ids linking it to
 * a reply, program, site and activity) as plain fields with getters and setters, and carries it
 * across Android Parcels. writeToParcel writes the 21 fields in one fixed sequence. The protected
 * constructor, reached through CREATOR, and readFromParcel read them back in that same sequence.
 * No method checks or derives a value: whatever a setter or a parcel supplies is stored as is.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBean implements Parcelable {
    /**
     * The six int fields (commentType, isShield, state, activityType, highFlag, toHighFlag) start
     * at 0 and the fifteen String fields start at null until a setter or a parcel read fills them.
     */
    private int commentType;
    private String createtime;
    private String id;
    private int isShield;
    private String phone;
    private String programId;
    private String replyId;
    private String replyUserId;
    private String siteId;
    private int state;
    private String toUserHeadImg;
    private String toUserName;
    private String txt;
    private String userHeadImg;
    private String userId;
    private String userName;
    private String activityId;
    private int activityType;
    private int highFlag;
    private int toHighFlag;
    private String auditTime;

    /**
     * Leaves every field at its default, so an instance built this way and then parceled writes
     * zeros for the ints and nulls for the strings.
     */
    public MessageBean() {
    }

    public String getActivityId() {
        return this.activityId;
    }

    public int getActivityType() {
        return this.activityType;
    }

    public String getAuditTime() {
        return this.auditTime;
    }

    public int getCommentType() {
        return this.commentType;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public int getHighFlag() {
        return this.highFlag;
    }

    public String getId() {
        return this.id;
    }

    public int getIsShield() {
        return this.isShield;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getProgramId() {
        return this.programId;
    }

    public String getReplyId() {
        return this.replyId;
    }

    public String getReplyUserId() {
        return this.replyUserId;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public int getState() {
        return this.state;
    }

    public int getToHighFlag() {
        return this.toHighFlag;
    }

    public String getToUserHeadImg() {
        return this.toUserHeadImg;
    }

    public String getToUserName() {
        return this.toUserName;
    }

    public String getTxt() {
        return this.txt;
    }

    public String getUserHeadImg() {
        return this.userHeadImg;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * Refills an existing instance rather than creating a new one, and repeats the protected
     * constructor step for step. The parcel's read position must sit at the start of this object's
     * data. A field added to writeToParcel must be added at the same position here and in the
     * constructor.
     */
    public void readFromParcel(Parcel parcel) {
        // Parcel data carries no field names, so order is the only link. If, for example,
        // createtime were read before commentType, each would be decoded from bytes written for
        // the other field, and every later field would shift too.
        this.commentType = parcel.readInt();
        this.createtime = parcel.readString();
        this.id = parcel.readString();
        this.isShield = parcel.readInt();
        this.phone = parcel.readString();
        this.programId = parcel.readString();
        this.replyId = parcel.readString();
        this.replyUserId = parcel.readString();
        this.siteId = parcel.readString();
        this.state = parcel.readInt();
        this.toUserHeadImg = parcel.readString();
        this.toUserName = parcel.readString();
        this.txt = parcel.readString();
        this.userHeadImg = parcel.readString();
        this.userId = parcel.readString();
        this.userName = parcel.readString();
        this.activityId = parcel.readString();
        this.activityType = parcel.readInt();
        this.highFlag = parcel.readInt();
        this.toHighFlag = parcel.readInt();
        this.auditTime = parcel.readString();
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setHighFlag(int highFlag) {
        this.highFlag = highFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToHighFlag(int toHighFlag) {
        this.toHighFlag = toHighFlag;
    }

    public void setToUserHeadImg(String toUserHeadImg) {
        this.toUserHeadImg = toUserHeadImg;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Ints go through writeInt and strings through writeString. A null string is recorded as null
     * and reads back as null, so string getters can return null after a round trip. The flags
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.commentType);
        parcel.writeString(this.createtime);
        parcel.writeString(this.id);
        parcel.writeInt(this.isShield);
        parcel.writeString(this.phone);
        parcel.writeString(this.programId);
        parcel.writeString(this.replyId);
        parcel.writeString(this.replyUserId);
        parcel.writeString(this.siteId);
        parcel.writeInt(this.state);
        parcel.writeString(this.toUserHeadImg);
        parcel.writeString(this.toUserName);
        parcel.writeString(this.txt);
        parcel.writeString(this.userHeadImg);
        parcel.writeString(this.userId);
        parcel.writeString(this.userName);
        parcel.writeString(this.activityId);
        parcel.writeInt(this.activityType);
        parcel.writeInt(this.highFlag);
        parcel.writeInt(this.toHighFlag);
        parcel.writeString(this.auditTime);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework finds this static field by name to rebuild instances. createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        public MessageBean createFromParcel(Parcel parcel) {
            return new MessageBean(parcel);
        }

        // Returns an array of the requested size with every slot null; it creates no MessageBean
        // objects.
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };

    /**
     * Reads the same 21 values in the same order as readFromParcel, so both paths produce equal
     * field values from the same parcel data.
     */
    protected MessageBean(Parcel parcel) {
        this.commentType = parcel.readInt();
        this.createtime = parcel.readString();
        this.id = parcel.readString();
        this.isShield = parcel.readInt();
        this.phone = parcel.readString();
        this.programId = parcel.readString();
        this.replyId = parcel.readString();
        this.replyUserId = parcel.readString();
        this.siteId = parcel.readString();
        this.state = parcel.readInt();
        this.toUserHeadImg = parcel.readString();
        this.toUserName = parcel.readString();
        this.txt = parcel.readString();
        this.userHeadImg = parcel.readString();
        this.userId = parcel.readString();
        this.userName = parcel.readString();
        this.activityId = parcel.readString();
        this.activityType = parcel.readInt();
        this.highFlag = parcel.readInt();
        this.toHighFlag = parcel.readInt();
        this.auditTime = parcel.readString();
    }
}
