/*
 * List parameters that add a matrix id to the base paging parameters for the request map and the
 * Parcel form, with a getter to read it back.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 矩阵稿件列表
 */
public class MediaMatrixNewsParams extends BaseListParam {
    private String matrixId;

    public String getMatrixId() {
        return matrixId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when null, so the "matrixId" key is present either way.
        this.map.put("matrixId", this.matrixId);
        return this.map;
    }

    public void setMatrixId(String matrixId) {
        this.matrixId = matrixId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.matrixId);
    }

    public MediaMatrixNewsParams() {
    }

    /**
     * Reads the matrix id right after the base state, in writeToParcel's order.
     */
    protected MediaMatrixNewsParams(Parcel in) {
        super(in);
        this.matrixId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR lets Android rebuild instances through the protected constructor.
     */
    public static final Creator<MediaMatrixNewsParams> CREATOR = new Creator<MediaMatrixNewsParams>() {
        @Override
        public MediaMatrixNewsParams createFromParcel(Parcel source) {
            return new MediaMatrixNewsParams(source);
        }

        @Override
        public MediaMatrixNewsParams[] newArray(int size) {
            return new MediaMatrixNewsParams[size];
        }
    };
}
