/*
 * Carries one id. getMap adds it under the key id to the inherited map after the base getMap call,
 * and writeToParcel and the Parcel constructor move it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：AI 评论参数
 */
public class AICommentParams extends BaseParam {
    private String id;

    public AICommentParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put without a null check, so an unset id is sent as a null value.
        map.put("id", id);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    /**
     * Reads id after super(in), matching the order in writeToParcel.
     */
    protected AICommentParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<AICommentParams> CREATOR = new Parcelable.Creator<AICommentParams>() {
        @Override
        public AICommentParams createFromParcel(Parcel source) {
            return new AICommentParams(source);
        }

        @Override
        public AICommentParams[] newArray(int size) {
            return new AICommentParams[size];
        }
    };
}
