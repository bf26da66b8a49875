/*
 * Parameters for an action on one entry record, carrying an id and a reason. getMap() adds both to
 * the inherited map after the base entries. writeToParcel and the Parcel constructor carry them
 * across Android Parcel boundaries in one fixed order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：报名记录操作参数
 */
public class EntryParams extends BaseParam {
    private String id;
    private String reason;

    public EntryParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries go in first. An unset id or reason is stored as a null value, since HashMap
        // accepts nulls.
        super.getMap();
        map.put("id", id);
        map.put("reason", reason);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.reason);
    }

    /**
     * Reads id then reason after super(in), the exact order writeToParcel writes them; swapping
     * either side would cross the two strings.
     */
    protected EntryParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.reason = in.readString();
    }

    public static final Parcelable.Creator<EntryParams> CREATOR = new Parcelable.Creator<EntryParams>() {
        @Override
        public EntryParams createFromParcel(Parcel source) {
            return new EntryParams(source);
        }

        @Override
        public EntryParams[] newArray(int size) {
            return new EntryParams[size];
        }
    };
}
