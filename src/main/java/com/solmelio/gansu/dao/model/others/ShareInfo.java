/*
 * Gathers what a share or poster screen needs into one Parcelable object: link, title, summary,
 * picture, cover, id, type code, layout pattern, live state, and collect and pay flags. Each
 * static getShareInfo overload copies fields from one response bean and returns null when the bean
 * is null. Some overloads fix the type code (6 topic, 7 live, 8 vote, 9 entry, 10 survey), and the
 * others take it from the bean. Display helpers derive a tag label from type and liveState, and an
 * image ratio and top margin from mListPattern. writeToParcel, readFromParcel and the Parcel
 * constructor share one fixed field order.
 */
package com.solmelio.gansu.dao.model.others;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.util.ShareTextUtils;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.main.PosterBean;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;

public class ShareInfo implements Parcelable {

    // 海报
    public static final int POSTER_TYPE = 1;

    /**
     * 分享地址 url地址
     */
    private String shareUrl;

    /**
     * 分享标题
     */
    private String shareTitle;

    /**
     * 分享简介
     */
    private String shareSummary;

    /**
     * 分享图片地址
     */
    private String sharePic;

    /**
     * 图片
     */
    private Bitmap bitmap;

    /**
     * 分享内容 ID
     */
    private String id;

    /**
     * 列表信息 channelid
     */
    private String channelId;

    /**
     * 发布时间
     */
    private String pubTime;

    /**
     * 分类
     */
    private int type;

    /**
     * 栏目中的媒体id
     */
    private String mediaId;

    /**
     * 直播状态 state 0 直播 1 预告
     */
    private int liveState;

    /**
     * 记者
     */
    private String reporter;

    /**
     * 编辑
     */
    private String editor;


    /**
     * 封面
     */
    private String coverImg;
    /**
     * 显示类型
     */
    private int mListPattern;

    /**
     * 是否收藏
     */
    private int isCollect;
    /**
     * 是否是付费 默认为不是
     */
    public boolean isPay;

    /**
     * 媒体认证状态
     */
    private int mediaCheckState;

    //预告时间
    private String begintime;
    /**
     * Only the PosterBean factory sets this, to POSTER_TYPE (1); every other factory leaves it at
     * 0.
     */
    private int posterType;//海报类型


    public ShareInfo() {

    }


    /**
     * Vote detail: the type is fixed at 8, so getTagStr yields "投票". The introduce text is passed
     * through ShareTextUtils.toPlainText before it becomes the summary.
     */
    public static ShareInfo getShareInfo(VoteDetailResult result) {
        if (result != null) {
            ShareInfo info = new ShareInfo();
            info.setShareUrl(result.getUrl());
            info.setShareTitle(result.getTitle());
            info.setShareSummary(ShareTextUtils.toPlainText(result.getIntroduce()));
            info.setPubTime(result.getPublishTime());
            info.setType(8);
            info.setId(result.getId());
            info.setSharePic(result.getmSharePic_s());
            info.setCoverImg(result.getPosterCoverImg());
            info.setmListPattern(result.getmListpattern());
            return info;
        }
        return null;
    }

    /**
     * Entry detail: the same mapping as the vote overload, but the type is 9, which getTagStr
     * turns into "报名".
     */
    public static ShareInfo getShareInfo(EntryDetailResult result) {
        if (result != null) {
            ShareInfo info = new ShareInfo();
            info.setShareUrl(result.getUrl());
            info.setShareTitle(result.getTitle());
            info.setShareSummary(ShareTextUtils.toPlainText(result.getIntroduce()));
            info.setPubTime(result.getPublishTime());
            info.setType(9);
            info.setId(result.getId());
            info.setSharePic(result.getmSharePic_s());
            info.setCoverImg(result.getPosterCoverImg());
            info.setmListPattern(result.getmListpattern());
            return info;
        }
        return null;
    }

