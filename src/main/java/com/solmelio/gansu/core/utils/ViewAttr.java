/*
 * Carries a view's x, y, width and height as four ints through a Parcel: setters fill it on the
 * sending side, writeToParcel writes the fields, and CREATOR rebuilds the object on the receiving
 * side through the Parcel constructor.
 */
package com.solmelio.gansu.core.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Window position and size of a list player, passed to the full video page ("attr") so it can
 * open from where the player was.
 */
public class ViewAttr implements Parcelable {
    private int x;
    private int y;
    private int width;
    private int height;

    public ViewAttr() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other mixes up the values; swapping y and width on one side, for example, would put the
     * width into y.
     */
    protected ViewAttr(Parcel in) {
        x = in.readInt();
        y = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<ViewAttr> CREATOR = new Creator<ViewAttr>() {
        @Override
        public ViewAttr createFromParcel(Parcel in) {
            return new ViewAttr(in);
        }

        @Override
        public ViewAttr[] newArray(int size) {
            return new ViewAttr[size];
        }
    };

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
