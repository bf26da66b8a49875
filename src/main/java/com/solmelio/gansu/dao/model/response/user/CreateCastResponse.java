/*
 * Holds the id and push URL returned when a cast is created, with setters to fill them in, and
 * parcels both strings after the base reply's fields, id before pushUrl.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class CreateCastResponse extends BaseResponse {
    private String id;
    private String pushUrl;

    public CreateCastResponse() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    protected CreateCastResponse(Parcel in) {
        super(in);
        // The read order of id then pushUrl must match writeToParcel; null strings round-trip as
        // null.
        this.id = in.readString();
        this.pushUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.pushUrl);
    }

    public static final Parcelable.Creator<CreateCastResponse> CREATOR = new Parcelable.Creator<CreateCastResponse>() {
        @Override
        public CreateCastResponse createFromParcel(Parcel source) {
            return new CreateCastResponse(source);
        }

        @Override
        public CreateCastResponse[] newArray(int size) {
            return new CreateCastResponse[size];
        }
    };
}
