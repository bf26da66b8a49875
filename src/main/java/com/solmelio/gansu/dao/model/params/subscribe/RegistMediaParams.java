/*
 * Holds the site, user and signature values for a media registration request and turns them into a
 * string map or a Parcel. getMap runs the parent's getMap first and then writes its three keys
 * into the inherited map, so these values replace any same-named key the parent put there. Writing
 * to and reading from a Parcel follow one sequence: parent fields, then siteId, userId, apiSign.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class RegistMediaParams extends BaseParam {
    private String siteId;
    private String userId;
    private String apiSign;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // All three keys are put even when their values are null, so the map can hold null values.
        this.map.put("siteId", siteId);
        this.map.put("userId", userId);
        this.map.put("apiSign", apiSign);
        return this.map;
    }

    /**
     * This accessor pair overrides the parent's site id methods and uses this class's own siteId
     * field, so the value set here is the one getMap sends.
     */
    @Override
    public String getSiteId() {
        return siteId;
    }

    public String getUserId() {
        return userId;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    @Override
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.siteId);
        dest.writeString(this.userId);
        dest.writeString(this.apiSign);
    }

    public RegistMediaParams() {
    }

    /**
     * Field reads must stay in the order writeToParcel writes them, or values land in the wrong
     * fields.
     */
    protected RegistMediaParams(Parcel in) {
        super(in);
        this.siteId = in.readString();
        this.userId = in.readString();
        this.apiSign = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RegistMediaParams> CREATOR = new Parcelable.Creator<RegistMediaParams>() {
        @Override
        public RegistMediaParams createFromParcel(Parcel source) {
            return new RegistMediaParams(source);
        }

        @Override
        public RegistMediaParams[] newArray(int size) {
            return new RegistMediaParams[size];
        }
    };
}
