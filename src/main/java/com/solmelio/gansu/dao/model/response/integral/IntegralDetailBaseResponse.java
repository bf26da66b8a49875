/*
 * Builds on BaseListResponse and adds the points records as IntegralDetailResponse items,
 * parcelled after whatever the base class writes.
 */
package com.solmelio.gansu.dao.model.response.integral;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class IntegralDetailBaseResponse extends BaseListResponse {
    private List<IntegralDetailResponse> list;

    public IntegralDetailBaseResponse() {
    }

    public List<IntegralDetailResponse> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    /**
     * super(in) must run first because the base class wrote its own fields ahead of the list.
     * createTypedArrayList then rebuilds each element with IntegralDetailResponse.CREATOR and
     * returns null if a null list was written.
     */
    protected IntegralDetailBaseResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(IntegralDetailResponse.CREATOR);
    }

    public static final Creator<IntegralDetailBaseResponse> CREATOR = new Creator<IntegralDetailBaseResponse>() {
        @Override
        public IntegralDetailBaseResponse createFromParcel(Parcel source) {
            return new IntegralDetailBaseResponse(source);
        }

        @Override
        public IntegralDetailBaseResponse[] newArray(int size) {
            return new IntegralDetailBaseResponse[size];
        }
    };
}
