/*
 * Extends the base response with one nested CommentBean, exposed only through a getter. The
 * comment is parcelled as a Parcelable after the parent's data, with its class name stored
 * alongside it. The Parcel constructor reads it back with CommentBean's class loader, and a null
 * comment survives the round trip as null.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Reply of addComment: the comment as stored.
 */
public class AddCommentResponse extends BaseResponse {
    private CommentBean comment;

    public AddCommentResponse() {
    }

    public CommentBean getComment() {
        return comment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.comment, flags);
    }

    protected AddCommentResponse(Parcel in) {
        super(in);
        this.comment = in.readParcelable(CommentBean.class.getClassLoader());
    }

    public static final Creator<AddCommentResponse> CREATOR = new Creator<AddCommentResponse>() {
        @Override
        public AddCommentResponse createFromParcel(Parcel source) {
            return new AddCommentResponse(source);
        }

        @Override
        public AddCommentResponse[] newArray(int size) {
            return new AddCommentResponse[size];
        }
    };
}
