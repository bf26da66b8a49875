/*
 * Records a user account action, named by actType, such as a registration or a third-party login,
 * on top of the UarBaseParams fields. It carries platform, app, user and device ids, a detail bean
 * and three meta Strings. Parceling handles the base class first. It then handles actType, the
 * four ids, detail and the three meta Strings in one fixed order.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

public class UpdateUserInfo extends UarBaseParams {

    public static final Creator<UpdateUserInfo> CREATOR = new Creator<UpdateUserInfo>() {
        @Override
        public UpdateUserInfo createFromParcel(Parcel source) {
            return new UpdateUserInfo(source);
        }

        @Override
        public UpdateUserInfo[] newArray(int size) {
            return new UpdateUserInfo[size];
        }
    };
    /**
     * 行为类型  必填
     * '注册', '微信第三方登陆', 'QQ第三方登陆', '微博第三方登陆',
     */
    public String actType;
    /**
     * A nested Parcelable whose contents are defined in DetailBean; in the Parcel it sits between
     * devId and wechatMeta.
     */
    public DetailBean detail;
    /**
     * 1.平台新闻；2.平台体育；3.平台政务；4
     */
    public String platformId;
    /**
     * 适用切片平台选填
     */
    public String appId;
    /**
     * 用户id  必填
     */
    public String userId;
    /**
     * 设备号 必填
     */
    public String devId;
    /**
     * Free-form Strings passed through unchanged; nothing in this class checks their contents.
     */
    public String wechatMeta;
    public String nqqMeta;
    public String weiboMeta;

    /**
     * The implicit super() fills appVersion from UarInitializer; all fields of this class start
     * null.
     */
    public UpdateUserInfo() {
    }

    public UpdateUserInfo(Parcel in) {
        super(in);
        this.actType = in.readString();
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        // detail is read after the ids rather than where it is declared, because writeToParcel
        // writes it at this point; the two methods must agree with each other, not with the order
        // of the field declarations.
        this.detail = in.readParcelable(DetailBean.class.getClassLoader());
        this.wechatMeta = in.readString();
        this.nqqMeta = in.readString();
        this.weiboMeta = in.readString();
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getNqqMeta() {
        return nqqMeta;
    }

    public void setNqqMeta(String nqqMeta) {
        this.nqqMeta = nqqMeta;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWechatMeta() {
        return wechatMeta;
    }

    public void setWechatMeta(String wechatMeta) {
        this.wechatMeta = wechatMeta;
    }

    public String getWeiboMeta() {
        return weiboMeta;
    }

    public void setWeiboMeta(String weiboMeta) {
        this.weiboMeta = weiboMeta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, so the super(in) call in the Parcel constructor finds them at
        // the start.
        super.writeToParcel(dest, flags);
        dest.writeString(this.actType);
        dest.writeString(this.platformId);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.devId);
        dest.writeParcelable(this.detail, flags);
        dest.writeString(this.wechatMeta);
        dest.writeString(this.nqqMeta);
        dest.writeString(this.weiboMeta);
    }
}
