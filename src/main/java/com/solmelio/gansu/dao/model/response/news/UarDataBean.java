/*
 * Holds a recommended item's id, title, source name and link as strings, plus the int
 * mListpattern. It flattens all five into a Parcel and rebuilds them in the same sequence.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recommended item (contentType 30).
 */
public class UarDataBean implements Parcelable {
    private String id;
    private String title;
    private String sourceName;
    private String url;
    /**
     * Stays 0 when never set, because a primitive int has no null, unlike the four strings above
     * it.
     */
    private int mListpattern;

    public UarDataBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getUrl() {
        return url;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings, then one int. The Parcel constructor reads them back in exactly this
        // sequence, so a new field must go in at the same position on both sides.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.sourceName);
        dest.writeString(this.url);
        dest.writeInt(this.mListpattern);
    }

    protected UarDataBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.sourceName = in.readString();
        this.url = in.readString();
        this.mListpattern = in.readInt();
    }

    public static final Creator<UarDataBean> CREATOR = new Creator<UarDataBean>() {
        @Override
        public UarDataBean createFromParcel(Parcel source) {
            return new UarDataBean(source);
        }

        @Override
        public UarDataBean[] newArray(int size) {
            return new UarDataBean[size];
        }
    };
}
