/*
 * Builds the request parameters for looking up a specified street and lets them travel between
 * Android components as a Parcel. getMap starts from the map the base class keeps, then adds the
 * logged-in user's id and the coordinates when they are present. The userId field itself is
 * carried only through the parcel and its getter. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, base class first, or every later read shifts.
 */
package com.solmelio.gansu.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Function : 获取指定街道
 */
public class RequestSpecifyStreetParams extends BaseParam {

    /**
     * userId :
     * longitude :
     * latitude :
     */

    private String userId;
    private String longitude;
    private String latitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The return value is dropped; the method works on the inherited map field rather than on
        // the returned reference.
        super.getMap();
        // userId comes from the logged-in user, not from the field
        map.put("userId", UserManager.getInstance().getUserId());
        // TextUtils.isEmpty treats null and "" alike, so an unset or blank longitude leaves out
        // the "longitude" key entirely rather than sending an empty value; latitude below follows
        // the same rule.
        if (!TextUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        return map;
    }

    public String getUserId() {
        return userId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    public RequestSpecifyStreetParams() {
    }

    protected RequestSpecifyStreetParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestSpecifyStreetParams> CREATOR = new Parcelable.Creator<RequestSpecifyStreetParams>() {
        @Override
        public RequestSpecifyStreetParams createFromParcel(Parcel source) {
            return new RequestSpecifyStreetParams(source);
        }

        @Override
        public RequestSpecifyStreetParams[] newArray(int size) {
            return new RequestSpecifyStreetParams[size];
        }
    };
}
