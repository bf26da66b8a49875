/*
 * Holds one article-like list item as a Parcelable and adds a few views derived from its raw
 * fields. Display code reads the title through getTitle, counts praises through addPraise and
 * joins reporter names with getReporterNames. For a vote it also checks the time window with
 * isValidDate and getOutDateTip, the choice mode with isSingleSelect or isMoreSelect, and the bar
 * length with getProgressMax. Every field except loadingData goes through writeToParcel and comes
 * back through the protected constructor in one fixed order, so both lists of calls must change
 * together. loadingData is transient and never parceled, so a rebuilt item always starts with it
 * false.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.DateUtils2;

import java.util.List;

/**
 * Data of an article-like list item (contentType 1 to 5, 8 to 10, 16 and 60). For a vote (8) it also
 * holds the options in itemNames, checkType (1 single, 2 multiple choice) and maxcheckd.
 */
public class NewsArticleBean implements Parcelable {
    private String id;
    /**
     * shorttitle wins over title in getTitle whenever it is non-empty, while getLongTitle always
     * gives title.
     */
    private String shorttitle;
    private String description;
    private String url;
    private String publishTime;
    private String createtime;
    private String author;
    private String userName;
    private String channelId;
    private String moVideoPath;
    private String coverImg;
    private String coverImg_s;
    private String sharePic;
    private String relNewsUrl;
    private String title;
    private String sourceName;
    private String siteId;
    private String tally;
    private String activityStartDate;
    private String activityEndDate;
    private String activityAddress;
    /**
     * starttime and endtime bound the vote window used by isValidDate and getOutDateTip, and they
     * are passed to DateUtils2 as they stand.
     */
    private String starttime;
    private String endtime;
    private String deadline;
    private String posterCoverImg;
    private String envTag;
    private String coverImg1;
    private String sharePic_s;
    private String mCoverImg;
    private String mCoverImg_s;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String mCarouselImg_s;
    private String mSharePic;
    private String mSharePic_s;
    /**
     * Both setMListpattern and setListpattern write this one field.
     */
    private int mListpattern;
    private int contentType;
    private int isPraise;
    /**
     * Changed locally by addPraise, which never lets it go below zero.
     */
    private int praiseCount;
    private int commentCount;
    private int shareCount;
    private int isCollect;
    private int isComment;
    private int isShield;
    private int openPraise;
    private int initvisitCount;
    private int linkType;
    private int type;
    private int duration;
    private int containVideo;
    private int pics;
    private int maxcheckd;
    private int isCheckItemResult;
    private int isCorrectType;
    /**
     * isPush and ischeck have setters but no getters in this class, so they are only carried
     * through the parcel.
     */
    private int isPush;
    private int ischeck;
    /**
     * Only the value 2 means multiple choice. Any other number, including 0 and 1, makes
     * isSingleSelect return true.
     */
    private int checkType;
    private double payAmount;
    private boolean showShare;
    /**
     * The options of a vote. getProgressMax sums their shown counts and treats a null list as zero
     * votes.
     */
    private List<VoteItemBean> itemNames;
    /**
     * Has a setter but no getter, and is read only through getReporterNames.
     */
    private List<ReporterArrBean> reporterArr;
    /** Set while the vote counts of a list item still have to be fetched. */
    private transient boolean loadingData;

    public NewsArticleBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getRelNewsUrl() {
        return relNewsUrl;
    }

    public void setRelNewsUrl(String relNewsUrl) {
        this.relNewsUrl = relNewsUrl;
    }

