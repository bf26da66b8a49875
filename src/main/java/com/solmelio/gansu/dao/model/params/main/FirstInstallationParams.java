/*
 * Has no fields beyond the base parameters and overrides neither getMap nor writeToParcel, so both
 * the request map and the Parcel contents come entirely from the base class.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：首次安装统计参数
 */
public class FirstInstallationParams extends BaseParam {
    public FirstInstallationParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates wholly to the base Parcel constructor, which keeps reading in step with the
     * inherited writer.
     */
    protected FirstInstallationParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<FirstInstallationParams> CREATOR = new Parcelable.Creator<FirstInstallationParams>() {
        @Override
        public FirstInstallationParams createFromParcel(Parcel source) {
            return new FirstInstallationParams(source);
        }

        @Override
        public FirstInstallationParams[] newArray(int size) {
            return new FirstInstallationParams[size];
        }
    };
}
