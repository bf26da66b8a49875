/*
 * Data holder for one news card: card details, cover image URLs at several sizes, display codes
 * and nested lists of news items, channels and matrix entries. It extends BaseResponse and is
 * Parcelable, so a card can be passed between Android components. writeToParcel writes the base
 * class part first, then each own field except isLoadingData, in a fixed order. Both the Parcel
 * constructor and readFromParcel read that same order back, so a field that is added, removed or
 * moved must be changed in all three places. Getters and setters are plain field access, except
 * getContentList, which never returns null.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;

import java.util.ArrayList;
import java.util.List;

public class StyleCardBean extends BaseResponse {

    private String id;                          //卡片id
    private String title;                       //标题
    private String description;                 //内容描述
    private String channelId;                   //父栏目ID
    private String channelCode;                 //栏目code
    private String createtime;                  //发布时间
    private String creatorId;                   //发布者
    private String author;                      //作者
    /**
     * Parceled as an int. It stays 0 when never set, and 0 matches none of the CARD_TYPE constants
     * below.
     */
    private int cardType;                       //styleId
    private String logo;                        //头像
    private String headImg;                     //头部大图
    private String siteId;
    private String jsonPath;
    private int contentType;                    //卡片类型 1:文章 2：图片 3：视频 4：专题 5：直播 6:第三方外链 7：报名 8：调查 9：众筹
    private String fromChannelName;
    /**
     * May stay null after parsing or unparceling; reading it through getContentList substitutes an
     * empty list.
     */
    private List<NewsItemBean> contentList;
    private String mCoverImg;                   //海报封面，大图
    private String mCoverImg1;                  //海报封面，中图
    private String mCoverImg1_s;                //海报封面，缩略图
    private String mCoverImg2_s;                //海报封面，缩略图
    private String mCoverImg2;                  //海报封面，中图
    private String mCoverImg3_s;                //海报封面，小图
    private String mCoverImg3;                  //海报封面，缩略图2

    private int mListpattern;                   //列表样式
    /**
     * Kept only in memory because writeToParcel skips it. An instance built by the Parcel
     * constructor starts at false, and readFromParcel leaves the current value as it is.
     */
    private boolean isLoadingData;              //是否正在加载数据
    private List<ChannelBean> channelList; //频道列表
    private String showType;                    //标签显示类型：1稿件  2专题  3直播  4服务
    private String tally;                       //关注数量/点赞数量

    private List<MatrixBean> matrixlist;
    /**
     * Last entry written to and read from the parcel. It is rebuilt with NewsItemBean.CREATOR, the
     * same creator that contentList uses.
     */
    private List<NewsItemBean> breakingNews; // 快报类型数据

    private int slipType;                       //滑动状态：0初始状态 1左滑状态 2右滑状态 -1左滑完成  -2右滑完成

    /**
     * These codes are Strings, like showType, so they must be compared with equals rather than ==.
     */
    public static final String SHOW_TYPE_TOPIC_1 = "1";//专辑推荐
    public static final String SHOW_TYPE_TOPIC_2 = "2";//视频专题
    public static final String SHOW_TYPE_SERVICE_1 = "3";//直播
    public static final String SHOW_TYPE_SERVICE_2 = "4";//旅游
    public static final String SHOW_TYPE_TOPIC_5 = "5";//专题推荐
    public static final String SHOW_TYPE_TOPIC_BANNER = "10";//广告

    //卡片类型
    public static final int CARD_TYPE_1 = 1;//一个头部样式
    public static final int CARD_TYPE_2 = 2;//三个头部样式
    public static final int CARD_TYPE_3 = 3;//1+3微博
    public static final int CARD_TYPE_4 = 4;//1+多微博
    public static final int CARD_TYPE_5 = 5;//快报
    public static final int CARD_TYPE_6 = 6;//单图和三图混排
    public static final int CARD_TYPE_7 = 7;//榜单样式
    public static final int CARD_TYPE_8 = 8;//视频流
    /**
     * The numbering skips 9 and 10, so 11 and 12 follow 8.
     */
    public static final int CARD_TYPE_11 = 11;//服务流
    public static final int CARD_TYPE_12 = 12;//广告流


    /**
     * Leaves every field at its default of null, 0 or false. This constructor is declared
     * explicitly because the protected Parcel constructor removes the implicit no-argument one.
     */
    public StyleCardBean() {
    }

    public String getAuthor() {
        return author;
    }

    public int getCardType() {
        return cardType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public List<ChannelBean> getChannelList() {
        return channelList;
    }

    /**
     * When the field is null, this returns a fresh empty ArrayList on each call without storing
     * it, so items added to that list are lost; call setContentList to keep them. When the field
     * is not null, it returns the field itself, so changes to the returned list change this card.
     */
    public List<NewsItemBean> getContentList() {

        return contentList == null ? new ArrayList<NewsItemBean>() : contentList;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getDescription() {
        return description;
    }

    public String getFromChannelName() {
        return fromChannelName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getLogo() {
        return logo;
    }

    public List<MatrixBean> getMatrixlist() {
        return matrixlist;
    }

    public String getShowType() {
        return showType;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSlipType() {
        return slipType;
    }

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        return title;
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

    public int getmListpattern() {
        return mListpattern;
    }

    public boolean isLoadingData() {
        return isLoadingData;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelList(List<ChannelBean> channelList) {
        this.channelList = channelList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFromChannelName(String fromChannelName) {
        this.fromChannelName = fromChannelName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setLoadingData(boolean loadingData) {
        isLoadingData = loadingData;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMatrixlist(List<MatrixBean> matrixlist) {
        this.matrixlist = matrixlist;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSlipType(int slipType) {
        this.slipType = slipType;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors, only strings, ints and typed
        // lists.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class state goes first. The Parcel constructor calls super(in) and readFromParcel
        // calls super.readFromParcel before reading their own fields, which keeps all three in
        // this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.createtime);
        dest.writeString(this.creatorId);
        dest.writeString(this.author);
        // Strings and ints are interleaved. Among the 26 scalar entries, the 9th, 14th, 23rd and
        // 26th are ints, and reading any entry with the wrong method misreads every value after
        // it.
        dest.writeInt(this.cardType);
        dest.writeString(this.logo);
        dest.writeString(this.headImg);
        dest.writeString(this.siteId);
        dest.writeString(this.jsonPath);
        dest.writeInt(this.contentType);
        dest.writeString(this.fromChannelName);
        // Cover images are written as mCoverImg, 1, 1_s, 2, 2_s, 3, 3_s, which is not the
        // declaration order. Both readers follow this write order.
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.mCoverImg3_s);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.showType);
        dest.writeString(this.tally);
        dest.writeInt(this.slipType);
        // Each list is written as a length followed by its items. A null list is written with
        // length -1, and createTypedArrayList turns that back into null, so a null list and an
        // empty list come back as different values.
        dest.writeTypedList(this.contentList);
        dest.writeTypedList(this.channelList);
        dest.writeTypedList(this.matrixlist);
        dest.writeTypedList(this.breakingNews);
    }

    /**
     * Reads the base class fields, then this class's own fields from id, in the same order
     * writeToParcel writes them.
     */
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.id = source.readString();
        this.title = source.readString();
        this.description = source.readString();
        this.channelId = source.readString();
        this.channelCode = source.readString();
        this.createtime = source.readString();
        this.creatorId = source.readString();
        this.author = source.readString();
        this.cardType = source.readInt();
        this.logo = source.readString();
        this.headImg = source.readString();
        this.siteId = source.readString();
        this.jsonPath = source.readString();
        this.contentType = source.readInt();
        this.fromChannelName = source.readString();
        this.mCoverImg = source.readString();
        this.mCoverImg1 = source.readString();
        this.mCoverImg1_s = source.readString();
        this.mCoverImg2 = source.readString();
        this.mCoverImg2_s = source.readString();
        this.mCoverImg3 = source.readString();
        this.mCoverImg3_s = source.readString();
        this.mListpattern = source.readInt();
        this.showType = source.readString();
        this.tally = source.readString();
        this.slipType = source.readInt();
        // Each list must be rebuilt with the creator of the element type that wrote it, in the
        // same sequence as writeToParcel: contentList, channelList, matrixlist, breakingNews.
        this.contentList = source.createTypedArrayList(NewsItemBean.CREATOR);
        this.channelList = source.createTypedArrayList(ChannelBean.CREATOR);
        this.matrixlist = source.createTypedArrayList(MatrixBean.CREATOR);
        this.breakingNews = source.createTypedArrayList(NewsItemBean.CREATOR);
    }


    /**
     * Called by CREATOR on a new instance. It repeats the reads in readFromParcel, so both sets of
     * reads must be edited together with writeToParcel.
     */
    protected StyleCardBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.createtime = in.readString();
        this.creatorId = in.readString();
        this.author = in.readString();
        this.cardType = in.readInt();
        this.logo = in.readString();
        this.headImg = in.readString();
        this.siteId = in.readString();
        this.jsonPath = in.readString();
        this.contentType = in.readInt();
        this.fromChannelName = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3 = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mListpattern = in.readInt();
        this.showType = in.readString();
        this.tally = in.readString();
        this.slipType = in.readInt();
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.channelList = in.createTypedArrayList(ChannelBean.CREATOR);
        this.matrixlist = in.createTypedArrayList(MatrixBean.CREATOR);
        this.breakingNews = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    /**
     * The hook Android uses to rebuild a card from a Parcel. newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Parcelable.Creator<StyleCardBean> CREATOR = new Parcelable.Creator<StyleCardBean>() {
        @Override
        public StyleCardBean createFromParcel(Parcel source) {
            return new StyleCardBean(source);
        }

        @Override
        public StyleCardBean[] newArray(int size) {
            return new StyleCardBean[size];
        }
    };
}
