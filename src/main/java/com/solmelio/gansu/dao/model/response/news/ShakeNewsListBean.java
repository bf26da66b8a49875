/*
 * Binds BaseListDataBean to ShakeNewsData for a list of items and adds only Parcelable plumbing.
 * The writer, the Parcel constructor and readFromParcel all defer to the superclass, which owns
 * the layout.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

public class ShakeNewsListBean extends BaseListDataBean<ShakeNewsData> {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public ShakeNewsListBean() {
    }

    protected ShakeNewsListBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ShakeNewsListBean> CREATOR = new Parcelable.Creator<ShakeNewsListBean>() {
        @Override
        public ShakeNewsListBean createFromParcel(Parcel source) {
            return new ShakeNewsListBean(source);
        }

        @Override
        public ShakeNewsListBean[] newArray(int size) {
            return new ShakeNewsListBean[size];
        }
    };

    /**
     * Refills an existing instance from a Parcel in place. It reads whatever the superclass
     * writes, so it must be given data produced by writeToParcel on this type.
     */
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
