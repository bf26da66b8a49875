/*
 * Builds the query parameters for checking paid content and carries them over a Parcel. getMap
 * calls the parent first and then adds the user, content, client type and channel. When no user id
 * was set, it falls back to the id held by the UserManager singleton at the moment getMap runs, so
 * a caller only needs to set the content id and channel. Only the three settable fields are
 * parceled; the client type is a constant.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 内容付费查询请求参数
// ****************************************************************

public class ContentPayParams extends BaseParam {
    private String userId;
    private String contentId;
    private String channel;

    /**
     * Fixed value sent as payClient on every request. It is not parceled because it never changes.
     */
    private static final String payClient = "2";

    public String getChannel() {
        return this.channel;
    }

    public String getContentId() {
        return this.contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An empty or null userId falls back to the UserManager user id. For example,
        // setUserId("") still sends the logged-in user's id.
        this.map.put("userId", TextUtils.isEmpty(userId) ? UserManager.getInstance().getUserId() : userId);
        this.map.put("contentId", this.contentId);
        this.map.put("payClient", payClient);
        this.map.put("channel", this.channel);
        return this.map;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.contentId);
        dest.writeString(this.channel);
    }

    public ContentPayParams() {
    }

    /**
     * Reads userId, contentId and channel after the parent's data, matching writeToParcel.
     */
    protected ContentPayParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.contentId = in.readString();
        this.channel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ContentPayParams> CREATOR = new Parcelable.Creator<ContentPayParams>() {
        @Override
        public ContentPayParams createFromParcel(Parcel source) {
            return new ContentPayParams(source);
        }

        @Override
        public ContentPayParams[] newArray(int size) {
            return new ContentPayParams[size];
        }
    };
}
