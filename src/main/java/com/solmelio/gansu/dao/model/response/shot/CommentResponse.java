/*
 * Page type with CommentBean as the element type of BaseListDataBean; it adds no fields, so
 * parceling is done by the superclass.
 */
package com.solmelio.gansu.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A page of comments on shots.
 */
public class CommentResponse extends BaseListDataBean<CommentBean> {

    public CommentResponse() {
    }

    protected CommentResponse(Parcel in) {
        // The whole read is the superclass's.
        super(in);
    }

    public static final Parcelable.Creator<CommentResponse> CREATOR = new Parcelable.Creator<CommentResponse>() {
        @Override
        public CommentResponse createFromParcel(Parcel source) {
            return new CommentResponse(source);
        }

        @Override
        public CommentResponse[] newArray(int size) {
            return new CommentResponse[size];
        }
    };
}
