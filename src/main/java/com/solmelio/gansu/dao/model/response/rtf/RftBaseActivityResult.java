/*
 * Page type with RftActivityListResult as the element type of BaseListDataBean; it adds no fields,
 * and its CREATOR rebuilds it through the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * The activities shown beside a channel or program.
 */
public class RftBaseActivityResult extends BaseListDataBean<RftActivityListResult> {

    public RftBaseActivityResult() {
    }

    protected RftBaseActivityResult(Parcel in) {
        // All reading is left to the superclass.
        super(in);
    }

    public static final Parcelable.Creator<RftBaseActivityResult> CREATOR = new Parcelable.Creator<RftBaseActivityResult>() {
        @Override
        public RftBaseActivityResult createFromParcel(Parcel source) {
            return new RftBaseActivityResult(source);
        }

        @Override
        public RftBaseActivityResult[] newArray(int size) {
            return new RftBaseActivityResult[size];
        }
    };
}
