/*
 * Holds one topic record and moves it between Android components as a Parcelable: many string, int
 * and boolean attributes plus three NewsItemBean lists for carousel, cover and content items.
 * writeToParcel emits the fields in their declaration order, and both the Parcel constructor and
 * readFromParcel consume them in that same order, so all three must be edited together whenever a
 * field is added, removed or moved. Accessors are plain except getTitle, which prefers the short
 * title, and getContentList, which never returns null. Several image and share fields have two
 * getter and setter spellings that reach the same field.
 */
package com.solmelio.gansu.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class NewsTopicBean implements Parcelable {

    /**
     * 列表样式1；轮播，封面图，新闻列表
     */
    public static final int TOPIC_TYPE_1 = 1;
    /**
     * 列表样式2：轮播，新闻列表
     */
    public static final int TOPIC_TYPE_2 = 2;
    /**
     * 列表样式3;封面图，新闻列表
     */
    public static final int TOPIC_TYPE_3 = 3;


    /**
     * 头条系统
     */
    public static final int TOPIC_SOURCE_TYPE_1 = 1;
    /**
     * 微交互
     */
    public static final int TOPIC_SOURCE_TYPE_2 = 2;


    /**
     * Parcel uses this factory to rebuild instances: createFromParcel defers to the protected
     * Parcel constructor, and newArray only allocates an array of the requested size whose slots
     * are null.
     */
    public static final Creator<NewsTopicBean> CREATOR = new Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(Parcel in) {
            return new NewsTopicBean(in);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };
    /**
     * Fields from here down to topicType are declared in exactly the order writeToParcel writes
     * them, which makes this list a quick check against the read and write sequences.
     */
    private int culturalactivitySubscribe;
    private String author;
    /**
     * 轮播新闻列表
     */
    private List<NewsItemBean> carouselList;
    private String committime;
    private String createtime;
    private String description;
    private String id;
    private int ischild;
    private String lastpublishTime;
    private String mCarouselImg;
    private String mCarouselImg_s;
    private String mCoverImg;
    private String mCoverImg_s;
    private String mCoverImg1;
    private String mCoverImg1_s;
    private String mCoverImg2;
    private String mCoverImg2_s;
    private String mCoverImg3;
    private String mCoverImg3_s;
    /**
     * Reached through both getMListpattern and getmListpattern, and set through both
     * setMListpattern and setmListpattern, so all four act on this one value.
     */
    private int mListpattern;
    private String mSharePic;
    private String mSharePic_s;
    private String mTopicLogo;
    private String offlineTime;
    private String publishTime;
    private String shorttitle;
    private String siteId;
    private int sort;
    private int state;
    private String tally;
    private String title;
    private String topicBackground;
    private String topicBackground_s;
    private String url;
    private String userId;
    private String userName;
    private String sourceName;
    /**
     * 封面图  0-二图，1-三图
     */
    private int coverStyle;
    /**
     * Like carouselList, this list is null when never set or when a null list was parcelled, and
     * its getter passes that null through.
     */
    private List<NewsItemBean> coverList;
    private String detailJsonPath;
    private String groupJsonUrl;
    /**
     * The only list whose getter substitutes an empty list for null; the field itself stays null
     * until a setter or parcel read fills it.
     */
    private List<NewsItemBean> contentList;
    private int topicGroupType;
    private int titleDisplay;
    private boolean hideChannel;
    /**
     * Nothing in this class checks the value against TOPIC_SOURCE_TYPE_1 or TOPIC_SOURCE_TYPE_2,
     * so any int the setter or the parcel supplies is stored as is.
     */
    private int topicSourceType;
    private String mTopicIcon;
    /**
     * Stored unchecked like topicSourceType; no method here refers to the TOPIC_TYPE constants.
     */
    private int topicType;

    /**
     * Leaves every object field null, every int 0 and hideChannel false; callers fill it through
     * the setters.
     */
    public NewsTopicBean() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel; each read must match the type
     * and position of its write, because a Parcel carries no field names and a single mismatch
     * shifts every later value.
     */
    protected NewsTopicBean(Parcel in) {
        this.culturalactivitySubscribe = in.readInt();
        this.author = in.readString();
        // createTypedArrayList returns null when writeTypedList recorded a null list, so
        // carouselList, coverList and contentList can each be null after unparcelling.
        this.carouselList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.committime = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.ischild = in.readInt();
        this.lastpublishTime = in.readString();
        this.mCarouselImg = in.readString();
        this.mCarouselImg_s = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3 = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mListpattern = in.readInt();
        this.mSharePic = in.readString();
        this.mSharePic_s = in.readString();
        this.mTopicLogo = in.readString();
        this.offlineTime = in.readString();
        this.publishTime = in.readString();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.state = in.readInt();
        this.tally = in.readString();
        this.title = in.readString();
        this.topicBackground = in.readString();
        this.topicBackground_s = in.readString();
        this.url = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.sourceName = in.readString();
        this.coverStyle = in.readInt();
        this.coverList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.detailJsonPath = in.readString();
        this.groupJsonUrl = in.readString();
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.topicGroupType = in.readInt();
        this.titleDisplay = in.readInt();
        this.hideChannel = in.readByte() != 0;
        this.topicSourceType = in.readInt();
        this.mTopicIcon = in.readString();
        // Last value in the stream; a new field has to be written after topicType and read at the
        // same spot here and in readFromParcel.
        this.topicType = in.readInt();
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Returns the stored list as is, which may be null, unlike getContentList.
     */
    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    public String getCommittime() {
        return committime;
    }

    public List<NewsItemBean> getContentList() {
        // Returns a fresh empty ArrayList when contentList is null without storing it, so items
        // added to that returned list are lost; setContentList is the way to attach a list.
        return contentList == null ? new ArrayList<NewsItemBean>() : contentList;
    }

    /**
     * Returns null when no cover list was set or parcelled, so callers must check before
     * iterating.
     */
    public List<NewsItemBean> getCoverList() {
        return coverList;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getCulturalactivitySubscribe() {
        return culturalactivitySubscribe;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public String getId() {
        return id;
    }

    public int getIschild() {
        return ischild;
    }

    public String getLastpublishTime() {
        return lastpublishTime;
    }

    /**
     * Always returns the full title, whatever shorttitle holds, while getTitle may return the
     * short one.
     */
    public String getLongTitle() {
        return title;
    }

    public String getMCarouselImg() {
        return mCarouselImg;
    }

    public String getMCarouselImg_s() {
        return mCarouselImg_s;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public String getMSharePic() {
        return mSharePic;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getState() {
        return state;
    }

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        // Prefers shorttitle and falls back to title when shorttitle is null or empty; for example
        // shorttitle "" with title "Daily" gives "Daily", while shorttitle "Brief" gives "Brief"
        // whatever title holds.
        return TextUtils.isEmpty(shorttitle) ? title : shorttitle;
    }

    public int getTitleDisplay() {
        return titleDisplay;
    }

    public String getTopicBackground() {
        return topicBackground;
    }

    public String getTopicBackground_s() {
        return topicBackground_s;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public int getTopicSourceType() {
        return topicSourceType;
    }

    public int getTopicType() {
        return topicType;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The getm accessors from here down read the same fields as the getM accessors above, so both
     * spellings always agree; mCoverImg1 to mCoverImg3, mTopicIcon and mTopicLogo have only the
     * lowercase-m form.
     */
    public String getmCarouselImg() {
        return mCarouselImg;
    }

    public String getmCarouselImg_s() {
        return mCarouselImg_s;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2() {
        return mCoverImg2;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3() {
        return mCoverImg3;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public String getmSharePic() {
        return mSharePic;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    public String getmTopicIcon() {
        return mTopicIcon;
    }

    public String getmTopicLogo() {
        return mTopicLogo;
    }

    public boolean isHideChannel() {
        return hideChannel;
    }

    /**
     * Overwrites every field of an existing instance in the same order as the Parcel constructor;
     * it is not part of the Parcelable interface, so Parcel never calls it and a caller must
     * invoke it on an instance it already holds. Any change to one sequence must be copied to the
     * other and to writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.culturalactivitySubscribe = in.readInt();
        this.author = in.readString();
        // Replaces the list object rather than merging into it, so a list handed out earlier by a
        // getter no longer reflects this bean.
        this.carouselList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.committime = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.ischild = in.readInt();
        this.lastpublishTime = in.readString();
        this.mCarouselImg = in.readString();
        this.mCarouselImg_s = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3 = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mListpattern = in.readInt();
        this.mSharePic = in.readString();
        this.mSharePic_s = in.readString();
        this.mTopicLogo = in.readString();
        this.offlineTime = in.readString();
        this.publishTime = in.readString();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.state = in.readInt();
        this.tally = in.readString();
        this.title = in.readString();
        this.topicBackground = in.readString();
        this.topicBackground_s = in.readString();
        this.url = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.sourceName = in.readString();
        this.coverStyle = in.readInt();
        this.coverList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.detailJsonPath = in.readString();
        this.groupJsonUrl = in.readString();
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.topicGroupType = in.readInt();
        this.titleDisplay = in.readInt();
        this.hideChannel = in.readByte() != 0;
        this.topicSourceType = in.readInt();
        this.mTopicIcon = in.readString();
        this.topicType = in.readInt();
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Setters store the reference they receive; a list is kept as passed, so later changes the
     * caller makes to that list show through the getters.
     */
    public void setCarouselList(List<NewsItemBean> carouselList) {
        this.carouselList = carouselList;
    }

    public void setCommittime(String committime) {
        this.committime = committime;
    }

    /**
     * After null is passed here, each getContentList call returns a new empty list, so two calls
     * return different objects.
     */
    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public void setCoverList(List<NewsItemBean> coverList) {
        this.coverList = coverList;
    }

    public void setCoverStyle(int coverStyle) {
        this.coverStyle = coverStyle;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCulturalactivitySubscribe(int culturalactivitySubscribe) {
        this.culturalactivitySubscribe = culturalactivitySubscribe;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public void setHideChannel(boolean hideChannel) {
        this.hideChannel = hideChannel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIschild(int ischild) {
        this.ischild = ischild;
    }

    public void setLastpublishTime(String lastpublishTime) {
        this.lastpublishTime = lastpublishTime;
    }

    /**
     * Writes the same field as setmCarouselImg; the uppercase and lowercase setter pairs in this
     * class are interchangeable.
     */
    public void setMCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public void setMCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public void setMCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public void setMSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public void setMSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * A non-empty short title takes over what getTitle returns; setting it to null or "" brings
     * the full title back there.
     */
    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    /**
     * Changes getLongTitle directly, but getTitle shows it only while shorttitle is null or empty.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleDisplay(int titleDisplay) {
        this.titleDisplay = titleDisplay;
    }

    public void setTopicBackground(String topicBackground) {
        this.topicBackground = topicBackground;
    }

    public void setTopicBackground_s(String topicBackground_s) {
        this.topicBackground_s = topicBackground_s;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public void setTopicSourceType(int topicSourceType) {
        this.topicSourceType = topicSourceType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setmCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public void setmCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public void setmCoverImg(String mCoverImg) {
        this.mCoverImg = mCoverImg;
    }

    public void setmCoverImg1(String mCoverImg1) {
        this.mCoverImg1 = mCoverImg1;
    }

    public void setmCoverImg1_s(String mCoverImg1_s) {
        this.mCoverImg1_s = mCoverImg1_s;
    }

    public void setmCoverImg2(String mCoverImg2) {
        this.mCoverImg2 = mCoverImg2;
    }

    public void setmCoverImg2_s(String mCoverImg2_s) {
        this.mCoverImg2_s = mCoverImg2_s;
    }

    public void setmCoverImg3(String mCoverImg3) {
        this.mCoverImg3 = mCoverImg3;
    }

    public void setmCoverImg3_s(String mCoverImg3_s) {
        this.mCoverImg3_s = mCoverImg3_s;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public void setmSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public void setmSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public void setmTopicIcon(String mTopicIcon) {
        this.mTopicIcon = mTopicIcon;
    }

    public void setmTopicLogo(String mTopicLogo) {
        this.mTopicLogo = mTopicLogo;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order as ints, strings, typed lists and one byte; both
     * readers depend on this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First write; culturalactivitySubscribe must stay first to line up with the first readInt
        // in both readers.
        dest.writeInt(this.culturalactivitySubscribe);
        dest.writeString(this.author);
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null, and otherwise writes each NewsItemBean through its own writeToParcel.
        dest.writeTypedList(this.carouselList);
        dest.writeString(this.committime);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.ischild);
        dest.writeString(this.lastpublishTime);
        dest.writeString(this.mCarouselImg);
        dest.writeString(this.mCarouselImg_s);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.mCoverImg3_s);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.mSharePic);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.mTopicLogo);
        dest.writeString(this.offlineTime);
        dest.writeString(this.publishTime);
        dest.writeString(this.shorttitle);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeInt(this.state);
        dest.writeString(this.tally);
        dest.writeString(this.title);
        dest.writeString(this.topicBackground);
        dest.writeString(this.topicBackground_s);
        dest.writeString(this.url);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.sourceName);
        dest.writeInt(this.coverStyle);
        dest.writeTypedList(this.coverList);
        dest.writeString(this.detailJsonPath);
        dest.writeString(this.groupJsonUrl);
        // contentList is written as stored, so a null field stays null after the round trip
        // instead of becoming the empty list getContentList shows.
        dest.writeTypedList(this.contentList);
        dest.writeInt(this.topicGroupType);
        dest.writeInt(this.titleDisplay);
        // Encodes hideChannel as one byte, 1 or 0; the readers treat any non-zero byte as true.
        dest.writeByte(this.hideChannel ? (byte) 1 : (byte) 0);
        dest.writeInt(this.topicSourceType);
        dest.writeString(this.mTopicIcon);
        dest.writeInt(this.topicType);
    }
}
