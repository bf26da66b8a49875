/*
 * Adds a type value to the paged public-cloud parameters for the quiz list request. getMap puts
 * "type" into the shared map before calling the parent, so the type is already present when the
 * parent chain computes its signature over the map.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

//***************************************************************
//* 功能: 答题列表请求参数
// ****************************************************************

public class ExamListParams extends PublicCloudListCommonParams {

    private int type;

    @Override
    public HashMap<String, String> getMap() {
        // This must run before super.getMap(); if the key were added afterwards it would be
        // missing from the signed values. A type of 0 is still sent, as "0".
        this.map.put("type", String.valueOf(this.type));
        super.getMap();
        return this.map;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }

    public ExamListParams() {
    }

    protected ExamListParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExamListParams> CREATOR = new Parcelable.Creator<ExamListParams>() {
        @Override
        public ExamListParams createFromParcel(Parcel source) {
            return new ExamListParams(source);
        }

        @Override
        public ExamListParams[] newArray(int size) {
            return new ExamListParams[size];
        }
    };
}
