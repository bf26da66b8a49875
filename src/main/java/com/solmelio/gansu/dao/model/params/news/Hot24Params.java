/*
 * Parameters for the 24-hour hot list, holding a card id that is sent with the request and a
 * jsonPath that is not. getMap() adds only cardId to the base map. Both fields travel through the
 * Parcel, so jsonPath stays available through getJsonPath() after the object is rebuilt.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：24小时热榜参数
 */
public class Hot24Params extends BaseParam {
    private String cardId;
    /**
     * Kept out of getMap(); only the getter and the Parcel form expose it.
     */
    private String jsonPath;

    public Hot24Params() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("cardId", cardId);
        return map;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cardId);
        dest.writeString(this.jsonPath);
    }

    /**
     * Reads cardId then jsonPath, the same order writeToParcel uses.
     */
    protected Hot24Params(Parcel in) {
        super(in);
        this.cardId = in.readString();
        this.jsonPath = in.readString();
    }

    public static final Parcelable.Creator<Hot24Params> CREATOR = new Parcelable.Creator<Hot24Params>() {
        @Override
        public Hot24Params createFromParcel(Parcel source) {
            return new Hot24Params(source);
        }

        @Override
        public Hot24Params[] newArray(int size) {
            return new Hot24Params[size];
        }
    };
}
