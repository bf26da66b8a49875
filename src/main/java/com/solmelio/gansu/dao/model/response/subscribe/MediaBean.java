/*
 * Carries a wide, flat set of fields, so a given instance may leave many of them null or 0. Apart
 * from plain getters and setters, addPraise keeps praiseCount in step with a like toggle, and
 * fromSameSite compares siteId with the site id held by AppThemeInstance. Every field crosses a
 * Parcel after the BaseResponse fields, in one fixed order that the Parcel constructor and
 * writeToParcel must both keep.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.ReporterArrBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;

import java.util.List;

/**
 * One media-account item: a media content (article, video, audio, short video, live cast), a clip of
 * the short-video service, or a media account itself (name, logo, rank, groups, services).
 */
public class MediaBean extends BaseResponse {
    private String id;
    private String mediaId;
    /**
     * Besides its getter, fromSameSite is the one method here that uses it: any value other than
     * null or empty must equal the site id in AppThemeInstance.
     */
    private String siteId;
    private String userId;
    /**
     * Raw int from the data; this class defines no named values for it and does not check its
     * range.
     */
    private int contentType;
    private String title;
    private String shorttitle;
    private String longTitle;
    private String description;
    private String author;
    private String url;
    private String sourceUrl;
    private String sourceType;
    private String sourceName;
    private String channelId;
    private String publishTime;
    private String createtime;
    private String coverImg;
    /**
     * coverImg_s through sharePic_s are strings independent of coverImg, and nothing here derives
     * one from another. Each is filled by the data or, for coverImg_s and carouselImg_s, by a
     * setter.
     */
    private String coverImg_s;
    private String coverImg1_s;
    private String coverImg2_s;
    private String coverImg3_s;
    private String carouselImg_s;
    private String sharePic_s;
    /**
     * Plain ints with no unit or range check; both are 0 when the data omits them, so a ratio
     * computed from them needs a zero guard.
     */
    private int coverImgWidth;
    private int coverImgHeight;
    private String moVideoPath;
    private String playUrlHls;
    private String recordUrl;
    private String notice;
    private String startTime;
    private int duration;
    private int containVideo;
    /**
     * listpattern can be replaced through setListpattern after loading; linkType has no setter.
     */
    private int listpattern;
    private int linkType;
    private int price;
    private String tally;
    /**
     * state and castState have setters and can change in place after loading; auditMind has none
     * and is set only by the Parcel constructor in this class.
     */
    private int state;
    private String auditMind;
    private int castState;
    /**
     * The is* and openPraise flags are ints, not booleans, in the getters, setters and Parcel
     * alike; isComment, isShield and openPraise have no setters.
     */
    private int isSubScribe;
    private int isPraise;
    private int isCollect;
    private int isComment;
    private int isShield;
    private int openPraise;
    /**
     * Changed by setPraiseCount, which stores any value, and by addPraise, which moves it by one
     * and stops at 0 when decreasing.
     */
    private int praiseCount;
    private int commentCount;
    private int shareCount;
    private int collectCount;
    private int visitCount;
    /**
     * mediaName, mediaHeadImg and mediaType are separate from name and logo; nothing in this class
     * fills one set from the other.
     */
    private String mediaName;
    private String mediaHeadImg;
    private int mediaType;
    private int isVipAuthentication;
    private String name;
    private String logo;
    private String rank;
    private String personnalSign;
    private String backgroundPic;
    private String visitUrl;
    /**
     * Unlike the other counts, subscribeCount has no setter, so it keeps the value it arrived
     * with.
     */
    private int subscribeCount;
    private String creatorType;
    private String activityStartDate;
    private String activityEndDate;
    private String activityAddress;
    /**
     * Any of the list fields may be null and each survives a Parcel round trip as null. Getters
     * return the stored list itself, so changes made through them change this object.
     */
    private List<String> picSetList;
    private List<MediaInfoGroupsBean> groups;
    private List<MediaServiceBean> serviceList;
    private List<NewsItemBean> relatedContentList;
    private List<NewsItemBean> relatedTopicList;
    private List<ReporterArrBean> reporterArr;
    /**
     * position and newData have setters and are parcelled like the data fields, so values set on
     * them survive a Parcel round trip.
     */
    private int position;
    /**
     * The only boolean field; it is parcelled as a single byte.
     */
    private boolean newData;

