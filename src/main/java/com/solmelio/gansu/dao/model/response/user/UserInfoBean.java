/*
 * Stores a user's profile: identity and contact data, points and grade, channel (media) ids, VIP
 * and admin flags, and moderation states such as ban and violation markers. Most members are plain
 * accessors, but a few getters shape their result. getMediaId prefers currentChangeMediaId over
 * mediaId, getPhone may route the value through PhoneUtils.decrypt, getMediaList creates a list on
 * first use, and getSexStr turns the sex code into a label. The object is Parcelable and can also
 * be refilled in place with readFromParcel. The Parcel constructor, readFromParcel and
 * writeToParcel all handle BaseResponse first and then the same fields in one fixed order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.PhoneUtils;
import com.solmelio.gansu.dao.model.params.user.ModifyUserInfoParams;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 用户个人信息存储bean
 */

public class UserInfoBean extends BaseResponse implements Cloneable {

    private String id;
    private String phone;    //电话号码
    private String username; //用户名称
    private String realname; //真实名称
    private String password; //密码
    private int sex;      //性别（1男，2女）
    private String headimg;  //头像
    /**
     * A String here, unlike the int points in PersonalIntegralResponse, and parcelled with
     * writeString and readString.
     */
    private String integral; //积分
    private String grade;    //等级名称
    private String inviteCode;   //我的推广码
    private String myInviteCode; //我的邀请码
    private String comment;  //签名
    private String background;// 背影音乐
    private int availableIntegral;
    /**
     * Base media id. getMediaId returns it only when currentChangeMediaId is empty, and returns an
     * empty string in place of null.
     */
    private String mediaId;
    /**
     * isParty and isVipAuthentication are Strings, while isSuperVip and highFlag are ints. Each is
     * parcelled with the matching writeString or writeInt call.
     */
    private String isVipAuthentication;
    private int isSuperVip;
    /**
     * May be null after construction or after setMediaList(null). getMediaList replaces null with
     * a new empty list and keeps it.
     */
    private List<MediaIdListBean> mediaList;
    private int createWay;
    private String isParty;
    /**
     * Unlike mediaList, its getter returns null as stored.
     */
    private List<MediaServiceBean> mediaServiceList;
    private String userLoginPassWord;
    private String currentChangeMediaId;//切换到另外一个頻道

    private int violationsHead;  //用户头像认证状态 0正常 1违规
    private int violationsUserName; // 用户昵称认证状态 0 正常 1 违规

    private int forbiddenState; //0 未封停 1 已封停
    /**
     * forbiddenTerm and the two forbidden time strings are stored as received, and no code here
     * interprets them.
     */
    private int forbiddenTerm;
    private int highFlag;           //是否是超级管理员 0 普通用户 1 超级管理员
    private String forbiddenStartTime;
    private String forbiddenEndTime;
    /**
     * Creation time kept as a String, not as the long that SigninContinuous uses.
     */
    private String createtime;


    /**
     * Copies only comment, sex and username into a new request object. Other changes to the user
     * are not carried by the result.
     */
    public ModifyUserInfoParams convert2ModifyUserInfo() {
        ModifyUserInfoParams modifyUserInfoParams = new ModifyUserInfoParams();
        modifyUserInfoParams.setComment(comment);
        modifyUserInfoParams.setSex(sex);
        modifyUserInfoParams.setUserName(username);
        return modifyUserInfoParams;
    }


    public int getAvailableIntegral() {
        return availableIntegral;
    }


    public String getBackground() {
        return background;
    }

    public String getComment() {
        return comment;
    }


