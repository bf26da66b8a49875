/*
 * Parcelable community record made of a board id, a name and a longitude/latitude pair, parcelled
 * as two strings followed by two doubles.
 */
package com.solmelio.gansu.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A community (street): its board and position.
 */
public class StreetBean implements Parcelable {
    private String plateId;
    private String name;
    /**
     * Longitude is written and read before latitude, and the order must match on both sides.
     */
    private double longitude;
    private double latitude;

    public StreetBean() {
    }

    protected StreetBean(Parcel in) {
        plateId = in.readString();
        name = in.readString();
        // If only this side read latitude first, a stored longitude of 120.5 and latitude of 30.2
        // would come back swapped, with no error.
        longitude = in.readDouble();
        latitude = in.readDouble();
    }

    public String getPlateId() {
        return plateId;
    }

    public String getName() {
        return name;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plateId);
        dest.writeString(name);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
    }

    public static final Parcelable.Creator<StreetBean> CREATOR = new Parcelable.Creator<StreetBean>() {
        @Override
        public StreetBean createFromParcel(Parcel source) {
            return new StreetBean(source);
        }

        @Override
        public StreetBean[] newArray(int size) {
            return new StreetBean[size];
        }
    };
}
