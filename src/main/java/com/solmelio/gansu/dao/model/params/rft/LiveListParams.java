/*
 * Live-list request parameters adding an integer type to BaseParam; it is sent as a string under
 * "type" and parceled as an int after the inherited fields.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 直播列表请求参数
// ****************************************************************

public class LiveListParams extends BaseParam {
    /**
     * Defaults to 0, so without setType the request carries "0".
     */
    private int type;

    public LiveListParams() {
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Converts the int to text, e.g. 4 to "4", after the parent's entries, and returns the
     * inherited map.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("type", String.valueOf(this.type));
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int follows the parent's data, the same position the Parcel constructor reads it
        // from.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }

    protected LiveListParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public static final Creator<LiveListParams> CREATOR = new Creator<LiveListParams>() {
        @Override
        public LiveListParams createFromParcel(Parcel source) {
            return new LiveListParams(source);
        }

        @Override
        public LiveListParams[] newArray(int size) {
            return new LiveListParams[size];
        }
    };
}