    /**
     * Sets the full title; getTitle still prefers shorttitle whenever that is non-empty.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTally() {
        return tally;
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

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getPosterCoverImg() {
        return posterCoverImg;
    }

    public String getEnvTag() {
        return envTag;
    }

    public void setCoverImg1(String coverImg1) {
        this.coverImg1 = coverImg1;
    }

    public void setSharePic_s(String sharePic_s) {
        this.sharePic_s = sharePic_s;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public String getMCarouselImg_s() {
        return mCarouselImg_s;
    }

    public void setMCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public void setMSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public void setMSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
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

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public int getInitvisitCount() {
        return initvisitCount;
    }

    public void setInitvisitCount(int initvisitCount) {
        this.initvisitCount = initvisitCount;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public int getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getContainVideo() {
        return containVideo;
    }

    public int getPics() {
        return pics;
    }

    public int getMaxcheckd() {
        return maxcheckd;
    }

    public int getIsCheckItemResult() {
        return isCheckItemResult;
    }

    public int getIsCorrectType() {
        return isCorrectType;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public List<VoteItemBean> getItemNames() {
        return itemNames;
    }

    public void setReporterArr(List<ReporterArrBean> reporterArr) {
        this.reporterArr = reporterArr;
    }

    public boolean isLoadingData() {
        return loadingData;
    }

    public void setLoadingData(boolean loadingData) {
        // transient keeps this flag out of Java serialization, and writeToParcel skips it too.
        // isLoadingData reports only what the last call here stored.
        this.loadingData = loadingData;
    }

    /**
     * The short title when there is one, else the title.
     */
    public String getTitle() {
        // TextUtils.isEmpty is true both for null and for a zero-length string, so in either case
        // the result falls back to title.
        return TextUtils.isEmpty(shorttitle) ? title : shorttitle;
    }

    /**
     * Returns title as it is, without the short-title fallback of getTitle.
     */
    public String getLongTitle() {
        return title;
    }

    /**
     * Same field as setMListpattern.
     */
    public void setListpattern(int listpattern) {
        this.mListpattern = listpattern;
    }

    /**
     * Counts a praise given (true) or taken back (false) and returns the new count.
     */
    public int addPraise(boolean add) {
        // Adds or subtracts one and clamps at zero. With praiseCount 3, addPraise(false) gives 2;
        // with 0, the count stays 0 instead of becoming -1. isPraise is not changed here, so the
        // caller keeps the two in step.
        praiseCount = Math.max(0, praiseCount + (add ? 1 : -1));
        return praiseCount;
    }

    /**
     * Names of the reporters, joined by spaces; null when there are none.
     */
    public String getReporterNames() {
        // A null or empty list gives null. A list in which every name is empty gives an empty
        // string instead, so callers can receive either.
        if (reporterArr == null || reporterArr.isEmpty()) {
            return null;
        }
        // A StringBuilder collects the names so that entries with empty names can be skipped
        // without leaving gaps.
        StringBuilder names = new StringBuilder();
        for (ReporterArrBean reporter : reporterArr) {
            if (!TextUtils.isEmpty(reporter.getName())) {
                // Adds a space only before the second and later kept names. Reporters A, an
                // unnamed one and B give "A B" with a single space.
                names.append(names.length() > 0 ? " " : "").append(reporter.getName());
            }
        }
        return names.toString();
    }

    /**
     * True while the vote runs: it has begun (or has no start) and its end has not passed.
     */
    public boolean isValidDate() {
        // Both checks must hold: the start comparison must be zero or negative and the end
        // comparison positive. If either fails, the result is false.
        return DateUtils2.compareWithNow(starttime) <= 0 && DateUtils2.compareWithNow(endtime) > 0;
    }

    /**
     * The note shown when the vote is not running, else null.
     */
    public String getOutDateTip() {
        // The start is checked before the end. A vote whose start comparison is positive gets the
        // not-started note even when its end comparison is positive too.
        if (DateUtils2.compareWithNow(starttime) > 0) {
            return "活动未开始";
        }
        // Once the start check has passed, an end comparison above zero gives null and one at or
        // below zero gives the ended note, matching the end check in isValidDate.
        return DateUtils2.compareWithNow(endtime) > 0 ? null : "活动已结束";
    }

    public boolean isSingleSelect() {
        // The exact negation of isMoreSelect, so exactly one of the two is true for any checkType.
        return checkType != 2;
    }

    public boolean isMoreSelect() {
        // Only checkType 2 returns true here.
        return checkType == 2;
    }

