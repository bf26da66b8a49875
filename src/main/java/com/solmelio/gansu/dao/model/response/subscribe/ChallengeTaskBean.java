/*
 * Immutable pair of a title and a second title that can pass through a Parcel; with no setters,
 * both values are fixed once the object is built.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class ChallengeTaskBean implements Parcelable {
    private String title;
    private String secondTitle;

    /**
     * Stores both strings as given, null included. Since there is no no-argument constructor,
     * every instance needs both values up front or must come from a Parcel.
     */
    public ChallengeTaskBean(String title, String secondTitle) {
        this.title = title;
        this.secondTitle = secondTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    /**
     * Reads title, then secondTitle, the order writeToParcel uses.
     */
    protected ChallengeTaskBean(Parcel in) {
        this.title = in.readString();
        this.secondTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.secondTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChallengeTaskBean> CREATOR = new Parcelable.Creator<ChallengeTaskBean>() {
        @Override
        public ChallengeTaskBean createFromParcel(Parcel source) {
            return new ChallengeTaskBean(source);
        }

        @Override
        public ChallengeTaskBean[] newArray(int size) {
            return new ChallengeTaskBean[size];
        }
    };
}
