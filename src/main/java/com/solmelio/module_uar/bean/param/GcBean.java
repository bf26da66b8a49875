/*
 * Holds a longitude/latitude pair of doubles and carries it through an Android Parcel, writing and
 * reading the two values in the same fixed order.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class GcBean implements Parcelable {

    public double lng;
    public double lat;

    public GcBean() {
    }

    /**
     * Longitude comes first, then latitude, matching the parcel order.
     */
    public GcBean(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    /**
     * Reads longitude before latitude, mirroring writeToParcel; a Parcel carries no field names,
     * so swapped reads would silently exchange the coordinates.
     */
    public GcBean(Parcel in) {
        lng = in.readDouble();
        lat = in.readDouble();
    }

    public static final Creator<GcBean> CREATOR = new Creator<GcBean>() {
        @Override
        public GcBean createFromParcel(Parcel in) {
            return new GcBean(in);
        }

        @Override
        public GcBean[] newArray(int size) {
            return new GcBean[size];
        }
    };

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lng);
        dest.writeDouble(lat);
    }
}
