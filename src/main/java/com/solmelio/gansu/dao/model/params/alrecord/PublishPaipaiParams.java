/*
 * Carries an id and a position value for a publish request. Only id reaches the request map;
 * position is kept for the getter and travels through the Parcel as an int after id. An instance
 * can be rebuilt through CREATOR and the protected constructor, or refilled through
 * readFromParcel, and both read the same sequence.
 */
package com.solmelio.gansu.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class PublishPaipaiParams extends BaseParam{
    private String id;
    private int position ;//0 为等待审核1 为审核通过，3 为草稿

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Only id is added, and a null id is stored as a null value.
        map.put("id",id);
        return map;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Reads the base fields written by super.writeToParcel, then id and position.
     */
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.id = in.readString();
        this.position = in.readInt();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        // This writeInt for position must pair with readInt in both readers. Switching it to a
        // string on one side would misalign everything read after it.
        dest.writeInt(this.position);
    }

    public static final Parcelable.Creator<PublishPaipaiParams> CREATOR = new Parcelable.Creator<PublishPaipaiParams>() {
        @Override
        public PublishPaipaiParams createFromParcel(Parcel source) {
            return new PublishPaipaiParams(source);
        }

        @Override
        public PublishPaipaiParams[] newArray(int size) {
            return new PublishPaipaiParams[size];
        }
    };

    public PublishPaipaiParams() {
    }

    protected PublishPaipaiParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.position = in.readInt();
    }
}
