/*
 * Carries only a JSON path on top of the base parameters. getMap is not overridden, so the request
 * map holds just what the base class puts in it.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：非实时报道列表参数，jsonPath 为空时走接口
 */
public class ReportParams extends BaseParam {
    /**
     * Within this class it is assigned only by the Parcel constructor, since no setter exists
     * here.
     */
    private String jsonPath;

    public ReportParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, matching the single read after super(in) in the Parcel
        // constructor.
        dest.writeString(this.jsonPath);
    }

    protected ReportParams(Parcel in) {
        super(in);
        this.jsonPath = in.readString();
    }

    public static final Parcelable.Creator<ReportParams> CREATOR = new Parcelable.Creator<ReportParams>() {
        @Override
        public ReportParams createFromParcel(Parcel source) {
            return new ReportParams(source);
        }

        @Override
        public ReportParams[] newArray(int size) {
            return new ReportParams[size];
        }
    };
}
