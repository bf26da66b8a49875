/*
 * Carries one id for a delete request. setId stores it and getMap adds it under "id". The id is
 * parcelled after the parent's data and read back in the Parcel constructor.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 删除拍拍
 */
public class DeletePaiPaiParams extends BaseParam {
    private String id;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The key is put even when the id is unset, so a missing id reaches the map as a null
        // value rather than being left out.
        this.map.put("id", this.id);
        return this.map;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public DeletePaiPaiParams() {
    }

    /**
     * super(in) runs first so the parent's data is read before the single id string.
     */
    protected DeletePaiPaiParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeletePaiPaiParams> CREATOR = new Creator<DeletePaiPaiParams>() {
        @Override
        public DeletePaiPaiParams createFromParcel(Parcel source) {
            return new DeletePaiPaiParams(source);
        }

        @Override
        public DeletePaiPaiParams[] newArray(int size) {
            return new DeletePaiPaiParams[size];
        }
    };
}
