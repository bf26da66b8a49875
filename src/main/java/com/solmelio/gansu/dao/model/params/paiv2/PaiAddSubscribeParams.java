/*
 * Carries the single user id for a subscribe request, as a request map or as a Parcel. getMap adds
 * subscribeUserId to the BaseParam map. writeToParcel and the protected Parcel constructor write
 * and read it after the BaseParam data.
 */
package com.solmelio.gansu.dao.model.params.paiv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p> 描述： 派-添加关注的参数 </p>
 */
public class PaiAddSubscribeParams extends BaseParam {

    private String subscribeUserId;

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        // The id is put even when it is null, unlike the list parameter classes, which skip empty
        // values.
        map.put("subscribeUserId",subscribeUserId);
        return map;
    }

    public String getSubscribeUserId() {
        return subscribeUserId;
    }

    public void setSubscribeUserId(String subscribeUserId) {
        this.subscribeUserId = subscribeUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part is written first because the Parcel constructor reads it through
        // super(in) before reading subscribeUserId.
        super.writeToParcel(dest, flags);
        dest.writeString(this.subscribeUserId);
    }

    public PaiAddSubscribeParams() {
    }

    protected PaiAddSubscribeParams(Parcel in) {
        super(in);
        this.subscribeUserId = in.readString();
    }

    public static final Parcelable.Creator<PaiAddSubscribeParams> CREATOR = new Parcelable.Creator<PaiAddSubscribeParams>() {
        @Override
        public PaiAddSubscribeParams createFromParcel(Parcel source) {
            return new PaiAddSubscribeParams(source);
        }

        @Override
        public PaiAddSubscribeParams[] newArray(int size) {
            return new PaiAddSubscribeParams[size];
        }
    };
}
