/*
 * Paged request for a user's followed accounts. getMap adds userId only when it is non-empty. The
 * same string is parcelled after the parent's data and read back in the Parcel constructor.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 已关注媒体号列表
 */
public class FollowMediaListParams extends BaseListParam {
    private String userId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null or empty userId leaves the key out, so the request carries only the inherited
        // entries.
        if (!TextUtils.isEmpty(this.userId)) {
            this.map.put("userId", this.userId);
        }
        return this.map;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
    }

    public FollowMediaListParams() {
    }

    /**
     * Reads the parent's data first and then the single userId string, matching writeToParcel.
     */
    protected FollowMediaListParams(Parcel in) {
        super(in);
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FollowMediaListParams> CREATOR = new Creator<FollowMediaListParams>() {
        @Override
        public FollowMediaListParams createFromParcel(Parcel source) {
            return new FollowMediaListParams(source);
        }

        @Override
        public FollowMediaListParams[] newArray(int size) {
            return new FollowMediaListParams[size];
        }
    };
}
