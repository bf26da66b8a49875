/*
 * Holds one unit's id and name as strings, and parcels them id first, then name.
 */
package com.solmelio.gansu.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A unit (office) that answers questions.
 */
public class UnitBean implements Parcelable {
    private String id;
    private String name;

    public UnitBean() {
    }

    /**
     * Reads id before name, matching writeToParcel below. A null string written there is read back
     * as null.
     */
    protected UnitBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above.
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<UnitBean> CREATOR = new Parcelable.Creator<UnitBean>() {
        @Override
        public UnitBean createFromParcel(Parcel source) {
            return new UnitBean(source);
        }

        @Override
        public UnitBean[] newArray(int size) {
            return new UnitBean[size];
        }
    };
}
