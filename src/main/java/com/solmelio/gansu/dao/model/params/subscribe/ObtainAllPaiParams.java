/*
 * Builds the request parameters for fetching the full list of accounts, on top of the paging base
 * class BaseListParam, and carries them across a Parcel. getMap lets the parent fill the shared
 * map first and then adds the keyword. The parcel constructor reads the keyword after the parent's
 * fields, in the same order writeToParcel writes them.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 获取所有号接口的参数
 */
public class ObtainAllPaiParams extends BaseListParam {
    private String keyword;

    public String getKeyword() {
        return this.keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null or "" keyword leaves the key out of the map entirely, while "news" adds "keyword"
        // -> "news".
        if (!TextUtils.isEmpty(this.keyword)) {
            this.map.put("keyword", this.keyword);
        }
        return this.map;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
    }

    public ObtainAllPaiParams() {
    }

    protected ObtainAllPaiParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ObtainAllPaiParams> CREATOR = new Parcelable.Creator<ObtainAllPaiParams>() {
        @Override
        public ObtainAllPaiParams createFromParcel(Parcel source) {
            return new ObtainAllPaiParams(source);
        }

        @Override
        public ObtainAllPaiParams[] newArray(int size) {
            return new ObtainAllPaiParams[size];
        }
    };
}
