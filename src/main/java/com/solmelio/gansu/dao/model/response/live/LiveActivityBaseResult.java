/*
 * Holds a live room's activities as a list of LiveActivityListResult on top of BaseResponse's
 * fields. The Parcel holds the base fields and then the typed list. Reading uses
 * LiveActivityListResult.CREATOR, and a null activityList is written as a -1 length and read back
 * as null.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class LiveActivityBaseResult extends BaseResponse {
    private List<LiveActivityListResult> activityList;

    public LiveActivityBaseResult() {
    }

    public List<LiveActivityListResult> getActivityList() {
        return activityList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must come after super.writeToParcel because the constructor calls super(in) before
        // reading the list.
        dest.writeTypedList(this.activityList);
    }

    protected LiveActivityBaseResult(Parcel in) {
        super(in);
        this.activityList = in.createTypedArrayList(LiveActivityListResult.CREATOR);
    }

    public static final Creator<LiveActivityBaseResult> CREATOR = new Creator<LiveActivityBaseResult>() {
        @Override
        public LiveActivityBaseResult createFromParcel(Parcel source) {
            return new LiveActivityBaseResult(source);
        }

        @Override
        public LiveActivityBaseResult[] newArray(int size) {
            return new LiveActivityBaseResult[size];
        }
    };
}
