/*
 * Episode-list request parameters that add an integer type to those of BaseListParam. getMap sends
 * the type as a string, and the parcel methods write and read it as an int after the parent's
 * data.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 点播选集列表请求参数
// ****************************************************************

public class ChoiceListParams extends BaseListParam {
    /**
     * An int, so it defaults to 0 and a request built without setType sends "0".
     */
    private int type;

    public ChoiceListParams() {
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The map holds only strings, so the int is converted, e.g. 2 becomes "2", after the parent
     * has filled its own entries.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("type", String.valueOf(this.type));
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int follows the parent's data; the Parcel constructor must read it in the same
        // position.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }

    protected ChoiceListParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    public static final Creator<ChoiceListParams> CREATOR = new Creator<ChoiceListParams>() {
        @Override
        public ChoiceListParams createFromParcel(Parcel source) {
            return new ChoiceListParams(source);
        }

        @Override
        public ChoiceListParams[] newArray(int size) {
            return new ChoiceListParams[size];
        }
    };
}
