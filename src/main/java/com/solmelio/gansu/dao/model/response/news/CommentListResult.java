/*
 * Holds a page of CommentBean items on top of BaseListResponse and parcels them after the base
 * fields.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class CommentListResult extends BaseListResponse {
    private List<CommentBean> list;

    public CommentListResult() {
    }

    /**
     * A stand-in for a list that did not load; success tells whether the request itself worked.
     */
    public CommentListResult(boolean success) {
        // Only _success, a field inherited from BaseListResponse, is set here, so list stays null.
        this._success = success;
    }

    public List<CommentBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first and the list after them. The Parcel constructor reads in the
        // same order, super(in) first and then the list through CommentBean.CREATOR.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected CommentListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CommentBean.CREATOR);
    }

    public static final Creator<CommentListResult> CREATOR = new Creator<CommentListResult>() {
        @Override
        public CommentListResult createFromParcel(Parcel source) {
            return new CommentListResult(source);
        }

        @Override
        public CommentListResult[] newArray(int size) {
            return new CommentListResult[size];
        }
    };
}
