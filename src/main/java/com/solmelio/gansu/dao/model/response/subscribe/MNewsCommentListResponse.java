/*
 * Page of MNewsCommentResponse items with no fields beyond BaseListDataBean. Its parcel
 * constructor only calls the base one and writeToParcel is inherited, so all list parcelling is
 * done by the base class.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

public class MNewsCommentListResponse extends BaseListDataBean<MNewsCommentResponse> {

    public MNewsCommentListResponse() {
    }

    protected MNewsCommentListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MNewsCommentListResponse> CREATOR = new Parcelable.Creator<MNewsCommentListResponse>() {
        @Override
        public MNewsCommentListResponse createFromParcel(Parcel source) {
            return new MNewsCommentListResponse(source);
        }

        @Override
        public MNewsCommentListResponse[] newArray(int size) {
            return new MNewsCommentListResponse[size];
        }
    };
}
