/*
 * Carries the detail of one live room on top of BaseResponse: title and media identity, several
 * play URLs, a record URL, counters, flags, notice text, times and a cover image. It is parcelled
 * base part first, then its own twenty-four fields in the order writeToParcel lists them. The
 * Parcel constructor reads them back in that same order. That order differs from the declaration
 * order: coverImg is declared after castState but is written and read last. CREATOR rebuilds
 * instances through that constructor.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AlLiveDetailResponse extends BaseResponse {
    private String title;
    private String roomNum;
    private String mediaLogo;
    private String mediaName;
    private String mediaId;
    /**
     * The four play URL fields are kept side by side. This class neither picks one nor checks that
     * any is set, and each may be null on its own.
     */
    private String playUrlFlv;
    private String playUrl;
    private String playUrlRtmp;
    private String playUrlHls;
    /**
     * Stored and parcelled like the play URLs, as a string that may be null.
     */
    private String recordUrl;
    private int castState;
    /**
     * Declared here but last in the parcel layout; its place in writeToParcel and the constructor,
     * not here, decides where it travels.
     */
    private String coverImg;
    private String shareUrl;
    private String groupId;
    private int visitCount;
    private int roomUsers;
    /**
     * Counters are plain ints that start at 0; nothing in this class increments or checks them.
     */
    private int sumPraiseCount;
    /**
     * An int rather than a boolean, so any value, not only 0 or 1, passes through parcelling
     * unchanged.
     */
    private int isComment;
    private int onlineUser;
    private String userId;
    private int isVipAuthentication;
    /**
     * notice, startTime and noticeStartTime are raw strings; no time parsing or comparison happens
     * in this class.
     */
    private String notice;
    private String startTime;
    private String noticeStartTime;

    /**
     * Builds an empty response for filling through setters; strings start null and ints 0.
     */
    public AlLiveDetailResponse() {
    }

    public int getCastState() {
        return castState;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaLogo() {
        return mediaLogo;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getNotice() {
        return notice;
    }

    public String getNoticeStartTime() {
        return noticeStartTime;
    }

    public int getOnlineUser() {
        return onlineUser;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPlayUrlFlv() {
        return playUrlFlv;
    }

    public String getPlayUrlHls() {
        return playUrlHls;
    }

    public String getPlayUrlRtmp() {
        return playUrlRtmp;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public int getRoomUsers() {
        return roomUsers;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getSumPraiseCount() {
        return sumPraiseCount;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setCastState(int castState) {
        this.castState = castState;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaLogo(String mediaLogo) {
        this.mediaLogo = mediaLogo;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNoticeStartTime(String noticeStartTime) {
        this.noticeStartTime = noticeStartTime;
    }

    public void setOnlineUser(int onlineUser) {
        this.onlineUser = onlineUser;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPlayUrlFlv(String playUrlFlv) {
        this.playUrlFlv = playUrlFlv;
    }

    public void setPlayUrlHls(String playUrlHls) {
        this.playUrlHls = playUrlHls;
    }

    public void setPlayUrlRtmp(String playUrlRtmp) {
        this.playUrlRtmp = playUrlRtmp;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setRoomUsers(int roomUsers) {
        this.roomUsers = roomUsers;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSumPraiseCount(int sumPraiseCount) {
        this.sumPraiseCount = sumPraiseCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Runs first to mirror super(in) at the top of the reading constructor, so both sides see
        // the base data before title.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.roomNum);
        dest.writeString(this.mediaLogo);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaId);
        dest.writeString(this.playUrlFlv);
        dest.writeString(this.playUrl);
        dest.writeString(this.playUrlRtmp);
        dest.writeString(this.playUrlHls);
        dest.writeString(this.recordUrl);
        // castState is the only int among the first eleven writes, and the reader must call
        // readInt at the same point.
        dest.writeInt(this.castState);
        dest.writeString(this.shareUrl);
        dest.writeString(this.groupId);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.roomUsers);
        dest.writeInt(this.sumPraiseCount);
        dest.writeInt(this.isComment);
        dest.writeInt(this.onlineUser);
        dest.writeString(this.userId);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.notice);
        dest.writeString(this.startTime);
        dest.writeString(this.noticeStartTime);
        // Written last, and the constructor reads it last too. A field added on one side only
        // would be read in coverImg's slot or push coverImg out of place.
        dest.writeString(this.coverImg);
    }

    /**
     * Expects a Parcel positioned at this response's base data. It consumes the base part and then
     * exactly twenty-four values, leaving the position just after coverImg.
     */
    protected AlLiveDetailResponse(Parcel in) {
        super(in);
        this.title = in.readString();
        this.roomNum = in.readString();
        this.mediaLogo = in.readString();
        this.mediaName = in.readString();
        this.mediaId = in.readString();
        this.playUrlFlv = in.readString();
        this.playUrl = in.readString();
        this.playUrlRtmp = in.readString();
        this.playUrlHls = in.readString();
        this.recordUrl = in.readString();
        this.castState = in.readInt();
        this.shareUrl = in.readString();
        this.groupId = in.readString();
        this.visitCount = in.readInt();
        this.roomUsers = in.readInt();
        this.sumPraiseCount = in.readInt();
        this.isComment = in.readInt();
        this.onlineUser = in.readInt();
        this.userId = in.readString();
        this.isVipAuthentication = in.readInt();
        this.notice = in.readString();
        this.startTime = in.readString();
        this.noticeStartTime = in.readString();
        this.coverImg = in.readString();
    }

    /**
     * Android uses this field to unparcel the response; createFromParcel goes through the
     * protected constructor above.
     */
    public static final Parcelable.Creator<AlLiveDetailResponse> CREATOR = new Parcelable.Creator<AlLiveDetailResponse>() {
        @Override
        public AlLiveDetailResponse createFromParcel(Parcel source) {
            return new AlLiveDetailResponse(source);
        }

        @Override
        public AlLiveDetailResponse[] newArray(int size) {
            return new AlLiveDetailResponse[size];
        }
    };
}