    public int getCreateWay() {
        return createWay;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCurrentChangeMediaId() {
        // Null is normalised to an empty string so callers can compare without a null check. The
        // field itself is left unchanged.
        return currentChangeMediaId == null ? "" : currentChangeMediaId;
    }

    public String getForbiddenEndTime() {
        return forbiddenEndTime;
    }

    public String getForbiddenStartTime() {
        return forbiddenStartTime;
    }

    public int getForbiddenState() {
        return forbiddenState;
    }

    public int getForbiddenTerm() {
        return forbiddenTerm;
    }

    public String getGrade() {
        return grade;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getHighFlag() {
        return highFlag;
    }

    public String getId() {
        return id;
    }

    public String getIntegral() {
        return integral;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIsParty() {
        return isParty;
    }

    public int getIsSuperVip() {
        return isSuperVip;
    }

    public String getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getMediaId() {
        // A non-empty currentChangeMediaId overrides mediaId. Example: current "" with mediaId
        // "12" gives "12", and current null with mediaId null gives "".
        if (!TextUtils.isEmpty(currentChangeMediaId)) {
            return currentChangeMediaId;
        } else {
            return mediaId == null ? "" : mediaId;
        }


    }

    public List<MediaIdListBean> getMediaList() {
        // Stores a new empty list in the field, so later calls return the same instance and any
        // items a caller adds are kept and parcelled.
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        return mediaList;
    }

    public List<MediaServiceBean> getMediaServiceList() {
        return mediaServiceList;
    }

    public String getMyInviteCode() {
        return myInviteCode;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        // a stored value that is not a plain number is converted before display
        if (!TextUtils.isEmpty(phone) && !NumberFormatUtils.isPhoneNumber(phone)) {
            return PhoneUtils.decrypt(phone);
        }
        // Null, empty and values accepted as phone numbers come back unchanged. This getter never
        // rewrites the field.
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public int getSex() {
        return sex;
    }

    public String getSexStr() {
        // 1 and 2 map to their own labels. 0, negative values and any other code fall to the
        // default label.
        switch (sex) {
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return "保密";
        }
    }

    public String getUserLoginPassWord() {
        return userLoginPassWord;
    }

    public String getUsername() {
        return username;
    }


    /**
     * @return 用户头像认证状态 0正常 1违规
     */
    public int getViolationsHead() {
        return violationsHead;
    }

    public int getViolationsUserName() {
        return violationsUserName;
    }

    /**
     * Fills the BaseResponse fields, then this object's own fields, in the same order the Parcel
     * constructor reads them. Any field added to writeToParcel must be added here and in the
     * constructor at the same position.
     */
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.id = in.readString();
        this.username = in.readString();
        this.realname = in.readString();
        this.comment = in.readString();
        this.isParty = in.readString();
        this.phone = in.readString();
        this.inviteCode = in.readString();
        this.password = in.readString();
        this.headimg = in.readString();
        this.background = in.readString();
        this.integral = in.readString();
        this.availableIntegral = in.readInt();
        this.grade = in.readString();
        this.mediaId = in.readString();
        this.isVipAuthentication = in.readString();
        this.sex = in.readInt();
        this.isSuperVip = in.readInt();
        // Replaces the list fields with new lists built from the Parcel; lists held before are
        // dropped, not merged.
        this.mediaList = in.createTypedArrayList(MediaIdListBean.CREATOR);
        this.createWay = in.readInt();
        this.mediaServiceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.userLoginPassWord = in.readString();
        this.currentChangeMediaId = in.readString();
        this.myInviteCode = in.readString();
        this.violationsHead = in.readInt();
        this.violationsUserName = in.readInt();
        this.highFlag = in.readInt();
        this.forbiddenState = in.readInt();
        this.forbiddenTerm = in.readInt();
        this.forbiddenStartTime = in.readString();
        this.forbiddenEndTime = in.readString();
        this.createtime = in.readString();
    }

    public void setAvailableIntegral(int availableIntegral) {
        this.availableIntegral = availableIntegral;
    }


    public void setBackground(String background) {
        this.background = background;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateWay(int createWay) {
        this.createWay = createWay;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Setting null or an empty string makes getMediaId fall back to mediaId.
     */
    public void setCurrentChangeMediaId(String currentChangeMediaId) {
        this.currentChangeMediaId = currentChangeMediaId;
    }

    public void setForbiddenEndTime(String forbiddenEndTime) {
        this.forbiddenEndTime = forbiddenEndTime;
    }

    public void setForbiddenStartTime(String forbiddenStartTime) {
        this.forbiddenStartTime = forbiddenStartTime;
    }

    public void setForbiddenState(int forbiddenState) {
        this.forbiddenState = forbiddenState;
    }

    public void setForbiddenTerm(int forbiddenTerm) {
        this.forbiddenTerm = forbiddenTerm;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHighFlag(int highFlag) {
        this.highFlag = highFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsParty(String isParty) {
        this.isParty = isParty;
    }

    public void setIsSuperVip(int isSuperVip) {
        this.isSuperVip = isSuperVip;
    }

    public void setIsVipAuthentication(String isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * A null passed here is turned into a new empty list on the next getMediaList call.
     */
    public void setMediaList(List<MediaIdListBean> mediaList) {
        this.mediaList = mediaList;
    }

    public void setMediaServiceList(List<MediaServiceBean> mediaServiceList) {
        this.mediaServiceList = mediaServiceList;
    }

    public void setMyInviteCode(String myInviteCode) {
        this.myInviteCode = myInviteCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Stores the value as given. Conversion happens only on read in getPhone, so writeToParcel
     * sends the stored form.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }


    public void setUserLoginPassWord(String userLoginPassWord) {
        this.userLoginPassWord = userLoginPassWord;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setViolationsHead(int violationsHead) {
        this.violationsHead = violationsHead;
    }

    public void setViolationsUserName(int violationsUserName) {
        this.violationsUserName = violationsUserName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseResponse writes first, and both the constructor and readFromParcel consume that part
        // before these fields.
        super.writeToParcel(dest, flags);
        // This is not declaration order: comment and isParty come before phone, and sex comes
        // after isVipAuthentication. Both readers follow this exact sequence, so any reordering
        // must be made in all three places.
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.realname);
        dest.writeString(this.comment);
        dest.writeString(this.isParty);
        dest.writeString(this.phone);
        dest.writeString(this.inviteCode);
        dest.writeString(this.password);
        dest.writeString(this.headimg);
        dest.writeString(this.background);
        dest.writeString(this.integral);
        dest.writeInt(this.availableIntegral);
        dest.writeString(this.grade);
        dest.writeString(this.mediaId);
        dest.writeString(this.isVipAuthentication);
        dest.writeInt(this.sex);
        dest.writeInt(this.isSuperVip);
        // writeTypedList marks a null list so the reader gets null back. getMediaList is not used
        // here, so a list that was never filled is sent as null.
        dest.writeTypedList(this.mediaList);
        dest.writeInt(this.createWay);
        dest.writeTypedList(this.mediaServiceList);
        dest.writeString(this.userLoginPassWord);
        // Both media ids are parcelled, so getMediaId on the rebuilt object gives the same answer
        // as on the original.
        dest.writeString(this.currentChangeMediaId);
        dest.writeString(this.myInviteCode);
        dest.writeInt(this.violationsHead);
        dest.writeInt(this.violationsUserName);
        dest.writeInt(this.highFlag);
        dest.writeInt(this.forbiddenState);
        dest.writeInt(this.forbiddenTerm);
        dest.writeString(this.forbiddenStartTime);
        dest.writeString(this.forbiddenEndTime);
        dest.writeString(this.createtime);
    }

    /**
     * Leaves every list null and every int at 0, so getSexStr reports the default label until sex
     * is set.
     */
    public UserInfoBean() {
    }

    protected UserInfoBean(Parcel in) {
        // Same sequence as readFromParcel. CREATOR needs a constructor, while readFromParcel
        // refills an existing object.
        super(in);
        this.id = in.readString();
        this.username = in.readString();
        this.realname = in.readString();
        this.comment = in.readString();
        this.isParty = in.readString();
        this.phone = in.readString();
        this.inviteCode = in.readString();
        this.password = in.readString();
        this.headimg = in.readString();
        this.background = in.readString();
        this.integral = in.readString();
        this.availableIntegral = in.readInt();
        this.grade = in.readString();
        this.mediaId = in.readString();
        this.isVipAuthentication = in.readString();
        this.sex = in.readInt();
        this.isSuperVip = in.readInt();
        this.mediaList = in.createTypedArrayList(MediaIdListBean.CREATOR);
        this.createWay = in.readInt();
        this.mediaServiceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.userLoginPassWord = in.readString();
        this.currentChangeMediaId = in.readString();
        this.myInviteCode = in.readString();
        this.violationsHead = in.readInt();
        this.violationsUserName = in.readInt();
        this.highFlag = in.readInt();
        this.forbiddenState = in.readInt();
        this.forbiddenTerm = in.readInt();
        this.forbiddenStartTime = in.readString();
        this.forbiddenEndTime = in.readString();
        this.createtime = in.readString();
    }

    /**
     * Used by Android to rebuild instances. createFromParcel yields a new object through the
     * protected constructor.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

}
