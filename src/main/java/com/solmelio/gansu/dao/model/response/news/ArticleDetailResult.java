/*
 * Holds the full detail of one article on top of the base response: text and media strings, many
 * int flags and counts, a pay amount and four typed lists. Setters exist for title, description,
 * moVideoPath, mCoverImg_s, url, the praise, comment and collect state and the two related lists,
 * so the object can be updated in place after loading. addPraise keeps the praise count from going
 * negative. writeToParcel appends every field after the parent's data in a fixed order (strings,
 * then ints, then the double, then the lists), and the Parcel constructor must read them in
 * exactly that order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * Detail of an article (contentType 1 to 5 and 8 to 10). url is the page of its body; relateNews and
 * relateTopic are parsed apart, as news items.
 */
public class ArticleDetailResult extends BaseResponse {
    private String id;
    private String shorttitle;
    private String htmlDescription;
    private String url;
    private String publishTime;
    private String createtime;
    private String sourceName;
    private String author;
    private String userName;
    private String channelId;
    private String tally;
    private String coverImg;
    private String sharePic;
    /**
     * sharePic, sharePic_s and the m-prefixed image fields are separate strings, each written and
     * read on its own; nothing in this class derives one from another.
     */
    private String sharePic_s;
    private String posterCoverImg;
    private String title;
    private String description;
    private String moVideoPath;
    private String mCoverImg;
    private String mCoverImg_s;
    private String mSharePic;
    private String mSharePic_s;
    private int mListpattern;
    /**
     * isPraise, isCollect and the other is-prefixed fields are ints, not booleans; each defaults
     * to 0 and keeps whatever number it was given.
     */
    private int isPraise;
    /**
     * Changed through setPraiseCount or addPraise; setPraiseCount stores any value, while
     * addPraise never lets the count drop below 0.
     */
    private int praiseCount;
    private int commentCount;
    private int isCollect;
    private int contentType;
    private int shareCount;
    private int isComment;
    private int isShield;
    private int openPraise;
    private int isPush;
    private int ischeck;
    private int initvisitCount;
    private int linkType;
    private int duration;
    private int isAiGenerated;
    /**
     * The only double; it is parcelled between the int block and the lists, so changing its type
     * means changing both the writer and the reader.
     */
    private double payAmount;
    /**
     * Each list may be null: writeTypedList writes a null marker and createTypedArrayList then
     * returns null, so a null list stays null instead of coming back empty.
     */
    private List<ReporterArrBean> reporterArr;
    private List<PictureBean> picList;
    /**
     * relateNews and relateTopic share the NewsItemBean type and are read with the same CREATOR,
     * so only their position in the parcel tells them apart.
     */
    private List<NewsItemBean> relateNews;
    private List<NewsItemBean> relateTopic;

    public ArticleDetailResult() {
    }

    /**
     * A stand-in for a detail that did not load; success tells whether the request itself worked.
     */
    public ArticleDetailResult(boolean success) {
        // Only the inherited _success flag is set, and every field of this class keeps its default
        // (null for strings and lists, 0 for numbers), so readers must cope with nulls.
        this._success = success;
    }

