/*
 * Carries a start and an end integer for the user ranking request, adding them as decimal strings
 * to BaseParam's map and writing them after the base Parcel data. Both stay 0 when their setters
 * are not called.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 用户排行榜请求参数
// ****************************************************************

public class RequestUserRankParams extends BaseParam {
    private int start;
    private int end;

    public RequestUserRankParams() {
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // For example start 0 and end 19 become "0" and "19"; values pass through as given, so -1
        // would be sent as "-1".
        this.map.put("start", String.valueOf(this.start));
        this.map.put("end", String.valueOf(this.end));
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // start goes before end; the constructor reads them in the same order, and swapping only
        // one side would swap the range.
        dest.writeInt(this.start);
        dest.writeInt(this.end);
    }

    protected RequestUserRankParams(Parcel in) {
        super(in);
        this.start = in.readInt();
        this.end = in.readInt();
    }

    public static final Creator<RequestUserRankParams> CREATOR = new Creator<RequestUserRankParams>() {
        @Override
        public RequestUserRankParams createFromParcel(Parcel source) {
            return new RequestUserRankParams(source);
        }

        @Override
        public RequestUserRankParams[] newArray(int size) {
            return new RequestUserRankParams[size];
        }
    };
}
