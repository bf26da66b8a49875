/*
 * Models one comment within a BaseResponse envelope, with its replies held as a list of the same
 * type, so a thread forms a tree. Most getters return stored values, while getPraiseNum and
 * getList adjust their results for display and for null safety. Parcelling walks the tree:
 * writeToParcel writes the base fields, then this comment's own fields, then each child in full
 * through writeTypedList. Both readers rebuild the children through CREATOR in that same order.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MNewsCommentResponse extends BaseResponse {


    /**
     * id
     */
    private String id;
    /**
     * 内容
     */
    private String content;
    /**
     * 评论人id
     */
    private String userId;
    /**
     * 姓名
     */
    private String userName;
    /**
     * 用户头像
     */
    private String userPortrait;
    /**
     * 跨站点评论-来源站点名称
     */
    private String otherSiteName;
    /**
     * 跨站点评论-模板 前缀
     */
    private String commentTemplate;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 被评论人名称
     */
    private String beCommentName;
    /**
     * 被评论人头像
     */
    private String beCommentPortrait;
    /**
     * 子评论个数
     */
    private int childNum;
    /**
     * 是否跨站点评论
     */
    private int isFromOtherSite;
    /**
     * 点赞数
     */
    private int praiseNum;
    /**
     * 是否点过赞
     */
    private int isPraise;
    private int level;
    /**
     * 状态
     */
    private int state;
    /**
     * 子评论列表
     */
    private List<MNewsCommentResponse> list;
    /**
     * 是否需要展开
     */
    private boolean hasExpand = false;
    /**
     * 是否热评
     */
    private int hotSort;

    public static final int NO_REVIEW_REQUIRED = 1;


    /**
     * 是否中奖留言
     */
    private int isWinningNotice;
    /**
     * getPraiseNum tests isPraise against the literal 1, the same value as DONE_FLAG.
     */
    public static final int NOT_DO_FLAG = 0;//还没进行相关操作
    public static final int DONE_FLAG = 1;// 已进行相关操作


    // 	是否置顶
    private int highFlag;

    // 	子留言内部置顶
    private int beHighFlag;

    public int getBeHighFlag() {
        return beHighFlag;
    }

    public void setBeHighFlag(int beHighFlag) {
        this.beHighFlag = beHighFlag;
    }

    public int getHighFlag() {
        return highFlag;
    }

    public void setHighFlag(int highFlag) {
        this.highFlag = highFlag;
    }

    public int getIsWinningNotice() {
        return isWinningNotice;
    }

    public void setIsWinningNotice(int isWinningNotice) {
        this.isWinningNotice = isWinningNotice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public String getOtherSiteName() {
        return otherSiteName;
    }

    public void setOtherSiteName(String otherSiteName) {
        this.otherSiteName = otherSiteName;
    }

    public String getCommentTemplate() {
        return commentTemplate;
    }

    public void setCommentTemplate(String commentTemplate) {
        this.commentTemplate = commentTemplate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBeCommentName() {
        return beCommentName;
    }

    public void setBeCommentName(String beCommentName) {
        this.beCommentName = beCommentName;
    }

    public String getBeCommentPortrait() {
        return beCommentPortrait;
    }

    public void setBeCommentPortrait(String beCommentPortrait) {
        this.beCommentPortrait = beCommentPortrait;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public int getIsFromOtherSite() {
        return isFromOtherSite;
    }

    public void setIsFromOtherSite(int isFromOtherSite) {
        this.isFromOtherSite = isFromOtherSite;
    }

    public int getPraiseNum() {
        if (isPraise == 1) { //已点赞时至少为1
            // For example, with isPraise 1 and praiseNum 0 it returns 1, with isPraise 1 and
            // praiseNum 5 it returns 5, and with isPraise 0 and praiseNum 0 it returns 0. The
            // clamp is never stored, because setPraiseNum and writeToParcel use the raw field.
            return praiseNum > 0 ? praiseNum : 1;
        }
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<MNewsCommentResponse> getList() {
        // A null list yields a new empty ArrayList on each call that is not kept, so items added
        // to it are lost; to change the children, pass a list to setList.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }

    public boolean isHasExpand() {
        return hasExpand;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public int getHotSort() {
        return hotSort;
    }

    public void setHotSort(int hotSort) {
        this.hotSort = hotSort;
    }


    /**
     * Leaves hasExpand false and every other field at its Java default, so list stays null until
     * it is set.
     */
    public MNewsCommentResponse() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, so each reader must call super before it reads id. The order
        // of the remaining writes is the layout shared with readFromParcel and the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.otherSiteName);
        dest.writeString(this.commentTemplate);
        dest.writeString(this.createTime);
        dest.writeString(this.beCommentName);
        dest.writeString(this.beCommentPortrait);
        dest.writeInt(this.childNum);
        dest.writeInt(this.isFromOtherSite);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.level);
        dest.writeInt(this.state);
        // Writes each child through its own writeToParcel, so the whole reply subtree is copied
        // recursively. A null list is written as a marker that createTypedArrayList turns back
        // into null.
        dest.writeTypedList(this.list);
        // Booleans travel as a single byte, 1 or 0.
        dest.writeByte(this.hasExpand ? (byte) 1 : (byte) 0);
        dest.writeInt(this.hotSort);
        dest.writeInt(this.isWinningNotice);
        dest.writeInt(this.highFlag);
        dest.writeInt(this.beHighFlag);
    }

    /**
     * Refills the BaseResponse fields, then this instance's own fields from id onward, in
     * writeToParcel's order.
     */
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.id = source.readString();
        this.content = source.readString();
        this.userId = source.readString();
        this.userName = source.readString();
        this.userPortrait = source.readString();
        this.otherSiteName = source.readString();
        this.commentTemplate = source.readString();
        this.createTime = source.readString();
        this.beCommentName = source.readString();
        this.beCommentPortrait = source.readString();
        this.childNum = source.readInt();
        this.isFromOtherSite = source.readInt();
        this.praiseNum = source.readInt();
        this.isPraise = source.readInt();
        this.level = source.readInt();
        this.state = source.readInt();
        // Rebuilds each child through CREATOR, which calls the Parcel constructor and so recurses
        // into grandchildren.
        this.list = source.createTypedArrayList(MNewsCommentResponse.CREATOR);
        this.hasExpand = source.readByte() != 0;
        this.hotSort = source.readInt();
        this.isWinningNotice = source.readInt();
        this.highFlag = source.readInt();
        this.beHighFlag = source.readInt();
    }

    /**
     * Uses the same read order as readFromParcel but fills a new instance. CREATOR calls it for
     * every comment in the tree, children included.
     */
    protected MNewsCommentResponse(Parcel in) {
        super(in);
        this.id = in.readString();
        this.content = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.otherSiteName = in.readString();
        this.commentTemplate = in.readString();
        this.createTime = in.readString();
        this.beCommentName = in.readString();
        this.beCommentPortrait = in.readString();
        this.childNum = in.readInt();
        this.isFromOtherSite = in.readInt();
        this.praiseNum = in.readInt();
        this.isPraise = in.readInt();
        this.level = in.readInt();
        this.state = in.readInt();
        this.list = in.createTypedArrayList(MNewsCommentResponse.CREATOR);
        this.hasExpand = in.readByte() != 0;
        this.hotSort = in.readInt();
        this.isWinningNotice = in.readInt();
        this.highFlag = in.readInt();
        this.beHighFlag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createTypedArrayList in both readers also uses this field directly to rebuild child
     * comments.
     */
    public static final Parcelable.Creator<MNewsCommentResponse> CREATOR = new Parcelable.Creator<MNewsCommentResponse>() {
        @Override
        public MNewsCommentResponse createFromParcel(Parcel source) {
            return new MNewsCommentResponse(source);
        }

        @Override
        public MNewsCommentResponse[] newArray(int size) {
            return new MNewsCommentResponse[size];
        }
    };
}
