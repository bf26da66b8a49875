/*
 * Pages through a topic list with an optional keyword filter. It sends pageNum and pageSize on
 * every request and keyword only when present. The three fields are parceled after the parent's
 * fields, in the same order the Parcel constructor reads them.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class TopicListParams extends BaseParam {
    private int pageNum;
    private int pageSize;
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both ints default to 0 and are sent as "0" when never set.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The keyword key is added only when NumberFormatUtils.isEmpty returns false for it;
        // otherwise the key is absent from the map.
        if (!NumberFormatUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(pageNum);
        parcel.writeInt(pageSize);
        parcel.writeString(keyword);
    }

    public TopicListParams() {
    }

    protected TopicListParams(Parcel in) {
        super(in);
        // Matches writeToParcel: pageNum, pageSize, keyword.
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TopicListParams> CREATOR = new Parcelable.Creator<TopicListParams>() {
        @Override
        public TopicListParams createFromParcel(Parcel source) {
            return new TopicListParams(source);
        }

        @Override
        public TopicListParams[] newArray(int size) {
            return new TopicListParams[size];
        }
    };
}
