/*
 * A response carrying a single mediaId string, parcelled after the base class state; CREATOR
 * rebuilds it with the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class MediaIdCreateResponse extends BaseResponse {
    private String mediaId;

    public MediaIdCreateResponse() {
    }

    public String getMediaId() {
        return mediaId;
    }

    protected MediaIdCreateResponse(Parcel in) {
        super(in);
        // This must come after super(in) because writeToParcel writes the base data before
        // mediaId; reading mediaId first would take it from the base class's part of the parcel.
        this.mediaId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    public static final Parcelable.Creator<MediaIdCreateResponse> CREATOR = new Parcelable.Creator<MediaIdCreateResponse>() {
        @Override
        public MediaIdCreateResponse createFromParcel(Parcel source) {
            return new MediaIdCreateResponse(source);
        }

        @Override
        public MediaIdCreateResponse[] newArray(int size) {
            return new MediaIdCreateResponse[size];
        }
    };
}
