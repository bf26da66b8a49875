/*
 * Types a BaseListDataBean with UnitBean items. Each unit's parceling is delegated to UnitBean,
 * and the list layout is delegated to the base.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * The units a question can be put to.
 */
public class GetUnitListResponse extends BaseListDataBean<UnitBean> {

    public GetUnitListResponse() {
    }

    /**
     * Relies on the base constructor for the whole layout, since this class appends no data.
     */
    protected GetUnitListResponse(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GetUnitListResponse> CREATOR = new Parcelable.Creator<GetUnitListResponse>() {
        @Override
        public GetUnitListResponse createFromParcel(Parcel source) {
            return new GetUnitListResponse(source);
        }

        @Override
        public GetUnitListResponse[] newArray(int size) {
            return new GetUnitListResponse[size];
        }
    };
}
