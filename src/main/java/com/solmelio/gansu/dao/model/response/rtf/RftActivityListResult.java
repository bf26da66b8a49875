/*
 * Despite the name, holds a single record of three scalar fields rather than a list, and serves as
 * the element type of RftBaseActivityResult. The parcel constructor and writeToParcel share the
 * order activityId, activityType, activityName.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An activity (vote, survey, sign-up) linked to a channel or program.
 */
public class RftActivityListResult implements Parcelable {
    private String activityId;
    /**
     * An int code; this class stores and parcels it and defines no meaning for its values.
     */
    private int activityType;
    private String activityName;

    public RftActivityListResult() {
    }

    protected RftActivityListResult(Parcel in) {
        activityId = in.readString();
        activityType = in.readInt();
        // Read after the int because writeToParcel writes activityType between the two strings.
        activityName = in.readString();
    }

    public String getActivityId() {
        return activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getActivityName() {
        return activityName;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityId);
        dest.writeInt(activityType);
        dest.writeString(activityName);
    }

    public static final Parcelable.Creator<RftActivityListResult> CREATOR = new Parcelable.Creator<RftActivityListResult>() {
        @Override
        public RftActivityListResult createFromParcel(Parcel source) {
            return new RftActivityListResult(source);
        }

        @Override
        public RftActivityListResult[] newArray(int size) {
            return new RftActivityListResult[size];
        }
    };
}
