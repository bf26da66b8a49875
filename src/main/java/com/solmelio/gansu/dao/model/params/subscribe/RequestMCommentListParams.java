/*
 * A BaseParam subclass with no state of its own, so only the base fields reach the request map and
 * the Parcel.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 媒体号稿件评论列表
 */
public class RequestMCommentListParams extends BaseParam {
    public RequestMCommentListParams() {
    }

    protected RequestMCommentListParams(Parcel in) {
        super(in);
    }

    /**
     * Returns 0 because this type writes no file descriptors of its own into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gives Android a factory that rebuilds this subclass, not BaseParam, from a Parcel.
     */
    public static final Creator<RequestMCommentListParams> CREATOR = new Creator<RequestMCommentListParams>() {
        @Override
        public RequestMCommentListParams createFromParcel(Parcel source) {
            return new RequestMCommentListParams(source);
        }

        @Override
        public RequestMCommentListParams[] newArray(int size) {
            return new RequestMCommentListParams[size];
        }
    };
}
