/*
 * Carries a single id in a public field, and adds it under the key "id" to the base map and after
 * the base fields in a Parcel.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 问政详情
 */
public class QueryQuestionDetailParams extends BaseParam {
    /**
     * Public with no setter, so it must be assigned directly before getMap or writeToParcel runs;
     * if left unset it stays null.
     */
    public String id;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("id", this.id);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel constructor reads this back right after super(in), the same order as it is
        // written here.
        dest.writeString(this.id);
    }

    public QueryQuestionDetailParams() {
    }

    protected QueryQuestionDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QueryQuestionDetailParams> CREATOR = new Creator<QueryQuestionDetailParams>() {
        @Override
        public QueryQuestionDetailParams createFromParcel(Parcel source) {
            return new QueryQuestionDetailParams(source);
        }

        @Override
        public QueryQuestionDetailParams[] newArray(int size) {
            return new QueryQuestionDetailParams[size];
        }
    };
}
