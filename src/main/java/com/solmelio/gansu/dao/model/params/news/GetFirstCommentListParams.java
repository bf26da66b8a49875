/*
 * Paged parameters for the top-level comments of one item, identified by a single id. getMap()
 * adds "id" to the base paging entries, and the Parcel pair round-trips it after the base state.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Description ：一级评论列表参数
 */
public class GetFirstCommentListParams extends BaseListParam {
    private String id;

    public GetFirstCommentListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An unset id is still put, with a null value.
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
     * Must read id right after super(in), matching the single extra write in writeToParcel.
     */
    protected GetFirstCommentListParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<GetFirstCommentListParams> CREATOR = new Parcelable.Creator<GetFirstCommentListParams>() {
        @Override
        public GetFirstCommentListParams createFromParcel(Parcel source) {
            return new GetFirstCommentListParams(source);
        }

        @Override
        public GetFirstCommentListParams[] newArray(int size) {
            return new GetFirstCommentListParams[size];
        }
    };
}
