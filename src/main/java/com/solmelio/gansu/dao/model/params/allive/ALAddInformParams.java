/*
 * Request parameters for reporting a live stream: media and content ids, report type and reason,
 * reporter id, phone, and a list of file entries. getMap turns the six text fields into the string
 * map for the request. files stays out of that map and is carried only by its getter and the
 * parcel. Parcelling writes the base class's data first and then these seven fields, and the
 * Parcel constructor reads them back in the same order.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Description ：直播举报参数
 */
public class ALAddInformParams extends BaseParam {
    private String mediaId;
    private String contentId;
    private String informType;
    private String informReason;
    private String informerId;
    private String phone;
    /**
     * Kept as a list of strings. A null list is allowed and comes back as null after a parcel
     * round trip.
     */
    private List<String> files;

    public ALAddInformParams() {
    }

    public List<String> getFiles() {
        return files;
    }

    /**
     * Calls the base getMap first, then puts six keys into the inherited map. A null field is
     * stored as a null value under its key, and put replaces any base entry with the same key.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("contentId", contentId);
        map.put("informType", informType);
        map.put("informReason", informReason);
        map.put("informerId", informerId);
        map.put("phone", phone);
        return map;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setInformReason(String informReason) {
        this.informReason = informReason;
    }

    public void setInformType(String informType) {
        this.informType = informType;
    }

    public void setInformerId(String informerId) {
        this.informerId = informerId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.contentId);
        dest.writeString(this.informType);
        dest.writeString(this.informReason);
        dest.writeString(this.informerId);
        dest.writeString(this.phone);
        dest.writeStringList(this.files);
    }

    protected ALAddInformParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.contentId = in.readString();
        this.informType = in.readString();
        this.informReason = in.readString();
        this.informerId = in.readString();
        this.phone = in.readString();
        this.files = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ALAddInformParams> CREATOR = new Parcelable.Creator<ALAddInformParams>() {
        @Override
        public ALAddInformParams createFromParcel(Parcel source) {
            return new ALAddInformParams(source);
        }

        @Override
        public ALAddInformParams[] newArray(int size) {
            return new ALAddInformParams[size];
        }
    };
}
