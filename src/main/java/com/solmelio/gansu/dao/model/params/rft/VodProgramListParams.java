/*
 * Program-list request parameters adding a program id to BaseListParam. getMap sends it under
 * "programId", and the parcel methods carry it after the parent's fields.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 点播节目列表请求参数
// ****************************************************************

public class VodProgramListParams extends BaseListParam {
    private String programId;

    public VodProgramListParams() {
    }

    /**
     * Whatever is set here, including null, is what getMap later sends.
     */
    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * The parent's entries go in first, then programId, which replaces any parent value under the
     * same key; the inherited map is returned.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("programId", this.programId);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written after the parent's data, so the Parcel constructor must read it after super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.programId);
    }

    protected VodProgramListParams(Parcel in) {
        super(in);
        this.programId = in.readString();
    }

    public static final Creator<VodProgramListParams> CREATOR = new Creator<VodProgramListParams>() {
        @Override
        public VodProgramListParams createFromParcel(Parcel source) {
            return new VodProgramListParams(source);
        }

        @Override
        public VodProgramListParams[] newArray(int size) {
            return new VodProgramListParams[size];
        }
    };
}
