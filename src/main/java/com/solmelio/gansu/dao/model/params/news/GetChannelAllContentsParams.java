/*
 * Paged search parameters over one channel's contents, combining the list paging state from
 * BaseListParam with channel id, channel code, a keyword and a color. getMap() layers the four
 * keys over the base map. The Parcel pair carries them after the base fields, so an instance can
 * be passed between Android components and rebuilt.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Description ：频道内容搜索参数
 */
public class GetChannelAllContentsParams extends BaseListParam {
    private String channelId;
    private String channelCode;
    private String keyword;
    private String color;

    public GetChannelAllContentsParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called first so these four keys are added on top of the base entries. A put with a key
        // the base already holds would replace that value.
        super.getMap();
        map.put("channelId", channelId);
        map.put("channelCode", channelCode);
        map.put("keyword", keyword);
        map.put("color", color);
        return map;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.keyword);
        dest.writeString(this.color);
    }

    /**
     * Reads the four strings after super(in) in the order writeToParcel writes them. A new field
     * must be appended at the same point on both sides.
     */
    protected GetChannelAllContentsParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.keyword = in.readString();
        this.color = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, and newArray
     * allocates typed arrays of them.
     */
    public static final Parcelable.Creator<GetChannelAllContentsParams> CREATOR = new Parcelable.Creator<GetChannelAllContentsParams>() {
        @Override
        public GetChannelAllContentsParams createFromParcel(Parcel source) {
            return new GetChannelAllContentsParams(source);
        }

        @Override
        public GetChannelAllContentsParams[] newArray(int size) {
            return new GetChannelAllContentsParams[size];
        }
    };
}
