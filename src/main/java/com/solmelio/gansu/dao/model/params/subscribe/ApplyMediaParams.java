/*
 * Holds a list of file strings for the apply request, which callers fill through getFiles. The
 * list goes through a Parcel after the parent's data. getMap is not overridden, so the list never
 * enters the request map in this class.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请媒体号（附件随请求上传）
 */
public class ApplyMediaParams extends BaseParam {
    private ArrayList<String> files = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so anything the caller adds changes what is parcelled
     * later.
     */
    public List<String> getFiles() {
        return files;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.files);
    }

    public ApplyMediaParams() {
    }

    protected ApplyMediaParams(Parcel in) {
        super(in);
        // The empty list from the field initializer is replaced here by the list read from the
        // parcel.
        this.files = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApplyMediaParams> CREATOR = new Creator<ApplyMediaParams>() {
        @Override
        public ApplyMediaParams createFromParcel(Parcel source) {
            return new ApplyMediaParams(source);
        }

        @Override
        public ApplyMediaParams[] newArray(int size) {
            return new ApplyMediaParams[size];
        }
    };
}
