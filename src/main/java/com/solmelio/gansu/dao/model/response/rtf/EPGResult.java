/*
 * Page type with EPGBean as the element type of BaseListDataBean; it adds no fields, so parceling
 * is the superclass's.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A channel's programme guide.
 */
public class EPGResult extends BaseListDataBean<EPGBean> {

    public EPGResult() {
    }

    protected EPGResult(Parcel in) {
        // Delegates all reading to the superclass.
        super(in);
    }

    public static final Parcelable.Creator<EPGResult> CREATOR = new Parcelable.Creator<EPGResult>() {
        @Override
        public EPGResult createFromParcel(Parcel source) {
            return new EPGResult(source);
        }

        @Override
        public EPGResult[] newArray(int size) {
            return new EPGResult[size];
        }
    };
}
