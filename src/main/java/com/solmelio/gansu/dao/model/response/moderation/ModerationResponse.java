/*
 * Wraps a single ModerationResult inside the base response, with both a getter and a setter for
 * it. Parcelling writes the parent's data and then the nested result as a Parcelable. The Parcel
 * constructor reads them in the same order, loading the result with ModerationResult's class
 * loader.
 */
package com.solmelio.gansu.dao.model.response.moderation;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

/**
 * The reply of the cloud moderation service.
 */
public class ModerationResponse extends BaseResponse {
    private ModerationResult result;

    public ModerationResponse() {
    }

    protected ModerationResponse(Parcel in) {
        super(in);
        // readParcelable needs the class loader because the writer stored the concrete class name;
        // a result that was null when written comes back null.
        result = in.readParcelable(ModerationResult.class.getClassLoader());
    }

    public ModerationResult getResult() {
        return result;
    }

    public void setResult(ModerationResult result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(result, flags);
    }

    public static final Parcelable.Creator<ModerationResponse> CREATOR = new Parcelable.Creator<ModerationResponse>() {
        @Override
        public ModerationResponse createFromParcel(Parcel source) {
            return new ModerationResponse(source);
        }

        @Override
        public ModerationResponse[] newArray(int size) {
            return new ModerationResponse[size];
        }
    };
}
