/*
 * Concrete paging parameters that add nothing to BaseListParam except the CREATOR Android needs to
 * recreate the object from a Parcel. Its writeToParcel and readFromParcel only delegate, so the
 * Parcel layout is exactly that of BaseListParam.
 */
package com.solmelio.gansu.dao.model.params;

import android.os.Parcel;

public class CommonListParams extends BaseListParam {

    public CommonListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
    }

    protected CommonListParams(Parcel in) {
        super(in);
    }

    public static final Creator<CommonListParams> CREATOR = new Creator<CommonListParams>() {
        @Override
        public CommonListParams createFromParcel(Parcel source) {
            return new CommonListParams(source);
        }

        @Override
        public CommonListParams[] newArray(int size) {
            return new CommonListParams[size];
        }
    };
}
