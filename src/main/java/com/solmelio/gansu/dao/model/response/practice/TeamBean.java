/*
 * Bean with no fields beyond BaseResponse; CREATOR and the protected constructor let it travel
 * through a Parcel using the superclass's read and write.
 */
package com.solmelio.gansu.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * A volunteer team.
 */
public class TeamBean extends BaseResponse {

    public TeamBean() {
    }

    protected TeamBean(Parcel in) {
        // Reads only what the superclass wrote, matching the inherited writeToParcel.
        super(in);
    }

    public static final Parcelable.Creator<TeamBean> CREATOR = new Parcelable.Creator<TeamBean>() {
        @Override
        public TeamBean createFromParcel(Parcel source) {
            return new TeamBean(source);
        }

        @Override
        public TeamBean[] newArray(int size) {
            return new TeamBean[size];
        }
    };
}
