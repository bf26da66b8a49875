/*
 * Wraps a LoginResult user inside a reply and parcels it after the base reply's fields;
 * writeParcelable stores the user's class name with its data, and readParcelable restores it.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class ThirdLoginResult extends BaseResponse {
    private LoginResult user;

    public ThirdLoginResult() {
    }

    public LoginResult getUser() {
        return user;
    }

    protected ThirdLoginResult(Parcel in) {
        super(in);
        // LoginResult's class loader is passed so the nested class can be found when unpacking; a
        // null user written by writeParcelable reads back as null.
        this.user = in.readParcelable(LoginResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.user, flags);
    }

    public static final Parcelable.Creator<ThirdLoginResult> CREATOR = new Parcelable.Creator<ThirdLoginResult>() {
        @Override
        public ThirdLoginResult createFromParcel(Parcel source) {
            return new ThirdLoginResult(source);
        }

        @Override
        public ThirdLoginResult[] newArray(int size) {
            return new ThirdLoginResult[size];
        }
    };
}
