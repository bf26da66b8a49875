/*
 * Wraps a list of NewsPropertiesBean counts in a BaseResponse. The list is parcelled after the
 * base fields with writeTypedList, and createTypedArrayList reads it back through
 * NewsPropertiesBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class NewsPropertiesResult extends BaseResponse {
    private List<NewsPropertiesBean> list;

    public NewsPropertiesResult() {
    }

    public List<NewsPropertiesBean> getList() {
        return list;
    }

    /**
     * Lets callers change the inherited _success flag after construction.
     */
    public void set_success(boolean success) {
        this._success = success;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1, and createTypedArrayList then returns null
        // rather than an empty list.
        dest.writeTypedList(this.list);
    }

    protected NewsPropertiesResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(NewsPropertiesBean.CREATOR);
    }

    public static final Creator<NewsPropertiesResult> CREATOR = new Creator<NewsPropertiesResult>() {
        @Override
        public NewsPropertiesResult createFromParcel(Parcel source) {
            return new NewsPropertiesResult(source);
        }

        @Override
        public NewsPropertiesResult[] newArray(int size) {
            return new NewsPropertiesResult[size];
        }
    };
}
