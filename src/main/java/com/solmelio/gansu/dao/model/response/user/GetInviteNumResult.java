/*
 * Wraps a server response that adds a single invite count to the BaseResponse fields. That count
 * is parcelled right after the superclass data.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class GetInviteNumResult extends BaseResponse{


    /**
     * Kept as a String, so it is never parsed here. Callers that need a number must convert it and
     * handle null or non-numeric text.
     */
    private String inviteCount;

    public GetInviteNumResult() {
    }

    /**
     * Rebuilds instances from a parcel through the protected constructor below.
     */
    public static final Parcelable.Creator<GetInviteNumResult> CREATOR = new Parcelable.Creator<GetInviteNumResult>() {
        @Override
        public GetInviteNumResult createFromParcel(Parcel source) {
            return new GetInviteNumResult(source);
        }

        @Override
        public GetInviteNumResult[] newArray(int size) {
            return new GetInviteNumResult[size];
        }
    };

    public String getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(String inviteCount) {
        this.inviteCount = inviteCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, which matches super(in) being called first when reading.
        super.writeToParcel(dest, flags);
        dest.writeString(this.inviteCount);
    }

    protected GetInviteNumResult(Parcel in) {
        super(in);
        // The only read after super(in), matching the single writeString above.
        this.inviteCount = in.readString();
    }
}
