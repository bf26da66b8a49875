/*
 * Paged list response whose items are parceled in a Bundle written after the superclass fields, so
 * reading must follow the same order. JSON fills the list from the key "list" or "children".
 */
package com.solmelio.gansu.common.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ParcelCreator")
public class BaseListDataBean<T extends Parcelable> extends BaseListResponse {

    public static final String LIST_KEY = "list_key";

    @SerializedName(alternate = {"children"}, value = "list")
    private List<T> list;

    public BaseListDataBean() {
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        Bundle bundle = new Bundle();
        // The list must be an ArrayList or null; any other List implementation fails this cast
        // with ClassCastException.
        bundle.putParcelableArrayList(LIST_KEY, (ArrayList<? extends Parcelable>) list);
        dest.writeBundle(bundle);
    }

    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // The class loader is passed so the Bundle can rebuild the item objects of type T.
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        list = bundle.getParcelableArrayList(LIST_KEY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected BaseListDataBean(Parcel in) {
        super(in);
        // Mirrors readFromParcel: superclass fields first, then the Bundle holding the list.
        Bundle bundle = in.readBundle(getClass().getClassLoader());
        list = bundle.getParcelableArrayList(LIST_KEY);
    }

}
