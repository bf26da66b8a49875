/*
 * Holds a challenge id and a JSON string for a challenge-area request. Only challengeId reaches
 * the request map; json travels only through the Parcel, where it is written before challengeId.
 * An object can be restored through CREATOR and the protected constructor, or by calling
 * readFromParcel on an existing instance, and both read the same sequence.
 */
package com.solmelio.gansu.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class ChallengeAreaParams extends BaseParam{
    /**
     * Not sent by getMap; it survives only parceling and the getter.
     */
    private String json;
    private String challengeId;
    public String getChallengeId() {
        return challengeId;
    }
    public String getJson() {
        return json;
    }
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The base version runs first, and this adds the single key to the inherited map.
        map.put("challengeId",challengeId);
        return map;
    }
    /**
     * Reads the base fields, then json and challengeId, in the order writeToParcel writes them.
     */
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.json = in.readString();
        this.challengeId = in.readString();
    }
    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }
    public void setJson(String json) {
        this.json = json;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.json);
        dest.writeString(this.challengeId);
    }

    public static final Parcelable.Creator<ChallengeAreaParams> CREATOR = new Parcelable.Creator<ChallengeAreaParams>() {
        @Override
        public ChallengeAreaParams createFromParcel(Parcel source) {
            return new ChallengeAreaParams(source);
        }

        @Override
        public ChallengeAreaParams[] newArray(int size) {
            return new ChallengeAreaParams[size];
        }
    };

    public ChallengeAreaParams() {
    }

    protected ChallengeAreaParams(Parcel in) {
        // Same read order as readFromParcel, so a change to one must be copied to the other and to
        // writeToParcel.
        super(in);
        this.json = in.readString();
        this.challengeId = in.readString();
    }
}
