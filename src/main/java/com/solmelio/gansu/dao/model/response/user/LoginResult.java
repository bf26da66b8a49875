/*
 * Holds the user profile returned by a login call and can be passed between Android components as
 * a Parcelable. Its fields are written after BaseResponse's, and they are read back in the same
 * order. getPhone is the one getter with logic, and it may mask the stored number.
 * convert2UserInfo copies the raw fields into a UserInfoBean.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.PhoneUtils;

public class LoginResult extends BaseResponse {

    private String id;
    private String username;
    private String realname;
    private int sex;
    private String comment;
    private String phone;
    private String inviteCode;
    private String password;
    private String headimg;

    private String background;

    public LoginResult() {
    }

    public static final Parcelable.Creator<LoginResult> CREATOR = new Parcelable.Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            return new LoginResult(source);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getComment() {
        return comment;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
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

    /**
     * Returns the stored value unchanged when it is null or empty, or when
     * NumberFormatUtils.isNumeric accepts it. Only a non-empty value that isNumeric rejects goes
     * through PhoneUtils.maskPhone. For example, null returns null, and an all-digit string
     * returns as stored.
     */
    public String getPhone() {
        if (!TextUtils.isEmpty(phone)) {
            if (!NumberFormatUtils.isNumeric(phone)) {
                return PhoneUtils.maskPhone(phone);
            }
        }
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

    public void setComment(String comment) {
        this.comment = comment;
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

    /**
     * Writes after the superclass data, in declaration order. The Parcel constructor below must
     * read in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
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

    /**
     * super(in) runs first so the parcel position is past BaseResponse's fields. Each read then
     * matches the write at the same position.
     */
    protected LoginResult(Parcel in) {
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
     * Builds a new UserInfoBean from this object's fields. It reads the phone field directly, not
     * through getPhone, so any masking there does not apply to the copy.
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

}
