/*
 * Types a BaseListDataBean with GetQaDetailResponse items. List handling and parcel layout come
 * from the generic base, and this class only adds constructors and a CREATOR.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A page of politics content: the questions, each with its answer.
 */
public class GetContentListResponse extends BaseListDataBean<GetQaDetailResponse> {

    public GetContentListResponse() {
    }

    /**
     * super(in) must consume the same layout that the inherited writeToParcel produced, because
     * nothing is appended here.
     */
    protected GetContentListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetContentListResponse> CREATOR = new Parcelable.Creator<GetContentListResponse>() {
        @Override
        public GetContentListResponse createFromParcel(Parcel source) {
            return new GetContentListResponse(source);
        }

        @Override
        public GetContentListResponse[] newArray(int size) {
            return new GetContentListResponse[size];
        }
    };
}
