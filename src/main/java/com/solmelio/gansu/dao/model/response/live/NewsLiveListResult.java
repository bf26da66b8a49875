/*
 * Carries a page of live items on top of the list response it extends, and rebuilds itself from a
 * Parcel. writeToParcel writes the parent's fields first and then the typed list, and the Parcel
 * constructor reads them back in that same order through LiveItemBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class NewsLiveListResult extends BaseListResponse {
    private List<LiveItemBean> list;

    public NewsLiveListResult() {
    }

    public List<LiveItemBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This must stay the last write, matching the last read in the Parcel constructor; a null
        // list is written as a marker, so it comes back null rather than empty.
        dest.writeTypedList(this.list);
    }

    protected NewsLiveListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(LiveItemBean.CREATOR);
    }

    public static final Creator<NewsLiveListResult> CREATOR = new Creator<NewsLiveListResult>() {
        @Override
        public NewsLiveListResult createFromParcel(Parcel source) {
            return new NewsLiveListResult(source);
        }

        @Override
        public NewsLiveListResult[] newArray(int size) {
            return new NewsLiveListResult[size];
        }
    };
}
