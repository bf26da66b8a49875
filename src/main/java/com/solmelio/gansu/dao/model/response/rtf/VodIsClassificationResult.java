/*
 * BaseResponse subclass adding one int, written after the superclass data and read back from the
 * same position.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * Whether the on-demand programs are grouped in categories (isCategory 1).
 */
public class VodIsClassificationResult extends BaseResponse {
    /**
     * No setter: the value comes from parsing or a parcel, and is 0 for a bean built with the
     * no-arg constructor.
     */
    private int isCategory;

    public VodIsClassificationResult() {
    }

    protected VodIsClassificationResult(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel calls super first; changing either order
        // would misalign the int with the superclass data.
        isCategory = in.readInt();
    }

    public int getIsCategory() {
        return isCategory;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isCategory);
    }

    public static final Parcelable.Creator<VodIsClassificationResult> CREATOR = new Parcelable.Creator<VodIsClassificationResult>() {
        @Override
        public VodIsClassificationResult createFromParcel(Parcel source) {
            return new VodIsClassificationResult(source);
        }

        @Override
        public VodIsClassificationResult[] newArray(int size) {
            return new VodIsClassificationResult[size];
        }
    };
}
