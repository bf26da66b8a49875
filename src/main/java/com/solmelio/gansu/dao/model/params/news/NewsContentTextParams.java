/*
 * Holds a jsonPath for fetching a news article's text and carries it through a Parcel after the
 * parent's fields. getMap is not overridden here, so this class adds nothing to the request map.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

public class NewsContentTextParams extends BaseParam {
    /**
     * Package-private, so classes in the same package can read or set it directly without the
     * accessors.
     */
    String jsonPath;

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(jsonPath);
    }

    public NewsContentTextParams() {
    }

    protected NewsContentTextParams(Parcel in) {
        super(in);
       // Reads jsonPath last, matching writeToParcel.
       jsonPath=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewsContentTextParams> CREATOR = new Parcelable.Creator<NewsContentTextParams>() {
        @Override
        public NewsContentTextParams createFromParcel(Parcel source) {
            return new NewsContentTextParams(source);
        }

        @Override
        public NewsContentTextParams[] newArray(int size) {
            return new NewsContentTextParams[size];
        }
    };
}
