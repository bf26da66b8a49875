/*
 * Builds the request parameters for fetching a live-stream user signature and carries them between
 * Android components as a Parcelable. Callers fill the fields through the setters. getMap then
 * lets the base version run and adds the values to the inherited map field. writeToParcel and the
 * Parcel constructor move the base state plus the same four strings, and CREATOR sends unparceling
 * to that constructor.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AlLiveGetUserSigParams extends BaseParam{
    private String type;
    private String contentId; //稿件id
    private String channelType; //栏目id
    private String myUserId; //会购用户Id

    public String getChannelType() {
        return channelType;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base implementation runs first and its return value is ignored. The keys below go
        // into the inherited map field, which is what gets returned.
        super.getMap();
        // type, contentId and channelType are put even when null, since HashMap accepts null
        // values.
        map.put("type",type);
        map.put("contentId",contentId);
        map.put("channelType",channelType);
        // userId is sent only for a non-empty id, so a null or "" myUserId leaves the key out;
        // "42" yields userId=42.
        if(!TextUtils.isEmpty(myUserId)){
            map.put("userId",myUserId);
        }
        return map;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public String getType() {
        return type;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor exactly: base fields from super
     * first, then type, contentId, channelType, myUserId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeString(this.contentId);
        dest.writeString(this.channelType);
        dest.writeString(this.myUserId);
    }

    public static final Parcelable.Creator<AlLiveGetUserSigParams> CREATOR = new Parcelable.Creator<AlLiveGetUserSigParams>() {
        @Override
        public AlLiveGetUserSigParams createFromParcel(Parcel source) {
            return new AlLiveGetUserSigParams(source);
        }

        @Override
        public AlLiveGetUserSigParams[] newArray(int size) {
            return new AlLiveGetUserSigParams[size];
        }
    };

    public AlLiveGetUserSigParams() {
    }

    protected AlLiveGetUserSigParams(Parcel in) {
        // The base state must be read before the four strings because writeToParcel writes it
        // first.
        super(in);
        this.type = in.readString();
        this.contentId = in.readString();
        this.channelType = in.readString();
        this.myUserId = in.readString();
    }
}
