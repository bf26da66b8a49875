/*
 * Carries a live's data on top of BaseResponse's fields: text fields such as titles, addresses,
 * image paths and json paths, plus int counts and flags. Most fields have only getters; id, url,
 * detailJsonPath, liveReportJson, title, mCarouselImg_s, mListpattern, the three counts,
 * isAppointment, isCollect and isPraise also have setters. getTitle prefers shorttitle over title,
 * while getAllTitle and getLongTitle return title. Parcelling writes the base fields, then 33
 * strings, then 16 ints, and the Parcel constructor reads them in that exact order.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * A live (contentType 7), as list item and as detail. isPc and isCc tell whether the praise and
 * comment counts show; widgetCfg is the json text placing the watermark.
 */
public class NewsLiveBean extends BaseResponse {
    private String id;
    private String url;
    private String detailJsonPath;
    private String liveReportJson;
    private String title;
    /**
     * Has no getter or setter of its own. Only getTitle reads it, and within this class only the
     * Parcel constructor assigns it.
     */
    private String shorttitle;
    private String description;
    private String sourceName;
    private String reporterName;
    private String publishTime;
    /**
     * Like publishTime, kept as raw text; no time parsing or comparison happens in this class.
     */
    private String begintime;
    private String tally;
    private String cover;
    private String cover_s;
    private String videoCover;
    private String watermark;
    private String widgetCfg;
    private String addressType;
    private String liveAddress;
    private String playbackAddress;
    private String noticeAddress;
    private String liveChoseJson;
    private String liveCommentJson;
    private String liveActivityJson;
    private String posterCoverImg;
    private String mCoverImg;
    private String mCoverImg_s;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String mCoverImg4_s;
    private String mCarouselImg_s;
    private String mSharePic_s;
    /**
     * Has both a getter and a setter, so a caller can change the list pattern after loading. It is
     * 0 when unset.
     */
    private int mListpattern;
    private int praiseCount;
    private int commentCount;
    private int visitCount;
    private int isAppointment;
    private int isCollect;
    private int isPraise;
    private int state;
    private int type;
    private int isPc;
    private int isCc;
    private int isCheck;
    private int isComment;
    private int isShield;
    private int openPraise;
    private int isPlayAudioBackground;

    /**
     * Leaves every field declared here at null or 0 until something assigns it, for example the
     * setters below.
     */
    public NewsLiveBean() {
    }

