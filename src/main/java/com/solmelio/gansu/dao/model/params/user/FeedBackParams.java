/*
 * Holds a feedback request whose extra state is a list of strings carried through a Parcel after
 * the base fields; getMap is not overridden, so the request map is whatever BaseParam builds.
 */
package com.solmelio.gansu.dao.model.params.user;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.ArrayList;

//***************************************************************
//* 功能: 意见反馈请求参数
// ****************************************************************

public class FeedBackParams extends BaseParam {
    private ArrayList<String> files;

    public FeedBackParams() {
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<String> getFiles() {
        return this.files;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after the base data; the constructor below reads it at the same point.
        dest.writeStringList(this.files);
    }

    protected FeedBackParams(Parcel in) {
        super(in);
        // Creates a fresh ArrayList from the Parcel; a null list written by writeStringList comes
        // back as null.
        this.files = in.createStringArrayList();
    }

    public static final Creator<FeedBackParams> CREATOR = new Creator<FeedBackParams>() {
        @Override
        public FeedBackParams createFromParcel(Parcel source) {
            return new FeedBackParams(source);
        }

        @Override
        public FeedBackParams[] newArray(int size) {
            return new FeedBackParams[size];
        }
    };
}
