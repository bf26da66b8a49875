/*
 * Like and unlike parameters for a media-account item, adding a content id and an optional user id
 * to BaseParam. getMap always sends the content id but only sends the user id when it has text,
 * while the parcel methods carry both strings after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 媒体号稿件点赞/取消点赞
 */
public class AddPraiseParams extends BaseParam {
    private String contentId;
    private String userId;

    public String getContentId() {
        return contentId;
    }

    /**
     * contentId is always put, even when null; TextUtils.isEmpty is true for both null and "", so
     * in either case no "userId" key is added, while "u1" would be sent.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("contentId", this.contentId);
        if (!TextUtils.isEmpty(this.userId)) {
            this.map.put("userId", this.userId);
        }
        return this.map;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // contentId then userId; both are written even when null, and the Parcel constructor reads
        // them back in this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.userId);
    }

    public AddPraiseParams() {
    }

    /**
     * Restores the parent's data, then the two strings in write order; a null written earlier
     * comes back as null.
     */
    protected AddPraiseParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddPraiseParams> CREATOR = new Creator<AddPraiseParams>() {
        @Override
        public AddPraiseParams createFromParcel(Parcel source) {
            return new AddPraiseParams(source);
        }

        @Override
        public AddPraiseParams[] newArray(int size) {
            return new AddPraiseParams[size];
        }
    };
}