    /**
     * Survey detail: the same mapping again, with type 10, which getTagStr turns into "问卷".
     */
    public static ShareInfo getShareInfo(SurveyDetailResult result) {
        if (result != null) {
            ShareInfo info = new ShareInfo();
            info.setShareUrl(result.getUrl());
            info.setShareTitle(result.getTitle());
            info.setShareSummary(ShareTextUtils.toPlainText(result.getIntroduce()));
            info.setPubTime(result.getPublishTime());
            info.setType(10);
            info.setId(result.getId());
            info.setSharePic(result.getmSharePic_s());
            info.setCoverImg(result.getPosterCoverImg());
            info.setmListPattern(result.getmListpattern());
            return info;
        }
        return null;
    }


    /**
     * Only url, title, type and id are filled from the RTF live bean. The channel name serves as
     * the title, and summary, picture and cover stay null, so getCoverImg returns "".
     */
    public static ShareInfo getShareInfo(RTFLiveBean bean) {
        if (bean == null) {
            return null;
        }
        ShareInfo info = new ShareInfo();
        info.setShareUrl(bean.getShareUrl());
        info.setShareTitle(bean.getChannelName());
        info.setType(bean.getType());
        info.setId(bean.getId());
        return info;
    }

    // 稿件分享数据
    public static ShareInfo getShareInfo(NewsArticleBean bean) {
        // Unlike the vote, entry and survey overloads, the description is used as the summary
        // without plain-text conversion. The type comes from the bean's contentType.
        if (bean != null) {
            ShareInfo info = new ShareInfo();
            info.setShareUrl(bean.getUrl());
            info.setShareTitle(bean.getTitle());
            info.setShareSummary(bean.getDescription());
            info.setSharePic(bean.getMSharePic_s());
            info.setPubTime(bean.getPublishTime());
            info.setType(bean.getContentType());
            info.setId(bean.getId());
            info.setReporter(bean.getReporterNames());
            info.setEditor(bean.getUserName());
            info.setCoverImg(bean.getPosterCoverImg());
            info.setmListPattern(bean.getMListpattern());
            info.setIsCollect(bean.getIsCollect());
            return info;
        }
        return null;
    }

    // 专题分享信息
    public static ShareInfo getShareInfo(TopicDetailResult result) {
        // The type is fixed at 6 ("专题"), and the cover comes from getMCoverImg rather than a
        // poster cover.
        if (result != null) {
            ShareInfo info = new ShareInfo();
            info.setShareUrl(result.getUrl());
            info.setShareTitle(result.getTitle());
            info.setShareSummary(result.getDescription());
            info.setSharePic(result.getMSharePic_s());
            info.setPubTime(result.getPublishTime());
            info.setType(6);
            info.setId(result.getId());
            info.setEditor(result.getUserName());
            info.setCoverImg(result.getMCoverImg());
            info.setmListPattern(result.getMListpattern());
            return info;
        }
        return null;
    }

    // 稿件详情分享信息
    public static ShareInfo getShareInfo(ArticleDetailResult result) {
        // Like the NewsArticleBean overload, plus a pay flag.
        if (result != null) {
            ShareInfo info = new ShareInfo();
            info.setShareUrl(result.getUrl());
            info.setShareTitle(result.getTitle());
            info.setShareSummary(result.getDescription());
            info.setSharePic(result.getMSharePic_s());
            info.setPubTime(result.getPublishTime());
            info.setType(result.getContentType());
            info.setId(result.getId());
            // isPay becomes true only for a positive pay amount. A zero or negative amount leaves
            // it at its default of false.
            if (result.getPayAmount() > 0) {
                info.setPay(true);
            }
            info.setReporter(result.getReporterNames());
            info.setEditor(result.getUserName());
            info.setCoverImg(result.getPosterCoverImg());
            info.setmListPattern(result.getMListpattern());
            info.setIsCollect(result.getIsCollect());
            return info;
        }
        return null;
    }

