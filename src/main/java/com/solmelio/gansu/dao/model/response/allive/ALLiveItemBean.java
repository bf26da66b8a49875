/*
 * Describes one live-broadcast item with cover, media, counter, state and timing fields, and
 * parcels it after the BaseResponse part it inherits. writeToParcel calls super.writeToParcel
 * first and the Parcel constructor calls super(in) first, so the base data leads the stream in
 * both directions. The fifteen own fields follow in the same order on each side. CREATOR rebuilds
 * instances through that constructor, and there is no readFromParcel, so an existing instance
 * cannot be refilled in place.
 */
package com.solmelio.gansu.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ALLiveItemBean extends BaseResponse {
    /**
     * Strings may be null and survive parcelling as null; ints stay 0 until set.
     */
    private String castCoverImg;
    /**
     * castState and state are separate ints, each with its own slot in the parcel; neither is
     * derived from the other here.
     */
    private int castState;
    private String contentId;
    private String mediaId;
    private String mediaName;
    private String mediaRoomNum;
    private String mediaLogo;
    private int isVipAuthentication;
    private String title;
    private int onlineUser;
    private int visitCount;
    private int state;
    /**
     * Kept as the raw string it was given; nothing here parses it, so any format check belongs to
     * whoever reads it.
     */
    private String createtime;
    /**
     * A plain int with no unit fixed by this class.
     */
    private int duration;
    private String auditMind;

    /**
     * Builds an empty item for filling through setters; the base fields come from BaseResponse's
     * no-arg constructor.
     */
    public ALLiveItemBean() {
    }

    public String getAuditMind() {
        return auditMind;
    }

    public String getCastCoverImg() {
        return castCoverImg;
    }

    public int getCastState() {
        return castState;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getDuration() {
        return duration;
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

    public String getMediaRoomNum() {
        return mediaRoomNum;
    }

    public int getOnlineUser() {
        return onlineUser;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setAuditMind(String auditMind) {
        this.auditMind = auditMind;
    }

    public void setCastCoverImg(String castCoverImg) {
        this.castCoverImg = castCoverImg;
    }

    public void setCastState(int castState) {
        this.castState = castState;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public void setMediaRoomNum(String mediaRoomNum) {
        this.mediaRoomNum = mediaRoomNum;
    }

    public void setOnlineUser(int onlineUser) {
        this.onlineUser = onlineUser;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data must go first because the reading constructor calls super(in) before it reads
        // castCoverImg; writing it anywhere else would shift every field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.castCoverImg);
        dest.writeInt(this.castState);
        dest.writeString(this.contentId);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaRoomNum);
        dest.writeString(this.mediaLogo);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.title);
        dest.writeInt(this.onlineUser);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.state);
        dest.writeString(this.createtime);
        dest.writeInt(this.duration);
        dest.writeString(this.auditMind);
    }

    /**
     * Reads exactly what writeToParcel wrote and in the same order. Changing one side without the
     * other makes every later read take the wrong slot.
     */
    protected ALLiveItemBean(Parcel in) {
        super(in);
        this.castCoverImg = in.readString();
        this.castState = in.readInt();
        this.contentId = in.readString();
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.mediaRoomNum = in.readString();
        this.mediaLogo = in.readString();
        this.isVipAuthentication = in.readInt();
        this.title = in.readString();
        this.onlineUser = in.readInt();
        this.visitCount = in.readInt();
        this.state = in.readInt();
        this.createtime = in.readString();
        this.duration = in.readInt();
        this.auditMind = in.readString();
    }

    /**
     * Android uses this field to unparcel the item, for example as a list element or through
     * readParcelable.
     */
    public static final Parcelable.Creator<ALLiveItemBean> CREATOR = new Parcelable.Creator<ALLiveItemBean>() {
        @Override
        public ALLiveItemBean createFromParcel(Parcel source) {
            return new ALLiveItemBean(source);
        }

        @Override
        public ALLiveItemBean[] newArray(int size) {
            return new ALLiveItemBean[size];
        }
    };
}
