/*
 * Request parameters that carry one recommendation position id on top of the shared UarBaseParams
 * fields, passed as a Parcelable.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;

public class CheckRecposidParams extends UarBaseParams {

    public String recPosId;

    public CheckRecposidParams() {
    }

    public CheckRecposidParams(Parcel in) {
        // The base fields come first to match writeToParcel, which writes the superclass before
        // recPosId.
        super(in);
        this.recPosId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRecPosId() {
        return this.recPosId;
    }

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after the superclass fields, mirroring the Parcel constructor.
        dest.writeString(this.recPosId);
    }

    public static final Creator<CheckRecposidParams> CREATOR = new Creator<CheckRecposidParams>() {
        @Override
        public CheckRecposidParams createFromParcel(Parcel source) {
            return new CheckRecposidParams(source);
        }

        @Override
        public CheckRecposidParams[] newArray(int size) {
            return new CheckRecposidParams[size];
        }
    };
}
