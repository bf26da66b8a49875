/*
 * Parameters for the comment list of a submitted live session; it extends BaseListParam without
 * adding state, so the base class supplies its whole request map and Parcel layout.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

//***************************************************************
//* 功能: 供稿直播评论列表请求参数
// ****************************************************************

public class ReporterLiveCommentListParams extends BaseListParam {
    public ReporterLiveCommentListParams() {
    }

    /**
     * Only the base data is read, which matches the inherited writeToParcel.
     */
    protected ReporterLiveCommentListParams(Parcel in) {
        super(in);
    }

    /**
     * Android finds this field to recreate instances; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<ReporterLiveCommentListParams> CREATOR = new Creator<ReporterLiveCommentListParams>() {
        @Override
        public ReporterLiveCommentListParams createFromParcel(Parcel source) {
            return new ReporterLiveCommentListParams(source);
        }

        @Override
        public ReporterLiveCommentListParams[] newArray(int size) {
            return new ReporterLiveCommentListParams[size];
        }
    };
}
