/*
 * Adds an int level to the list of ServiceGroupBean items held by BaseListDataBean, and parcels it
 * after the base class's own data.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

public class AppServiceResult extends BaseListDataBean<ServiceGroupBean> {
    private int level;

    public AppServiceResult() {
    }

    public int getLevel() {
        return level;
    }

    protected AppServiceResult(Parcel in) {
        super(in);
        // level is read after super(in) because writeToParcel writes it after the base data.
        // Reading it first would take a value that belongs to the base class.
        this.level = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.level);
    }

    public static final Parcelable.Creator<AppServiceResult> CREATOR = new Parcelable.Creator<AppServiceResult>() {
        @Override
        public AppServiceResult createFromParcel(Parcel source) {
            return new AppServiceResult(source);
        }

        @Override
        public AppServiceResult[] newArray(int size) {
            return new AppServiceResult[size];
        }
    };
}
