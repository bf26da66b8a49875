/*
 * Carries a push notification log entry on top of the shared fields of UarBaseParams. The entry
 * holds platform, app, user and device ids, a content id, a title, a login type and a timestamp in
 * seconds. Parceling runs the base class first in both directions. super(in) reads sdkVersion,
 * appVersion and the login context, then this class reads its own eight fields. writeToParcel
 * calls super before writing those fields in the same order.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

/**
 * @注释：消息推送日志
 */
public class PushNewsParams extends UarBaseParams {

    public static final int LAUNCHING = 1;//未打开
    public static final int LAUNCHED = 2;//已打开
    /**
     * Builds a PushNewsParams through the Parcel constructor, which reads the base fields first
     * and then the eight fields of this class.
     */
    public static final Creator<PushNewsParams> CREATOR = new Creator<PushNewsParams>() {
        @Override
        public PushNewsParams createFromParcel(Parcel source) {
            return new PushNewsParams(source);
        }

        @Override
        public PushNewsParams[] newArray(int size) {
            return new PushNewsParams[size];
        }
    };
    /**
     * 平台id 1.平台新闻；2.平台体育；3.平台政务；4
     */
    public String platformId;
    /**
     * appId 应用编码(母app为1001） 必填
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
     * 内容id  必填
     */
    public String contentId;
    /**
     * 标题  必填
     */
    public String title;
    /**
     * 登陆类型  必填 1-可登陆 2-不可登陆
     */
    public int loginType;
    /**
     * 登陆/不可登陆消息时间戳 必填 (秒级)不可登陆  默认为打开时间
     */
    public long time;

    /**
     * The implicit super() call runs the base constructor, so appVersion is filled even though
     * this constructor is empty.
     */
    public PushNewsParams() {
    }

    public PushNewsParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        this.contentId = in.readString();
        this.title = in.readString();
        // loginType is read as an int and time as a long; each must use the matching read call,
        // because readInt and readLong consume different amounts of data.
        this.loginType = in.readInt();
        this.time = in.readLong();
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super must run first so the base fields land at the front, where super(in) in the Parcel
        // constructor expects them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.platformId);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.devId);
        dest.writeString(this.contentId);
        dest.writeString(this.title);
        dest.writeInt(this.loginType);
        dest.writeLong(this.time);
    }
}
