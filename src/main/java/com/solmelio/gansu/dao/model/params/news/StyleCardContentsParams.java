/*
 * Paged parameters for the contents of one style card in a channel. getMap() adds channelId and
 * styleCardId to the base paging entries. jsonPath is not sent, but it still travels through the
 * Parcel with the other two fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Description ：样式卡片内容参数
 */
public class StyleCardContentsParams extends BaseListParam {
    private String channelId;
    private String styleCardId;
    /**
     * Set through setJsonPath() and kept only in the Parcel form; getMap() leaves it out.
     */
    private String jsonPath;

    public StyleCardContentsParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        map.put("styleCardId", styleCardId);
        return map;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.styleCardId);
        dest.writeString(this.jsonPath);
    }

    /**
     * Reads channelId, styleCardId, then jsonPath in writeToParcel's order. Adding a field means
     * appending it at the same point on both sides.
     */
    protected StyleCardContentsParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.styleCardId = in.readString();
        this.jsonPath = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<StyleCardContentsParams> CREATOR = new Parcelable.Creator<StyleCardContentsParams>() {
        @Override
        public StyleCardContentsParams createFromParcel(Parcel source) {
            return new StyleCardContentsParams(source);
        }

        @Override
        public StyleCardContentsParams[] newArray(int size) {
            return new StyleCardContentsParams[size];
        }
    };
}
