/*
 * Wraps one id with a getter and setter. getMap adds it under "id" to the base map, and the Parcel
 * methods carry it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 问政点赞/取消点赞
 */
public class QuestionPraiseParams extends BaseParam {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put without a null check, so an id that was never set gives the key "id" a null value in
        // the HashMap.
        this.map.put("id", this.id);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public QuestionPraiseParams() {
    }

    protected QuestionPraiseParams(Parcel in) {
        super(in);
        // Mirrors writeToParcel: the base state comes first, then id.
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionPraiseParams> CREATOR = new Creator<QuestionPraiseParams>() {
        @Override
        public QuestionPraiseParams createFromParcel(Parcel source) {
            return new QuestionPraiseParams(source);
        }

        @Override
        public QuestionPraiseParams[] newArray(int size) {
            return new QuestionPraiseParams[size];
        }
    };
}
