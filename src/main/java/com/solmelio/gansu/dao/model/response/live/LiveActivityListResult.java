/*
 * One activity entry made of an id, an int type and a title, parcelled as string, int, string in
 * the same order for writing and reading.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An activity shown in a live room; type 1 and 2 pick its label.
 */
public class LiveActivityListResult implements Parcelable {
    private String activityId;
    /**
     * Values other than 1 and 2, including 0 when unset, are carried unchanged; this class does
     * not check the range.
     */
    private int type;
    private String title;

    public LiveActivityListResult() {
    }

    public String getActivityId() {
        return activityId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityId);
        dest.writeInt(this.type);
        dest.writeString(this.title);
    }

    /**
     * Reads string, int, string to match writeToParcel. A mismatch here would misread the title as
     * well.
     */
    protected LiveActivityListResult(Parcel in) {
        this.activityId = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
    }

    public static final Creator<LiveActivityListResult> CREATOR = new Creator<LiveActivityListResult>() {
        @Override
        public LiveActivityListResult createFromParcel(Parcel source) {
            return new LiveActivityListResult(source);
        }

        @Override
        public LiveActivityListResult[] newArray(int size) {
            return new LiveActivityListResult[size];
        }
    };
}
