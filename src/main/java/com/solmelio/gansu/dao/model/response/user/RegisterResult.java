/*
 * Carries the account data returned after registration and can turn it into a UserInfoBean through
 * convert2UserInfo, which copies the stored values as they are. getPhone is the only getter that
 * changes its value: a non-empty phone that NumberFormatUtils does not accept as a phone number is
 * passed through PhoneUtils.decrypt first. The class is Parcelable. writeToParcel and the Parcel
 * constructor handle the BaseResponse part first, then the same ten fields in declaration order.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.PhoneUtils;

/**
 * description : 注册返回实体
 */
public class RegisterResult extends BaseResponse {

    private String id;      //用户ID（type应该转介一下）
    private String username; //用户名称
    private String realname; //真实名称
    /**
     * Stored as 1 or 2. UserInfoBean.getSexStr maps any other value to its third label.
     */
    private int sex;      //性别（1男，2女）
    private String comment;  //签名
    private String phone;    //电话号码
    private String inviteCode;   //邀请码
    private String password; //密码
    private String headimg;  //头像
    private String background;// 背影音乐

    public RegisterResult() {
    }

    /**
     * Builds a new UserInfoBean from nine of the fields. realname is not passed on, so the
     * result's realname and every field this class lacks stay at their defaults. phone is copied
     * from the raw field rather than through getPhone, and UserInfoBean.getPhone applies the same
     * conversion when it is read.
     */
    public UserInfoBean convert2UserInfo() {
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setBackground(background);
        userInfoBean.setComment(comment);
        userInfoBean.setHeadimg(headimg);
        userInfoBean.setId(id);
        userInfoBean.setInviteCode(inviteCode);
        userInfoBean.setPassword(password);
        userInfoBean.setPhone(phone);
        userInfoBean.setSex(sex);
        userInfoBean.setUsername(username);

        return userInfoBean;
    }

    public String getBackground() {
        return background;
    }

    public String getComment() {
        return comment;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        // a stored value that is not a plain number is converted before display
        if (!TextUtils.isEmpty(phone)&&!NumberFormatUtils.isPhoneNumber(phone)){
            return PhoneUtils.decrypt(phone);
        }
        // Reached for null, for empty values and for values the phone-number check accepts; each
        // is returned exactly as stored.
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public int getSex() {
        return sex;
    }

    public String getUsername() {
        return username;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseResponse data is written first, matching the super(in) call at the top of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        // The field order here must stay identical to the reads in RegisterResult(Parcel). sex is
        // the only int, and its position between realname and comment must match as well.
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.realname);
        dest.writeInt(this.sex);
        dest.writeString(this.comment);
        dest.writeString(this.phone);
        dest.writeString(this.inviteCode);
        dest.writeString(this.password);
        dest.writeString(this.headimg);
        dest.writeString(this.background);
    }

    protected RegisterResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.username = in.readString();
        this.realname = in.readString();
        this.sex = in.readInt();
        this.comment = in.readString();
        this.phone = in.readString();
        this.inviteCode = in.readString();
        this.password = in.readString();
        this.headimg = in.readString();
        this.background = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. createFromParcel
     * simply delegates to the protected constructor.
     */
    public static final Parcelable.Creator<RegisterResult> CREATOR = new Parcelable.Creator<RegisterResult>() {
        @Override
        public RegisterResult createFromParcel(Parcel source) {
            return new RegisterResult(source);
        }

        @Override
        public RegisterResult[] newArray(int size) {
            return new RegisterResult[size];
        }
    };
}
