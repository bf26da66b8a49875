/*
 * Carries a single JSON text string on top of the BaseResponse fields and sends it through a
 * Parcel.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

@SuppressLint("ParcelCreator")
public class NewsContentTextBean extends BaseResponse {

    private String jsonText;

    public String getJsonText() {
        return jsonText;
    }

    public void setJsonText(String jsonText) {
        this.jsonText = jsonText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // jsonText is written after the superclass fields, matching the Parcel constructor, which
        // reads the superclass state first. A null jsonText is written and read back as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonText);
    }

    public NewsContentTextBean() {
    }

    protected NewsContentTextBean(Parcel in) {
        super(in);
        this.jsonText = in.readString();
    }

    public static final Parcelable.Creator<NewsContentTextBean> CREATOR = new Parcelable.Creator<NewsContentTextBean>() {
        @Override
        public NewsContentTextBean createFromParcel(Parcel source) {
            return new NewsContentTextBean(source);
        }

        @Override
        public NewsContentTextBean[] newArray(int size) {
            return new NewsContentTextBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