    // 媒体分享信息
    public static ShareInfo getShareInfo(MediaBean bean) {
        // The id and the mediaId both end up as the bean's media id. For example, a bean with id
        // "a" and media id "m" gives getId() == "m".
        if (bean != null) {
            ShareInfo info = new ShareInfo();
            info.setShareUrl(bean.getUrl());
            info.setShareTitle(bean.getTitle());
            info.setShareSummary(bean.getDescription());
            info.setSharePic(bean.getSharePic_s());
            info.setPubTime(bean.getPublishTime());
            info.setType(bean.getContentType());
            info.setId(bean.getId());
            // setMediaId also writes id, so the call order matters: it must stay after setId, or
            // the content id would win.
            info.setMediaId(bean.getMediaId());
            info.setIsCollect(bean.getIsCollect());
            info.setMediaCheckState(bean.getState());
            // As with the article detail, only a price above 0 marks the share as paid.
            if (bean.getPrice() > 0) {
                info.setPay(true);
            }
            return info;
        }
        return null;
    }

    /**
     * Poster data: pubUrl becomes the share url and createTime becomes pubTime. posterType is set
     * to POSTER_TYPE so the share can be told apart from ordinary content.
     */
    public static ShareInfo getShareInfo(PosterBean bean) {
        if (bean != null) {
            ShareInfo info = new ShareInfo();
            info.setShareUrl(bean.getPubUrl());
            info.setShareTitle(bean.getTitle());
            info.setShareSummary(bean.getDescription());
            info.setSharePic(bean.getmSharePic_s());
            info.setPubTime(bean.getCreateTime());
            info.setType(bean.getContentType());
            info.setId(bean.getId());
            info.setCoverImg(bean.getCover());
            info.setmListPattern(bean.getmListPattern());
            info.setPosterType(POSTER_TYPE);
            return info;
        }
        return null;
    }

