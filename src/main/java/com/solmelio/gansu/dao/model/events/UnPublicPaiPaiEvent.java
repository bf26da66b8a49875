/*
 * Identifies one item by its list position and id and can be parceled. writeToParcel, the Parcel
 * constructor and readFromParcel all use the same order, position then id, and must stay in step
 * when a field is added.
 */
package com.solmelio.gansu.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class UnPublicPaiPaiEvent implements Parcelable {

    private int position;

    private String id;

    public UnPublicPaiPaiEvent(int position, String id) {
        this.position = position;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Refills an existing instance instead of creating one; it reads from the parcel's current
     * position, so the parcel must already point at data written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        position = source.readInt();
        id = source.readString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Position goes first as an int, then id as a string; both readers expect this order.
        dest.writeInt(this.position);
        dest.writeString(this.id);
    }

    protected UnPublicPaiPaiEvent(Parcel in) {
        this.position = in.readInt();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<UnPublicPaiPaiEvent> CREATOR = new Parcelable.Creator<UnPublicPaiPaiEvent>() {
        @Override
        public UnPublicPaiPaiEvent createFromParcel(Parcel source) {
            return new UnPublicPaiPaiEvent(source);
        }

        @Override
        public UnPublicPaiPaiEvent[] newArray(int size) {
            return new UnPublicPaiPaiEvent[size];
        }
    };
}
