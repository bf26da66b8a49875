package com.solmelio.gansu.common.base;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reply whose payload sits under the JSON key "data". Subclasses supply the CREATOR.
 */
@SuppressLint("ParcelCreator")
public class BaseDataBean<T extends Parcelable> extends BaseResponse {
    private T data;

    public BaseDataBean() {
    }

    protected BaseDataBean(Parcel in) {
        super(in);
        data = in.readParcelable(getClass().getClassLoader());
    }

    public T getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
    }
}
