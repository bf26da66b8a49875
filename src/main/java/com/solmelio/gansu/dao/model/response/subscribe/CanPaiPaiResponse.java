/*
 * Response adding one mediaId string after the BaseResponse fields. There is no setter, so in this
 * class the value is filled only from a Parcel.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class CanPaiPaiResponse extends BaseResponse {
    private String mediaId;

    public CanPaiPaiResponse() {
    }

    public String getMediaId() {
        return mediaId;
    }

    protected CanPaiPaiResponse(Parcel in) {
        super(in);
        // Read after the base fields, matching writeToParcel; a mediaId written as null comes back
        // as null.
        this.mediaId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    public static final Parcelable.Creator<CanPaiPaiResponse> CREATOR = new Parcelable.Creator<CanPaiPaiResponse>() {
        @Override
        public CanPaiPaiResponse createFromParcel(Parcel source) {
            return new CanPaiPaiResponse(source);
        }

        @Override
        public CanPaiPaiResponse[] newArray(int size) {
            return new CanPaiPaiResponse[size];
        }
    };
}
