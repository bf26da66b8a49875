/*
 * Request parameters for booking or cancelling a live broadcast, carrying the live id and an
 * optional user id. getMap always sends liveId and sends userId only when it has text. Both fields
 * travel through the parcel after the base data.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：直播预约/取消预约参数
 */
public class DoAdvanceParams extends BaseParam {
    private String liveId;
    private String userId;

    public DoAdvanceParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("liveId", liveId);
        // TextUtils.isEmpty is true for null and for an empty string, so in either case the userId
        // key is left out entirely rather than sent blank. liveId has no such check.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        return map;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeString(this.userId);
    }

    /**
     * Reads the base data, then liveId, then userId, matching the order writeToParcel writes them.
     */
    protected DoAdvanceParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<DoAdvanceParams> CREATOR = new Parcelable.Creator<DoAdvanceParams>() {
        @Override
        public DoAdvanceParams createFromParcel(Parcel source) {
            return new DoAdvanceParams(source);
        }

        @Override
        public DoAdvanceParams[] newArray(int size) {
            return new DoAdvanceParams[size];
        }
    };
}
