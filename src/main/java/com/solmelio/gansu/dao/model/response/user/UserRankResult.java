/*
 * A list reply whose items are RankResponse rows, built on BaseListDataBean; it has no fields of
 * its own, so the parcel constructor passes straight to the base class, and CREATOR builds
 * instances and arrays.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

public class UserRankResult extends BaseListDataBean<RankResponse> {

    public UserRankResult() {
    }

    protected UserRankResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<UserRankResult> CREATOR = new Parcelable.Creator<UserRankResult>() {
        @Override
        public UserRankResult createFromParcel(Parcel source) {
            return new UserRankResult(source);
        }

        @Override
        public UserRankResult[] newArray(int size) {
            return new UserRankResult[size];
        }
    };
}
