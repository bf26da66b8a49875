/*
 * Page type with GanSuAreaBean as the element type of BaseListDataBean; it declares no fields, and
 * its CREATOR rebuilds it through the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * The areas (cities) that have channels.
 */
public class GanSuAreaListResponse extends BaseListDataBean<GanSuAreaBean> {

    public GanSuAreaListResponse() {
    }

    protected GanSuAreaListResponse(Parcel in) {
        // All reading is the superclass's, matching its own write.
        super(in);
    }

    public static final Parcelable.Creator<GanSuAreaListResponse> CREATOR = new Parcelable.Creator<GanSuAreaListResponse>() {
        @Override
        public GanSuAreaListResponse createFromParcel(Parcel source) {
            return new GanSuAreaListResponse(source);
        }

        @Override
        public GanSuAreaListResponse[] newArray(int size) {
            return new GanSuAreaListResponse[size];
        }
    };
}
