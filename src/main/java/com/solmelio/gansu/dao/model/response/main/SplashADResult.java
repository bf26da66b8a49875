/*
 * Bundles three SplashADBean lists and two strings, flattening them into a Parcel after the
 * BaseResponse fields and rebuilding them through CREATOR and the protected Parcel constructor.
 * Writing and reading must follow the same interleaved order of lists and strings.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class SplashADResult extends BaseResponse implements Parcelable {

    private List<SplashADBean> videoList;
    private String showType;//显示类型
    private List<SplashADBean> picList;//图片列表
    private String activeIcon;//小图标地址
    private List<SplashADBean> contentList;//广告内容列表

    /**
     * Leaves all three lists and both strings null until a setter fills them.
     */
    public SplashADResult() {

    }


    public String getActiveIcon() {
        return activeIcon;
    }

    public void setActiveIcon(String activeIcon) {
        this.activeIcon = activeIcon;
    }

    public List<SplashADBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<SplashADBean> contentList) {
        this.contentList = contentList;
    }

    public List<SplashADBean> getPicList() {
        return picList;
    }

    public void setPicList(List<SplashADBean> picList) {
        this.picList = picList;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public List<SplashADBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<SplashADBean> videoList) {
        this.videoList = videoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order is video list, showType, pic list, activeIcon, then content list. The Parcel
        // constructor reads in exactly this order, so any reordering has to be made in both
        // places.
        dest.writeTypedList(this.videoList);
        dest.writeString(this.showType);
        dest.writeTypedList(this.picList);
        dest.writeString(this.activeIcon);
        dest.writeTypedList(this.contentList);
    }

    protected SplashADResult(Parcel in) {
        super(in);
        // Each list becomes a new ArrayList built with SplashADBean.CREATOR, or null if a null
        // list was written, so getters can return null.
        this.videoList = in.createTypedArrayList(SplashADBean.CREATOR);
        this.showType = in.readString();
        this.picList = in.createTypedArrayList(SplashADBean.CREATOR);
        this.activeIcon = in.readString();
        this.contentList = in.createTypedArrayList(SplashADBean.CREATOR);
    }

    /**
     * Android looks up this public static final CREATOR field by reflection. newArray returns an
     * array of null slots of the requested size.
     */
    public static final Creator<SplashADResult> CREATOR = new Creator<SplashADResult>() {
        @Override
        public SplashADResult createFromParcel(Parcel source) {
            return new SplashADResult(source);
        }

        @Override
        public SplashADResult[] newArray(int size) {
            return new SplashADResult[size];
        }
    };
}