    /**
     * All votes of the options, the full length of their progress bars.
     */
    public int getProgressMax() {
        // Sums getAmountShow over the options; options showing 3, 5 and 2 give 10. A null list or
        // an empty one gives 0.
        int max = 0;
        if (itemNames != null) {
            for (VoteItemBean item : itemNames) {
                max += item.getAmountShow();
            }
        }
        return max;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the 36 strings first, then the 22 ints, the double, the showShare byte and
        // finally the two typed lists. The constructor reads exactly this sequence.
        dest.writeString(this.id);
        dest.writeString(this.shorttitle);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeString(this.publishTime);
        dest.writeString(this.createtime);
        dest.writeString(this.author);
        dest.writeString(this.userName);
        dest.writeString(this.channelId);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.sharePic);
        dest.writeString(this.relNewsUrl);
        dest.writeString(this.title);
        dest.writeString(this.sourceName);
        dest.writeString(this.siteId);
        dest.writeString(this.tally);
        dest.writeString(this.activityStartDate);
        dest.writeString(this.activityEndDate);
        dest.writeString(this.activityAddress);
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
        dest.writeString(this.deadline);
        dest.writeString(this.posterCoverImg);
        dest.writeString(this.envTag);
        dest.writeString(this.coverImg1);
        dest.writeString(this.sharePic_s);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCarouselImg_s);
        dest.writeString(this.mSharePic);
        dest.writeString(this.mSharePic_s);
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.contentType);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.openPraise);
        dest.writeInt(this.initvisitCount);
        dest.writeInt(this.linkType);
        dest.writeInt(this.type);
        dest.writeInt(this.duration);
        dest.writeInt(this.containVideo);
        dest.writeInt(this.pics);
        dest.writeInt(this.maxcheckd);
        dest.writeInt(this.isCheckItemResult);
        dest.writeInt(this.isCorrectType);
        dest.writeInt(this.isPush);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.checkType);
        dest.writeDouble(this.payAmount);
        // showShare goes out as one byte, 1 or 0, and readByte() != 0 turns it back into a
        // boolean.
        dest.writeByte(this.showShare ? (byte) 1 : (byte) 0);
        // writeTypedList stores the items without class names, so the constructor must rebuild
        // them with the matching CREATOR of VoteItemBean and ReporterArrBean.
        dest.writeTypedList(this.itemNames);
        dest.writeTypedList(this.reporterArr);
    }

    protected NewsArticleBean(Parcel in) {
        // Must read in the same order and with the same kinds as writeToParcel. A field added on
        // one side only would shift every later value and mix strings, ints and lists.
        this.id = in.readString();
        this.shorttitle = in.readString();
        this.description = in.readString();
        this.url = in.readString();
        this.publishTime = in.readString();
        this.createtime = in.readString();
        this.author = in.readString();
        this.userName = in.readString();
        this.channelId = in.readString();
        this.moVideoPath = in.readString();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.sharePic = in.readString();
        this.relNewsUrl = in.readString();
        this.title = in.readString();
        this.sourceName = in.readString();
        this.siteId = in.readString();
        this.tally = in.readString();
        this.activityStartDate = in.readString();
        this.activityEndDate = in.readString();
        this.activityAddress = in.readString();
        this.starttime = in.readString();
        this.endtime = in.readString();
        this.deadline = in.readString();
        this.posterCoverImg = in.readString();
        this.envTag = in.readString();
        this.coverImg1 = in.readString();
        this.sharePic_s = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCarouselImg_s = in.readString();
        this.mSharePic = in.readString();
        this.mSharePic_s = in.readString();
        this.mListpattern = in.readInt();
        this.contentType = in.readInt();
        this.isPraise = in.readInt();
        this.praiseCount = in.readInt();
        this.commentCount = in.readInt();
        this.shareCount = in.readInt();
        this.isCollect = in.readInt();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.openPraise = in.readInt();
        this.initvisitCount = in.readInt();
        this.linkType = in.readInt();
        this.type = in.readInt();
        this.duration = in.readInt();
        this.containVideo = in.readInt();
        this.pics = in.readInt();
        this.maxcheckd = in.readInt();
        this.isCheckItemResult = in.readInt();
        this.isCorrectType = in.readInt();
        this.isPush = in.readInt();
        this.ischeck = in.readInt();
        this.checkType = in.readInt();
        this.payAmount = in.readDouble();
        this.showShare = in.readByte() != 0;
        // A null list written by writeTypedList comes back as null, so itemNames and reporterArr
        // keep their null state across the parcel.
        this.itemNames = in.createTypedArrayList(VoteItemBean.CREATOR);
        this.reporterArr = in.createTypedArrayList(ReporterArrBean.CREATOR);
    }

    public static final Creator<NewsArticleBean> CREATOR = new Creator<NewsArticleBean>() {
        @Override
        public NewsArticleBean createFromParcel(Parcel source) {
            return new NewsArticleBean(source);
        }

        @Override
        public NewsArticleBean[] newArray(int size) {
            return new NewsArticleBean[size];
        }
    };
}
