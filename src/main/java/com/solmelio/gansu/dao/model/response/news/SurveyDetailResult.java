/*
 * Data holder for a survey's details: identity, text, timing, share and collect flags, several
 * cover and carousel image URLs, and a list pattern that chooses which cover to show. It extends
 * BaseResponse and is Parcelable. writeToParcel writes the base part first and then all 27 own
 * fields in a fixed order, which the protected Parcel constructor reads back one for one. That
 * order differs from the declaration order: url, commentCount, isCollect and mListpattern come
 * last, so both methods must be changed in step. getPosterCoverImg is the only method with logic;
 * it maps mListpattern to one of the cover URLs.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class SurveyDetailResult extends BaseResponse {

    private String id;
    private String title;
    private String coverImg;           //封面
    private String introduce;           //描述
    private String introduceTxt;
    private int surveyType;//类型
    private int state;
    private String createtime;//时间
    private String endtime;//时间
    private int isShare; //是否允许分享,1不允许，0允许
    private String siteId;
    private int flatType;
    private String publishTime;
    private String creatorId;
    private String creator;

    //图片尺寸
    private String mCoverImg;
    private String mCoverImg_s;
    private String mCoverImg1;
    private String mCoverImg1_s;
    private String mSharePic_s;
    private String mCarouselImg;//列表轮播大图
    private String mCarouselImg_s;//列表轮播小图

    private String timeStr;

    /**
     * Drives getPosterCoverImg. It is 0 when unset, and 0 yields a null poster cover.
     */
    private int mListpattern;//列表样式

    private int commentCount; //评论数量
    private String url;
    /**
     * Held and parceled as an int rather than a boolean.
     */
    private int isCollect;//当前用户是否收藏


    /**
     * Leaves every field at null or 0. This constructor is declared explicitly because the
     * protected Parcel constructor removes the implicit no-argument one.
     */
    public SurveyDetailResult() {
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getFlatType() {
        return flatType;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIntroduceTxt() {
        return introduceTxt;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsShare() {
        return isShare;
    }

    /**
     * Picks the cover by list pattern. Patterns 1, 2, 7 and 10 return mCoverImg; patterns 3, 5 and
     * 6 return mCoverImg1. Any other value, such as the unset 0 or 4, returns null, so callers
     * need a null check. For example, pattern 5 gives mCoverImg1 even when mCoverImg is set. The
     * _s variants and the carousel images are never chosen here.
     */
    public String getPosterCoverImg() {
        if (mListpattern == 1 || mListpattern == 2) {
            return mCoverImg;
        } else if (mListpattern == 3 || mListpattern == 5 || mListpattern == 6) {
            return mCoverImg1;
        } else if (mListpattern == 7 || mListpattern == 10) {
            return mCoverImg;
        }
        return null;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getState() {
        return state;
    }

    public int getSurveyType() {
        return surveyType;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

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

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setFlatType(int flatType) {
        this.flatType = flatType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIntroduceTxt(String introduceTxt) {
        this.introduceTxt = introduceTxt;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSurveyType(int surveyType) {
        this.surveyType = surveyType;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public void setmSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class state goes first, matching super(in) at the start of the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.coverImg);
        dest.writeString(this.introduce);
        dest.writeString(this.introduceTxt);
        // Strings and ints are interleaved. Among the 27 own entries, the 6th, 7th, 10th, 12th,
        // 25th, 26th and 27th are ints, and reading any entry with the wrong method misreads every
        // value after it.
        dest.writeInt(this.surveyType);
        dest.writeInt(this.state);
        dest.writeString(this.createtime);
        dest.writeString(this.endtime);
        dest.writeInt(this.isShare);
        dest.writeString(this.siteId);
        dest.writeInt(this.flatType);
        dest.writeString(this.publishTime);
        dest.writeString(this.creatorId);
        dest.writeString(this.creator);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.mCarouselImg);
        dest.writeString(this.mCarouselImg_s);
        dest.writeString(this.timeStr);
        // url is written after timeStr and before the three trailing ints, not at its declared
        // position.
        dest.writeString(this.url);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.mListpattern);
    }

    /**
     * Called by CREATOR and reads in exactly writeToParcel's order. It is the class's only reader
     * of its own fields, so any change to the write order must be repeated here.
     */
    protected SurveyDetailResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.coverImg = in.readString();
        this.introduce = in.readString();
        this.introduceTxt = in.readString();
        this.surveyType = in.readInt();
        this.state = in.readInt();
        this.createtime = in.readString();
        this.endtime = in.readString();
        this.isShare = in.readInt();
        this.siteId = in.readString();
        this.flatType = in.readInt();
        this.publishTime = in.readString();
        this.creatorId = in.readString();
        this.creator = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mSharePic_s = in.readString();
        this.mCarouselImg = in.readString();
        this.mCarouselImg_s = in.readString();
        this.timeStr = in.readString();
        this.url = in.readString();
        this.commentCount = in.readInt();
        this.isCollect = in.readInt();
        this.mListpattern = in.readInt();
    }

    /**
     * The hook Android uses to rebuild a survey from a Parcel. newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Parcelable.Creator<SurveyDetailResult> CREATOR = new Parcelable.Creator<SurveyDetailResult>() {
        @Override
        public SurveyDetailResult createFromParcel(Parcel source) {
            return new SurveyDetailResult(source);
        }

        @Override
        public SurveyDetailResult[] newArray(int size) {
            return new SurveyDetailResult[size];
        }
    };
}
