/*
 * Page type with RTFLiveBean as the element type of BaseListDataBean; it adds no fields, so
 * parceling is the superclass's alone.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A page of live channels.
 */
public class LiveListResult extends BaseListDataBean<RTFLiveBean> {

    public LiveListResult() {
    }

    protected LiveListResult(Parcel in) {
        // Passes the parcel unread to the superclass.
        super(in);
    }

    public static final Parcelable.Creator<LiveListResult> CREATOR = new Parcelable.Creator<LiveListResult>() {
        @Override
        public LiveListResult createFromParcel(Parcel source) {
            return new LiveListResult(source);
        }

        @Override
        public LiveListResult[] newArray(int size) {
            return new LiveListResult[size];
        }
    };
}
