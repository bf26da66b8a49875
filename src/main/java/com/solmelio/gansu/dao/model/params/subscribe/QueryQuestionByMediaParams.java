/*
 * Pages through a list for one media id. The constructor sets mediaId and the inherited pageNum
 * and pageSize, getMap adds mediaId to the base map, and the Parcel methods carry mediaId after
 * the base list fields.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 媒体号下问政列表
 */
public class QueryQuestionByMediaParams extends BaseListParam {
    private String mediaId;

    public QueryQuestionByMediaParams(String mediaId, int pageNum, int pageSize) {
        this.mediaId = mediaId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // There is no emptiness guard, so the key is put every time and a null mediaId is sent as
        // a null value.
        map.put("mediaId", mediaId);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay in step with the read in the Parcel constructor, because a Parcel is read back
        // sequentially in write order.
        dest.writeString(mediaId);
    }

    protected QueryQuestionByMediaParams(Parcel in) {
        super(in);
        mediaId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QueryQuestionByMediaParams> CREATOR = new Creator<QueryQuestionByMediaParams>() {
        @Override
        public QueryQuestionByMediaParams createFromParcel(Parcel source) {
            return new QueryQuestionByMediaParams(source);
        }

        @Override
        public QueryQuestionByMediaParams[] newArray(int size) {
            return new QueryQuestionByMediaParams[size];
        }
    };
}
