/*
 * Builds the request parameters for paging through a short-video list and turns them into a String
 * map or a Parcel. getMap adds paging values and any non-empty identifiers on top of what
 * BaseParam contributes. writeToParcel and the Parcel constructor move the same six fields through
 * a Parcel in one fixed order, after BaseParam's own data. The no-argument constructor and setters
 * build a fresh instance, and CREATOR rebuilds one from a Parcel.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p> 描述：短视频切换列表专用参数</p>
 */
public class VideoSwitchParams extends BaseParam {

    private String channelCode;
    private String channelId;
    private String contentId;
    private String isHome;
    //当前页面
    private int pageNum;
    //每页个数
    private int pageSize;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getIsHome() {
        return isHome;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The value returned here is not used. The keys below go into the inherited map field, and
        // that field is what this method returns, so the result holds whatever BaseParam placed
        // there plus these keys.
        super.getMap();
        // The paging values are put unconditionally, so an instance whose page fields were never
        // set sends pageNum "0" and pageSize "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // Each string value is added only when NumberFormatUtils.isEmpty returns false for it, so
        // a value judged empty leaves its key out of the map entirely.
        if (!NumberFormatUtils.isEmpty(channelId))
            map.put("channelId", channelId);
        if (!NumberFormatUtils.isEmpty(channelCode))
            map.put("channelCode", channelCode);
        if (!NumberFormatUtils.isEmpty(contentId))
            map.put("contentId", contentId);

        if (!NumberFormatUtils.isEmpty(isHome))
            map.put("isHome", isHome);
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setIsHome(String isHome) {
        this.isHome = isHome;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this exact order: BaseParam's data first, then
        // pageNum, pageSize, channelId, channelCode, contentId and isHome. This is not the order
        // the fields are declared in, and swapping two writes would load values into the wrong
        // fields when the Parcel is read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.contentId);
        dest.writeString(this.isHome);
    }

    public VideoSwitchParams() {
    }

    protected VideoSwitchParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.contentId = in.readString();
        this.isHome = in.readString();
    }

    public static final Parcelable.Creator<VideoSwitchParams> CREATOR = new Parcelable.Creator<VideoSwitchParams>() {
        @Override
        public VideoSwitchParams createFromParcel(Parcel source) {
            return new VideoSwitchParams(source);
        }

        @Override
        public VideoSwitchParams[] newArray(int size) {
            return new VideoSwitchParams[size];
        }
    };
}
