/*
 * Carries version, market and brand strings, which getMap puts into the inherited request map
 * after the base getMap call. The same three strings are written to a Parcel after the base fields
 * and read back in the same sequence, so an instance survives being passed between components.
 */
package com.solmelio.gansu.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：打开应用统计参数
 */
public class OpenAppParams extends BaseParam {
    private String version;
    private String market;
    private String brand;

    public OpenAppParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each key is put even when its field is unset, giving a null value under that key.
        map.put("version", version);
        map.put("market", market);
        map.put("brand", brand);
        return map;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.version);
        dest.writeString(this.market);
        dest.writeString(this.brand);
    }

    /**
     * The order version, market, brand must match writeToParcel exactly, because a Parcel stores
     * values without names.
     */
    protected OpenAppParams(Parcel in) {
        super(in);
        this.version = in.readString();
        this.market = in.readString();
        this.brand = in.readString();
    }

    public static final Parcelable.Creator<OpenAppParams> CREATOR = new Parcelable.Creator<OpenAppParams>() {
        @Override
        public OpenAppParams createFromParcel(Parcel source) {
            return new OpenAppParams(source);
        }

        @Override
        public OpenAppParams[] newArray(int size) {
            return new OpenAppParams[size];
        }
    };
}