    // 直播列表分享
    public static ShareInfo getShareInfo(NewsLiveBean bean) {
        // The type is fixed at 7, so getTagStr reads liveState from the bean's state. begintime is
        // copied as well.
        if (bean != null) {
            ShareInfo info = new ShareInfo();
            info.setShareUrl(bean.getUrl());
            info.setShareTitle(bean.getTitle());
            info.setShareSummary(bean.getDescription());
            info.setSharePic(bean.getMSharePic_s());
            info.setPubTime(bean.getPublishTime());
            info.setType(7);
            info.setId(bean.getId());
            info.setLiveState(bean.getState());
            info.setReporter(bean.getReporterName());
            info.setCoverImg(bean.getPosterCoverImg());
            info.setmListPattern(bean.getMListpattern());
            info.setIsCollect(bean.getIsCollect());
            info.setBegintime(bean.getBegintime());
            return info;
        }
        return null;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        // 媒体 id 同时存放到 id 字段

        this.id = mediaId;
        this.mediaId = mediaId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthor() {
        return "";
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoverImg() {
        // A null cover is turned into "", so callers of the getter never get null. The Parcel
        // write still uses the raw field, which can be null.
        return coverImg == null ? "" : coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getTagStr() {
        // Maps the type code to a tag label. Type 7 depends on liveState: 1 gives "预告", and any
        // other value, including the default 0, gives "直播". Codes not listed here, for example 1
        // or 3, fall through to null, so callers must handle a missing tag.
        switch (type) {
            case 7:
                return liveState == 1 ? "预告" : "直播";
            case 2:
                return "图集";
            case 4:
                return "视频";
            case 9:
                return "报名";
            case 8:
                return "投票";
            case 10:
                return "问卷";
            case 6:
                return "专题";
            case 5:
                return "音频";
        }
        return null;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public int getmListPattern() {
        return mListPattern;
    }

    public void setmListPattern(int mListPattern) {
        this.mListPattern = mListPattern;
    }

    // 根据不同显示模式返回不同的图片比例
    public String getImgRatio() {
        // Patterns 1, 3, 5 and 6 share 3:2. For example, a NewsArticleBean with pattern 2 gets
        // "2:1". Any pattern not listed, including the default 0, returns null.
        switch (mListPattern) {
            case 1:
            case 3:
            case 5:
            case 6:
                return "3:2";
            case 2:
                return "2:1";
            case 10:
                return "16:9";
            case 12:
                return "1:1";
            case 7:
                return "4:1";
        }
        return null;
    }

    // 获取海报背景需要提上去的距离
    public int getMarginTop() {
        // Pattern 7, the 4:1 banner ratio in getImgRatio, uses -30; every other pattern, including
        // 0, uses -60.
        if (mListPattern == 7) {
            return -30;
        }
        return -60;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getPosterType() {
        return posterType;
    }

    public void setPosterType(int posterType) {
        this.posterType = posterType;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getMediaCheckState() {
        return mediaCheckState;
    }

    public void setMediaCheckState(int mediaCheckState) {
        this.mediaCheckState = mediaCheckState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match readFromParcel and the Parcel constructor exactly. A
        // field added, removed or moved in one of the three shifts every value read after it.
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareSummary);
        dest.writeString(this.sharePic);
        // The bitmap is written as a nested Parcelable, so a null bitmap is written and read back
        // as null. Both readers load it with Bitmap's class loader.
        dest.writeParcelable(this.bitmap, flags);
        dest.writeString(this.id);
        dest.writeString(this.channelId);
        dest.writeString(this.pubTime);
        dest.writeInt(this.type);
        dest.writeString(this.mediaId);
        dest.writeInt(this.liveState);
        dest.writeString(this.reporter);
        dest.writeString(this.editor);
        dest.writeString(this.coverImg);
        dest.writeInt(this.mListPattern);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.mediaCheckState);
        dest.writeString(this.begintime);
        dest.writeInt(this.posterType);
        // The boolean is stored as one byte, 1 for true and 0 for false. The readers treat any
        // nonzero byte as true.
        dest.writeByte(this.isPay ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every field of an existing instance, in the same order the Parcel constructor
     * uses. Keep the two readers identical.
     */
    public void readFromParcel(Parcel source) {
        this.shareUrl = source.readString();
        this.shareTitle = source.readString();
        this.shareSummary = source.readString();
        this.sharePic = source.readString();
        this.bitmap = source.readParcelable(Bitmap.class.getClassLoader());
        this.id = source.readString();
        this.channelId = source.readString();
        this.pubTime = source.readString();
        this.type = source.readInt();
        this.mediaId = source.readString();
        this.liveState = source.readInt();
        this.reporter = source.readString();
        this.editor = source.readString();
        this.coverImg = source.readString();
        this.mListPattern = source.readInt();
        this.isCollect = source.readInt();
        this.mediaCheckState = source.readInt();
        this.begintime = source.readString();
        this.posterType = source.readInt();
        this.isPay = source.readByte() != 0;
    }

    /**
     * Used by CREATOR. Its reads mirror writeToParcel field for field, ending with the isPay byte.
     */
    protected ShareInfo(Parcel in) {
        this.shareUrl = in.readString();
        this.shareTitle = in.readString();
        this.shareSummary = in.readString();
        this.sharePic = in.readString();
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.id = in.readString();
        this.channelId = in.readString();
        this.pubTime = in.readString();
        this.type = in.readInt();
        this.mediaId = in.readString();
        this.liveState = in.readInt();
        this.reporter = in.readString();
        this.editor = in.readString();
        this.coverImg = in.readString();
        this.mListPattern = in.readInt();
        this.isCollect = in.readInt();
        this.mediaCheckState = in.readInt();
        this.begintime = in.readString();
        this.posterType = in.readInt();
        this.isPay = in.readByte() != 0;
    }

    /**
     * Android uses createFromParcel to rebuild a ShareInfo from an Intent or Bundle parcel, and
     * newArray for typed arrays.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
