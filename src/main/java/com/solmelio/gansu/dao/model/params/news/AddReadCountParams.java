/*
 * Builds parameters for a read-count request on an item named by id and type, with an optional
 * challengeId. getMap appends these to the superclass entries. The parcel carries the superclass
 * data, then the three strings in the order the Parcel constructor reads them.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddReadCountParams extends BaseParam {

    private String id;
    private String type;
    private String challengeId;

    public AddReadCountParams() {
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        map.put("type", type);
        // TextUtils.isEmpty is true for both null and "", so an unset challengeId leaves the key
        // out entirely. id and type, by contrast, are put even when null.
        if (!TextUtils.isEmpty(challengeId)) {
            map.put("challengeId", challengeId);
        }
        return map;
    }

    public String getType() {
        return type;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.type);
        // challengeId is always parcelled, and writeString keeps null and "" apart across the
        // round trip.
        dest.writeString(this.challengeId);
    }

    /**
     * The read order must mirror writeToParcel: superclass data, then id, type, challengeId.
     */
    protected AddReadCountParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.type = in.readString();
        this.challengeId = in.readString();
    }

    public static final Parcelable.Creator<AddReadCountParams> CREATOR = new Parcelable.Creator<AddReadCountParams>() {
        @Override
        public AddReadCountParams createFromParcel(Parcel source) {
            return new AddReadCountParams(source);
        }

        @Override
        public AddReadCountParams[] newArray(int size) {
            return new AddReadCountParams[size];
        }
    };
}
