/*
 * Logs one user action, named by the actType string. With it go the ids of who acted, optional
 * page and browse beans, and a search word, focus type and target, call type, usage time and site
 * id. It extends UarBaseParams, so every instance also carries the SDK version, app version and
 * login context, parceled ahead of its own thirteen fields. writeToParcel and the Parcel
 * constructor list those thirteen fields in the same order. The two nested beans are rebuilt with
 * their own class loaders.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

public class UserBehaviorInfo extends UarBaseParams {

    /**
     * Rebuilds the subclass through its Parcel constructor, so both the base fields and this
     * class's own fields are read.
     */
    public static final Creator<UserBehaviorInfo> CREATOR = new Creator<UserBehaviorInfo>() {
        @Override
        public UserBehaviorInfo createFromParcel(Parcel source) {
            return new UserBehaviorInfo(source);
        }

        @Override
        public UserBehaviorInfo[] newArray(int size) {
            return new UserBehaviorInfo[size];
        }
    };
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
     * 行为类型  必填
     */
    public String actType;
    /**
     * 页面信息（查看详情、退出、直播是必填）
     */
    public PageInfoBean pageInfo;
    /**
     * 浏览行为
     */
    public BrowseActionBean browseAction;
    /**
     * 搜索内容
     */
    public String searchWord;
    /**
     * 关注类型(选填)  0-媒体，1-栏目
     */
    public int focusType;
    /**
     * 关注内容id(选填)
     */
    public String focusContent;
    /**
     * 调用类型  选填 下载、通知打开
     */
    public int callType;//调用类型 选填 下载、通知打开
    /**
     * 停留时间  useTime是四个维度cycle,周,日,新闻)   分,秒)
     */
    public String useTime;
    /**
     * 站点id    useTime是必填)
     */
    public String siteId;

    /**
     * The implicit super() call sets appVersion; the int fields start at 0 and every other field
     * starts null.
     */
    public UserBehaviorInfo() {
    }

    public UserBehaviorInfo(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        this.actType = in.readString();
        // pageInfo and browseAction may be null when they are not filled in; writeParcelable marks
        // a null and readParcelable returns null for it, so optional beans survive the round trip.
        this.pageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
        this.browseAction = in.readParcelable(BrowseActionBean.class.getClassLoader());
        this.searchWord = in.readString();
        this.focusType = in.readInt();
        this.focusContent = in.readString();
        this.callType = in.readInt();
        this.useTime = in.readString();
        this.siteId = in.readString();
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

    public BrowseActionBean getBrowseAction() {
        return browseAction;
    }

    public void setBrowseAction(BrowseActionBean browseAction) {
        this.browseAction = browseAction;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getFocusContent() {
        return focusContent;
    }

    public void setFocusContent(String focusContent) {
        this.focusContent = focusContent;
    }

    public int getFocusType() {
        return focusType;
    }

    public void setFocusType(int focusType) {
        this.focusType = focusType;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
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
        // The base fields go first to match super(in) in the constructor, then the thirteen fields
        // follow in declaration order, which here matches the read order exactly.
        super.writeToParcel(dest, flags);
        dest.writeString(this.platformId);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.devId);
        dest.writeString(this.actType);
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeParcelable(this.browseAction, flags);
        dest.writeString(this.searchWord);
        dest.writeInt(this.focusType);
        dest.writeString(this.focusContent);
        dest.writeInt(this.callType);
        dest.writeString(this.useTime);
        dest.writeString(this.siteId);
    }

    /**
     * The constant names are lower camel case, so name() returns them as written, e.g.
     * useTime.name() gives "useTime"; actType is a plain String, and nothing in this class ties it
     * to these constants.
     */
    public enum BehaviorType {
        login, logout, browse, search, disinterest, focus, disFocus, useTime
    }
}
