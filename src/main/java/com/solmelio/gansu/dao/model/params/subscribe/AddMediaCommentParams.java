/*
 * Request parameters for a comment on a media-account item that add no fields to BaseParam, so
 * parceling and the request map are inherited.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 媒体号稿件发表评论
 */
public class AddMediaCommentParams extends BaseParam {
    public AddMediaCommentParams() {
    }

    protected AddMediaCommentParams(Parcel in) {
        super(in);
    }

    /**
     * Returning 0 signals that no file descriptors are part of the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an AddMediaCommentParams from a Parcel; the constructor reads only the parent's
     * data.
     */
    public static final Creator<AddMediaCommentParams> CREATOR = new Creator<AddMediaCommentParams>() {
        @Override
        public AddMediaCommentParams createFromParcel(Parcel source) {
            return new AddMediaCommentParams(source);
        }

        @Override
        public AddMediaCommentParams[] newArray(int size) {
            return new AddMediaCommentParams[size];
        }
    };
}
