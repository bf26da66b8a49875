/*
 * Carries one comment record on top of BaseResponse: ids, author and reply data, praise counts and
 * highlight flags. It can also hold two nested lists of further CommentBean objects. writeToParcel
 * writes 35 values after the base part. The Parcel constructor and readFromParcel both read them
 * back in that same order, and the nested lists recurse through CREATOR. A few getters reshape raw
 * values: getTxt and getList never return null, and getPraiseNum reports at least 1 once isPraise
 * is 1.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CommentBean extends BaseResponse {

    /**
     * DONE_FLAG and NO_REVIEW_REQUIRED share the value 1, so an int equal to 1 matches both
     * constants.
     */
    public static final int NOT_DO_FLAG = 0;
    public static final int DONE_FLAG = 1;
    public static final int NO_REVIEW_REQUIRED = 1;
    private String id ;
    private String siteId ;
    private String contentId ;
    private int contentType ;
    private String createTime ;
    private int state ;
    //评论用户 非评论的话 是文章编辑者
    private String userId;
    private String replyId;
    //文本内容
    private String txt ;
    // 评论用户名称
     private String username;
    //评论用户头像
     private String headImg;
    //回复用户名称
     private String replyUsername;
    //回复用户头像
     private String replyHeadImg;
    //楼层号
     private int floorNum;
     private String originalTitle ;
     private String phone ;
     private int isShield ;
     private String content ;
     private String commentTemplate;
    /**
     * One field sits behind two getter/setter pairs, getListpattern/setListpattern and
     * getmListpattern/setmListpattern. All four methods read or write this same field.
     */
    private int mListpattern;

     // 是否来自其他站点 0 不是
     private int isFromOtherSite;
     //站点名称
     private String otherSiteName;
     //是否展开
     private boolean isExpand ;
     //子评论数量
     private int childNum;
    // 被赞数量
    private int praiseNum;
    // 是否被赞 0未被赞1 被赞
    private int isPraise;
    private String firstCommentId ;
    private String replyUserId;
    /**
     * highFlag and replyHighFlag are plain ints that pass through unchanged. Neither getter maps
     * them to a boolean.
     */
    private int highFlag ; // 是否高亮
    private int replyHighFlag ; // 被回复人是否高亮 0:否 1:是


    // 是否要展开
    private boolean hasExpand ;

     /**
      * Each of the two lists holds full CommentBean objects, parceled with writeTypedList. A
      * comment tree of any depth is therefore written recursively into one Parcel.
      */
     private List<CommentBean> list ;
     private List<CommentBean> childList;
     //2:中奖
    private int isWinningNotice;

    private int hotSort;  //热评序号

    /**
     * hasExpand starts false. Every other field keeps its Java default (null, 0 or false) until a
     * setter or a parcel read fills it.
     */
    public CommentBean() {
        hasExpand = false ;
    }


    public List<CommentBean> getChildList() {
        return childList;
    }

    public int getChildNum() {
        return childNum;
    }

    public String getCommentTemplate() {
        return commentTemplate;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public String getHeadImg() {
        return headImg;
    }



    public String getId() {
        return id;
    }

    public int getIsFromOtherSite() {
        return isFromOtherSite;
    }


    public int getIsPraise() {
        return isPraise;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getIsWinningNotice() {
        return isWinningNotice;
    }

    public List<CommentBean> getList() {
        // When the list is null, each call returns a new empty ArrayList that is not kept, so
        // items added to it are lost. Use setList to store a list. getChildList, unlike this
        // getter, can return null.
        return list == null ? new ArrayList<>() : list;
    }

    public int getListpattern() {
        return mListpattern;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getOtherSiteName() {
        return otherSiteName;
    }

    public String getPhone() {
        return phone;
    }

    public int getPraiseNum() {
        // When the item is marked as praised, the count returned is at least 1. For example,
        // isPraise 1 with praiseNum 0 gives 1, and isPraise 1 with praiseNum 7 gives 7. With
        // isPraise 0 the stored praiseNum is returned unchanged, even when it is 0.
        if (isPraise == 1) {
            return praiseNum > 0 ? praiseNum : 1;
        }
        return praiseNum;
    }

    public String getReplyHeadImg() {
        return replyHeadImg;
    }


    public String getReplyId() {
        return replyId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getState() {
        return state;
    }

    public String getTxt() {

        // TextUtils.isEmpty is true for both null and "", so callers always get a non-null String
        // here.
        return TextUtils.isEmpty(txt) ? "" : txt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public int  getHighFlag() {
        return highFlag;
    }
    public int  getReplyHighFlag() {
        return replyHighFlag;
    }
    public int  getHotSort() {
        return hotSort;
    }

    /**
     * Returns the same field as getListpattern.
     */
    public int getmListpattern() {
        return mListpattern;
    }

    public boolean isExpand() {
        return isExpand;
    }

public boolean isHasExpand() {
        return hasExpand;
    }



    /**
     * Reads BaseResponse's fields first, as the Parcel constructor does through super(in). From
     * contentId on, the order must match writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.contentId = source.readString();
        this.originalTitle = source.readString();
        this.contentType = source.readInt();
        this.createTime = source.readString();
        this.floorNum = source.readInt();
        this.id = source.readString();
        this.isShield = source.readInt();
        this.phone = source.readString();
        this.replyId = source.readString();
        this.siteId = source.readString();
        this.state = source.readInt();
        this.txt = source.readString();
        this.userId = source.readString();
        this.username = source.readString();
        this.headImg = source.readString();
        this.replyHeadImg = source.readString();
        this.replyUsername = source.readString();
        this.content = source.readString();
        this.mListpattern = source.readInt();
        this.isFromOtherSite = source.readInt();
        this.otherSiteName = source.readString();
        this.commentTemplate = source.readString();
        // Any non-zero byte counts as true. This matches the 1 or 0 byte that writeToParcel writes
        // for isExpand.
        this.isExpand = source.readByte() != 0;
        this.childNum = source.readInt();
        this.praiseNum = source.readInt();
        this.isPraise = source.readInt();
        this.firstCommentId = source.readString();
        this.replyUserId = source.readString();
        // Nested comments are rebuilt through CREATOR, so the Parcel constructor reads each
        // element, not this method. Both readers must therefore keep the same layout.
        this.list = source.createTypedArrayList(CommentBean.CREATOR);
        this.childList = source.createTypedArrayList(CommentBean.CREATOR);
        // hasExpand comes after both lists, so it is read only after every nested comment has been
        // consumed from the Parcel.
        this.hasExpand = source.readByte() != 0;
        this.isWinningNotice = source.readInt();
        this.highFlag = source.readInt();
        this.replyHighFlag = source.readInt();
        this.hotSort = source.readInt();

    }

    public void setChildList(List<CommentBean> childList) {
        this.childList = childList;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public void setCommentTemplate(String commentTemplate) {
        this.commentTemplate = commentTemplate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setIsFromOtherSite(int isFromOtherSite) {
        this.isFromOtherSite = isFromOtherSite;
    }


    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setIsWinningNotice(int isWinningNotice) {
        this.isWinningNotice = isWinningNotice;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public void setListpattern(int listpattern) {
        mListpattern = listpattern;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public void setOtherSiteName(String otherSiteName) {
        this.otherSiteName = otherSiteName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReplyHeadImg(String replyHeadImg) {
        this.replyHeadImg = replyHeadImg;
    }


    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setHighFlag(int highFlag) {
        this.highFlag = highFlag;
    }
    public void setReplyHighFlag(int replyHighFlag) {
        this.replyHighFlag = replyHighFlag;
    }



    public void setHotSort(int hotSort) {
        this.hotSort = hotSort;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part has to come first because the Parcel constructor's super(in) reads it
        // before contentId. The writes below fix the layout that both readers follow. Any
        // reordering, insertion or removal needs the same change at the same spot in the
        // constructor and in readFromParcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.originalTitle);
        dest.writeInt(this.contentType);
        dest.writeString(this.createTime);
        dest.writeInt(this.floorNum);
        dest.writeString(this.id);
        dest.writeInt(this.isShield);
        dest.writeString(this.phone);
        dest.writeString(this.replyId);
        dest.writeString(this.siteId);
        dest.writeInt(this.state);
        dest.writeString(this.txt);
        dest.writeString(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.headImg);
        dest.writeString(this.replyHeadImg);
        dest.writeString(this.replyUsername);
        dest.writeString(this.content);
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.isFromOtherSite);
        dest.writeString(this.otherSiteName);
        dest.writeString(this.commentTemplate);
        // Booleans are written as a single byte, 1 for true and 0 for false, and both readers
        // decode them with != 0.
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
        dest.writeInt(this.childNum);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.isPraise);
        dest.writeString(this.firstCommentId);
        dest.writeString(this.replyUserId);
        // For each list this writes the element count, or -1 for null, and then each element's own
        // writeToParcel output. A null list therefore reads back as null, not as an empty list.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.childList);
        dest.writeByte(this.hasExpand ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isWinningNotice);
        dest.writeInt(this.highFlag);
        dest.writeInt(this.replyHighFlag);
        dest.writeInt(this.hotSort);
    }


    /**
     * CREATOR calls this for the top-level comment and for every element of list and childList. It
     * reads field for field in the same order as readFromParcel.
     */
    protected CommentBean(Parcel in) {
        super(in);
        this.hasExpand = false;
        this.contentId = in.readString();
        this.originalTitle = in.readString();
        this.contentType = in.readInt();
        this.createTime = in.readString();
        this.floorNum = in.readInt();
        this.id = in.readString();
        this.isShield = in.readInt();
        this.phone = in.readString();
        this.replyId = in.readString();
        this.siteId = in.readString();
        this.state = in.readInt();
        this.txt = in.readString();
        this.userId = in.readString();
        this.username = in.readString();
        this.headImg = in.readString();
        this.replyHeadImg = in.readString();
        this.replyUsername = in.readString();
        this.content = in.readString();
        this.mListpattern = in.readInt();
        this.isFromOtherSite = in.readInt();
        this.otherSiteName = in.readString();
        this.commentTemplate = in.readString();
        this.isExpand = in.readByte() != 0;
        this.childNum = in.readInt();
        this.praiseNum = in.readInt();
        this.isPraise = in.readInt();
        this.firstCommentId = in.readString();
        this.replyUserId = in.readString();
        this.list = in.createTypedArrayList(CommentBean.CREATOR);
        this.childList = in.createTypedArrayList(CommentBean.CREATOR);
        this.hasExpand = in.readByte() != 0;
        this.isWinningNotice = in.readInt();
        this.highFlag = in.readInt();
        this.replyHighFlag = in.readInt();
        this.hotSort = in.readInt();
    }


    /**
     * createTypedArrayList uses this CREATOR to rebuild nested comments. Android requires a public
     * static final field with this exact name.
     */
    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    /**
     * 0 means the parceled data carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
