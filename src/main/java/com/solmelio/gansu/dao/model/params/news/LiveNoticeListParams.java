/*
 * Parameters for the list of upcoming lives. It has no fields of its own and adds one fixed filter
 * to the base map, leaving Parcel handling to the base class.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：直播预告列表参数
 */
public class LiveNoticeListParams extends BaseParam {
    public LiveNoticeListParams() {
    }

    /**
     * The notices are the lives of state 1 (预告).
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put after super.getMap(), so this fixed value replaces any "state" key the base map may
        // already hold.
        map.put("state", "1");
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No extra fields, so nothing is read beyond what super(in) consumes.
     */
    protected LiveNoticeListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<LiveNoticeListParams> CREATOR = new Parcelable.Creator<LiveNoticeListParams>() {
        @Override
        public LiveNoticeListParams createFromParcel(Parcel source) {
            return new LiveNoticeListParams(source);
        }

        @Override
        public LiveNoticeListParams[] newArray(int size) {
            return new LiveNoticeListParams[size];
        }
    };
}
