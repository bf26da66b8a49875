/*
 * Holds a JSON URL on top of the base parameters. getMap is inherited unchanged, so the URL stays
 * out of the request map and callers read it through getJsonUrl. The URL is written to a Parcel
 * after the base fields.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * Description ：版本更新参数
 */
public class VersionUpdateParams extends BaseParam {
    private String jsonUrl;

    public VersionUpdateParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonUrl);
    }

    /**
     * Reads the URL after super(in) so it pairs with the single extra write in writeToParcel.
     */
    protected VersionUpdateParams(Parcel in) {
        super(in);
        this.jsonUrl = in.readString();
    }

    public static final Parcelable.Creator<VersionUpdateParams> CREATOR = new Parcelable.Creator<VersionUpdateParams>() {
        @Override
        public VersionUpdateParams createFromParcel(Parcel source) {
            return new VersionUpdateParams(source);
        }

        @Override
        public VersionUpdateParams[] newArray(int size) {
            return new VersionUpdateParams[size];
        }
    };
}
