/*
 * Models one named category and its songs. Gson fills both fields from matching JSON keys, and the
 * class copies them through parcels. Each song is written and rebuilt by MusicBeanResponse's own
 * Parcelable code, so list order and contents survive a round trip.
 */
package com.aliyun.svideo.base.http.custom;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 单个分类响应类
 */
public class CategoryResponse implements Parcelable {

    private List<MusicBeanResponse> list;
    /**
     * Gson binds this field to a JSON key with exactly this spelling, so renaming the field
     * changes what gets parsed.
     */
    private String nameclass;

    public List<MusicBeanResponse> getList() {
        return list;
    }

    public void setList(List<MusicBeanResponse> list) {
        this.list = list;
    }

    public String getNameclass() {
        return nameclass;
    }

    public void setNameclass(String nameclass) {
        this.nameclass = nameclass;
    }

    @Override
    public String toString() {
        return "CategoryResponse{"
                + "list=" + list
                + ", nameclass='" + nameclass + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first and the name second. readFromParcel and the constructor must
        // read them in that same order, or the name is read from list bytes.
        dest.writeTypedList(this.list);
        dest.writeString(this.nameclass);
    }

    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(MusicBeanResponse.CREATOR);
        this.nameclass = source.readString();
    }

    public CategoryResponse() {
    }

    protected CategoryResponse(Parcel in) {
        this.list = in.createTypedArrayList(MusicBeanResponse.CREATOR);
        this.nameclass = in.readString();
    }

    public static final Parcelable.Creator<CategoryResponse> CREATOR = new Parcelable.Creator<CategoryResponse>() {
        @Override
        public CategoryResponse createFromParcel(Parcel source) {
            return new CategoryResponse(source);
        }

        @Override
        public CategoryResponse[] newArray(int size) {
            return new CategoryResponse[size];
        }
    };
}
