/*
 * Parameters naming a content item and a media id, plus an optional user id; getMap includes the
 * first two and adds the user id only when it has text. The Parcel form carries the three strings
 * after the base state, and a getter exposes the content id.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 媒体号稿件收藏/取消收藏
 */
public class MediaAddCollectParams extends BaseParam {
    private String contentId;
    private String mediaId;
    private String userId;

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // contentId and mediaId are put even when null, so their keys appear in the map.
        this.map.put("contentId", this.contentId);
        this.map.put("mediaId", this.mediaId);
        // A null or empty userId leaves the key out entirely.
        if (!TextUtils.isEmpty(this.userId)) {
            this.map.put("userId", this.userId);
        }
        return this.map;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.mediaId);
        dest.writeString(this.userId);
    }

    public MediaAddCollectParams() {
    }

    /**
     * Reads contentId, mediaId, userId in the order writeToParcel writes them.
     */
    protected MediaAddCollectParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.mediaId = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaAddCollectParams> CREATOR = new Creator<MediaAddCollectParams>() {
        @Override
        public MediaAddCollectParams createFromParcel(Parcel source) {
            return new MediaAddCollectParams(source);
        }

        @Override
        public MediaAddCollectParams[] newArray(int size) {
            return new MediaAddCollectParams[size];
        }
    };
}
