/*
 * A field-less parameter type for setting a satisfaction result. All request and Parcel content
 * comes from the base class, with only the Creator and describeContents added here.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：问政满意度参数
 */
public class SetSatisfyParams extends BaseParam {
    public SetSatisfyParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected SetSatisfyParams(Parcel in) {
        // Nothing beyond the base fields is present to read.
        super(in);
    }

    public static final Parcelable.Creator<SetSatisfyParams> CREATOR = new Parcelable.Creator<SetSatisfyParams>() {
        @Override
        public SetSatisfyParams createFromParcel(Parcel source) {
            return new SetSatisfyParams(source);
        }

        @Override
        public SetSatisfyParams[] newArray(int size) {
            return new SetSatisfyParams[size];
        }
    };
}
