/*
 * An empty BaseListParam subclass, so the paging fields, map building and parcelling are all
 * inherited.
 */
package com.solmelio.gansu.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Description ：直播间评论列表参数
 */
public class GetLiveCommentParams extends BaseListParam {
    public GetLiveCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Restores only the base list state, because nothing extra is written.
     */
    protected GetLiveCommentParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild this subclass from a Parcel and allocate typed arrays of it.
     */
    public static final Parcelable.Creator<GetLiveCommentParams> CREATOR = new Parcelable.Creator<GetLiveCommentParams>() {
        @Override
        public GetLiveCommentParams createFromParcel(Parcel source) {
            return new GetLiveCommentParams(source);
        }

        @Override
        public GetLiveCommentParams[] newArray(int size) {
            return new GetLiveCommentParams[size];
        }
    };
}
