/*
 * Holds one setting, listLeftLine, and passes it through a Parcel as a single string.
 */
package com.solmelio.gansu.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ServeFont implements Parcelable {
    private String listLeftLine;

    public ServeFont() {
    }

    public String getListLeftLine() {
        return listLeftLine;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.listLeftLine);
    }

    /**
     * Reads back the one string writeToParcel wrote, so a null listLeftLine stays null after the
     * round trip.
     */
    protected ServeFont(Parcel in) {
        this.listLeftLine = in.readString();
    }

    public static final Creator<ServeFont> CREATOR = new Creator<ServeFont>() {
        @Override
        public ServeFont createFromParcel(Parcel source) {
            return new ServeFont(source);
        }

        @Override
        public ServeFont[] newArray(int size) {
            return new ServeFont[size];
        }
    };
}
