/*
 * Builds the parameters for a paged list tied to one user id. The constructor sets userId plus the
 * inherited pageNum and pageSize. getMap adds userId to the base map only when it has text, and
 * the Parcel methods carry userId after the base list fields.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 我的收藏列表
 */
public class MineCollectionParams extends BaseListParam {
    private String userId;

    public MineCollectionParams(String userId, int pageNum, int pageSize) {
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // TextUtils.isEmpty is true for both null and a zero-length id, so in either case no
        // userId key is added rather than a blank one.
        if (!TextUtils.isEmpty(this.userId)) {
            this.map.put("userId", this.userId);
        }
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, in the same order the Parcel constructor reads them back.
        dest.writeString(this.userId);
    }

    protected MineCollectionParams(Parcel in) {
        super(in);
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineCollectionParams> CREATOR = new Creator<MineCollectionParams>() {
        @Override
        public MineCollectionParams createFromParcel(Parcel source) {
            return new MineCollectionParams(source);
        }

        @Override
        public MineCollectionParams[] newArray(int size) {
            return new MineCollectionParams[size];
        }
    };
}
