/*
 * Parameters for fetching text info for articles, sent as a single ids string. getMap() adds it
 * under the key "ids" on top of the base entries, and the Parcel pair round-trips it after the
 * base fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：文章文本信息参数，ids 形如 id_contentType
 */
public class GetArticlesTxtInfoParams extends BaseParam {
    /**
     * Passed through as given: each item is expected as id_contentType, and nothing here splits or
     * checks it.
     */
    private String ids;

    public GetArticlesTxtInfoParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("ids", ids);
        return map;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ids);
    }

    /**
     * Reads ids right after super(in) to mirror the single extra write in writeToParcel.
     */
    protected GetArticlesTxtInfoParams(Parcel in) {
        super(in);
        this.ids = in.readString();
    }

    public static final Parcelable.Creator<GetArticlesTxtInfoParams> CREATOR = new Parcelable.Creator<GetArticlesTxtInfoParams>() {
        @Override
        public GetArticlesTxtInfoParams createFromParcel(Parcel source) {
            return new GetArticlesTxtInfoParams(source);
        }

        @Override
        public GetArticlesTxtInfoParams[] newArray(int size) {
            return new GetArticlesTxtInfoParams[size];
        }
    };
}
