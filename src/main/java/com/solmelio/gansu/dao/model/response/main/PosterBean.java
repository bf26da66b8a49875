/*
 * Holds one poster record: content metadata, cover and description, share picture fields, a list
 * pattern, pub URL, site id, title and a sort value, all mutable through plain getters and
 * setters. Field declarations are split across three places in the class, and the parcel order
 * follows none of them. writeToParcel defines the order. Both readFromParcel, which refills an
 * existing object, and the protected constructor used by CREATOR must read it identically.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class PosterBean implements Parcelable {
    private String contentChannelName;
    private String contentCreateTime;
    private String contentCreator;
    private String contentId;
    private String contentPublishTime;
    private String contentTitle;
    /**
     * contentType, isShow, mListPattern and sort are the only int fields; all other fields are
     * strings that start as null.
     */
    private int contentType;
    private String cover;
    private String createTime;
    private String description;
    private String id;
    private int isShow;

    public String getContentChannelName() {
        return contentChannelName;
    }

    public String getContentCreateTime() {
        return contentCreateTime;
    }

    public String getContentCreator() {
        return contentCreator;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentPublishTime() {
        return contentPublishTime;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getIsShow() {
        return isShow;
    }

    /**
     * pubUrl, siteId, sort, title, mListPattern and mSharePic are declared further down the class,
     * which Java allows for fields used inside methods.
     */
    public String getPubUrl() {
        return pubUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getmListPattern() {
        return mListPattern;
    }

    public String getmSharePic() {
        return mSharePic;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    /**
     * Declared between the getters and setters, apart from its sibling mSharePic further down.
     */
    private String mSharePic_s;

    public void setContentChannelName(String contentChannelName) {
        this.contentChannelName = contentChannelName;
    }

    public void setContentCreateTime(String contentCreateTime) {
        this.contentCreateTime = contentCreateTime;
    }

    public void setContentCreator(String contentCreator) {
        this.contentCreator = contentCreator;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentPublishTime(String contentPublishTime) {
        this.contentPublishTime = contentPublishTime;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setPubUrl(String pubUrl) {
        this.pubUrl = pubUrl;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setmListPattern(int mListPattern) {
        this.mListPattern = mListPattern;
    }

    public void setmSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public void setmSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    /**
     * Overwrites every field from the parcel's current position in writeToParcel's order. The
     * parcel must sit at the start of a record written by writeToParcel, or every later value
     * lands in the wrong field.
     */
    public void readFromParcel(android.os.Parcel parcel) {
        contentChannelName = parcel.readString();
        contentCreateTime = parcel.readString();
        contentCreator = parcel.readString();
        contentId = parcel.readString();
        contentPublishTime = parcel.readString();
        contentTitle = parcel.readString();
        contentType = parcel.readInt();
        cover = parcel.readString();
        createTime = parcel.readString();
        description = parcel.readString();
        id = parcel.readString();
        isShow = parcel.readInt();
        // mListPattern is read right after isShow and before the two share pictures, not where it
        // is declared.
        mListPattern = parcel.readInt();
        mSharePic = parcel.readString();
        mSharePic_s = parcel.readString();
        pubUrl = parcel.readString();
        siteId = parcel.readString();
        title = parcel.readString();
        // sort is the last value in the record, after title.
        sort = parcel.readInt();
    }

    private int mListPattern;
    private String mSharePic;
    private String pubUrl;
    private String siteId;
    private String title;
    private int sort;

    /**
     * Android resolves this field by name. createFromParcel hands the parcel to the protected
     * constructor, and newArray allocates an array of nulls.
     */
    public static final Creator<PosterBean> CREATOR = new Creator<PosterBean>() {
        @Override
        public PosterBean createFromParcel(Parcel source) {
            return new PosterBean(source);
        }

        @Override
        public PosterBean[] newArray(int size) {
            return new PosterBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so zero is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sets the record order: twelve values from contentChannelName to isShow, then
        // mListPattern, both share pictures, pubUrl, siteId, title and finally sort. The flags
        // argument is not used.
        dest.writeString(contentChannelName);
        dest.writeString(contentCreateTime);
        dest.writeString(contentCreator);
        dest.writeString(contentId);
        dest.writeString(contentPublishTime);
        dest.writeString(contentTitle);
        dest.writeInt(contentType);
        dest.writeString(cover);
        dest.writeString(createTime);
        dest.writeString(description);
        dest.writeString(id);
        dest.writeInt(isShow);
        dest.writeInt(mListPattern);
        dest.writeString(mSharePic);
        dest.writeString(mSharePic_s);
        dest.writeString(pubUrl);
        dest.writeString(siteId);
        dest.writeString(title);
        dest.writeInt(sort);
    }

    /**
     * Leaves strings null and ints 0 until setters or a parcel fill them.
     */
    public PosterBean() {
    }

    /**
     * Reads the same sequence as readFromParcel. A change to one reader must be matched in the
     * other and in writeToParcel.
     */
    protected PosterBean(Parcel in) {
        contentChannelName = in.readString();
        contentCreateTime = in.readString();
        contentCreator = in.readString();
        contentId = in.readString();
        contentPublishTime = in.readString();
        contentTitle = in.readString();
        contentType = in.readInt();
        cover = in.readString();
        createTime = in.readString();
        description = in.readString();
        id = in.readString();
        isShow = in.readInt();
        mListPattern = in.readInt();
        mSharePic = in.readString();
        mSharePic_s = in.readString();
        pubUrl = in.readString();
        siteId = in.readString();
        title = in.readString();
        sort = in.readInt();
    }
}
