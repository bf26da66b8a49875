/*
 * Holds one record of title, text, time, count, flag and image values on top of BaseResponse, and
 * picks a poster cover image based on its list pattern. writeToParcel writes the base part and
 * then 29 values in declaration order. The Parcel constructor, which CREATOR calls, reads them
 * back in that same order. getPosterCoverImg is the only method that combines fields; every other
 * method reads or writes a single field.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * 建档信息bean
 */

public class EntryDetailResult extends BaseResponse {

    private String coverImg;
    /**
     * The time values (createtime, endtime, publishTime, entryTime) are kept as plain Strings and
     * are never parsed or compared in this class.
     */
    private String createtime;
    private String creator;
    private String endtime;
    /**
     * The counters entryCount, maxCount, visit and visitHand are stored and parceled as ints with
     * no range checks. num, by contrast, is a String.
     */
    private int entryCount;
    private int flatType;
    private String guidePic;
    private String id;
    private String introduce;
    private String introduceTxt;
    /**
     * isLimit and isShare are ints rather than booleans, so any value set on them survives
     * parceling unchanged.
     */
    private int isLimit;
    private int isShare;
    private int maxCount;
    private String publishTime;
    private String siteId;
    private int state;
    private String title;
    private String url;
    private int visit;
    private int visitHand;
    private String num;
    private String entryTime;
    private String userEntryUrl;
    /**
     * The five m-prefixed image Strings are parceled after userEntryUrl. getPosterCoverImg reads
     * only mCoverImg and mCoverImg1; the _s variants and mSharePic_s are reached only through
     * their own getters.
     */
    private String mSharePic_s;
    private String mCoverImg;
    private String mCoverImg_s;
    private String mCoverImg1;
    private String mCoverImg1_s;
    /**
     * mListpattern chooses the branch in getPosterCoverImg and is the last value parceled.
     */
    private int mListpattern;

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreator() {
        return creator;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getEntryCount() {
        return entryCount;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public int getFlatType() {
        return flatType;
    }

    public String getGuidePic() {
        return guidePic;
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

    public int getIsLimit() {
        return isLimit;
    }

    public int getIsShare() {
        return isShare;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getNum() {
        return num;
    }

    // 按列表样式选取海报封面图
    public String getPosterCoverImg() {
        // Patterns 1, 2, 7 and 10 fall through to the mCoverImg return, and 3, 5 and 6 fall
        // through to mCoverImg1. For example, mListpattern 5 returns mCoverImg1. Any other value,
        // such as the default 0, or 4, 8 or 9, leaves the switch.
        switch (mListpattern) {
            case 1:
            case 2:// 一大图+评论数
            case 7:// 大标题+底部大图
            case 10://一大两小+评论数
                return mCoverImg;
            case 3://左图右文
            case 5:// 竖版左图右文+标签
            case 6://长图
                return mCoverImg1;
        }

        // Reached for every pattern not listed above, so callers must handle null even when both
        // image fields are set.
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

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserEntryUrl() {
        return userEntryUrl;
    }

    public int getVisit() {
        return visit;
    }

    public int getVisitHand() {
        return visitHand;
    }

    /**
     * Returns the field directly, whatever the list pattern, unlike getPosterCoverImg.
     */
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

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setFlatType(int flatType) {
        this.flatType = flatType;
    }

    public void setGuidePic(String guidePic) {
        this.guidePic = guidePic;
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

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setNum(String num) {
        this.num = num;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserEntryUrl(String userEntryUrl) {
        this.userEntryUrl = userEntryUrl;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public void setVisitHand(int visitHand) {
        this.visitHand = visitHand;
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
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first because the Parcel constructor's super(in) reads it before
        // coverImg. The 29 writes below must stay in step with the reads there, value for value
        // and type for type.
        super.writeToParcel(dest, flags);
        dest.writeString(this.coverImg);
        dest.writeString(this.createtime);
        dest.writeString(this.creator);
        dest.writeString(this.endtime);
        dest.writeInt(this.entryCount);
        dest.writeInt(this.flatType);
        dest.writeString(this.guidePic);
        dest.writeString(this.id);
        dest.writeString(this.introduce);
        dest.writeString(this.introduceTxt);
        dest.writeInt(this.isLimit);
        dest.writeInt(this.isShare);
        dest.writeInt(this.maxCount);
        dest.writeString(this.publishTime);
        dest.writeString(this.siteId);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.visit);
        dest.writeInt(this.visitHand);
        dest.writeString(this.num);
        dest.writeString(this.entryTime);
        dest.writeString(this.userEntryUrl);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg1_s);
        // Written as an int, so the matching read has to be readInt. A readString here would
        // misread the value.
        dest.writeInt(this.mListpattern);
    }

    /**
     * Leaves every String null and every int 0. With pattern 0, getPosterCoverImg returns null
     * until setmListpattern is called.
     */
    public EntryDetailResult() {
    }

    /**
     * Only CREATOR calls this. super(in) reads the base part, and then each read mirrors a write
     * in writeToParcel at the same position.
     */
    protected EntryDetailResult(Parcel in) {
        super(in);
        this.coverImg = in.readString();
        this.createtime = in.readString();
        this.creator = in.readString();
        this.endtime = in.readString();
        this.entryCount = in.readInt();
        this.flatType = in.readInt();
        this.guidePic = in.readString();
        this.id = in.readString();
        this.introduce = in.readString();
        this.introduceTxt = in.readString();
        this.isLimit = in.readInt();
        this.isShare = in.readInt();
        this.maxCount = in.readInt();
        this.publishTime = in.readString();
        this.siteId = in.readString();
        this.state = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.visit = in.readInt();
        this.visitHand = in.readInt();
        this.num = in.readString();
        this.entryTime = in.readString();
        this.userEntryUrl = in.readString();
        this.mSharePic_s = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mListpattern = in.readInt();
    }

    /**
     * Android's Parcel machinery looks up this public static final CREATOR field to rebuild
     * instances and to allocate typed arrays.
     */
    public static final Parcelable.Creator<EntryDetailResult> CREATOR = new Parcelable.Creator<EntryDetailResult>() {
        @Override
        public EntryDetailResult createFromParcel(Parcel source) {
            return new EntryDetailResult(source);
        }

        @Override
        public EntryDetailResult[] newArray(int size) {
            return new EntryDetailResult[size];
        }
    };

    /**
     * Returns 0 because the parceled data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
