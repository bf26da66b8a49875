/*
 * Holds the top-level list of categories parsed from the category JSON and carries it through
 * Android parcels. Gson fills listArray from a JSON key of the same name, and the Parcel
 * constructor rebuilds each element through CategoryResponse.CREATOR.
 */
package com.aliyun.svideo.base.http.custom;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 分类列表响应类
 */
public class CategoryListResponse implements Parcelable {
    private List<CategoryResponse> listArray;

    public List<CategoryResponse> getListArray() {
        return listArray;
    }

    public void setListArray(List<CategoryResponse> listArray) {
        this.listArray = listArray;
    }

    @Override
    public String toString() {
        return "CategoryListResponse{"
                + "results=" + listArray + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must be read back with createTypedArrayList, as readFromParcel and the constructor both
        // do. A null list is written as a -1 length and comes back as null.
        dest.writeTypedList(this.listArray);
    }

    public void readFromParcel(Parcel source) {
        this.listArray = source.createTypedArrayList(CategoryResponse.CREATOR);
    }

    public CategoryListResponse() {
    }

    protected CategoryListResponse(Parcel in) {
        this.listArray = in.createTypedArrayList(CategoryResponse.CREATOR);
    }

    /**
     * Android uses this to rebuild instances that writeToParcel wrote, and to size arrays of them.
     */
    public static final Parcelable.Creator<CategoryListResponse> CREATOR = new Parcelable.Creator<CategoryListResponse>() {
        @Override
        public CategoryListResponse createFromParcel(Parcel source) {
            return new CategoryListResponse(source);
        }

        @Override
        public CategoryListResponse[] newArray(int size) {
            return new CategoryListResponse[size];
        }
    };
}
