/*
 * Wraps a like result in the shared response base, writing the base fields first and the nested
 * like bean after them.
 */
package com.solmelio.gansu.dao.model.response.paiv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

public class PaiPraiseResponse extends BaseResponse {
    private PaiPraiseBean data;

    public PaiPraiseBean getData() {
        return data;
    }

    public void setData(PaiPraiseBean data) {
        this.data = data;
    }

    public PaiPraiseResponse() {
    }

    public static final Parcelable.Creator<PaiPraiseResponse> CREATOR = new Parcelable.Creator<PaiPraiseResponse>() {
        @Override
        public PaiPraiseResponse createFromParcel(Parcel source) {
            return new PaiPraiseResponse(source);
        }

        @Override
        public PaiPraiseResponse[] newArray(int size) {
            return new PaiPraiseResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, matching super(in) in the constructor, so both sides agree on
        // where data begins.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected PaiPraiseResponse(Parcel in) {
        super(in);
        // The class loader of PaiPraiseBean lets the Parcel find that bean's CREATOR when it
        // rebuilds data.
        this.data = in.readParcelable(PaiPraiseBean.class.getClassLoader());
    }
}
