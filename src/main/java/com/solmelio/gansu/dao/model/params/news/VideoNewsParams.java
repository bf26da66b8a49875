/*
 * A parameter type for a video list with no fields of its own. Its map and its Parcel writing come
 * entirely from the base class, and only the Creator needed to rebuild it is supplied here.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：视频列表参数
 */
public class VideoNewsParams extends BaseParam {
    public VideoNewsParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected VideoNewsParams(Parcel in) {
        // Reads back exactly what the inherited writeToParcel wrote, since this class adds
        // nothing.
        super(in);
    }

    public static final Parcelable.Creator<VideoNewsParams> CREATOR = new Parcelable.Creator<VideoNewsParams>() {
        @Override
        public VideoNewsParams createFromParcel(Parcel source) {
            return new VideoNewsParams(source);
        }

        @Override
        public VideoNewsParams[] newArray(int size) {
            return new VideoNewsParams[size];
        }
    };
}
