/*
 * Describes one user action (read, share, praise, comment, vote, login, follow and others), chosen
 * by optionType from the OPT_ codes, with id, type or mediaId naming what it applied to. It
 * implements Parcelable so it can travel inside an Intent or Bundle. writeToParcel and the Parcel
 * constructor must handle the same five fields in the same order. addFollowEvent builds the follow
 * case in one call.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class AddIntegralEvent implements Parcelable {

    // 阅读数
    public static final int OPT_READ = 0;
    // 分享数
    public static final int OPT_SHARE = 1;
    // 点赞数
    public static final int OPT_PRAISE = 2;
    // 评论
    public static final int OPT_COMMENT = 3;
    // 投票
    public static final int OPT_VOTE = 4;
    public static final int OPT_ENTRY = 5;
    // 任务问卷数
    public static final int OPT_SURVEY = 6;
    // 有的放矢
    public static final int OPT_POLITICS = 7;
    // 登录成功
    public static final int OPT_LOGIN = 8;
    // 圈子问答数量
    public static final int OPT_FQA = 9;
    // 内容问答数量
    public static final int OPT_CQA = 10;
    // 注册推送
    public static final int OPT_REGISTER = 11;
    public static final int OPT_COTINUOUS = 12;
    // 指纹信息推送
    public static final int OPT_FINGERPRINT = 13;
    //抬抬看
    public static final int OPT_PPUP = 14;

    public static final int OPT_FOLLOW = 15;// 关注

    public static final int OPT_SIGN_IN_CONTINUOUS = 16;//签到连续打卡

    public static final String MEDIA_CODE = "subscribeMp";

    private String id;

    private String mediaId;

    private int type;

    /**
     * This default survives only with the no-argument constructor, so an event built that way and
     * never given an option reads as OPT_READ (0).
     */
    private int optionType = OPT_READ;

    //是否为后台推送消息
    private boolean isPushMessage;

    public AddIntegralEvent(String id, int type, int optionType) {
        this.id = id;
        this.type = type;
        this.optionType = optionType;
    }

    /**
     * The followed item's id goes into mediaId, not id, so code handling OPT_FOLLOW must read
     * getMediaId; id stays null and type stays 0.
     */
    public static AddIntegralEvent addFollowEvent(String contentId) {
        AddIntegralEvent event = new AddIntegralEvent();
        event.setMediaId(contentId);
        event.setOptionType(OPT_FOLLOW);
        return event;

    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getOptionType() {
        return optionType;
    }

    public int getType() {
        return type;
    }

    public boolean isPushMessage() {
        return isPushMessage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public void setPushMessage(boolean pushMessage) {
        isPushMessage = pushMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves every field at its default: null ids, type 0, option OPT_READ and not a push message.
     */
    public AddIntegralEvent() {
    }

    public AddIntegralEvent(int type, int optionType, boolean isPushMessage) {
        this.type = type;
        this.optionType = optionType;
        this.isPushMessage = isPushMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, type, optionType, mediaId, then the flag as one byte (1 for true, 0 for
        // false); the Parcel constructor reads in exactly this order, so a new field must be added
        // at the same place in both.
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.optionType);
        dest.writeString(this.mediaId);
        dest.writeByte(this.isPushMessage ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds the event from a parcel written by writeToParcel; any flag byte other than 0 reads
     * as true.
     */
    protected AddIntegralEvent(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.optionType = in.readInt();
        this.mediaId = in.readString();
        this.isPushMessage = in.readByte() != 0;
    }

    /**
     * Lets the platform recreate single events and arrays of them from a parcel, as the Parcelable
     * contract requires.
     */
    public static final Parcelable.Creator<AddIntegralEvent> CREATOR = new Parcelable.Creator<AddIntegralEvent>() {
        @Override
        public AddIntegralEvent createFromParcel(Parcel source) {
            return new AddIntegralEvent(source);
        }

        @Override
        public AddIntegralEvent[] newArray(int size) {
            return new AddIntegralEvent[size];
        }
    };
}
