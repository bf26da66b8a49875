/*
 * Response that carries one MNewsCommentResponse after the BaseResponse fields and can cross a
 * Parcel. The Parcel constructor and writeToParcel must keep the same order: base fields first,
 * then the comment.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class AddMCommentResponse extends BaseResponse {
    private MNewsCommentResponse comment;

    public AddMCommentResponse() {
    }

    public MNewsCommentResponse getComment() {
        return comment;
    }

    protected AddMCommentResponse(Parcel in) {
        super(in);
        // The comment's own class loader is passed so the nested Parcelable class can be resolved
        // on read; a comment written as null comes back as null.
        this.comment = in.readParcelable(MNewsCommentResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.comment, flags);
    }

    public static final Parcelable.Creator<AddMCommentResponse> CREATOR = new Parcelable.Creator<AddMCommentResponse>() {
        @Override
        public AddMCommentResponse createFromParcel(Parcel source) {
            return new AddMCommentResponse(source);
        }

        @Override
        public AddMCommentResponse[] newArray(int size) {
            return new AddMCommentResponse[size];
        }
    };
}