    /**
     * A stand-in for a detail that did not load; success tells whether the request itself worked.
     */
    public NewsLiveBean(boolean success) {
        // Sets only the inherited _success flag. Every field declared here stays at its default,
        // null for strings and 0 for ints, so getTitle returns null and the counts read 0.
        this._success = success;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getLiveReportJson() {
        return liveReportJson;
    }

    public void setLiveReportJson(String liveReportJson) {
        this.liveReportJson = liveReportJson;
    }

    /**
     * Changes only title. If shorttitle is non-empty, getTitle still returns shorttitle, so the
     * change shows only through getAllTitle and getLongTitle.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getTally() {
        return tally;
    }

    public String getCover() {
        return cover;
    }

    public String getCover_s() {
        return cover_s;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getWatermark() {
        return watermark;
    }

    public String getWidgetCfg() {
        return widgetCfg;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public String getPlaybackAddress() {
        return playbackAddress;
    }

    public String getNoticeAddress() {
        return noticeAddress;
    }

    public String getLiveChoseJson() {
        return liveChoseJson;
    }

    public String getLiveCommentJson() {
        return liveCommentJson;
    }

    public String getLiveActivityJson() {
        return liveActivityJson;
    }

    public String getPosterCoverImg() {
        return posterCoverImg;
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

    public String getMCoverImg4_s() {
        return mCoverImg4_s;
    }

    /**
     * Its accessors are getmCarouselImg_s and setmCarouselImg_s with a lowercase m, unlike
     * getMCoverImg_s and the other getM getters, so a search for getMCarouselImg_s finds nothing.
     */
    public String getmCarouselImg_s() {
        return mCarouselImg_s;
    }

    public void setmCarouselImg_s(String mCarouselImg_s) {
        this.mCarouselImg_s = mCarouselImg_s;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Stores the given value as is with no range check, so the next parcel or getter sees exactly
     * this number.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getIsPc() {
        return isPc;
    }

    public int getIsCc() {
        return isCc;
    }

    public int getIsCheck() {
        return isCheck;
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

    public int getIsPlayAudioBackground() {
        return isPlayAudioBackground;
    }

    /**
     * The short title when there is one, else the title.
     */
    public String getTitle() {
        // TextUtils.isEmpty counts both null and "" as empty. With shorttitle "" and title
        // "Evening live" this returns "Evening live", with shorttitle "Live" it returns "Live",
        // and with both null it returns null.
        return TextUtils.isEmpty(shorttitle) ? title : shorttitle;
    }

    /**
     * Returns title even when shorttitle is set, the same result as getLongTitle, and may be null.
     */
    public String getAllTitle() {
        return title;
    }

    public String getLongTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, since the Parcel constructor calls super(in) before reading
        // anything of its own.
        super.writeToParcel(dest, flags);
        // Then 33 strings, in declaration order from id to mSharePic_s.
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.detailJsonPath);
        dest.writeString(this.liveReportJson);
        dest.writeString(this.title);
        dest.writeString(this.shorttitle);
        dest.writeString(this.description);
        dest.writeString(this.sourceName);
        dest.writeString(this.reporterName);
        dest.writeString(this.publishTime);
        dest.writeString(this.begintime);
        dest.writeString(this.tally);
        dest.writeString(this.cover);
        dest.writeString(this.cover_s);
        dest.writeString(this.videoCover);
        dest.writeString(this.watermark);
        dest.writeString(this.widgetCfg);
        dest.writeString(this.addressType);
        dest.writeString(this.liveAddress);
        dest.writeString(this.playbackAddress);
        dest.writeString(this.noticeAddress);
        dest.writeString(this.liveChoseJson);
        dest.writeString(this.liveCommentJson);
        dest.writeString(this.liveActivityJson);
        dest.writeString(this.posterCoverImg);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg4_s);
        dest.writeString(this.mCarouselImg_s);
        dest.writeString(this.mSharePic_s);
        // Then the 16 ints, from mListpattern to isPlayAudioBackground. They must stay after all
        // the strings because the constructor reads every string before its first readInt.
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.isAppointment);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.state);
        dest.writeInt(this.type);
        dest.writeInt(this.isPc);
        dest.writeInt(this.isCc);
        dest.writeInt(this.isCheck);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.openPraise);
        dest.writeInt(this.isPlayAudioBackground);
    }

    /**
     * Each read pairs with the write at the same position. Adding a field means inserting one
     * write and one read at matching places, or every later value shifts, for example a readInt
     * landing where a string was written.
     */
    protected NewsLiveBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.url = in.readString();
        this.detailJsonPath = in.readString();
        this.liveReportJson = in.readString();
        this.title = in.readString();
        // shorttitle is restored here so that a parcelled copy gives the same getTitle result as
        // the original.
        this.shorttitle = in.readString();
        this.description = in.readString();
        this.sourceName = in.readString();
        this.reporterName = in.readString();
        this.publishTime = in.readString();
        this.begintime = in.readString();
        this.tally = in.readString();
        this.cover = in.readString();
        this.cover_s = in.readString();
        this.videoCover = in.readString();
        this.watermark = in.readString();
        this.widgetCfg = in.readString();
        this.addressType = in.readString();
        this.liveAddress = in.readString();
        this.playbackAddress = in.readString();
        this.noticeAddress = in.readString();
        this.liveChoseJson = in.readString();
        this.liveCommentJson = in.readString();
        this.liveActivityJson = in.readString();
        this.posterCoverImg = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg4_s = in.readString();
        this.mCarouselImg_s = in.readString();
        this.mSharePic_s = in.readString();
        this.mListpattern = in.readInt();
        this.praiseCount = in.readInt();
        this.commentCount = in.readInt();
        this.visitCount = in.readInt();
        this.isAppointment = in.readInt();
        this.isCollect = in.readInt();
        this.isPraise = in.readInt();
        this.state = in.readInt();
        this.type = in.readInt();
        this.isPc = in.readInt();
        this.isCc = in.readInt();
        this.isCheck = in.readInt();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.openPraise = in.readInt();
        this.isPlayAudioBackground = in.readInt();
    }

    /**
     * Parcel uses this CREATOR to rebuild a NewsLiveBean, including the copy nested in
     * LiveItemBean and LiveNoticeResult through readParcelable.
     */
    public static final Creator<NewsLiveBean> CREATOR = new Creator<NewsLiveBean>() {
        @Override
        public NewsLiveBean createFromParcel(Parcel source) {
            return new NewsLiveBean(source);
        }

        @Override
        public NewsLiveBean[] newArray(int size) {
            return new NewsLiveBean[size];
        }
    };
}
