/*
 * Carries one entry id. getMap adds it under the key entryId after the base getMap call, and the
 * Parcel methods write and read it after the base fields.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：报名详情参数
 */
public class EntryDetailParams extends BaseParam {
    private String entryId;

    public EntryDetailParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // No check is made, so an unset entryId is sent as a null value under its key.
        map.put("entryId", entryId);
        return map;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.entryId);
    }

    /**
     * Reads entryId after super(in), in the order writeToParcel used.
     */
    protected EntryDetailParams(Parcel in) {
        super(in);
        this.entryId = in.readString();
    }

    public static final Parcelable.Creator<EntryDetailParams> CREATOR = new Parcelable.Creator<EntryDetailParams>() {
        @Override
        public EntryDetailParams createFromParcel(Parcel source) {
            return new EntryDetailParams(source);
        }

        @Override
        public EntryDetailParams[] newArray(int size) {
            return new EntryDetailParams[size];
        }
    };
}
