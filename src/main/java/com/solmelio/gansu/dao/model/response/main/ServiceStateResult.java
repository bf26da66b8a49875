/*
 * Implements Parcelable directly rather than extending the base response, so it carries no parent
 * fields. The parcel holds only the single int showLive, written and read as one int.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Services switched on for the site.
 */
public class ServiceStateResult implements Parcelable {
    /**
     * An int rather than a boolean; an unset value is 0, and the class gives no meaning to other
     * numbers, so callers compare it themselves.
     */
    private int showLive;

    public ServiceStateResult() {
    }

    public int getShowLive() {
        return showLive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.showLive);
    }

    protected ServiceStateResult(Parcel in) {
        this.showLive = in.readInt();
    }

    public static final Creator<ServiceStateResult> CREATOR = new Creator<ServiceStateResult>() {
        @Override
        public ServiceStateResult createFromParcel(Parcel source) {
            return new ServiceStateResult(source);
        }

        @Override
        public ServiceStateResult[] newArray(int size) {
            return new ServiceStateResult[size];
        }
    };
}
