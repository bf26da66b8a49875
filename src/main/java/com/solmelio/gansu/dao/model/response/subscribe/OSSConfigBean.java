/*
 * Carries two string lists, object names and file URLs, after the base response data through
 * Android parcels.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * Upload slots for one short video: the object names to upload to and the file URLs they get.
 */
public class OSSConfigBean extends BaseResponse {
    private List<String> objectName;
    /**
     * This list is stored apart from objectName, so nothing in the class keeps the two lists the
     * same length.
     */
    private List<String> fileUrl;

    public OSSConfigBean() {
    }

    public List<String> getObjectName() {
        return objectName;
    }

    public List<String> getFileUrl() {
        return fileUrl;
    }

    protected OSSConfigBean(Parcel in) {
        super(in);
        // createStringArrayList reads the lists in the order writeStringList wrote them,
        // objectName first; a list written as null reads back as null.
        this.objectName = in.createStringArrayList();
        this.fileUrl = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.objectName);
        dest.writeStringList(this.fileUrl);
    }

    public static final Parcelable.Creator<OSSConfigBean> CREATOR = new Parcelable.Creator<OSSConfigBean>() {
        @Override
        public OSSConfigBean createFromParcel(Parcel source) {
            return new OSSConfigBean(source);
        }

        @Override
        public OSSConfigBean[] newArray(int size) {
            return new OSSConfigBean[size];
        }
    };
}
