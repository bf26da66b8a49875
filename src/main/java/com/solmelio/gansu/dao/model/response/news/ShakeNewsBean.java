/*
 * Binds BaseDataBean to ShakeNewsData and adds only the Parcelable plumbing. Writing and reading
 * are both handed to the superclass, so the field layout lives entirely there.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseDataBean;

public class ShakeNewsBean extends BaseDataBean<ShakeNewsData> {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public ShakeNewsBean() {
    }

    protected ShakeNewsBean(Parcel in) {
        super(in);
    }

    /**
     * Required because Android looks up CREATOR on the concrete class. It rebuilds the object
     * through the Parcel constructor so the superclass reads its own fields.
     */
    public static final Parcelable.Creator<ShakeNewsBean> CREATOR = new Parcelable.Creator<ShakeNewsBean>() {
        @Override
        public ShakeNewsBean createFromParcel(Parcel source) {
            return new ShakeNewsBean(source);
        }

        @Override
        public ShakeNewsBean[] newArray(int size) {
            return new ShakeNewsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
