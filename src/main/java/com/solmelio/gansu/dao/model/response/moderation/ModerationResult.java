/*
 * Holds one string verdict and parcels only that string, without a parent class. describeContents
 * returns 0 because the object carries no file descriptors.
 */
package com.solmelio.gansu.dao.model.response.moderation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The verdict of a moderation check: suggestion pass, review or block.
 */
public class ModerationResult implements Parcelable {
    /**
     * Free text with a setter; the class does not check it against the three verdicts, so any
     * string, or null, passes through the parcel unchanged.
     */
    private String suggestion;

    public ModerationResult() {
    }

    protected ModerationResult(Parcel in) {
        suggestion = in.readString();
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(suggestion);
    }

    public static final Parcelable.Creator<ModerationResult> CREATOR = new Parcelable.Creator<ModerationResult>() {
        @Override
        public ModerationResult createFromParcel(Parcel source) {
            return new ModerationResult(source);
        }

        @Override
        public ModerationResult[] newArray(int size) {
            return new ModerationResult[size];
        }
    };
}
