/*
 * Holds a list of CityCodeBean items on top of BaseResponse and parcels them. writeToParcel writes
 * the base part first and then the typed list, which the Parcel constructor reads back through
 * CityCodeBean.CREATOR. readFromParcel builds a temporary instance with that constructor and keeps
 * only its list.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CityCodeListBean extends BaseResponse{

    private List<CityCodeBean> list;

    public CityCodeListBean() {
    }

    public List<CityCodeBean> getList() {
        // When the field is null, each call returns a new empty ArrayList that is never stored, so
        // items added to it do not reach the bean. Use setList to keep a list.
        return list == null ? new ArrayList<>() : list ;
    }

    public void readFromParcel(Parcel source) {
        // The Parcel constructor reads BaseResponse's part before the list.
        this.list = new CityCodeListBean(source).list;
    }

    public void setList(List<CityCodeBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CityCodeListBean{" +
                "list=" + list +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count, or -1 for a null list, and then each item's own
        // writeToParcel output.
        dest.writeTypedList(this.list);
    }

    protected CityCodeListBean(Parcel in) {
        super(in);
        // createTypedArrayList returns null when a null list was written, and getList turns that
        // null into an empty list.
        this.list = in.createTypedArrayList(CityCodeBean.CREATOR);
    }

    public static final Parcelable.Creator<CityCodeListBean> CREATOR = new Parcelable.Creator<CityCodeListBean>() {
        @Override
        public CityCodeListBean createFromParcel(Parcel source) {
            return new CityCodeListBean(source);
        }

        @Override
        public CityCodeListBean[] newArray(int size) {
            return new CityCodeListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
