/*
 * Has no fields of its own. getMap and writeToParcel come unchanged from the paged list base
 * class, so it differs from the base only by its own type and CREATOR.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseListParam;

/**
 * Description ：评论列表参数
 */
public class CommentListParams extends BaseListParam {
    public CommentListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes the whole Parcel to the base constructor, keeping reads in step with the inherited
     * writer.
     */
    protected CommentListParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CommentListParams> CREATOR = new Parcelable.Creator<CommentListParams>() {
        @Override
        public CommentListParams createFromParcel(Parcel source) {
            return new CommentListParams(source);
        }

        @Override
        public CommentListParams[] newArray(int size) {
            return new CommentListParams[size];
        }
    };
}
