/*
 * Carries the three identifiers for a praise request (current user, content and businessKey) as a
 * request map or as a Parcel. getMap places all three on top of the BaseParam map. writeToParcel
 * and the protected Parcel constructor carry them after the BaseParam data in the same order, so
 * either side must change together with the other.
 */
package com.solmelio.gansu.dao.model.params.paiv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p> 描述： 派-添加点赞的参数 </p>
 */
public class PaiAddPraiseParams extends BaseParam {

    private String currentUserId;
    private String contentId;
    private String businessKey;

    public String getBusinessKey() {
        return businessKey;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        // All three keys are put unconditionally, so an unset identifier ends up as a null value
        // in the map rather than being left out.
        map.put("currentUserId", currentUserId);
        map.put("contentId", contentId);
        map.put("businessKey", businessKey);
        return map;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These fields follow the BaseParam data in the order currentUserId, contentId,
        // businessKey, which matches the reads in the Parcel constructor one for one.
        super.writeToParcel(dest, flags);
        dest.writeString(this.currentUserId);
        dest.writeString(this.contentId);
        dest.writeString(this.businessKey);
    }

    public PaiAddPraiseParams() {
    }

    protected PaiAddPraiseParams(Parcel in) {
        super(in);
        this.currentUserId = in.readString();
        this.contentId = in.readString();
        this.businessKey = in.readString();
    }

    /**
     * Parcel uses this creator to rebuild instances through the protected constructor. newArray
     * returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<PaiAddPraiseParams> CREATOR = new Parcelable.Creator<PaiAddPraiseParams>() {
        @Override
        public PaiAddPraiseParams createFromParcel(Parcel source) {
            return new PaiAddPraiseParams(source);
        }

        @Override
        public PaiAddPraiseParams[] newArray(int size) {
            return new PaiAddPraiseParams[size];
        }
    };
}