    /**
     * Leaves every field at its Java default: strings and lists null, ints 0, newData false.
     */
    public MediaBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getUserId() {
        return userId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public String getCoverImg1_s() {
        return coverImg1_s;
    }

    public String getCoverImg2_s() {
        return coverImg2_s;
    }

    public String getCoverImg3_s() {
        return coverImg3_s;
    }

    public String getCarouselImg_s() {
        return carouselImg_s;
    }

    public void setCarouselImg_s(String carouselImg_s) {
        this.carouselImg_s = carouselImg_s;
    }

    public String getSharePic_s() {
        return sharePic_s;
    }

    public int getCoverImgWidth() {
        return coverImgWidth;
    }

    public int getCoverImgHeight() {
        return coverImgHeight;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public String getPlayUrlHls() {
        return playUrlHls;
    }

    public void setPlayUrlHls(String playUrlHls) {
        this.playUrlHls = playUrlHls;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getContainVideo() {
        return containVideo;
    }

    public int getListpattern() {
        return listpattern;
    }

    public void setListpattern(int listpattern) {
        this.listpattern = listpattern;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getPrice() {
        return price;
    }

    public String getTally() {
        return tally;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAuditMind() {
        return auditMind;
    }

    public int getCastState() {
        return castState;
    }

    public void setCastState(int castState) {
        this.castState = castState;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getMediaHeadImg() {
        return mediaHeadImg;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getRank() {
        return rank;
    }

    public String getPersonnalSign() {
        return personnalSign;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setCreatorType(String creatorType) {
        this.creatorType = creatorType;
    }

    public String getActivityStartDate() {
        return activityStartDate;
    }

    public String getActivityEndDate() {
        return activityEndDate;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public List<String> getPicSetList() {
        return picSetList;
    }

    public List<MediaInfoGroupsBean> getGroups() {
        return groups;
    }

    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<MediaServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public List<NewsItemBean> getRelatedContentList() {
        return relatedContentList;
    }

    public void setRelatedContentList(List<NewsItemBean> relatedContentList) {
        this.relatedContentList = relatedContentList;
    }

    public List<NewsItemBean> getRelatedTopicList() {
        return relatedTopicList;
    }

    public void setRelatedTopicList(List<NewsItemBean> relatedTopicList) {
        this.relatedTopicList = relatedTopicList;
    }

    public List<ReporterArrBean> getReporterArr() {
        return reporterArr;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isNewData() {
        return newData;
    }

    public void setNewData(boolean newData) {
        this.newData = newData;
    }

    /**
     * Moves the praise count one up or down, never below 0, and returns the new count.
     */
    public int addPraise(boolean add) {
        // Example: with praiseCount 3, add true gives 4 and add false gives 2; at 0, add false
        // gives Math.max(0, -1) = 0. The increment uses plain int arithmetic, so a count at
        // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        praiseCount = add ? praiseCount + 1 : Math.max(0, praiseCount - 1);
        // Returns the stored value, so a caller can show exactly the number now held by the
        // object.
        return praiseCount;
    }

    /**
     * An item without a site id counts as one of the current site.
     */
    public boolean fromSameSite() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so either returns true
        // before any comparison. Otherwise TextUtils.equals compares the two strings null-safely,
        // and a null current site id gives false instead of an exception. Example: siteId "12"
        // against a current site id "12" gives true, against "7" false. The singleton is queried
        // on each call, so the result follows the site id it holds at that moment.
        return TextUtils.isEmpty(siteId) || TextUtils.equals(siteId, AppThemeInstance.getInstance().getSiteId());
    }

    /**
     * Reads the BaseResponse fields through super(in) first, then every field in exactly the order
     * writeToParcel writes it. A field added on one side must go in the same place on the other,
     * or each later value is read from the wrong position with the wrong type.
     */
    protected MediaBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.mediaId = in.readString();
        this.siteId = in.readString();
        this.userId = in.readString();
        // contentType is the first int after four strings; strings and ints use different reads,
        // so the sequence of types, not just of names, must match writeToParcel.
        this.contentType = in.readInt();
        this.title = in.readString();
        this.shorttitle = in.readString();
        this.longTitle = in.readString();
        this.description = in.readString();
        this.author = in.readString();
        this.url = in.readString();
        this.sourceUrl = in.readString();
        this.sourceType = in.readString();
        this.sourceName = in.readString();
        this.channelId = in.readString();
        this.publishTime = in.readString();
        this.createtime = in.readString();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.coverImg1_s = in.readString();
        this.coverImg2_s = in.readString();
        this.coverImg3_s = in.readString();
        this.carouselImg_s = in.readString();
        this.sharePic_s = in.readString();
        // Width and height are read as ints right after sharePic_s, where writeToParcel puts them.
        this.coverImgWidth = in.readInt();
        this.coverImgHeight = in.readInt();
        this.moVideoPath = in.readString();
        this.playUrlHls = in.readString();
        this.recordUrl = in.readString();
        this.notice = in.readString();
        this.startTime = in.readString();
        this.duration = in.readInt();
        this.containVideo = in.readInt();
        this.listpattern = in.readInt();
        this.linkType = in.readInt();
        this.price = in.readInt();
        this.tally = in.readString();
        this.state = in.readInt();
        this.auditMind = in.readString();
        this.castState = in.readInt();
        this.isSubScribe = in.readInt();
        // The flags from isSubScribe to openPraise and the counts after them are read as one run
        // of ints, in the order they were written.
        this.isPraise = in.readInt();
        this.isCollect = in.readInt();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.openPraise = in.readInt();
        this.praiseCount = in.readInt();
        this.commentCount = in.readInt();
        this.shareCount = in.readInt();
        this.collectCount = in.readInt();
        this.visitCount = in.readInt();
        this.mediaName = in.readString();
        this.mediaHeadImg = in.readString();
        this.mediaType = in.readInt();
        this.isVipAuthentication = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.rank = in.readString();
        this.personnalSign = in.readString();
        this.backgroundPic = in.readString();
        this.visitUrl = in.readString();
        // subscribeCount is the one int among the trailing strings and must stay between visitUrl
        // and creatorType on both sides.
        this.subscribeCount = in.readInt();
        this.creatorType = in.readString();
        this.activityStartDate = in.readString();
        this.activityEndDate = in.readString();
        this.activityAddress = in.readString();
        // createStringArrayList and createTypedArrayList return null when null was written, so
        // lists that were null before parcelling stay null instead of becoming empty.
        this.picSetList = in.createStringArrayList();
        // Each typed list is rebuilt with its element type's CREATOR; relatedContentList and
        // relatedTopicList both use NewsItemBean.CREATOR.
        this.groups = in.createTypedArrayList(MediaInfoGroupsBean.CREATOR);
        this.serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.relatedContentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.relatedTopicList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.reporterArr = in.createTypedArrayList(ReporterArrBean.CREATOR);
        this.position = in.readInt();
        // newData was written as one byte, 1 or 0, and any non-zero byte reads as true.
        this.newData = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the BaseResponse fields first because the Parcel constructor reads them first
        // through super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.siteId);
        dest.writeString(this.userId);
        dest.writeInt(this.contentType);
        dest.writeString(this.title);
        dest.writeString(this.shorttitle);
        dest.writeString(this.longTitle);
        dest.writeString(this.description);
        dest.writeString(this.author);
        dest.writeString(this.url);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.sourceType);
        dest.writeString(this.sourceName);
        dest.writeString(this.channelId);
        dest.writeString(this.publishTime);
        dest.writeString(this.createtime);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.coverImg1_s);
        dest.writeString(this.coverImg2_s);
        dest.writeString(this.coverImg3_s);
        dest.writeString(this.carouselImg_s);
        dest.writeString(this.sharePic_s);
        dest.writeInt(this.coverImgWidth);
        dest.writeInt(this.coverImgHeight);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.playUrlHls);
        dest.writeString(this.recordUrl);
        dest.writeString(this.notice);
        dest.writeString(this.startTime);
        // duration through price are five ints written together; tally follows as a string,
        // matching the read side.
        dest.writeInt(this.duration);
        dest.writeInt(this.containVideo);
        dest.writeInt(this.listpattern);
        dest.writeInt(this.linkType);
        dest.writeInt(this.price);
        dest.writeString(this.tally);
        dest.writeInt(this.state);
        dest.writeString(this.auditMind);
        dest.writeInt(this.castState);
        dest.writeInt(this.isSubScribe);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.openPraise);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.visitCount);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaHeadImg);
        dest.writeInt(this.mediaType);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.rank);
        dest.writeString(this.personnalSign);
        dest.writeString(this.backgroundPic);
        dest.writeString(this.visitUrl);
        dest.writeInt(this.subscribeCount);
        dest.writeString(this.creatorType);
        dest.writeString(this.activityStartDate);
        dest.writeString(this.activityEndDate);
        dest.writeString(this.activityAddress);
        // writeStringList pairs with createStringArrayList on the read side, and each following
        // writeTypedList pairs with createTypedArrayList and the element's CREATOR.
        dest.writeStringList(this.picSetList);
        dest.writeTypedList(this.groups);
        dest.writeTypedList(this.serviceList);
        dest.writeTypedList(this.relatedContentList);
        dest.writeTypedList(this.relatedTopicList);
        dest.writeTypedList(this.reporterArr);
        // position and newData are written last, matching the end of the constructor.
        dest.writeInt(this.position);
        // true becomes 1 and false 0, because Parcel is given a byte here rather than a boolean.
        dest.writeByte(this.newData ? (byte) 1 : (byte) 0);
    }

    /**
     * Lets Parcel and holders of MediaBean lists rebuild instances; newArray only allocates, so
     * every slot of the returned array is null.
     */
    public static final Parcelable.Creator<MediaBean> CREATOR = new Parcelable.Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