    public String getId() {
        return id;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getHtmlDescription() {
        return htmlDescription;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getAuthor() {
        return author;
    }

    public String getUserName() {
        return userName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTally() {
        return tally;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getSharePic_s() {
        return sharePic_s;
    }

    public String getPosterCoverImg() {
        return posterCoverImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public String getMSharePic() {
        return mSharePic;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public int getMListpattern() {
        return mListpattern;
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

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getContentType() {
        return contentType;
    }

    public int getShareCount() {
        return shareCount;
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

    public int getIsPush() {
        return isPush;
    }

    public int getIscheck() {
        return ischeck;
    }

    public int getInitvisitCount() {
        return initvisitCount;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getDuration() {
        return duration;
    }

    public int getIsAiGenerated() {
        return isAiGenerated;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public List<ReporterArrBean> getReporterArr() {
        return reporterArr;
    }

    public List<PictureBean> getPicList() {
        return picList;
    }

    public List<NewsItemBean> getRelateNews() {
        return relateNews;
    }

    public void setRelateNews(List<NewsItemBean> relateNews) {
        this.relateNews = relateNews;
    }

    public List<NewsItemBean> getRelateTopic() {
        return relateTopic;
    }

    public void setRelateTopic(List<NewsItemBean> relateTopic) {
        this.relateTopic = relateTopic;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns title itself, so getLongTitle and getTitle always give the same value, and setTitle
     * changes both.
     */
    public String getLongTitle() {
        return title;
    }

    /**
     * Counts a praise given (true) or taken back (false) and returns the new count.
     */
    public int addPraise(boolean add) {
        // With praiseCount 0, taking a praise back gives max(0, -1) = 0, not -1; with 5, adding
        // one gives 6. The count is stored before it is returned, so a later getPraiseCount sees
        // the same number.
        praiseCount = Math.max(0, praiseCount + (add ? 1 : -1));
        return praiseCount;
    }

    /**
     * Names of the reporters, joined by spaces; null when there are none.
     */
    public String getReporterNames() {
        // A null or empty list gives null, but a list whose names are all empty gives an empty
        // string, so callers should test for both.
        if (reporterArr == null || reporterArr.isEmpty()) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        for (ReporterArrBean reporter : reporterArr) {
            if (!TextUtils.isEmpty(reporter.getName())) {
                // The space goes in only once something has been appended: names "A", empty and
                // "B" give "A B", with no leading space and no doubled space where the empty name
                // was skipped.
                names.append(names.length() > 0 ? " " : "").append(reporter.getName());
            }
        }
        return names.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data must come first because the Parcel constructor calls super(in) before
        // reading any field of this class.
        super.writeToParcel(dest, flags);
        // Twenty-two strings follow in declaration order, from id to mSharePic_s. A Parcel keeps
        // no field names, so a new field must go in the same place here and in the Parcel
        // constructor, or every later value is read into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.shorttitle);
        dest.writeString(this.htmlDescription);
        dest.writeString(this.url);
        dest.writeString(this.publishTime);
        dest.writeString(this.createtime);
        dest.writeString(this.sourceName);
        dest.writeString(this.author);
        dest.writeString(this.userName);
        dest.writeString(this.channelId);
        dest.writeString(this.tally);
        dest.writeString(this.coverImg);
        dest.writeString(this.sharePic);
        dest.writeString(this.sharePic_s);
        dest.writeString(this.posterCoverImg);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mSharePic);
        dest.writeString(this.mSharePic_s);
        // The int block starts here: sixteen ints in declaration order, from mListpattern to
        // isAiGenerated.
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.contentType);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.openPraise);
        dest.writeInt(this.isPush);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.initvisitCount);
        dest.writeInt(this.linkType);
        dest.writeInt(this.duration);
        dest.writeInt(this.isAiGenerated);
        dest.writeDouble(this.payAmount);
        // The lists go last, in the order reporters, pictures, related news, related topics; each
        // is read back with its element type's CREATOR.
        dest.writeTypedList(this.reporterArr);
        dest.writeTypedList(this.picList);
        dest.writeTypedList(this.relateNews);
        dest.writeTypedList(this.relateTopic);
    }

    protected ArticleDetailResult(Parcel in) {
        // Reads in the order writeToParcel wrote: parent data, then 22 strings, 16 ints, the
        // double and the four lists.
        super(in);
        this.id = in.readString();
        this.shorttitle = in.readString();
        this.htmlDescription = in.readString();
        this.url = in.readString();
        this.publishTime = in.readString();
        this.createtime = in.readString();
        this.sourceName = in.readString();
        this.author = in.readString();
        this.userName = in.readString();
        this.channelId = in.readString();
        this.tally = in.readString();
        this.coverImg = in.readString();
        this.sharePic = in.readString();
        this.sharePic_s = in.readString();
        this.posterCoverImg = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.moVideoPath = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.mSharePic = in.readString();
        this.mSharePic_s = in.readString();
        this.mListpattern = in.readInt();
        this.isPraise = in.readInt();
        this.praiseCount = in.readInt();
        this.commentCount = in.readInt();
        this.isCollect = in.readInt();
        this.contentType = in.readInt();
        this.shareCount = in.readInt();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.openPraise = in.readInt();
        this.isPush = in.readInt();
        this.ischeck = in.readInt();
        this.initvisitCount = in.readInt();
        this.linkType = in.readInt();
        this.duration = in.readInt();
        this.isAiGenerated = in.readInt();
        this.payAmount = in.readDouble();
        // createTypedArrayList builds new ArrayLists, so the rebuilt object shares no list
        // instances with the object that was written.
        this.reporterArr = in.createTypedArrayList(ReporterArrBean.CREATOR);
        this.picList = in.createTypedArrayList(PictureBean.CREATOR);
        this.relateNews = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.relateTopic = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    /**
     * Parcelable requires a static field with this exact name; newArray only allocates the array,
     * and its slots start null.
     */
    public static final Creator<ArticleDetailResult> CREATOR = new Creator<ArticleDetailResult>() {
        @Override
        public ArticleDetailResult createFromParcel(Parcel source) {
            return new ArticleDetailResult(source);
        }

        @Override
        public ArticleDetailResult[] newArray(int size) {
            return new ArticleDetailResult[size];
        }
    };
}
