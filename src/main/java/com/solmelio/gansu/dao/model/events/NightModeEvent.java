/*
 * Holds no data and writes nothing to a parcel, so receivers react to its class alone;
 * describeContents reports no special contents.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class NightModeEvent implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
