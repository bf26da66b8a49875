/*
 * Describes one page or content item (module code, channel, content and media ids, title, URL,
 * publish time and type flags) and moves it through an Android Parcel, mostly as Strings with two
 * int fields. UserBehaviorInfo carries it as its pageInfo. The read order in the Parcel
 * constructor mirrors the write order in writeToParcel field for field, and that order is the only
 * thing that ties a value to its field once it is flattened.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @注释：页面信息
 */
public class PageInfoBean implements Parcelable {

    /**
     * Used when a Parcel rebuilds this bean; newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<PageInfoBean> CREATOR = new Creator<PageInfoBean>() {
        @Override
        public PageInfoBean createFromParcel(Parcel source) {
            return new PageInfoBean(source);
        }

        @Override
        public PageInfoBean[] newArray(int size) {
            return new PageInfoBean[size];
        }
    };
    /**
     * 模块编码  必填 页面编码
     */
    public String moduleCode;
    /**
     * 栏目名称  必填
     */
    public String groupName;
    /**
     * 栏目id  必填
     */
    public String channelId;
    /**
     * 内容id  必填 资讯对应brt内容id、商品内容对应商品编码、活动内容对应活动编码
     */
    public String contentId;
    /**
     * 媒体id  必填
     */
    public String mediaId;
    /**
     * 标题  必填
     */
    public String title;
    /**
     * url  必填
     */
    public String url;
    /**
     * 发布时间  必填
     */
    public String pubTime;
    /**
     * 内容类型  必填 brt 内容类型枚举
     */
    public int contentType;
    /**
     * 直播状态  选填 0-否，1-是
     */
    public int liveState;
    /**
     * 二级栏目id  必填
     */
    public String parentId;
    /**
     * 内容名称
     */
    public String contentName;


    /**
     * Leaves every String null and both ints at 0; callers fill the fields through the setters or
     * directly, since the fields are public.
     */
    public PageInfoBean() {
    }

    public PageInfoBean(Parcel in) {
        this.moduleCode = in.readString();
        this.groupName = in.readString();
        this.channelId = in.readString();
        this.contentId = in.readString();
        this.mediaId = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.pubTime = in.readString();
        // The two ints sit between pubTime and parentId; reading them with readString or moving
        // them would shift every later field.
        this.contentType = in.readInt();
        // liveState keeps its raw int, so any value beyond the 0 and 1 named in its field comment
        // passes through unchanged.
        this.liveState = in.readInt();
        this.parentId = in.readString();
        this.contentName = in.readString();
    }

    /**
     * Plain setters and getters; the fields are also public, so reading or writing them directly
     * has the same effect.
     */
    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }


    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve values in this sequence: eight Strings, then contentType and liveState,
        // then parentId and contentName. The Parcel constructor reads them in the same sequence.
        dest.writeString(this.moduleCode);
        dest.writeString(this.groupName);
        dest.writeString(this.channelId);
        dest.writeString(this.contentId);
        dest.writeString(this.mediaId);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.pubTime);
        dest.writeInt(this.contentType);
        dest.writeInt(this.liveState);
        dest.writeString(this.parentId);
        dest.writeString(this.contentName);
    }
}
