/*
 * Paged parameters for loading replies under a comment, identified by id and replyId. getMap()
 * adds both keys to the base map, and the Parcel methods carry them after the inherited paging
 * state.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Description ：子评论列表参数
 */
public class GetChildCommentListParams extends BaseListParam {
    private String id;
    private String replyId;

    public GetChildCommentListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries go in first, then id and replyId; unset values are stored as null rather
        // than left out.
        super.getMap();
        map.put("id", id);
        map.put("replyId", replyId);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.replyId);
    }

    /**
     * Mirrors writeToParcel: super(in), then id, then replyId. Any change in order on one side
     * must be made on the other.
     */
    protected GetChildCommentListParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.replyId = in.readString();
    }

    public static final Parcelable.Creator<GetChildCommentListParams> CREATOR = new Parcelable.Creator<GetChildCommentListParams>() {
        @Override
        public GetChildCommentListParams createFromParcel(Parcel source) {
            return new GetChildCommentListParams(source);
        }

        @Override
        public GetChildCommentListParams[] newArray(int size) {
            return new GetChildCommentListParams[size];
        }
    };
}
