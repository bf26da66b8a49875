/*
 * Describes a channel by id and code, together with a jsonPath string and a long version,
 * parcelled in the order id, code, jsonPath, version. Two instances are equal when either their
 * ids or their codes match; jsonPath and version play no part in equality.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class ChannelJson implements Parcelable {

    private String id;
    private String code;
    private String jsonPath;
    private long version;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj != null && obj instanceof ChannelJson) {
            ChannelJson tagChannelJson = (ChannelJson) obj;
            // Example: {id "1", code "news"} equals {id "2", code "news"} through the code alone.
            // Two ids that are both null also match, since TextUtils.equals treats two nulls as
            // equal.
            return TextUtils.equals(id, tagChannelJson.getId()) || TextUtils.equals(code, tagChannelJson.getCode());
        }
        // This is reached for null or a non-ChannelJson argument, where the identity comparison
        // gives false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Equality matches on either the id or the code, so no field can feed the hash without
        // splitting equal channels; a constant keeps equal channels in the same bucket.
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public ChannelJson() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.jsonPath);
        dest.writeLong(this.version);
    }

    /**
     * Sets all four fields directly, with no checks on null or empty keys.
     */
    public ChannelJson(String id, String code, String jsonPath, long version) {
        this.id = id;
        this.code = code;
        this.jsonPath = jsonPath;
        this.version = version;
    }

    /**
     * Reads the four values in the same order writeToParcel writes them.
     */
    protected ChannelJson(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.jsonPath = in.readString();
        this.version = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelJson> CREATOR = new Creator<ChannelJson>() {
        @Override
        public ChannelJson createFromParcel(Parcel source) {
            return new ChannelJson(source);
        }

        @Override
        public ChannelJson[] newArray(int size) {
            return new ChannelJson[size];
        }
    };
}
